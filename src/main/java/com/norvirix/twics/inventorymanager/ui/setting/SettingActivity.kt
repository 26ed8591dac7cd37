/*
 * Hosts the settings screens, one at a time, in android.R.id.content, starting with the main
 * settings fragment. The listener callbacks open an editor for a category, unit, inventory
 * attribute or option list by replacing the current screen and pushing it on the back stack. Each
 * editor is added under a fixed tag so later callbacks can find it again. The back key first
 * checks whether a visible category or unit editor holds unsaved input and asks before leaving.
 * The option list feeds its picked value back into the attribute editor found by tag.
 */
package com.norvirix.twics.inventorymanager.ui.setting

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Category
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.model.Unit
import app.callbacks.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.settings2.InteractiveListener
import app.settings2.InteractiveListener2
import app.settings2.OnBackListener
import app.settings2.OnDeletedListener
import app.settings2.OnEditCategoryListener
import app.settings2.OnEditOptionalAttributeListener
import app.settings2.OnEditPlaceListener
import app.settings2.OnEditUnitListener
import app.settings2.OnNewCategoryRegisterListener
import app.settings2.OnNewPlaceRegisteredListener
import app.settings2.OnNewUnitRegisterListener
import app.settings2.OnShowCategoryPropertyListener
import app.settings2.OnShowInventoryAttributePropertyListener
import app.settings2.OnShowPlacePropertyListener
import app.settings2.OnShowUnitPropertyListener
import app.settings2.OnShowUserInfoListener
import app.settings2.AttributeEditFragment as InventoryAttributeEditorFragment
import app.settings2.CategoryEditFragment as CategoryEditorFragment
import app.settings2.SettingsFragment as SettingFragment
import app.settings2.UnitEditDialogFragment as UnitEditorFragment
import androidx.fragment.app.FragmentManager

