package contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The R8-merged form of the androidx ActivityResultContracts that the screens register; kind
 * chooses the contract. Kind 6 is StartActivityForResult: the input is the Intent to start and
 * the output the ActivityResult (result code and data) handed back.
 */
class ActivityResultContractsStart(val kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    private val delegate = when (kind) {
        6 -> ActivityResultContracts.StartActivityForResult()
        else -> throw IllegalArgumentException("unknown contract kind $kind")
    }

    override fun createIntent(context: Context, input: Intent): Intent = delegate.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = delegate.parseResult(resultCode, intent)
}
