/*
 * Shows the plan-change confirmation screen. onCreate fetches the PlanChangeViewModel scoped to
 * the activity. onViewCreated then binds the layout, sets the action bar title, fills in the plan
 * text, instructions and button label from the selected plan, and wires the confirm button. The
 * fragment lifecycle runs onCreate before onViewCreated, so viewModel is always set before it is
 * read there.
 */
package planchange

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.FragmentPlanChangeConfirmBinding

import app.view.setOnSingleClickListener as setClickAction

// プラン変更の確認画面
@AndroidEntryPoint
class PlanChangeConfirmFragment :
    Fragment(R.layout.fragment_plan_change_confirm) {

    /**
     * Assigned only in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlanChangeConfirmBinding
    private lateinit var viewModel: PlanChangeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity と共有する ViewModel を、このフラグメントのファクトリで取得する
        viewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(PlanChangeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPlanChangeConfirmBinding.bind(view)

        // タイトル文字列変更
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.plan_change_fragment_title))

        // With no selected plan, all three texts keep their values from the layout.
        viewModel.selectedPlan?.let {
            // Each string resource is formatted with the plan's localized name as its argument.
            val text1 = getString(R.string.plan_change_confirm_plan_code, getString(it.planNameResId))
            val text2 = getString(R.string.plan_change_confirm_instructions, getString(it.planNameResId))
            binding.plan.text = text1
            binding.instruction.text = text2
            binding.buttonConfirm.text = getString(R.string.plan_change_confirm, getString(it.planNameResId))
        }

        // 確認ボタン押下時の処理
        binding.buttonConfirm.setClickAction {
            // The click is only turned into an event on the shared view model. This fragment does
            // not open the dialog itself.
            viewModel.postEvent(PlanChangeEvent.SHOW_ALERT_CONFIRM_DIALOG)
        }
    }

    /** The shared view model once onCreate has set it, else null (the confirm button's merged click lambda, app/lambdas/SwitchLambda kind 2). */
    fun currentViewModel(): PlanChangeViewModel? = if (::viewModel.isInitialized) viewModel else null
}
