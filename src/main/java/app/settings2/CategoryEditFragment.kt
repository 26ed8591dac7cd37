/*
 * Edits the name of one category, either new or already saved, which arrives in the fragment
 * arguments as a serialized Category. onCreate reads it, and onCreateView fills the title field,
 * attaches a text watcher and a validation form, and sets the initial save button state.
 * updateSaveButton uses hasChanges to enable or grey out saving by comparing the field with the
 * stored name. onClick either opens a delete confirmation or, when the form check passes, writes
 * the name, saves the category and pops the back stack. The host must implement
 * OnNewCategoryRegisterListener, and also the delete and back listeners when shown under one
 * specific tag.
 */
package app.settings2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks.FieldTextWatcher
import app.inventory.dao.AttributeListBinding
import app.concurrent.BindingAdapters
import app.validation.Entry as FieldValidation
import app.validation.rules.CategoryValidator
import app.validation.rules.InputValidator
import app.validation.rules.TextValidator
import app.validation.rules.Validators
import com.norvirix.twics.inventorymanager.InventoryManagerApplication
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Category
import com.norvirix.twics.inventorymanager.ui.setting.SettingActivity

/**
 * カテゴリーの編集のためのフラグメントです。
 *
 */
class CategoryEditFragment : Fragment(), View.OnClickListener {

    /**
     * Required host callback. onAttach throws ClassCastException if the context lacks it, and the
     * save path casts it to SettingActivity to pop that activity's back stack.
     */
    private lateinit var mOnNewCategoryRegisterListener: OnNewCategoryRegisterListener
    /**
     * Assigned only in onAttach when the fragment tag matches; otherwise it stays null.
     */
    private var deletedListener: OnDeletedListener? = null
    /**
     * Same rule as deletedListener: set only for the matching tag, null otherwise.
     */
    private var backListener: OnBackListener? = null
    /**
     * Category being edited, read from the ARG_CATEGORY argument in onCreate; code reads it
     * through the category getter, which throws when it is null.
     */
    private var currentCategory: Category? = null
    /**
     * Validation form rebuilt in each onCreateView and set to null in onDestroyView, so it is
     * non-null only while a view exists.
     */
    var form: AttributeListBinding? = null
    private var titleEdit: EditText? = null

    /**
     * 編集中のカテゴリーに対して、現在の入力が変更されているかをチェックします。
     *
     * @param v View
     * @return <コード>true</コード>カテゴリーに対して変更されている場合、<コード>false</コード>まだ変更されていない場合
     */
    private fun hasChanges(v: View): Boolean {
        // Compares the live field text with the stored name. A null or empty stored name with an
        // empty field counts as unchanged; otherwise any difference counts. Stored "Food" with
        // field "Food" gives false, and field "Foods" gives true.
        val name = (v.findViewById<View>(R.id.category_title) as EditText).text.toString()
        // 以前の名前が空自分会を表す null か空文字で、今回の名前が空文字を表す場合を除く
        return if (TextUtils.isEmpty(category.getName()) && TextUtils.isEmpty(name)) {
            false
        } else !TextUtils.equals(category.getName(), name)

        // 名前が同じ場合は更新なし
    }

    /**
     * Returns false while no view exists, otherwise the hasChanges result for the current view.
     */
    fun isFormChanged(form: AttributeListBinding?): Boolean = view?.let { hasChanges(it) } ?: false

    /**
     * Returns the edited category, throwing IllegalStateException if none was set.
     */
    fun requireForm(): Category = category

    /**
     * Leaves the editor by popping the parent fragment manager's back stack without saving
     * anything.
     */
    fun sendCancel() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Non-null access to currentCategory. Use before onCreate has read the arguments, or with a
     * missing argument, fails with this message.
     */
    private val category: Category
        get() = currentCategory ?: throw IllegalStateException("Category is not set.")

