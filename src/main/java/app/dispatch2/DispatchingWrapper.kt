/*
 * Routes callbacks from dialogs, fragment results and two-way data binding to one held object, and
 * the integer kind fixed at construction picks the behavior. The same class also wraps an AES-GCM
 * key kept in the Android key store. The single-argument constructor stores a lazy KeyStore in
 * target, getOrCreateKey reads or makes the key, and encrypt and decrypt use it on strings carried
 * as Base64 of IV plus ciphertext. decryptIfEncrypted and encryptSafely sit on top of these and
 * turn bad input or failures into returning the input. Each method casts target to the type its
 * kind expects, so a wrapper must only receive calls that match its kind.
 */
package app.dispatch2

import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBindings
import app.databinding.BraviFenConfirmBinding4
import app.databinding.FormFieldsBinding2
import app.databinding.InventoryAddCysaVelAndReceiveInputBinding
import app.databinding.InventoryEditBinding8
import app.databinding.SearchConditionEditBindingImpl
import app.databinding.SearchFormBindingImpl
import app.databinding.SignupForCompanyBinding
import app.databinding.StocktakeSearchFormBindingImpl
import app.databinding.SwitchToolbarBinding
import app.databinding.TextInputBinding
import app.databinding.VariantSelectBindingImpl
import app.dialog.FragmentActionListener
import app.galvidor.edit.GalviDorSaveTask
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity
import com.norvirix.twics.inventorymanager.ui.inventory_histories.edit.GalviDorEditActivity
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity
import io.github.muddz.styleabletoast.StyleableToast
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.util.Arrays
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import timber.log.Timber
import com.norvirix.twics.inventorymanager.R

class DispatchingWrapper : FragmentActionListener, InverseBindingListener, FragmentResultListener {
    /**
     * Selects the branch in onAction and onChange and stays fixed for the life of the wrapper.
     */
    @JvmField
    val kind: Int

    /**
     * The real type of this holder depends on kind: an activity, a data binding, a callback
     * function, a View or a Lazy KeyStore. It stays null for kind 25 until something assigns it.
     */
    @JvmField
    var target: Any? = null

    /**
     * Takes the target as given, with no check that it suits the kind. A mismatch only shows up
     * later, as a ClassCastException inside the callback.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // Kind 25 starts without a target; every other kind holds a lazily created key store.
    constructor(kind: Int) {
        this.kind = kind
        // The lazy block runs on the first access to value, so creating the wrapper does no key
        // store work. load(null) is the call that opens the Android key store before any lookup.
        when (kind) {
            25 -> {}
            else -> this.target = lazy { KeyStore.getInstance("AndroidKeyStore").also { it.load(null) } }
        }
    }

    /**
     * The target must be a function taking the request key and bundle, and its return value is
     * discarded. Any other target type fails with ClassCastException.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        (this.target as (String, Bundle?) -> Any?).invoke(key, bundle)
    }

    override fun onAction(dialog: DialogFragment) {
        // Kind 5 deletes the shown stock and closes the screen, and kind 6 only closes the scan
        // screen. Any other kind saves through GalviDorSaveTask on a background thread.
        when (this.kind) {
            5 -> {
                val activity = this.target as InventoryShowActivity
                val stock: Stock = activity.stock
                // The stock is deleted, with the activity as argument, before the toast and
                // finishWithDeletion run, so the activity is still open for all three calls.
                stock.delete(activity)
                val string: String = activity.getString(2131887191)
                StyleableToast.makeText(activity, string, 1, R.style.ToastStyle_Info).show()
                activity.finishWithDeletion()
            }
            6 -> (this.target as ZenbeRelScanActivity).finish()
            else -> {
                // Each action gets a fresh single-thread executor. shutdown right after execute
                // lets the queued save task run to its end but refuses further tasks, so the
                // thread ends once the save finishes.
                val executor = Executors.newSingleThreadExecutor()
                executor.execute(GalviDorSaveTask(this.target as GalviDorEditActivity, 1))
                executor.shutdown()
            }
        }
    }

    /**
     * Reverses encrypt: the first 12 decoded bytes are the IV and the rest is ciphertext with its
     * tag. Mode 2 is Cipher.DECRYPT_MODE and Base64 flag 2 is NO_WRAP. Any failure, such as a tag
     * that does not verify, is logged and rethrown as SecurityException.
     */
    fun decrypt(encryptedData: String): String {
        return try {
            val key: SecretKey = this.getOrCreateKey()
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val combined: ByteArray = Base64.decode(encryptedData, 2)
            val iv: ByteArray = combined.copyOfRange(0, 12)
            val encryptedBytes: ByteArray = combined.copyOfRange(12, combined.size)
            // The 128-bit tag length must match the 16-byte tag that encrypt produced. GCM checks
            // the tag in doFinal, so altered data fails there instead of returning wrong text.
            cipher.init(2, key, GCMParameterSpec(128, iv))
            String(cipher.doFinal(encryptedBytes), Charsets.UTF_8)
        } catch (e: Exception) {
            Timber.e(e)
            throw SecurityException("復号化に失敗しました", e)
        }
    }

