/*
 * Holds the views of an add-user form for data binding. The constructor takes the inflated views
 * in a fixed order and stores each one under a positional name. It then stores many of the same
 * objects again under descriptive aliases, and finds the bill views under the root by id. Because
 * several fields point at one view, a change made through any alias shows through all the others.
 * The view model starts null and is assigned from outside. The class is abstract, so a concrete
 * subclass supplies the ViewDataBinding work such as executeBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

/**
 * Every field is final except viewModel, so the view references are fixed once the constructor
 * ends. Code that needs a view by another name has to use the matching alias field.
 */
public abstract class AddUserBinding extends androidx.databinding.ViewDataBinding {

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final MaterialAutoCompleteTextView firstDropdown;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  public final TextView footerLabel;

  public final TextView seventhLabel;

  public final TextInputEditText secondInput;

  public final TextView eighthLabel;

  public final LinearLayout thirdContainer;

  public final TextView ninthLabel;

  public final TextInputEditText thirdInput;

  public final TextView tenthLabel;

  public final TextInputEditText fourthInput;

  public final TextView headerLabel;

  public final LinearLayout fourthContainer;

  public final TextInputEditText fifthInput;

  public final TextInputEditText sixthInput;

  public final TextView eleventhLabel;

  public final TextView twelfthLabel;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final TextInputLayout thirdInputLayout;

  public final TextInputLayout fourthInputLayout;

  public final TextInputLayout fifthInputLayout;

  public final TextInputLayout sixthInputLayout;

  public final TextInputLayout seventhInputLayout;

  public final MaterialAutoCompleteTextView secondDropdown;

  public final TextView thirteenthLabel;

  public final TextView fourteenthLabel;

  public final TextView fifteenthLabel;

  public final MaterialAutoCompleteTextView thirdDropdown;

  public final TextView sixteenthLabel;

  public final TextView seventeenthLabel;

  public final TextView titleText;

  public final MaterialToolbar toolbar;

  /**
   * Same object as userNameEditText and firstNameEdit. Setting text, errors or listeners through
   * any of the three affects this one input.
   */
  public final TextInputEditText nameInput;
  /**
   * The fields the form's inverse listeners read (AddUserTextSetter, AddUserTextCallback,
   * AddUserCallback, UserFieldCallback): the e-mail field (firstInput), the name field
   * (userNameEditText), the password field (mailAddressEditText) and the password confirmation
   * field (secondaryInput); each listener hangs on that same field (AddUserFragmentBinding).
   */
  public final TextInputEditText firstInput;
  /**
   * Assigned from the nameInput field, so it is the same view as nameInput and firstNameEdit.
   */
  public final TextInputEditText userNameEditText;
  /**
   * Assigned from fifthInput, the same object that passwordEdit holds. Both fields therefore point
   * at one input.
   */
  public final TextInputEditText mailAddressEditText;
  /**
   * Assigned from sixthInput, the same object that passwordConfirmationEdit holds.
   */
  public final TextInputEditText secondaryInput;

  public final LinearLayout nameContainer;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final LinearLayout detailContainer;

  /**
   * Same TextView as titleText and addUserButtonLabel.
   */
  public final TextView actionButton;

  public final TextInputEditText firstNameEdit;

  /**
   * Alias of fourthLabel.
   */
  public final TextView expandToggle;

  /**
   * Alias of firstDropdown, the same object that userGroupDropdown holds.
   */
  public final MaterialAutoCompleteTextView groupDropdown;

  /**
   * Alias of secondInput.
   */
  public final TextInputEditText noteEdit;

  /**
   * Alias of eighthLabel, the same TextView as mailAddressRequiredLabel.
   */
  public final TextView submitText;

  /**
   * Alias of thirdInput, shared with firstInput.
   */
  public final TextInputEditText emailEdit;

  /**
   * Alias of fourthInput.
   */
  public final TextInputEditText lastNameEdit;

  public final TextInputEditText passwordEdit;

  public final TextInputEditText passwordConfirmationEdit;

  /**
   * Holds sixthInputLayout, as passwordInputLayout does. Errors set on either field show on the
   * same layout.
   */
  public final TextInputLayout passwordLayout;

  /**
   * Holds fifthInputLayout, as passwordConfirmationInputLayout does.
   */
  public final TextInputLayout passwordConfirmationLayout;

  /**
   * Alias of secondDropdown, shared with authorityDropdown.
   */
  public final MaterialAutoCompleteTextView roleDropdown;

  /**
   * Alias of thirdDropdown.
   */
  public final MaterialAutoCompleteTextView locationDropdown;

