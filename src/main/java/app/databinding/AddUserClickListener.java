/*
 * Handles clicks on the add-user screen. With an AddUserActivity target it either closes the
 * screen or opens group selection; with no target it validates and submits the form held in
 * viewModel. Submission first strips whitespace from the four text inputs, then fills each error
 * LiveData of the view model, where null or empty text means no error. Only when every error is
 * empty and isValid() holds does it build an AdditionalUser and send it through ApiClient on the
 * io scheduler, with success and error handlers running on the main thread. If any error has text,
 * errorMessage gets a general message instead.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.model.AdditionalUser;
import com.norvirix.twics.inventorymanager.model.Authority;
import com.norvirix.twics.inventorymanager.model.UserGroup;
import com.norvirix.twics.inventorymanager.ui.user.AddUserViewModel;

import api.ApiClient;
import app.dispatch6.ConnectionState;
import app.ui.compose.ValueUtil;
import app.device.AppUtils;
import app.common.PlanUpgradeDialog;
import app.user.ui.UserFieldSource;
import ui.view.effects.BindingAdapters;
import app.validation.Source;
import inventory.sync.AddUserHandler;
import inventory.sync.ConsumerAdapter;
import inventory.sync.UserBillLoader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import com.norvirix.twics.inventorymanager.R;

public final class AddUserClickListener implements View.OnClickListener {
    /**
     * Must be assigned before a submit click. The submit path reads it without a null check, so a
     * null value throws NullPointerException at the first field access.
     */
    public AddUserViewModel viewModel;

    /**
     * The add-user screen's own clicks (AddUserActivity): kind 0 is the toolbar's back arrow, kind
     * 1 the user group field, which opens the group selection. Without a target, a click is the
     * form's submit, checked against the bound viewModel.
     */
    public final Object target;
    /**
     * Only compared with 0: zero finishes the activity, and any other value opens group selection.
     */
    public final int kind;

    /**
     * A form listener: target is null and kind is -1, so onClick skips the activity branch and
     * validates the form.
     */
    public AddUserClickListener() {
        this(null, -1);
    }

    public AddUserClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // instanceof is false for a null target, so the no-argument listener always reaches the
        // submit path.
        if (target instanceof com.norvirix.twics.inventorymanager.ui.user.AddUserActivity) {
            com.norvirix.twics.inventorymanager.ui.user.AddUserActivity activity = (com.norvirix.twics.inventorymanager.ui.user.AddUserActivity) target;
            if (kind == 0) {
                activity.finish();
            } else {
                activity.openUserGroupSelection();
            }
            // Activity clicks never touch viewModel, so it may stay null for these listeners.
            return;
        }
        AddUserViewModel addUserViewModel = this.viewModel;
        // Strip every whitespace character from the four text inputs
        androidx.lifecycle.LiveData nameInput = addUserViewModel.nameInput;
        String name = (String) nameInput.getValue();
        String strippedName;
        // A null input stays null rather than becoming an empty string. The same pattern repeats
        // below for email, password and confirmation.
        if (name != null) {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < name.length(); index++) {
                char c = name.charAt(index);
                if (!BindingAdapters.isWhitespace(c)) {
                    builder.append(c);
                }
            }
            strippedName = builder.toString();
        } else {
            strippedName = null;
        }
        ((androidx.lifecycle.MutableLiveData) nameInput).setValue(strippedName);
        androidx.lifecycle.LiveData emailInput = addUserViewModel.emailInput;
        String email = (String) emailInput.getValue();
        String strippedEmail;
        if (email != null) {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < email.length(); index++) {
                char c = email.charAt(index);
                if (!BindingAdapters.isWhitespace(c)) {
                    builder.append(c);
                }
            }
            strippedEmail = builder.toString();
        } else {
            strippedEmail = null;
        }
        ((androidx.lifecycle.MutableLiveData) emailInput).setValue(strippedEmail);
        androidx.lifecycle.LiveData passwordInput = addUserViewModel.passwordInput;
        String password = (String) passwordInput.getValue();
        String strippedPassword;
        if (password != null) {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < password.length(); index++) {
                char c = password.charAt(index);
                if (!BindingAdapters.isWhitespace(c)) {
                    builder.append(c);
                }
            }
            strippedPassword = builder.toString();
        } else {
            strippedPassword = null;
        }
        ((androidx.lifecycle.MutableLiveData) passwordInput).setValue(strippedPassword);
        androidx.lifecycle.LiveData confirmInput = addUserViewModel.confirmInput;
        String confirm = (String) confirmInput.getValue();
        String strippedConfirm;
        if (confirm != null) {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < confirm.length(); index++) {
                char c = confirm.charAt(index);
                if (!BindingAdapters.isWhitespace(c)) {
                    builder.append(c);
                }
            }
            strippedConfirm = builder.toString();
        } else {
            strippedConfirm = null;
        }
        ((androidx.lifecycle.MutableLiveData) confirmInput).setValue(strippedConfirm);
        // Each UserFieldSource receives the context, the view model and a kind number.
        // combineMessages turns the listed sources into the single text stored in the matching
        // error field.
        Context context = InventoryManagerApplication.appContext;
        androidx.lifecycle.MutableLiveData formError = addUserViewModel.formError;
        formError.setValue(PlanUpgradeDialog.combineMessages(kotlin.collections.CollectionsKt.listOf(new Source[]{new UserFieldSource(context, addUserViewModel, 6), new UserFieldSource(context, addUserViewModel, 7)})));
        CharSequence nameText = (CharSequence) nameInput.getValue();
        androidx.lifecycle.MutableLiveData nameError = addUserViewModel.nameError;
        // The name and email checks run only on non-empty input. A blank input gets an empty error
        // here and is judged by the rule below.
        if (nameText != null && nameText.length() != 0) {
            nameError.setValue(PlanUpgradeDialog.combineMessages(kotlin.collections.CollectionsKt.listOf(new Source[]{new UserFieldSource(context, addUserViewModel, 8), new UserFieldSource(context, addUserViewModel, 9)})));
        } else {
            nameError.setValue("");
        }
        CharSequence emailText = (CharSequence) emailInput.getValue();
        androidx.lifecycle.MutableLiveData emailError = addUserViewModel.emailError;
        if (emailText != null && emailText.length() != 0) {
            emailError.setValue(PlanUpgradeDialog.combineMessages(kotlin.collections.CollectionsKt.listOf(new Source[]{new UserFieldSource(context, addUserViewModel, 10), new UserFieldSource(context, addUserViewModel, 11), new UserFieldSource(context, addUserViewModel, 12)})));
        } else {
            emailError.setValue("");
        }
        // Name and email are required only as a pair. When both are blank, each gets the
        // required-field message; if either has text, the blank one keeps its empty error.
        // Example: name "Ann" with email "" leaves emailError "", so the form may proceed without
        // an email.
        CharSequence nameCheck = (CharSequence) nameInput.getValue();
        if (nameCheck == null || nameCheck.length() == 0) {
            CharSequence emailCheck = (CharSequence) emailInput.getValue();
            if (emailCheck == null || emailCheck.length() == 0) {
                CharSequence nameErrorText = (CharSequence) nameError.getValue();
                // The emptiness guard keeps an existing message from being overwritten. With both
                // inputs blank, the branches above have already set both errors to "", so the
                // message is written to both.
                if (nameErrorText == null || nameErrorText.length() == 0) {
                    nameError.setValue(context.getString(R.string.add_user_click_error));
                }
                CharSequence emailErrorText = (CharSequence) emailError.getValue();
                if (emailErrorText == null || emailErrorText.length() == 0) {
                    emailError.setValue(context.getString(R.string.add_user_click_error));
                }
            }
        }
        androidx.lifecycle.MutableLiveData passwordError = addUserViewModel.passwordError;
        passwordError.setValue(PlanUpgradeDialog.combineMessages(kotlin.collections.CollectionsKt.listOf(new Source[]{new UserFieldSource(context, addUserViewModel, 13), new UserFieldSource(context, addUserViewModel, 14), new UserFieldSource(context, addUserViewModel, 0)})));
        androidx.lifecycle.MutableLiveData accessError = addUserViewModel.accessError;
        accessError.setValue(PlanUpgradeDialog.combineMessages(kotlin.collections.CollectionsKt.listOf(new Source[]{new UserFieldSource(context, addUserViewModel, 1), new UserFieldSource(context, addUserViewModel, 2), new UserFieldSource(context, addUserViewModel, 3), new UserFieldSource(context, addUserViewModel, 4)})));
        androidx.lifecycle.MutableLiveData serverError = addUserViewModel.serverError;
        serverError.setValue(PlanUpgradeDialog.combineMessages(kotlin.collections.CollectionsKt.listOf(new UserFieldSource(context, addUserViewModel, 5))));
        androidx.lifecycle.MutableLiveData groupError = addUserViewModel.groupError;
        Collection collection = addUserViewModel.selectedGroups;
        // A null or empty selectedGroups gets the group-required message; any selected group
        // clears the error.
        groupError.setValue(collection != null && !collection.isEmpty() ? "" : context.getString(R.string.add_user_click_error_2));
        // Each nested check drops to the errorMessage line at the end when its error has text.
        // Submission therefore needs all seven errors (form, name, email, password, access, server
        // and group) to be null or empty.
        CharSequence formErrorText = (CharSequence) formError.getValue();
        if (formErrorText == null || formErrorText.length() == 0) {
            CharSequence nameErrorText = (CharSequence) nameError.getValue();
            if (nameErrorText == null || nameErrorText.length() == 0) {
                CharSequence emailErrorText = (CharSequence) emailError.getValue();
                if (emailErrorText == null || emailErrorText.length() == 0) {
                    CharSequence passwordErrorText = (CharSequence) passwordError.getValue();
                    if (passwordErrorText == null || passwordErrorText.length() == 0) {
                        CharSequence accessErrorText = (CharSequence) accessError.getValue();
                        if (accessErrorText == null || accessErrorText.length() == 0) {
                            CharSequence serverErrorText = (CharSequence) serverError.getValue();
                            if (serverErrorText == null || serverErrorText.length() == 0) {
                                CharSequence groupErrorText = (CharSequence) groupError.getValue();
                                if (groupErrorText == null || groupErrorText.length() == 0) {
                                    // Last gate: returning here sends nothing and leaves
                                    // errorMessage untouched.
                                    if (!addUserViewModel.isValid()) {
                                        return;
                                    }
                                    // Language tag sent with the user: "ja" under a Japanese
                                    // locale, "en" for any other locale.
                                    String str5 = AppUtils.isJapaneseLocale() ? "ja" : "en";
                                    String nameValue = (String) nameInput.getValue();
                                    String emailValue = (String) emailInput.getValue();
                                    Authority.Companion companion = Authority.Companion;
                                    String str9 = (String) addUserViewModel.authorityName.getValue();
                                    // A null authorityName is passed as an empty string. An
                                    // unmatched display name gives a null Authority and so a null
                                    // server value.
                                    Authority fromDisplayName = companion.fromDisplayName(str9 == null ? "" : str9);
                                    String serverValue = fromDisplayName != null ? fromDisplayName.getServerValue() : null;
                                    Collection collection2 = addUserViewModel.selectedGroups;
                                    // Group names are copied into a list sized to the selection. A
                                    // null group name is sent as "", and a null selection gives a
                                    // null list.
                                    ArrayList arrayList = collection2 != null ? new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(collection2, 10)) : null;
                                    if (collection2 != null) {
                                        Iterator it = collection2.iterator();
                                        while (it.hasNext()) {
                                            String groupName = ((UserGroup) it.next()).getName();
                                            arrayList.add(groupName == null ? "" : groupName);
                                        }
                                    }
                                    String passwordValue = (String) passwordInput.getValue();
                                    String roleName = addUserViewModel.roleName.getValue();
                                    String extraName = addUserViewModel.extraName.getValue();
                                    // Positional constructor: the null slots are fields this form
                                    // does not fill. roleName and extraName are read straight from
                                    // the view model.
                                    AdditionalUser additionalUser = new AdditionalUser(null, emailValue, null, passwordValue, null, null, null, nameValue, serverValue, null, arrayList, str5, null, null, null, null, roleName, extraName);
                                    // isSubmitting is raised before the request is issued. Both
                                    // handlers below share one ConnectionState, which wraps the
                                    // view model and the submitted user.
                                    addUserViewModel.isSubmitting.setValue(Boolean.TRUE);
                                    ConnectionState callback = new ConnectionState(3, addUserViewModel, additionalUser);
                                    UserBillLoader userBillLoader = addUserViewModel.userBillLoader;
                                    // The request runs on the io scheduler, and its result is
                                    // delivered on the main thread, where the handlers can update
                                    // LiveData with setValue.
                                    Single request = ApiClient.create("").createAdditionalUser(additionalUser).subscribeOn(Schedulers.io());
                                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                                    AddUserHandler successHandler = new AddUserHandler(callback, 0);
                                    ConsumerAdapter onSuccess = new ConsumerAdapter(successHandler, 13);
                                    AddUserHandler errorHandler = new AddUserHandler(callback, 1);
                                    ConsumerAdapter onError = new ConsumerAdapter(errorHandler, 14);
                                    // ConsumerSingleObserver passes a success value to onSuccess
                                    // and an error to onError. AddUserHandler kind 0 serves the
                                    // success path and kind 1 the error path.
                                    ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
                                    try {
                                        // A NullPointerException from subscribe passes through
                                        // unchanged. Any other Throwable is wrapped by
                                        // ValueUtil.nullPointerWithCause with the message
                                        // "subscribeActual failed" and rethrown.
                                        request.observeOn(mainScheduler).subscribe(observer);
                                    } catch (NullPointerException e6) {
                                        throw e6;
                                    } catch (Throwable th2) {
                                        throw ValueUtil.nullPointerWithCause(th2, "subscribeActual failed", th2);
                                    }
                                    // The observer is added to userBillLoader.disposable after
                                    // subscribing, so the pending request is held in that
                                    // container and can be disposed through it.
                                    userBillLoader.disposable.add(observer);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some error has text. The general message goes to errorMessage, and the
        // field errors stay as set above.
        addUserViewModel.errorMessage.setValue(InventoryManagerApplication.appContext.getString(R.string.add_user_click_message));
    }
}