    // Values too short to hold an IV, a tag and data are returned as they are.
    fun decryptIfEncrypted(str: String?): String? {
        if (str != null && !str.isEmpty()) {
            try {
                if (!str.isBlank()) {
                    try {
                        // A 12-byte IV plus a 16-byte tag make 28 bytes, so 29 is the smallest
                        // decoded size holding at least one data byte. A decoded value of exactly
                        // 28 bytes is therefore returned undecrypted.
                        if (Base64.decode(str, 2).size < 29) {
                            return str
                        }
                    } catch (e2: Exception) {
                        Timber.w(e2)
                        return str
                    }
                    return decrypt(str)
                }
            } catch (e3: Exception) {
                Timber.e(e3)
            }
        }
        return str
    }

    // The result is the IV followed by the ciphertext, Base64 encoded without line wraps.
    fun encrypt(plainText: String): String {
        return try {
            val key: SecretKey = this.getOrCreateKey()
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(1, key)
            val iv: ByteArray = cipher.getIV()
            val encryptedBytes: ByteArray = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            // Arrays.copyOf grows the IV array to the full length, padding with zeros, and
            // arraycopy then fills that tail with the ciphertext.
            val combined: ByteArray = Arrays.copyOf(iv, iv.size + encryptedBytes.size)
            System.arraycopy(encryptedBytes, 0, combined, iv.size, encryptedBytes.size)
            Base64.encodeToString(combined, 2)
        } catch (e: Exception) {
            Timber.e(e)
            throw SecurityException("暗号化に失敗しました", e)
        }
    }

