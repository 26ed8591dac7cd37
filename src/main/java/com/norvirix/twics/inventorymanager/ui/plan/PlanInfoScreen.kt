/*
 * Shows the current plan's name and expiry date, and offers a button to the plan change screen to
 * users who are not subscribed. All three values are read from PlanInfoViewModel when the screen
 * is composed; planName holds a string resource id.
 */
package com.norvirix.twics.inventorymanager.ui.plan

import android.content.Intent
import android.text.format.DateFormat
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeActivity
import java.util.Date
import com.norvirix.twics.inventorymanager.R

/**
 * Plan name, expiry and the way to the plan change screen, read from the view model's values.
 */
@Composable
fun PlanInfoScreen(viewModel: PlanInfoViewModel) {
    val context = LocalContext.current
    val planName = viewModel.planName.value
    val expirationDate = viewModel.expirationDate.value
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (planName != null) {
            Text(text = stringResource(planName), style = MaterialTheme.typography.titleLarge)
        }
        // A free plan has no expiry (-1); the expiry is in epoch seconds (Subscription.getGetExpirationDate).
        if (expirationDate != null && expirationDate > 0L) {
            Text(text = stringResource(R.string.plan_info_valid_until), modifier = Modifier.padding(top = 8.dp))
            // The expiry is multiplied by 1000 to give Date its milliseconds and is shown in the
            // device's date format.
            Text(
                text = DateFormat.getDateFormat(context).format(Date(expirationDate * 1000L)),
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // A null subscription state counts as not subscribed, so the button is shown.
        if (viewModel.isSubscribed.value != true) {
            Button(
                onClick = { context.startActivity(Intent(context, PlanChangeActivity::class.java)) },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
            ) {
                Text(text = stringResource(R.string.safe_button_label))
            }
        }
    }
}
