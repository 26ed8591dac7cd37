/*
 * Binds one recycled edit row to the edit view model under a given key; the row holds a link as
 * two text boxes, link text and URL. Each bind first takes off the focus listeners and text
 * watchers of the previous bind and empties both boxes. It then asks the adapter whether the key
 * is required and sets the two required alerts. Last, it fills the boxes from the key's stored
 * value, split by GuideHelper.parseLink. The watcher fields carry state from one bind to the next,
 * so the removal must run before anything is attached again.
 */
package app.inventory.edit;

import kotlin.Pair;

import app.databinding.InventoryEditBinding18;

import androidx.recyclerview.widget.RecyclerView;

import android.text.Editable;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import guide.GuideHelper;

import java.util.Objects;

/**
 * View holder whose listener fields outlive a single bind of the same recycled view; the adapter
 * supplies required labels, error styling and the context.
 */
public final class LinkEditBinder extends RecyclerView.ViewHolder {
    public final InventoryEditAdapter helper;
    public final InventoryEditBinding18 binding;
    /**
     * Set only on a required row (isAlert true) and null otherwise; the null check before removal
     * relies on that.
     */
    public TextFieldWatcher linkTextWatcher;
    public TextFieldWatcher urlTextWatcher;
    /** The value watchers of the last bind (AttributeTextWatcher, for its key), taken off with the others. */
    public AttributeTextWatcher linkValueWatcher;
    public AttributeTextWatcher urlValueWatcher;

    public LinkEditBinder(
        final InventoryEditAdapter helper,
        final InventoryEditBinding18 binding) {
        super(binding.getRoot());
        this.helper = helper;
        this.binding = binding;
    }