  /**
   * Not set by the constructor, so it stays null until a caller assigns it.
   */
  public AddUserViewModel viewModel;

  /*
   * The names AddUserActivity uses, given by the views' types and their order in the constructor
   * (the generated order, alphabetical by the layout's ids): the add button label, the free-plan
   * notice (title, contents) and the paid notice, the authority dropdown and its required badge,
   * the required badges after the mail address, name, password confirmation and password inputs,
   * the underlined link label, the user group field with its dropdown and required badge.
   * The authority dropdown is the one bound to the view model's role (the authority) and the user
   * group dropdown the one bound to its group (the chosen groups' names).
   */
  public final TextView addUserButtonLabel;
  public final TextView announceFreeContents;
  public final TextView announceFreeTitle;
  public final LinearLayout announcePaid;
  public final MaterialAutoCompleteTextView authorityDropdown;
  public final TextView authorityRequiredLabel;
  public final TextView mailAddressRequiredLabel;
  public final TextView nameRequiredLabel;
  public final TextView passwordConfirmRequiredLabel;
  public final TextView passwordRequiredLabel;
  public final TextView underlinedLabel;
  public final TextView userGroup;
  public final MaterialAutoCompleteTextView userGroupDropdown;
  public final TextView userGroupRequiredLabel;

  /*
   * The input layouts under the names of the add-user observers (app/user/ui/AddUserObserver), in
   * the generated order: authority (the observers' "department"), mail address, name, note,
   * password confirmation, password, user group (the observers' "phone").
   */
  public final TextInputLayout departmentInputLayout;
  public final TextInputLayout emailInputLayout;
  public final TextInputLayout nameInputLayout;
  public final TextInputLayout noteInputLayout;
  public final TextInputLayout passwordConfirmationInputLayout;
  public final TextInputLayout passwordInputLayout;
  public final TextInputLayout phoneInputLayout;

  /*
   * The bill shown before users are added (AddUserObserver kind 0): either the note that the added
   * users are included in the plan, or the itemised bill (free users, paid users, plan, base price,
   * unit price, subtotal, tax, total). These views carry no binding expression, so they are looked
   * up by id.
   */
  public final View billsLayout;
  public final View includedLayout;
  public final TextView includedUserText;
  public final TextView includedPlanText;
  public final View freeUserRow;
  public final TextView freeUserText;
  public final View paidUserRow;
  public final TextView paidUserText;
  public final TextView paidUserPriceText;
  public final TextView planPriceText;
  public final TextView basePriceText;
  public final TextView unitPriceText;
  public final TextView subTotalText;
  public final TextView taxText;
  public final TextView grandTotalText;

