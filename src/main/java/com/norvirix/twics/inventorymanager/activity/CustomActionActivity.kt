/*
 * Edits one custom action record. On a fresh start it loads the record by the id in the launching
 * intent; after recreation it restores the record from saved state. It shows the record's name in
 * a text field and its contents in a list, and writes the record back on save. The view model's
 * selectedCustomAction is the shared state: onCreate assigns it, the click handler reads it, and
 * onSaveInstanceState serializes it. Saving starts the write on the io scheduler and finishes at
 * once, and onStop keeps that subscription while finishing.
 */
package com.norvirix.twics.inventorymanager.activity

import app.callbacks.BaseActivity
import app.callbacks.DialogClickListener
import app.callbacks.FieldTextWatcher
import app.callbacks.FunctionObserver
import app.callbacks.SwitchObserver
import app.callbacks.ViewActionHandler
import app.concurrent.BindingAdapters
import app.adapter.CustomActionAdapter
import app.database.InventoryDatabase
import io.reactivex.rxjava3.core.Completable
import app.dispatch2.SwitchDispatcher
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.inventory.dao.AttributeListBinding
import app.inventory.dao.CustomActionQueryCallable
import app.inventory.dao.CustomActionWriteCallable
import app.billing.CustomActionContentsViewModel
import app.billing.CustomActionObserver
import app.billing.FilteredListObserver
import androidx.room.RoomDatabase as AppDatabase
import androidx.room.RoomSQLiteQuery
import app.utils.SyncScheduler
import app.sync.LambdaDispatch as DispatchQueue
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import app.base.AppDialog
import androidx.recyclerview.widget.RecyclerView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.CustomAction

import java.io.Serializable

class CustomActionActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.cancelButton -> {
                // The cancel button does not leave directly; it first shows a confirmation dialog
                // whose click listener is built with DEFAULT_VALUE.
                val click = DialogClickListener(this, DEFAULT_VALUE)
                AppDialog.showConfirmDialog(
                    this,
                    click,
                    getString(R.string.confirm_cancel_changes),
                    getString(R.string.custom_action_discard_message),
                    false
                )
            }
            R.id.saveButton -> {
                val context: Context = application
                // The cast throws if the LiveData holds no value yet, for example before the
                // database query has delivered a row.
                val action = mViewModel.selectedCustomAction.value as CustomAction
                // 名前が空ならデフォルト名を使う
                if (TextUtils.isEmpty(action.name)) {
                    action.name = context.getString(R.string.default_custom_action_name)
                }
                val dao = InventoryDatabase.getInstance(context).customActionDao()
                // fromCallable defers the write until subscribe, and subscribeOn(Schedulers.io())
                // runs it off the main thread.
                val operation = Completable.fromCallable(CustomActionWriteCallable(dao, action, 0))
                    .subscribeOn(Schedulers.io())
                // An error from the write is printed as a stack trace; the completion callback is
                // empty.
                val disposable = CallbackCompletableObserver({ it.printStackTrace() }, { })
                operation.subscribe(disposable)
                // It is tracked so onStop could dispose it, but finish() right after makes
                // isFinishing true there, so the pending write is left running.
                compositeDisposable.add(disposable)
                finish()
            }
            R.id.addNewActionButton -> {
                val intent = Intent(
                    this, CustomActionContentActivity::class.java
                )
                // The extras carry a purpose string and this action's id; the !! below throws if
                // no action value is loaded yet.
                intent.putExtra("ARG_PURPOSE", "PURPOSE_ADD_NEW_CUSTOM_ACTION_CONTENT")
                intent.putExtra(
                    "ARG_CUSTOM_ACTION_ID",
                    (mViewModel.selectedCustomAction.value!!).id
                )
                startActivity(intent)
            }
        }
    }

    lateinit var mViewModel: CustomActionContentsViewModel
    lateinit var binding: AttributeListBinding
    /**
     * Holds the write subscriptions started by the save button; onStop clears it only when the
     * activity is not finishing.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_new_custom_action)
        // ViewModelを用意
        binding = AttributeListBinding.inflate(layoutInflater)
        mViewModel = ViewModelProvider(this)
            .get(CustomActionContentsViewModel::class.java)
        // RecyclerViewのAdapterをセット
        val adapter = CustomActionAdapter(SwitchDispatcher(this, 4))
        (binding.dependency as RecyclerView).adapter = adapter
        // CustomActionのLiveDataをセット
        if (savedInstanceState == null) {
            // -1 is the fallback when the intent carries no id, and the query is then bound to -1.
            val id = intent.getLongExtra("ARG_CUSTOM_ACTION_ID", -1L)
            val dao = InventoryDatabase.getInstance(application).customActionDao()
            // The argument count 1 matches the single ? placeholder, which bindLong fills at index
            // 1 because bind indices start at 1.
            val query = RoomSQLiteQuery.acquire("SELECT * FROM custom_action WHERE id = ? LIMIT 1", 1)
            query.bindLong(1, id)
            // createLiveData re-runs the query whenever the custom_action table is invalidated, so
            // the screen follows later writes; false means the query does not run inside a
            // transaction.
            mViewModel.selectedCustomAction = (dao.database as AppDatabase).invalidationTracker
                .createLiveData(arrayOf("custom_action"), false, CustomActionQueryCallable(dao, query, 1)) as LiveData<CustomAction>
        } else {
            // After recreation the record comes from the bundle written by onSaveInstanceState,
            // not from the database, so unsaved edits survive; the value is null if none was
            // saved.
            val liveData = MutableLiveData<CustomAction?>()
            liveData.value =
                savedInstanceState.getSerializable("STATE_CUSTOM_ACTION") as CustomAction?
            mViewModel.selectedCustomAction = liveData
        }
        // LiveDataのObserverをセット
        val observer = SwitchObserver(this, 0)
        // A Room LiveData has no value until it is observed and its background query finishes, so
        // on a fresh start this test fails and the else branch hands the work to
        // CustomActionObserver.
        if (mViewModel.selectedCustomAction.value != null) {
            val contents = InventoryDatabase.getInstance(this).customActionContentDao()
                .getContentsByActionId(mViewModel.selectedCustomAction.value!!.id)
            // filtered is handed to FilteredListObserver together with the view model, and two
            // observers watch it below.
            val filtered = MutableLiveData<Any>()
            contents.observe(this, FilteredListObserver(mViewModel, filtered, this, 0))
            filtered.observe(this, observer)
            filtered.observe(this, SwitchObserver(mViewModel, 3))
        } else {
            mViewModel.selectedCustomAction.observe(
                this,
                CustomActionObserver(mViewModel, this, observer)
            )
        }
        setContentView(binding.root)
        // TextInputEditTextのtextに値をセットする
        val editable: Editable =
            Editable.Factory.getInstance().newEditable(mViewModel.selectedCustomAction?.value?.name.orEmpty())
        (binding.textInputEditActionName as TextInputEditText).text = editable
        mViewModel.isLoaded?.observe(this, FunctionObserver(1, DispatchQueue(this, 2)))
        val factory = Editable.Factory.getInstance()
        mViewModel.selectedCustomAction?.observe(
            this,
            FunctionObserver(1, ViewActionHandler(0, this, factory))
        )
        // TextInputEditTextのtextにTextWatcherを設定する
        (binding.textInputEditActionName as TextInputEditText)
            .addTextChangedListener(FieldTextWatcher(this, 0))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        bundle.putSerializable(
            "STATE_CUSTOM_ACTION",
            mViewModel.selectedCustomAction.value as Serializable?
        )
        // The key must match the one read in onCreate, and a non-null value must be Serializable
        // or the cast throws.
        outState.putAll(bundle)
    }

    override fun onStop() {
        super.onStop()
        // Disposes every subscription added by the save button.
        // Not while finishing, so that a pending write still completes.
        if (!isFinishing) {
            compositeDisposable.clear()
        }
    }

}