    /**
     * Order matters here. Listeners come off before the boxes are emptied, so the clearing fires
     * no watcher. The required-check watchers are attached before the value fill below, so the
     * fill's setText calls reach them. The value watchers are attached after the fill, so they see
     * only later edits.
     */
    public final void bindLink(final InventoryEditViewModel vm, final String key) {
        binding.setViewModel(vm);
        binding.setText(key);

        // リスナー解除
        binding.nameInput.setOnFocusChangeListener(null);
        binding.descriptionInput.setOnFocusChangeListener(null);

        if (linkTextWatcher != null) {
            binding.nameInput.removeTextChangedListener(linkTextWatcher);
        }
        if (urlTextWatcher != null) {
            binding.descriptionInput.removeTextChangedListener(urlTextWatcher);
        }
        binding.nameInput.removeTextChangedListener(linkValueWatcher);
        binding.descriptionInput.removeTextChangedListener(urlValueWatcher);
        // Emptied while no watcher is on, so a part the value below lacks (an empty or one-line
        // link) shows an empty box, not the text of the link this recycled row showed before.
        binding.nameInput.setText("");
        binding.descriptionInput.setText("");

        linkTextWatcher = null;
        urlTextWatcher = null;

        final ComposeView composeView = binding.requiredLabelComposeView;
        // updateRequiredLabel sets up the compose label and returns whether this key is required;
        // only then are errors evaluated and required-check listeners attached.
        final boolean isAlert = helper.updateRequiredLabel(composeView, key, vm);
        if (isAlert) {
            // Errors are judged only when groupOptions holds TRUE; a null or false value hides
            // both alerts instead. A missing LiveData or a null value is parsed as an empty
            // string.
            if (Boolean.TRUE.equals(vm.groupOptions.getValue())) {
                final LiveData<String> liveData = vm.optionalInputs.get(key);
                final String linkUrlString = liveData != null
                    ? Objects.requireNonNullElse(liveData.getValue(), "")
                    : "";
                final Pair part = GuideHelper.parseLink(linkUrlString);
                final String linkText = (String) part.getFirst();
                final String linkUrl = (String) part.getSecond();

                // Each part is checked on its own. For example, a parsed pair with empty link text
                // and a non-empty URL shows only the display-text alert and leaves the URL box
                // unflagged.
                if (linkText == null || linkText.length() == 0) {
                    binding.alertDisplayTextRequired.setVisibility(View.VISIBLE);
                    helper.showRequiredError(
                        binding.linkTextEditText,
                        binding.alertDisplayTextRequired,
                        helper.context);
                } else {
                    binding.alertDisplayTextRequired.setVisibility(View.GONE);
                    helper.hideRequiredError(
                        binding.linkTextEditText,
                        binding.alertDisplayTextRequired,
                        helper.context);
                }

                if (linkUrl == null || linkUrl.length() == 0) {
                    binding.alertUrlRequired.setVisibility(View.VISIBLE);
                    helper.showRequiredError(
                        binding.urlEditText,
                        binding.alertUrlRequired,
                        helper.context);
                } else {
                    binding.alertUrlRequired.setVisibility(View.GONE);
                    helper.hideRequiredError(
                        binding.urlEditText,
                        binding.alertUrlRequired,
                        helper.context);
                }
            } else {
                // Required, but groupOptions is not TRUE: both alerts are cleared, so a flag left
                // on this recycled row by an earlier bind does not stay.
                binding.alertDisplayTextRequired.setVisibility(View.GONE);
                binding.alertUrlRequired.setVisibility(View.GONE);
                helper.hideRequiredError(
                    binding.linkTextEditText,
                    binding.alertDisplayTextRequired,
                    helper.context);
                helper.hideRequiredError(
                    binding.urlEditText,
                    binding.alertUrlRequired,
                    helper.context);
            }

            // The last constructor argument picks the box, 0 for the link-text box and 1 for the
            // URL box, matching the watchers below.
            binding.nameInput.setOnFocusChangeListener(
                new FieldFocusListener(this, this.helper, 0));
            binding.descriptionInput.setOnFocusChangeListener(
                new FieldFocusListener(this, this.helper, 1));

            linkTextWatcher = new TextFieldWatcher(this, this.helper, 0);
            binding.nameInput.addTextChangedListener(linkTextWatcher);
            urlTextWatcher = new TextFieldWatcher(this, this.helper, 1);
            binding.descriptionInput.addTextChangedListener(urlTextWatcher);
        } else {
            // Not required: both alerts are hidden and no focus listener or required-check watcher
            // is attached, so those watcher fields stay null.
            binding.alertDisplayTextRequired.setVisibility(View.GONE);
            binding.alertUrlRequired.setVisibility(View.GONE);
            helper.hideRequiredError(
                binding.linkTextEditText,
                binding.alertDisplayTextRequired,
                helper.context);
            helper.hideRequiredError(
                binding.urlEditText,
                binding.alertUrlRequired,
                helper.context);
        }

        // ViewModelからオプションの値を取得
        final LiveData<String> liveData = vm.optionalInputs.get(key);
        // Unlike the required check above, a null value skips filling the fields entirely, leaving
        // them as emptied at the top.
        final String value = liveData != null ? liveData.getValue() : null;

        // Placeholders are set only when a value exists; both use the same format string with a
        // different argument.
        if (value != null) {
            final TextInputLayout linkEditText = binding.linkTextEditText;
            linkEditText.setPlaceholderText(
                this.helper.context
                    .getString(
                        2131886476,
                        this.helper.context.getString(2131886835)));
            final TextInputLayout urlEditText = binding.urlEditText;
            urlEditText.setPlaceholderText(
                this.helper.context
                    .getString(
                        2131886476,
                        this.helper.context.getString(2131886986)));

            final Pair part = GuideHelper.parseLink(value);
            final String linkText = (String) part.getFirst();
            final String linkUrl = (String) part.getSecond();

            // A null part leaves that field empty, as it was emptied at the top.
            if (linkText != null) {
                binding.nameInput.setText(
                    Editable.Factory.getInstance().newEditable(linkText));
            }
            if (linkUrl != null) {
                binding.descriptionInput.setText(
                    Editable.Factory.getInstance().newEditable(linkUrl));
            }

            // Kept in fields, so the removal at the top of the next bind takes them off.
            binding.nameInput.addTextChangedListener(
                linkValueWatcher = new AttributeTextWatcher(helper, key, this, 0));
            binding.descriptionInput.addTextChangedListener(
                urlValueWatcher = new AttributeTextWatcher(helper, key, this, 1));
        }
    }
}