  /**
   * Stores each view argument under its positional field, then assigns the alias fields from those
   * same objects, then looks up the bill views. Nothing is inflated or created here, and the
   * argument order must match the positional parameter list exactly.
   */
  public AddUserBinding(Object _bindingComponent, View _root,
      TextView titleText, MaterialToolbar toolbar, TextInputEditText nameInput,
      LinearLayout nameContainer, TextView firstLabel, TextView secondLabel,
      LinearLayout detailContainer, TextView thirdLabel, TextView fourthLabel,
      MaterialAutoCompleteTextView firstDropdown, TextView fifthLabel, TextView sixthLabel, TextView footerLabel,
      TextView seventhLabel, TextInputEditText secondInput, TextView eighthLabel, LinearLayout thirdContainer,
      TextView ninthLabel, TextInputEditText thirdInput, TextView tenthLabel, TextInputEditText fourthInput,
      TextView headerLabel, LinearLayout fourthContainer, TextInputEditText fifthInput,
      TextInputEditText sixthInput, TextView eleventhLabel, TextView twelfthLabel,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextInputLayout thirdInputLayout,
      TextInputLayout fourthInputLayout, TextInputLayout fifthInputLayout, TextInputLayout sixthInputLayout,
      TextInputLayout seventhInputLayout, MaterialAutoCompleteTextView secondDropdown, TextView thirteenthLabel,
      TextView fourteenthLabel, TextView fifteenthLabel, MaterialAutoCompleteTextView thirdDropdown,
      TextView sixteenthLabel, TextView seventeenthLabel) {
    // The last argument gives ViewDataBinding ten local observable slots, numbered 0 to 9. These
    // are the ids a subclass's field-change handling can register and receive.
    super(_bindingComponent, _root, 10);
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.nameInput = nameInput;
    this.nameContainer = nameContainer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.detailContainer = detailContainer;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.firstDropdown = firstDropdown;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.footerLabel = footerLabel;
    this.seventhLabel = seventhLabel;
    this.secondInput = secondInput;
    this.eighthLabel = eighthLabel;
    this.thirdContainer = thirdContainer;
    this.ninthLabel = ninthLabel;
    this.thirdInput = thirdInput;
    this.tenthLabel = tenthLabel;
    this.fourthInput = fourthInput;
    this.headerLabel = headerLabel;
    this.fourthContainer = fourthContainer;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInputLayout = fourthInputLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInputLayout = sixthInputLayout;
    this.seventhInputLayout = seventhInputLayout;
    this.secondDropdown = secondDropdown;
    this.thirteenthLabel = thirteenthLabel;
    this.fourteenthLabel = fourteenthLabel;
    this.fifteenthLabel = fifteenthLabel;
    this.thirdDropdown = thirdDropdown;
    this.sixteenthLabel = sixteenthLabel;
    this.seventeenthLabel = seventeenthLabel;
    // From here on, every assignment only aliases a view already stored above. For example,
    // actionButton, addUserButtonLabel and titleText all end up as one TextView.
    this.actionButton = titleText;
    this.firstNameEdit = nameInput;
    this.expandToggle = fourthLabel;
    this.groupDropdown = firstDropdown;
    this.noteEdit = secondInput;
    this.submitText = eighthLabel;
    this.emailEdit = thirdInput;
    // thirdInput is stored twice here and once as emailEdit above, so the three names share one
    // input.
    this.firstInput = thirdInput;
    // Reads the field rather than the parameter, so it depends on nameInput having been assigned
    // earlier in this constructor.
    this.userNameEditText = this.nameInput;
    // fifthInput goes both to mailAddressEditText here and to passwordEdit below.
    this.mailAddressEditText = fifthInput;
    this.secondaryInput = sixthInput;
    this.lastNameEdit = fourthInput;
    this.passwordEdit = fifthInput;
    this.passwordConfirmationEdit = sixthInput;
    // sixthInputLayout is also stored as passwordInputLayout further down, and fifthInputLayout as
    // both passwordConfirmationLayout and passwordConfirmationInputLayout.
    this.passwordLayout = sixthInputLayout;
    this.passwordConfirmationLayout = fifthInputLayout;
    this.roleDropdown = secondDropdown;
    this.locationDropdown = thirdDropdown;
    // The AddUserActivity names below reuse the positional views in the same way as the earlier
    // aliases.
    this.addUserButtonLabel = titleText;
    this.announceFreeContents = firstLabel;
    this.announceFreeTitle = secondLabel;
    this.announcePaid = detailContainer;
    this.authorityDropdown = secondDropdown;
    this.authorityRequiredLabel = fifthLabel;
    this.mailAddressRequiredLabel = eighthLabel;
    this.nameRequiredLabel = tenthLabel;
    this.passwordConfirmRequiredLabel = headerLabel;
    this.passwordRequiredLabel = eleventhLabel;
    this.underlinedLabel = thirteenthLabel;
    this.userGroup = fifteenthLabel;
    // firstDropdown now has three names: firstDropdown, groupDropdown and userGroupDropdown.
    this.userGroupDropdown = firstDropdown;
    this.userGroupRequiredLabel = sixteenthLabel;
    // The seven input layouts get their observer names in the same positional order they arrived
    // in.
    this.departmentInputLayout = firstInputLayout;
    this.emailInputLayout = secondInputLayout;
    this.nameInputLayout = thirdInputLayout;
    this.noteInputLayout = fourthInputLayout;
    this.passwordConfirmationInputLayout = fifthInputLayout;
    this.passwordInputLayout = sixthInputLayout;
    this.phoneInputLayout = seventhInputLayout;
    // findViewById searches the whole tree under _root and returns null when no descendant has the
    // id. Any of these bill fields can therefore be null for a layout that lacks that view, and
    // callers must check before use.
    this.billsLayout = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_bills_layout);
    this.includedLayout = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_included_layout);
    this.includedUserText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_included_user_text);
    this.includedPlanText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_included_plan_text);
    this.freeUserRow = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_free_user_row);
    this.freeUserText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_free_user_text);
    this.paidUserRow = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_paid_user_row);
    this.paidUserText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_paid_user_text);
    this.paidUserPriceText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_paid_user_price_text);
    this.planPriceText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_plan_price_text);
    this.basePriceText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_base_price_text);
    this.unitPriceText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_unit_price_text);
    this.subTotalText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_sub_total_text);
    this.taxText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_tax_text);
    this.grandTotalText = _root.findViewById(com.norvirix.twics.inventorymanager.R.id.add_user_grand_total_text);
  }
}
