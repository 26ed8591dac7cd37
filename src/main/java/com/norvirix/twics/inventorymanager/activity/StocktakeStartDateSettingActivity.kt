/*
 * Lets the user pick the date a stocktake starts and stores it in AppPreferences as epoch seconds.
 * The layout is data-bound to a ToolbarViewModel whose summary shows the stored date. The
 * toolbar's navigation goes to ViewActionClickListener and the action button to LambdaDispatch,
 * both given this activity. Chosen dates come back through DateTimeListener: a date after the
 * current time opens a dialog whose OK is handed to DialogClickHandler with that date, and any
 * other date is saved at once.
 */
package com.norvirix.twics.inventorymanager.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.billing.ToolbarViewModel
import app.binding.ViewActionClickListener
import app.callbacks.DialogClickHandler
import app.databinding.ButtonToolbarBinding
import app.device.AppUtils
import app.dialog.DateTimeListener
import app.sync.LambdaDispatch
import com.norvirix.twics.inventorymanager.R
import org.threeten.bp.ZonedDateTime
import preferences.AppPreferences

class StocktakeStartDateSettingActivity : AppCompatActivity(), DateTimeListener {

    lateinit var viewmodel: ToolbarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ButtonToolbarBinding>(this,
            R.layout.activity_stocktake_start_date_setting
        )
        viewmodel = ViewModelProvider(this, defaultViewModelProviderFactory)
            .get(ToolbarViewModel::class.java)
        // With a lifecycle owner set, the layout observes summary and redraws when onDateSelected
        // changes it.
        binding.lifecycleOwner = this
        binding.viewModel = viewmodel
        binding.toolbar.setNavigationOnClickListener(
            ViewActionClickListener(this,
                1)
        )

        AppPreferences.setOnClickAction(binding.actionButton,
            LambdaDispatch(this, 3))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    /**
     * Cancelling the picker leaves the stored date and the summary unchanged.
     */
    override fun onCanceled() {
    }

    override fun onDateSelected(zonedDateTime: ZonedDateTime) {
        // Only a strictly later moment goes to the dialog, and a moment equal to now is saved
        // directly. Cancel dismisses the dialog without saving.
        if (zonedDateTime.isAfter(AppUtils.now())) {
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle(R.string.invalide_stocktake_start_date)
            dialog.setNegativeButton(android.R.string.cancel, null)
            dialog.setPositiveButton(
                android.R.string.ok,
                DialogClickHandler(
                    1,
                    this, zonedDateTime,
                )
            )
            dialog.create().show()
            return
        }

        // toEpochSecond drops fractions of a second, so 10:15:30.7 is stored as 10:15:30. The
        // summary is then rebuilt from the stored value, not from the picker's.
        AppPreferences.setStocktakeStartTime(this, zonedDateTime.toEpochSecond())
        viewmodel.summary.value = AppUtils.formatDateWeekday(AppPreferences.getStocktakeStartTime(this))
    }

    companion object {

        const val DEFAULT_FLAG = 0

        const val DEFAULT_VALUE = 0
    }
}