    /**
     * 変更のチェックに従い、保存ボタンを有効化あるいは無効化します。
     *
     * @param v View
     */
    fun updateSaveButton(v: View?) {
        // A null view means there is nothing to update yet.
        if (v == null) return
        // Enabled state: white label, normal icon, and this fragment as click handler. Setting the
        // listener also makes the layout clickable, so onClick receives save_layout taps.
        if (hasChanges(v)) {// 更新あり
            with(v) {
                (findViewById<View>(R.id.save_text) as TextView).setTextColor(
                        this@CategoryEditFragment.resources.getColor(android.R.color.white)
                )
                (findViewById<View>(R.id.save_button) as ImageView).setImageResource(
                        R.drawable.ic_save
                )
                findViewById<View>(R.id.save_layout).setOnClickListener(this@CategoryEditFragment)
            }
        } else { // 更新なし
            with(v) {
                (findViewById<View>(R.id.save_text) as TextView).setTextColor(
                        this@CategoryEditFragment.resources.getColor(R.color.disabled_grey)
                )
                (findViewById<View>(R.id.save_button) as ImageView).setImageResource(
                        R.drawable.ic_save_disabled
                )
                // Disabled state turns off clickability only; the enabled branch sets the listener
                // again whenever it runs.
                findViewById<View>(R.id.save_layout).isClickable = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is rethrown with a message naming the missing interface.
        mOnNewCategoryRegisterListener = try {
            context as OnNewCategoryRegisterListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnNewCategoryRegisterListener")
        }
        // 特定のタグで表示された場合のみ、削除と戻るのリスナーを取得します。
        if (tag == "ma.h") {
            // Only under that tag are the delete and back callbacks required; each failed cast is
            // rethrown the same way.
            deletedListener = try {
                context as OnDeletedListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement OnDeletedListener")
            }
            backListener = try {
                context as OnBackListener
            } catch (e: ClassCastException) {
                throw ClassCastException("$context must implement OnBackListener")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 and later use the typed getSerializable overload, while older releases use the
        // untyped call with a cast. requireArguments throws if no bundle was supplied.
        currentCategory = if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getSerializable("ARG_CATEGORY", Category::class.java)
        } else {
            requireArguments().getSerializable("ARG_CATEGORY") as Category?
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // A stored category gets the edit title and a new one gets the add title.
        requireActivity().setTitle(
                if (category.isSaved) R.string.title_edit_category else R.string.title_add_category
        )
        val v = inflater.inflate(R.layout.fragment_category_edit, container, false)

        // Title
        titleEdit = v.findViewById<View>(R.id.category_title) as EditText
        // Fills the field only on first creation, so text restored after recreation is not
        // overwritten; a new category starts empty.
        if (savedInstanceState == null) {
            if (category.isSaved) titleEdit?.setText(category.getName())
        }
        titleEdit?.addTextChangedListener(FieldTextWatcher(this, 5))
        // Runs once before any typing so the save button matches the text just set.
        updateSaveButton(v)

        // Buttons
        if (category.isSaved) {
            // 削除ボタン
            v.findViewById<View>(R.id.delete_layout).setOnClickListener(this)
            (v.findViewById<View>(R.id.save_text) as TextView).setText(R.string.button_text_update)
        } else {
            // 新規登録では削除ボタンを隠す
            v.findViewById<View>(R.id.delete_layout).visibility = View.GONE
            // For a new category the delete button is hidden as well as its layout.
            v.findViewById<View>(
                    R.id.delete_button
            ).visibility = View.GONE
            (v.findViewById<View>(R.id.save_text) as TextView).setText(R.string.button_text_create)
        }

        // A new form is built on every view creation; the title field is its only entry, and the
        // validators are added to it in the order below.
        form = AttributeListBinding(requireActivity())
        FieldValidation(titleEdit).run {
            addValidator(InputValidator(activity, 3))
            addValidator(TextValidator(activity, 0).apply {
                text = ","
            })
            addValidator(CategoryValidator(activity, 0).apply {
                category = this@CategoryEditFragment.category
            })
            // Limits passed to the length and size validators.
            val ew = 200
            addValidator(Validators.lengthLimit(activity, ew))
            val cn = 65535
            addValidator(Validators.sizeLimit(activity, cn))
            // The non-null assertion holds because form was assigned just above.
            form!!.addEntry(this)
        }
        return v
    }

    override fun onClick(v: View) {
        with(v) {
            when (v.id) {
                R.id.delete_layout -> {
                    // Delete only shows a confirmation dialog here. The action on confirm belongs
                    // to the callback holder built from this fragment.
                    val cont = activity!!
                    BindingAdapters.showConfirmDialog(
                            cont, PagingCallbackHolder(this@CategoryEditFragment, 0),
                            cont.getString(R.string.dialog_title_delete),
                            cont.getString(R.string.category_delete_dialog_message),
                            false
                    )
                }

                R.id.save_layout -> {
                    // Saving needs the form and the title field, both set in onCreateView; a
                    // missing one throws IllegalStateException.
                    val validation = form ?: throw IllegalStateException("Form is not set.")
                    // When focusFirstField returns true, the field text becomes the name, the
                    // category is saved through the activity, and the host SettingActivity's back
                    // stack is popped.
                    if (validation.focusFirstField()) {
                        category.setName((titleEdit ?: throw IllegalStateException("TitleEditText is not set.")).text.toString())
                        category.save(activity)
                        (mOnNewCategoryRegisterListener as SettingActivity).supportFragmentManager.popBackStack()
                    } else {
                        // Otherwise, if the form holder is a ValidationResult, its message is
                        // logged as a warning; a null holder or null message logs an empty string.
                        val message = ((form ?: throw IllegalStateException("Form is not set."))
                                .holder as app.validation.ValidationResult?)?.message ?: ""
                        (requireActivity().application as InventoryManagerApplication)
                                .logWarning("カテゴリ登録", message)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the keyboard as the view goes away, and drops the form so the next onCreateView
        // builds a fresh one bound to the new field.
        BindingAdapters.hideSoftKeyboard(requireActivity())
        form = null
    }

    override fun onResume() {
        super.onResume()
        // Shows the keyboard for the title field. titleEdit must already be set by onCreateView,
        // or the assertion throws.
        BindingAdapters.showSoftKeyboard(requireActivity(), titleEdit!!)
    }

    companion object {
        private const val LOADER_ID = 0
    }

}
