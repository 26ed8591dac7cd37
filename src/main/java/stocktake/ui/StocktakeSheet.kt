@file:JvmName("StocktakeSheet")

package stocktake.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.norvirix.twics.inventorymanager.R

/**
 * One choice of the stocktake list's bottom-sheet menu (app.ui.StocktakeScreenLambda's sheet body calls it
 * as StocktakeListComponentsKt.SheetMenuItem): a full-width clickable row with the drawable [icon] and
 * [text], in the sheet's text colour; [onClick] runs the choice.
 */
@Composable
fun sheetMenuItem(text: String, icon: Int, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = dimensionResource(R.dimen.stocktake_list_components_spacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painterResource(icon), contentDescription = null, tint = colorResource(R.color.stocktake_screen_nickname_colors))
        Spacer(Modifier.width(dimensionResource(R.dimen.stocktake_list_components_modifier4)))
        Text(text, color = colorResource(R.color.stocktake_screen_nickname_colors))
    }
}
