/*
 * Lists custom actions from the action DAO's query in a RecyclerView, shows an empty view when
 * there are none, and inserts a blank CustomAction when the add button is tapped. The query's
 * LiveData is kept in ToggleViewModel.readyFlag. Its emptiness is pushed into stateHolder, and the
 * activity observes both to fill the adapter and toggle the empty view. The insert's result is not
 * used; the list comes only from the observed query.
 */
package com.norvirix.twics.inventorymanager.activity

import app.callbacks.BaseActivity
import app.adapter.CustomActionAdapter2
import app.device.AppUtils
import app.layouts.CustomActionListBinding
import app.billing.ToggleViewModel
import app.dispatch6.ActionListHost
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.data.entity.CustomAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * カスタムアクションの編集
 */
class CustomActionListActivity : BaseActivity(), View.OnClickListener {

    lateinit var mViewModel: ToggleViewModel

    lateinit var binding
            : CustomActionListBinding

    /**
     * Holds the pending insert subscriptions until onStop.
     */
    val disposables
            : CompositeDisposable = CompositeDisposable()

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fab_add -> {
                //新規追加
                val selectContent = CustomAction()
                val customActionSingle = AppUtils.getDatabase(application).actionDao()
                    .insert(selectContent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                disposables.add(
                    customActionSingle.subscribe({ }, { it.printStackTrace() })
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.item_custom_actions)

        binding =
            CustomActionListBinding.inflate(layoutInflater)

        val viewModel = ViewModelProvider(this).get(ToggleViewModel::class.java)
        mViewModel = viewModel
        val actionList = AppUtils.getDatabase(this).actionDao().getActionList()
        viewModel.readyFlag = actionList
        // Every emission sets stateHolder to whether the list is empty; a null stateHolder leaves
        // nothing to update.
        actionList.observe(this) { viewModel.stateHolder?.value = it.isEmpty() }


        val actionAdapter = CustomActionAdapter2(ActionListHost(this, 0))
        binding.recyclerView.adapter = actionAdapter

        setContentView(binding.root)
        // The add button is handled in onClick.
        binding.fabAdd.setOnClickListener(this)

        mViewModel.stateHolder?.observe(this) { isEmpty ->
            binding.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
        mViewModel.readyFlag?.observe(this) { actions ->
            (binding.recyclerView.adapter as CustomActionAdapter2).submitList(actions)
        }

    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the pending subscriptions but keeps the container usable, so adds after
        // a restart can still be recorded.
        disposables.clear()
    }

}
