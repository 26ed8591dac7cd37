package forms

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The labelled text field of the consecutive-registration stock form (code and title rows of
 * app/inventory/labels/StockForm, called through [FormTextFields]): the text is kept locally from the first value,
 * each edit goes to [onValueChange] and through [validator], whose non-empty result is shown under the field as
 * its error.
 */
@Composable
fun FormTextField(
    value: String,
    onValueChange: (String) -> Unit,
    validator: (String) -> Any?,
    label: String,
    testTag: String
) {
    var text by remember { mutableStateOf(value) }
    var error by remember { mutableStateOf("") }
    OutlinedTextField(
        value = text,
        onValueChange = {
            text = it
            onValueChange(it)
            error = validator(it)?.toString() ?: ""
        },
        modifier = Modifier.fillMaxWidth().testTag(testTag),
        label = { Text(label) },
        isError = error.isNotEmpty(),
        supportingText = if (error.isNotEmpty()) {
            { Text(error) }
        } else null,
        singleLine = true
    )
}