@AndroidEntryPoint
class SettingActivity :
    BaseActivity(),
    dagger.hilt.internal.GeneratedComponentManager<Any>,
    InteractiveListener,
    InteractiveListener2,
    OnBackListener,
    OnDeletedListener,
    OnEditCategoryListener,
    OnEditOptionalAttributeListener,
    OnEditPlaceListener,
    OnEditUnitListener,
    OnNewCategoryRegisterListener,
    OnNewPlaceRegisteredListener,
    OnNewUnitRegisterListener,
    OnShowCategoryPropertyListener,
    OnShowInventoryAttributePropertyListener,
    OnShowPlacePropertyListener,
    OnShowUnitPropertyListener,
    OnShowUserInfoListener {
    /** Hilt's once-only injection flag, set by app.ui.injection.ActivityInjector case 1 (this screen injects no members). */
    @JvmField
    var injected = false

    /**
     * Built lazily on first use, so every generatedComponent call gets the same manager and
     * therefore the same component.
     */
    private val componentManager by lazy { dagger.hilt.android.internal.managers.ActivityComponentManager(this) }

    /** The activity's Hilt component, the one Hilt's generated base gives the injector. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The category goes into the arguments under ARG_CATEGORY, even when it is null. Replace swaps
     * out the visible screen, and addToBackStack lets Back or popBackStack bring that screen back.
     * onBackPressed finds this editor by its tag.
     */
    override fun openCategoryEditor(category: Category?) {
        val bundle = Bundle()
        bundle.putSerializable("ARG_CATEGORY", category)
        val editor = CategoryEditorFragment()
        editor.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, editor, "ma.h")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Same pattern as the category editor. Its tag is the one onArgumentSet uses to reach this
     * editor when an option value comes back.
     */
    override fun openInventoryAttributeEditor(inventoryAttribute: InventoryAttribute?) {
        val bundle = Bundle()
        bundle.putSerializable("ARG_INVENTORY_ATTRIBUTE", inventoryAttribute)
        val editor = InventoryAttributeEditorFragment()
        editor.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, editor, "ma.s")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Same pattern as the category editor. onBackPressed finds the unit editor by this tag when no
     * visible category editor is present.
     */
    override fun openUnitEditor(unit: Unit?) {
        val bundle = Bundle()
        bundle.putSerializable("ARG_UNIT", unit)
        val editor = UnitEditorFragment()
        editor.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, editor, "ma.T")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Only one editor is checked per press. The unit editor is looked at only when the category
     * editor is missing or hidden. Whenever a confirmation dialog is shown, the method returns
     * without the default back step, so the editor stays until the user answers.
     */
    override fun onBackPressed() {
        // Check fragment before go back
        val fragment = supportFragmentManager.findFragmentByTag("ma.h") as CategoryEditorFragment?
        if (fragment != null && fragment.isVisible) {
            // isFormChanged compares the fragment's current form with what it started from. An
            // unchanged form falls through to the plain back step at the end.
            val category = fragment.form
            if (fragment.isFormChanged(category)) {
                val builder = AlertDialog.Builder(fragment.requireActivity())
                // The wording depends on the form's saved state: a saved form gets the editing
                // title and message, an unsaved one the adding pair.
                if (fragment.requireForm().isSaved()) {
                    builder.setTitle(R.string.edit_category)
                    builder.setMessage(R.string.message_confirm_cancel_editting)
                } else {
                    builder.setTitle(R.string.add_catetgory)
                    builder.setMessage(R.string.message_confirm_cancel_adding)
                }
                // OK hands leaving over to the fragment's sendCancel. Cancel only closes the
                // dialog and keeps the editor open.
                builder.setPositiveButton(
                    android.R.string.ok
                ) { _, _ -> fragment.sendCancel() }
                    .setNegativeButton(android.R.string.cancel, null).create()
                    .show()
                return
            }
        } else {
            val unit = supportFragmentManager.findFragmentByTag("ma.T") as UnitEditorFragment?
            if (unit != null && unit.isVisible) {
                // The typed name is compared with the name stored on the unit the editor was
                // opened with.
                val name = unit.mTitleEditText.text.toString()
                // Nothing was entered for a new unit
                if (TextUtils.isEmpty(name) && TextUtils.isEmpty(unit.mUnit.name)) {
                    super.onBackPressed()
                    return
                }
                // For example, a stored name "kg" with "kgs" typed shows the dialog, while "kg"
                // typed leaves at once. A new unit with an empty field already left through the
                // check above.
                if (name != unit.mUnit.name) {
                    val builder = AlertDialog.Builder(unit.requireContext())
                    if (unit.mUnit.isSaved()) {
                        builder.setTitle(R.string.edit_category)
                        builder.setMessage(R.string.message_confirm_cancel_editting)
                    } else {
                        builder.setTitle(R.string.add_catetgory)
                        builder.setMessage(R.string.message_confirm_cancel_adding)
                    }
                    builder.setPositiveButton(
                        android.R.string.ok
                    ) { _, _ -> unit.sendCancel() }
                        .setNegativeButton(android.R.string.cancel, null).create()
                        .show()
                    return
                }
            }
        }
        // Reached when no editor is visible, when the category form is unchanged, or when the unit
        // name is unchanged.
        super.onBackPressed()
    }

    /**
     * Gives callers the activity's fragment manager, the same one that holds the editors' back
     * stack.
     */
    val backStack: FragmentManager
        get() = supportFragmentManager

    /**
     * items must be null or Serializable; any other value fails the cast with a ClassCastException
     * before the option list opens.
     */
    override fun onEditOptions(items: Any?) {
        val bundle = Bundle()
        bundle.putSerializable("ARG_OPTIONS", items as java.io.Serializable?)
        val editor = app.settings2.OptionListFragment()
        editor.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, editor, "ma.y")
            .addToBackStack(null)
            .commit()
    }

    /**
     * The attribute argument is not read. The method only pops the top back-stack entry, returning
     * to the screen below it.
     */
    override fun onAttributeSaved(attribute: Any?) {
        supportFragmentManager.popBackStack()
    }

    override fun onArgumentSet(argument: String) {
        // The Option value screen's choice joins the field editor's choices (its Save then closes it).
        val editor = supportFragmentManager.findFragmentByTag("ma.s") as app.settings2.AttributeEditFragment? ?: return
        // The value is appended even if it is already present. The two update calls then redraw
        // the editor from the longer list.
        editor.viewModel.options.add(argument)
        editor.updateOptionsVisibility()
        editor.updateButtonColors()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After recreation the fragment manager restores the settings
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, SettingFragment(), "ma.J")
                .commit()
        }
    }
}
