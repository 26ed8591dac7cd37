package app.results

import androidx.activity.result.ActivityResult

/**
 * An activity result receiver that takes the result as a plain value; registered with
 * registerForActivityResult(StartActivityForResult) it receives each ActivityResult in [onResult].
 */
interface ActivityResultCallback : androidx.activity.result.ActivityResultCallback<ActivityResult> {
    fun onResult(value: Any?)

    override fun onActivityResult(result: ActivityResult) = onResult(result)
}
