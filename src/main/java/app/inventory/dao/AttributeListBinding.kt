/*
 * Packs several unrelated jobs into four untyped slots (source, dependency, state, holder), and
 * the constructor or factory that built an instance decides what each slot holds. The jobs are
 * view bindings for the attribute and custom action layouts, a content-resolver query spec for
 * inventory attributes, Room queries on custom_action_content, and a validation group that focuses
 * the first failing input. Getters and methods cast the slots, so calling a member that does not
 * match how the instance was built fails at the cast. For validation, the Activity constructor
 * prepares the entry list and error display, register or addEntry fill the list, and
 * focusFirstField walks it.
 */
package app.inventory.dao

import android.app.Activity
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.database.InventoryAttributeContract
import app.validation.Entry
import app.validation.ErrorDisplay
import app.validation.ValidationResult
import app.validation.rules.Validator
import app.validation.EditTextErrorDisplay as LoaderHost
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.InventoryAttribute
import com.norvirix.twics.inventorymanager.view.InventoryCategoriesView
import inventory.sync.CursorQueryCoroutine
import java.util.ArrayList
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AttributeListBinding {
    /** Every stock row, in row order (InventoryListViewModel loads them once on the IO dispatcher). */
    fun loadAll(): List<com.norvirix.twics.inventorymanager.model.Stock> {
        val context = com.norvirix.twics.inventorymanager.InventoryManagerApplication.appContext
        val stocks = ArrayList<com.norvirix.twics.inventorymanager.model.Stock>()
        // A null projection returns every column, and use closes the cursor even if mapping
        // throws; if query returns null, the block is skipped.
        context.contentResolver.query(app.database.StockContract.contentUri, null, null, null, "_id ASC")?.use { cursor ->
            while (cursor.moveToNext()) {
                // Each row is mapped by calling toObject on a fresh Stock.
                stocks.add(com.norvirix.twics.inventorymanager.model.Stock().toObject(cursor))
            }
        }
        // An empty list comes back when there are no rows or the cursor is null.
        return stocks
    }

    // General-purpose slots; what each holds depends on the constructor that built the instance.
    @JvmField
    var source: Any? = null
    @JvmField
    var dependency: Any? = null
    @JvmField
    var state: Any? = null
    @JvmField
    var holder: Any? = null

    // Views of the bound layout (the bind(view) constructor): the title text, the categories view
    // and the copy row.
    val titleView: Any?
        get() = holder
    /**
     * This is the untyped view of the dependency slot; inventoryCategories below is the cast form.
     */
    val categoriesView: Any?
        get() = dependency
    /**
     * These casting getters only work on an instance from bind; after the Context constructor, for
     * example, state is a String and inventoryCopy throws ClassCastException.
     */
    val inventoryCopy: android.view.View
        get() = state as android.view.View
    val inventoryTitle: android.widget.TextView
        get() = holder as android.widget.TextView
    val inventoryCategories: com.norvirix.twics.inventorymanager.view.InventoryCategoriesView
        get() = dependency as com.norvirix.twics.inventorymanager.view.InventoryCategoriesView

    /**
     * Stores the four values exactly as given; inflate and bind build their bindings through this
     * constructor.
     */
    constructor(source: Any?, dependency: Any?, state: Any?, holder: Any?) {
        this.source = source
        this.dependency = dependency
        this.state = state
        this.holder = holder
    }

    /**
     * Holds a query spec: the context, the attribute content URI, a selection keeping only rows
     * whose del_flg is 0, and the sort order; loadLinkAttributes narrows the selection later.
     */
    constructor(context: Context) {
        source = context
        val contentUri: Uri = InventoryAttributeContract.contentUri
        dependency = contentUri
        state = "del_flg = 0"
        holder = "order_inventory_attribute ASC"
    }

    /**
     * Validation group: source is the empty entry list, state is the activity (used later for the
     * input method service), and dependency is the error display for that activity.
     */
    constructor(activity: Activity) {
        source = ArrayList<Any>()
        state = activity
        dependency = LoaderHost(activity)
    }

    /** As the custom action screen's binding: the root view (source slot). */
    val root: View
        get() = source as View

    /** As the custom action screen's binding: the action name field (holder slot). */
    val textInputEditActionName: Any?
        get() = holder

    /** As the custom action screen's binding: the content list (dependency slot). */
    val contentList: Any?
        get() = dependency

    companion object {
        /**
         * The custom action screen (layout activity_custom_action): root, content list
         * (content_list), empty-list message (empty_view) and action name field
         * (text_input_edit_action_name) in the source, dependency, state and holder slots.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): AttributeListBinding {
            // With a null parent and attachToRoot false, the root is returned unattached.
            val view = inflater.inflate(R.layout.activity_custom_action, null, false)
            // The findViewById results are not checked here, so a missing id leaves that slot null
            // instead of failing as bind does.
            return AttributeListBinding(
                view,
                view.findViewById<android.view.View>(R.id.content_list),
                view.findViewById<android.view.View>(R.id.empty_view),
                view.findViewById<android.view.View>(R.id.text_input_edit_action_name),
            )
        }

        @JvmStatic
        fun bind(view: View): AttributeListBinding {
            // missingId follows the lookup being tried, so the exception names the first view that
            // is absent.
            var missingId = R.id.inventoryAttributeErrorMessage
            // A view that exists but has another type throws ClassCastException here rather than
            // the missing-view message.
            val categoriesView =
                view.findViewById<View>(R.id.inventoryAttributeErrorMessage) as InventoryCategoriesView?
            if (categoriesView != null) {
                missingId = R.id.inventoryAttributeIdcAndKeyRepeatErrorMessage
                val layout =
                    view.findViewById<View>(R.id.inventoryAttributeIdcAndKeyRepeatErrorMessage) as LinearLayout?
                if (layout != null) {
                    missingId = R.id.menuSetFloatingActionButton
                    val textView =
                        view.findViewById<View>(R.id.menuSetFloatingActionButton) as TextView?
                    if (textView != null) {
                        // Slots: source is the root (cast to LinearLayoutCompat), dependency the
                        // categories view, state the copy row and holder the title text.
                        return AttributeListBinding(
                            view as LinearLayoutCompat,
                            categoriesView,
                            layout,
                            textView,
                        )
                    }
                }
            }
            // For example, if only the second lookup returns null, missingId is still
            // inventoryAttributeIdcAndKeyRepeatErrorMessage and its full resource name goes into
            // the message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        @JvmStatic
        fun fromCursor(cursor: Cursor): InventoryAttribute {
            // Columns are found by name; getColumnIndexOrThrow throws IllegalArgumentException
            // when the cursor lacks one.
            val attribute = InventoryAttribute()
            attribute.setTitle(
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "title"
                    )
                )
            )
            attribute.setAttrTypeValueInDb(
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "attr_type"
                    )
                )
            )
            attribute.setOrder(
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        "order_inventory_attribute"
                    )
                )
            )
            attribute.setEtc(
                cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "etc"
                    )
                )
            )
            // Only a stored 1 counts as required; 0 or any other number gives false.
            attribute.setRequired(
                cursor.getInt(
                    cursor.getColumnIndexOrThrow(
                        "required"
                    )
                ) == 1
            )

            return attribute
        }
    }

    /** The message of the failure focusFirstField found last ("" before any failure). */
    val firstFailedValidationMessage: String
        get() = (holder as? ValidationResult)?.message ?: ""

    /** Shows the validation errors on [activity] (the screen whose inputs the entries check). */
    fun attach(activity: Activity) {
        // Replaces the activity that focusFirstField asks for the input method service.
        state = activity
    }

    /** Adds an input whose focus this group drives (the confirm screen's attribute inputs). */
    fun register(entry: Entry) = addEntry(entry)

    /**
     * source must be the list from the Activity constructor, and entries are validated in the
     * order they were added.
     */
    fun addEntry(entry: Entry) {
        (source as ArrayList<Any>).add(entry)
    }

    fun getContentsByActionId(actionId: Long?): LiveData<Any?> {
        // The statement comes from Room's pool and has exactly one bind argument.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM custom_action_content WHERE custom_action_id = ? ORDER BY id",
            1
        )
        // A null id binds SQL NULL, and "= NULL" never matches, so the query returns no rows.
        if (actionId == null) {
            query.bindNull(1)
        } else {
            query.bindLong(1, actionId)
        }
        // source must be a RoomDatabase here; the LiveData runs the query again whenever
        // custom_action_content is invalidated, and false means it is not run inside a
        // transaction.
        return (source as RoomDatabase).invalidationTracker.createLiveData(
            arrayOf("custom_action_content"),
            false,
            CustomActionContentQueryCallable(this, query, 0)
        )
    }

    /** Inserts one custom_action_content row on subscription; emits the new row id. */
    fun insert(content: com.norvirix.twics.inventorymanager.data.entity.CustomActionContent?): io.reactivex.rxjava3.core.Single<Long> =
        io.reactivex.rxjava3.core.Single.fromCallable { CustomActionContentWriteCallable(this, content, 0).call() as Long }

    /**
     * Deletes the custom_action_content row with the content's id on subscription; emits the count.
     * It runs in a Room transaction, whose end tells the invalidation tracker, so the lists that
     * observe the table (the action's steps) are read again.
     */
    fun delete(content: com.norvirix.twics.inventorymanager.data.entity.CustomActionContent?): io.reactivex.rxjava3.core.Single<Int> =
        io.reactivex.rxjava3.core.Single.fromCallable {
            val db = source as RoomDatabase
            db.runInTransaction(java.util.concurrent.Callable {
                // A null content binds a null id, which matches no row, so the count emitted is 0.
                db.openHelper.writableDatabase.delete("custom_action_content", "id = ?", arrayOf<Any?>(content?.id))
            })
        }

    /** The custom_action_content row with this id, re-read whenever the table changes; null if none. */
    fun observeContentById(id: Long): LiveData<com.norvirix.twics.inventorymanager.data.entity.CustomActionContent?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM custom_action_content WHERE id = ?", 1)
        query.bindLong(1, id)
        // firstOrNull turns an empty result into null.
        return (source as RoomDatabase).invalidationTracker.createLiveData(arrayOf("custom_action_content"), false) {
            (CustomActionContentQueryCallable(this, query, 0).call() as List<*>).firstOrNull()
                as com.norvirix.twics.inventorymanager.data.entity.CustomActionContent?
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadLinkAttributes(): Any? {
        // state must still be the selection String; for example "del_flg = 0" becomes "del_flg = 0
        // AND attr_type = 'Link'".
        state = (state as String) + " AND attr_type = 'Link'"
        // The query coroutine runs on the IO dispatcher while the caller suspends until it
        // returns.
        return withContext(
            Dispatchers.IO,
            CursorQueryCoroutine(this, null) as suspend CoroutineScope.() -> Any?
        )
    }

    /**
     * Returns true when every entry passes; otherwise it focuses the first failing entry's field,
     * shows its error and returns false.
     */
    fun focusFirstField(): Boolean {
        (dependency as ErrorDisplay).clear()
        entries@ for (entry in source as ArrayList<Entry>) {
            val results = LinkedList<ValidationResult>()
            // Validators run in order and stop at the first failure, so results holds passes
            // followed by at most one failure.
            val iterator = entry.validators.iterator()
            while (iterator.hasNext()) {
                val result = (iterator.next() as Validator).validate(entry)
                results.add(result)
                if (!result.valid) {
                    break
                }
            }
            val resultIterator = results.iterator()
            // This loop skips to the next entry when every result is valid, including when the
            // entry has no validators; getting past it means a failure exists.
            do {
                if (!resultIterator.hasNext()) {
                    continue@entries
                }
            } while (resultIterator.next().valid)
            val failures = LinkedList<ValidationResult>()
            for (result in results) {
                if (!result.valid) {
                    failures.add(result)
                }
            }
            val valid = false
            // failures is non-empty at this point, and with the early break its single element is
            // the last result.
            val firstFailure = failures[0]
            // Kept in holder so firstFailedValidationMessage can report it.
            holder = firstFailure
            val editText = firstFailure.editText
            if (editText != null) {
                editText.requestFocus()
                editText.selectAll()
                // state must be an Activity; showSoftInput with flags 0 asks for the keyboard on
                // the focused field.
                val systemService = (state as Activity).getSystemService("input_method") as InputMethodManager?
                if (systemService != null) {
                    systemService.showSoftInput(editText, 0)
                }
            }
            (dependency as ErrorDisplay).showError(firstFailure)
            return valid
        }
        // Reached when every entry passed or no entries were registered.
        return true
    }


    /**
     * Leaves all four slots null; only members that do not cast a slot are usable, such as loadAll
     * and the companion functions.
     */
    constructor()
}
