package callback

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Result of a screen whose effect is read again on return rather than from the result: kind 4
 * is the scan settings screen opened from the scan search, whose scanner choice the search screen
 * re-reads in onResume, so the result itself needs no handling.
 */
class ResultCallback(val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // The returned scanner choice is re-read from the preferences in the caller's onResume.
    }
}