    /**
     * Null and empty strings are returned as given, without touching the key store. For any other
     * string, an encryption failure is logged and the original string is returned instead of an
     * exception.
     */
    fun encryptSafely(str: String?): String? {
        return if (str != null) {
            if (!str.isEmpty()) {
                try {
                    return encrypt(str)
                } catch (e: Exception) {
                    Timber.e(e)
                    str
                }
            } else {
                str
            }
        } else {
            str
        }
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class
    )
    /**
     * Reads the key under a fixed alias from the lazily loaded store and creates it on first use.
     * generateKey saves it under that alias, so later calls find and reuse the same key. target
     * must hold the Lazy set by the single-argument constructor, or the cast fails.
     */
    fun getOrCreateKey(): SecretKey {
        val deferredStore = this.target as Lazy<*>
        return if ((deferredStore.value as KeyStore).containsAlias("zaico_user_data_key")) {
            (deferredStore.value as KeyStore).getKey("zaico_user_data_key", null) as SecretKey
        } else {
            val keyBuilder = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            // Purpose 3 combines KeyProperties.PURPOSE_ENCRYPT and PURPOSE_DECRYPT. The spec
            // allows only GCM without padding, a 256-bit key and use without user authentication.
            // It also requires the cipher to choose the IV, which is why encrypt passes none.
            val spec: KeyGenParameterSpec = KeyGenParameterSpec.Builder("zaico_user_data_key", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(false).setRandomizedEncryptionRequired(true).setKeySize(256).build()
            keyBuilder.init(spec)
            keyBuilder.generateKey()
        }
    }

    /**
     * Copies the current view value into the view model's live data, chosen by kind; any kind not
     * listed falls to the dropdown branch. A missing view model or live data leaves nothing
     * changed.
     */
    override fun onChange() {
        // Each branch reads the one widget its binding is paired with and writes the value into
        // one live data field. Kind 21 writes the switch's Boolean, and every other branch writes
        // the widget's text as a String.
        when (this.kind) {
            8 -> {
                val binding = this.target as SearchFormBindingImpl
                val text: String = TextViewBindingAdapter.getTextString(binding.searchEditText)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.selectedCategories
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            9 -> {
                val binding = this.target as BraviFenConfirmBinding4
                val text: String = TextViewBindingAdapter.getTextString(binding.nameInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.memo
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            10 -> {
                val binding = this.target as TextInputBinding
                val text: String = TextViewBindingAdapter.getTextString(binding.textField)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.errorState
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            11 -> {
                val binding = this.target as SignupForCompanyBinding
                val text: String = TextViewBindingAdapter.getTextString(binding.nameInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.nameText
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            12 -> {
                val binding = this.target as InventoryAddCysaVelAndReceiveInputBinding
                val text: String = TextViewBindingAdapter.getTextString(binding.stockCountText)
                val viewModel = binding.mViewModel
                if (viewModel != null) {
                    val liveData = viewModel.pendingValue
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            16 -> {
                val binding = this.target as InventoryEditBinding8
                val text: String = TextViewBindingAdapter.getTextString(binding.inputEdit)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.titleValue
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            17 -> {
                val binding = this.target as SearchConditionEditBindingImpl
                val text: String = TextViewBindingAdapter.getTextString(binding.textInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            18 -> {
                val binding = this.target as VariantSelectBindingImpl
                val text: String = TextViewBindingAdapter.getTextString(binding.searchInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.searchText
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            20 -> {
                val binding = this.target as StocktakeSearchFormBindingImpl
                val text: String = TextViewBindingAdapter.getTextString(binding.barcodeInput)
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputBarcode
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
            21 -> {
                val binding = this.target as SwitchToolbarBinding
                val isChecked: Boolean = binding.toggleSwitch.isChecked()
                val viewModel = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.isEnabled
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(isChecked)
                    }
                }
            }
            else -> {
                // A wrapper of any unlisted kind, such as 5, 6 or 19, lands here and fails the
                // cast unless its target is a FormFieldsBinding2.
                val binding = this.target as FormFieldsBinding2
                val text: String = TextViewBindingAdapter.getTextString(binding.firstDropdown)
                val viewModel = binding.dropdownViewModel
                if (viewModel != null) {
                    val liveData = viewModel.FirstData
                    if (liveData != null) {
                        (liveData as MutableLiveData<Any?>).setValue(text)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun bindView(view: View): DispatchingWrapper {
            // Looks up the required child by id inside the given view. If the child is missing,
            // binding stops with a NullPointerException that names the resource.
            val child: View? = ViewBindings.findChildViewById(view, R.id.view_45)
            if (child == null) {
                val resourceName: String = view.getResources().getResourceName(2131296712)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // the root view must be a ConstraintLayout
            view as ConstraintLayout
            // The wrapper holds the found child view as its target, under kind 19.
            return DispatchingWrapper(child, 19)
        }

        /** [bindView] under the name the unloading check scan binding (StockDetailBinding2) calls. */
        @JvmStatic
        fun bind(view: View): DispatchingWrapper = bindView(view)
    }
}
