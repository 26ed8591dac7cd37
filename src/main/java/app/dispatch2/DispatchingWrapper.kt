package app.dispatch2

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.I_2
import androidx.lifecycle.L_2
import arch.Transform
import arrays.ArrayCopies
import barcode.ScanResultSource
import binder.LiveDataUpdater
import bindings.InputFormBinding
import app.databinding.InventoryAddCysaVelAndReceiveInputBinding
import bindings.InventoryEditInputBinding
import bindings.InventoryEditInputBindingImpl
import bindings.InventoryEditKeyedTextBinding
import bindings.InventoryEditKeyedTextBindingImpl
import bindings.InventoryEditSwitchBinding
import bindings.InventoryEditTextBinding
import bindings.InventorySearchConditionEditBinding
import bindings.InventoryVariantSelectBinding
import app.databinding.BraviFenConfirmBinding
import bindings.LoadingScanConfirmBindingImpl
import bindings.TextEntryBinding
import bindings.TextEntryBindingImpl
import bindings.TextFormBinding
import bindings.ToggleBinding
import bindings.TwoFieldBinding
import bindings.TwoFieldBindingImpl
import bindings.TwoFieldDetailBinding
import bindings.TwoFieldDetailBindingImpl
import bitmaps.BitmapSizes
import callbacks.BiCallback
import coil.memory.MemoryCache
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.search_conditions.edit.InventorySearchConditionEditViewModel
import com.norvirix.twics.inventorymanager.ui.inventories.show.InventoryShowActivity
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectViewModel
import com.norvirix.twics.inventorymanager.ui.inventory_histories.edit.GalviDorEditActivity
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel
import com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan.ZenbeRelScanActivity
import constants.ClassLiteral
import coordinator.ChildParams
import deferral.Deferrals
import deferred.DeferredValue
import dialogs.ButtonCallback
import dialogs.ButtonDialog
import futures.AsyncTransform
import futures.FutureUtils
import header.HeaderKind
import header.HeaderReader
import header.MetadataArrayVisitor
import imagecache.CachedImage
import imagecache.StrongBitmapCache
import imagecache.WeakBitmapCache
import inputform.InputFormViewModel
import insets.InsetsImpl
import insets.InsetsListener
import insets.InsetsSnapshot
import io.github.muddz.styleabletoast.StyleableToast
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.util.ArrayList
import java.util.Arrays
import java.util.Objects
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import keys.KeyStoreFactory
import logtree.LogTree
import metadata.ArgumentVisitor
import metadata.ArrayArgumentVisitor
import names.ClassReference
import names.Identifier
import pending.PendingResult
import records.DataRecord
import results.ResultListener
import sheets.SheetDialog
import sheets.SheetInsetsCallback
import tasks.HistoryEditTask
import textentry.TextEntryViewModel
import textform.TextFormViewModel
import textutil.Encodings
import textutil.StringChecks
import toggle.ToggleViewModel
import twofield.TwoFieldViewModel
import viewutil.ViewLookup

class DispatchingWrapper : ArgumentVisitor, InsetsListener, ButtonCallback, LiveDataUpdater, AsyncTransform<Any?, Any?>,
    ResultListener, StrongBitmapCache, ScanResultSource {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    // Kind 25 starts without a target; every other kind holds a lazily created key store.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {}
            else -> this.target = Deferrals.of(KeyStoreFactory.INSTANCE)
        }
    }

    override fun onRequestEvent(name: Identifier?, value: ClassLiteral?) {
    }

    override fun onResponseEvent(name: Identifier?, classReference: ClassReference?, entryName: Identifier?) {
    }

    override fun getCorners(): Array<Point?>? {
        return (this.target as zzu).zze
    }

    override fun createDelegate(classReference: ClassReference?, name: Identifier?): ArgumentVisitor? {
        return null
    }

    override fun onBundleResult(bundle: Bundle?, key: String) {
        (this.target as BiCallback<String, Bundle?, Any?>).invoke(key, bundle)
    }

    override fun apply(input: Any?): PendingResult<Any?>? {
        return FutureUtils.immediate((this.target as Transform<Any?, Any?>).apply(input))
    }

    override fun onIndexChanged(index: Int) {
    }

    override fun lookupCache(key: MemoryCache.Key?): CachedImage? {
        return null
    }

    override fun storeCache(key: MemoryCache.Key?, bitmap: Bitmap?, map: Map<*, *>?) {
        val size: Int = BitmapSizes.allocationSize(bitmap)
        (this.target as WeakBitmapCache).put(key, bitmap, map, size)
    }

    /**
     * The action depends on kind: 5 deletes the shown stock and shows a toast, 6 closes the scan
     * screen, and any other kind runs the history edit task on a new single-thread executor.
     */
    override fun onAction(dialog: ButtonDialog) {
        when (this.kind) {
            5 -> {
                val activity = this.target as InventoryShowActivity
                val stock: Stock = activity.stock
                // The stock is deleted before the toast and the deleted callback, so the screen is
                // told only after the delete call returns.
                stock.delete(activity)
                val string: String = activity.getString(2131887191)
                val toast = StyleableToast(activity)
                toast.k0 = false
                toast.n0 = string
                toast.h0 = 1
                toast.i0 = 2131952509
                toast.a()
                activity.onStockDeleted()
            }
            6 -> (this.target as ZenbeRelScanActivity).finish()
            else -> Executors.newSingleThreadExecutor().execute(HistoryEditTask(this.target as GalviDorEditActivity, 1))
        }
    }

    override fun onCleared() {
    }

    override fun getCount(): Int {
        return (this.target as zzu).zza
    }

    fun decrypt(encryptedData: String): String {
        return try {
            val key: SecretKey = this.getOrCreateKey()
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // Flag 2 is Base64.NO_WRAP, matching the encoding used by encrypt.
            val combined: ByteArray = Base64.decode(encryptedData, 2)
            // The first 12 bytes are the IV that encrypt placed in front; the rest is ciphertext
            // with the 128-bit tag at its end. This split must match the layout encrypt writes.
            val iv: ByteArray = ArrayCopies.copyRange(combined, 0, 12)
            val encryptedBytes: ByteArray = ArrayCopies.copyRange(combined, 12, combined.size)
            // Mode 2 is Cipher.DECRYPT_MODE. The tag length of 128 bits must equal the one used
            // when encrypting, or doFinal fails authentication.
            cipher.init(2, key, GCMParameterSpec(128, iv))
            String(cipher.doFinal(encryptedBytes), Encodings.utf8)
        } catch (e: Exception) {
            LogTree.logError(arrayOf<Any>())
            throw SecurityException("復号化に失敗しました", e)
        }
    }

    // Values too short to hold an IV, a tag and data are returned as they are.
    fun decryptIfEncrypted(str: String?): String? {
        if (str != null && !str.isEmpty()) {
            try {
                if (!StringChecks.isBlank(str)) {
                    try {
                        // A value is treated as ciphertext only if it decodes to at least 29
                        // bytes: a 12-byte IV, a 16-byte GCM tag and at least one byte of data.
                        // Anything shorter is returned as stored, so plain values saved before
                        // encryption still read back.
                        if (Base64.decode(str, 2).size < 29) {
                            return str
                        }
                    } catch (e2: Exception) {
                        LogTree.logWarning(arrayOf<Any>())
                        return str
                    }
                    // A value that passes the length check but fails to decrypt throws from
                    // decrypt; the outer catch logs it and the input is returned unchanged.
                    return decrypt(str)
                }
            } catch (e3: Exception) {
                LogTree.logError(arrayOf<Any>())
            }
        }
        return str
    }

    // The result is the IV followed by the ciphertext, Base64 encoded without line wraps.
    fun encrypt(plainText: String): String {
        return try {
            val key: SecretKey = this.getOrCreateKey()
            val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the key store generates a fresh
            // random IV each call, as required by randomized encryption on the key.
            cipher.init(1, key)
            val iv: ByteArray = cipher.getIV()
            val encryptedBytes: ByteArray = cipher.doFinal(plainText.toByteArray(Encodings.utf8))
            // For example, a 12-byte IV and 20 bytes of cipher output give a 32-byte buffer with
            // the IV at 0..11 and the ciphertext from 12.
            val combined: ByteArray = Arrays.copyOf(iv, iv.size + encryptedBytes.size)
            System.arraycopy(encryptedBytes, 0, combined, iv.size, encryptedBytes.size)
            Base64.encodeToString(combined, 2)
        } catch (e: Exception) {
            LogTree.logError(arrayOf<Any>())
            throw SecurityException("暗号化に失敗しました", e)
        }
    }

    /**
     * Null and empty strings pass through unchanged, and an encryption failure returns the plain
     * input instead of throwing, so callers may store unencrypted text.
     */
    fun encryptSafely(str: String?): String? {
        return if (str != null) {
            if (!str.isEmpty()) {
                try {
                    return encrypt(str)
                } catch (e: Exception) {
                    LogTree.logError(arrayOf<Any>())
                    str
                }
            } else {
                str
            }
        } else {
            str
        }
    }

    override fun getBoundingBox(): Rect? {
        val scanned: zzu = this.target as zzu
        val corners: Array<Point>? = scanned.zze
        if (corners != null) {
            // Extremes start at the opposite limits so that the first corner sets all four bounds.
            var maxX: Int = Int.MIN_VALUE
            var minX: Int = Int.MAX_VALUE
            var minY: Int = Int.MAX_VALUE
            var maxY: Int = Int.MIN_VALUE
            var index: Int = 0
            while (true) {
                val points: Array<Point> = scanned.zze
                if (index >= points.size) {
                    break
                }
                val point: Point = points.get(index)
                minX = Math.min(minX, point.x)
                maxX = Math.max(maxX, point.x)
                minY = Math.min(minY, point.y)
                maxY = Math.max(maxY, point.y)
                index++
            }
            // The rectangle spans the outermost corner coordinates on each axis.
            return Rect(minX, minY, maxX, maxY)
        }
        return null
    }

    /**
     * Only the names "d1" and "d2" get a visitor, at index 0 and 1; any other name yields null.
     */
    override fun createFor(name: Identifier?): ArrayArgumentVisitor? {
        val key = name!!.asText()
        if ("d1" == key) {
            return MetadataArrayVisitor(this, 0)
        }
        return if ("d2" == key) {
            MetadataArrayVisitor(this, 1)
        } else null
    }

    override fun getText(): String? {
        return (this.target as zzu).zzb
    }

    override fun getType(): Int {
        return (this.target as zzu).zzd
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class
    )
    fun getOrCreateKey(): SecretKey {
        val deferredStore = this.target as DeferredValue<*>
        // The alias is the only link between stored data and its key; renaming it makes every
        // earlier value undecryptable.
        return if ((deferredStore.value as KeyStore).containsAlias("zaico_user_data_key")) {
            (deferredStore.value as KeyStore).getKey("zaico_user_data_key", null) as SecretKey
        } else {
            // A new key lives only in the Android key store and is never exported; if it is
            // deleted, values encrypted with it cannot be recovered.
            val keyBuilder = KeyGenerator.getInstance("AES", "AndroidKeyStore")
            // Purpose 3 is encrypt and decrypt together. GCM without padding and a 256-bit size
            // must match the transformation string used in encrypt and decrypt.
            val spec: KeyGenParameterSpec = KeyGenParameterSpec.Builder("zaico_user_data_key", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setUserAuthenticationRequired(false).setRandomizedEncryptionRequired(true).setKeySize(256).build()
            keyBuilder.init(spec)
            keyBuilder.generateKey()
        }
    }

    /**
     * Reads length-prefixed records from the byte array held as target, starting at start and
     * stopping once pos reaches end or a record cannot be formed.
     */
    fun parseRecords(list: ArrayList<DataRecord>, start: Int, end: Int) {
        var pos: Int = start
        var record: DataRecord?
        do {
            val bytes = this.target as ByteArray
            record = null
            if (bytes.size - pos >= 2) {
                val length: Byte = bytes[pos]
                // The length byte is signed, so values of 128 and above read as negative and, like
                // zero, end parsing.
                if (length > 0) {
                    val type: Byte = bytes[pos + 1]
                    val dataStart = pos + 2
                    if (dataStart < bytes.size) {
                        record = DataRecord()
                        // dataEnd is pos plus length and is clamped to the last array index when
                        // the declared length runs past the data.
                        record.dataEnd = pos + length
                        if (record.dataEnd >= bytes.size) {
                            record.dataEnd = bytes.size - 1
                        }
                        record.type = type
                        record.length = length
                        record.dataStart = dataStart
                    }
                }
            }
            if (record != null) {
                // The next record begins after the length byte and length further bytes. For
                // example, a record at pos 5 with length 3 moves pos to 9.
                pos += record.length + 1
                list.add(record)
            }
        } while (record != null && pos < end)
    }

    /**
     * Copies the current view value into the view model's live data, chosen by kind; any kind not
     * listed falls to the detail-text branch. A missing view model or live data leaves nothing
     * changed.
     */
    override fun updateLiveData() {
        when (this.kind) {
            8 -> {
                val binding = this.target as TextFormBinding
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: TextFormViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            9 -> {
                val binding: BraviFenConfirmBinding = this.target as LoadingScanConfirmBindingImpl
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: BraviFenConfirmViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            10 -> {
                val binding = this.target as InputFormBinding
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: InputFormViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            11 -> {
                val binding: TwoFieldBinding = this.target as TwoFieldBindingImpl
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: TwoFieldViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            12 -> {
                val binding = this.target as InventoryAddCysaVelAndReceiveInputBinding
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: InventoryAddCysaVelAndReceiveInputViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            13 -> {
                val binding = this.target as InventoryEditTextBinding
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: InventoryEditViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.textValue
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            14 -> {
                val binding: InventoryEditKeyedTextBinding = this.target as InventoryEditKeyedTextBindingImpl
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: InventoryEditViewModel? = binding.viewModel
                val fieldKey = binding.fieldKey
                if (viewModel != null) {
                    val map = viewModel.keyedTextValues
                    if (map != null) {
                        // Each keyed field has its own live data in the map; a field key without
                        // an entry is ignored.
                        val liveData: I_2<String>? = map.get(fieldKey) as L_2<String>?
                        if (liveData != null) {
                            liveData.k(text)
                        }
                    }
                }
            }
            15 -> {
                val binding = this.target as InventoryEditSwitchBinding
                val isChecked: Boolean = binding.checkBox.isChecked()
                val viewModel: InventoryEditViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.checkedValue
                    if (liveData != null) {
                        liveData.k(isChecked)
                    }
                }
            }
            16 -> {
                val binding: InventoryEditInputBinding = this.target as InventoryEditInputBindingImpl
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: InventoryEditViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputValue
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            17 -> {
                val binding = this.target as InventorySearchConditionEditBinding
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: InventorySearchConditionEditViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            18 -> {
                val binding = this.target as InventoryVariantSelectBinding
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: InventoryVariantSelectViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            20 -> {
                val binding: TextEntryBinding = this.target as TextEntryBindingImpl
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: TextEntryViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.inputText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
            21 -> {
                val binding = this.target as ToggleBinding
                val isChecked: Boolean = binding.checkBox.isChecked()
                val viewModel: ToggleViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.checkedValue
                    if (liveData != null) {
                        liveData.k(isChecked)
                    }
                }
            }
            else -> {
                val binding: TwoFieldDetailBinding = this.target as TwoFieldDetailBindingImpl
                val text: String = ViewLookup.textOf(binding.inputField)
                val viewModel: TwoFieldViewModel? = binding.viewModel
                if (viewModel != null) {
                    val liveData = viewModel.detailText
                    if (liveData != null) {
                        liveData.k(text)
                    }
                }
            }
        }
    }

    /**
     * Kind 3 handles a bottom sheet dialog; every other kind treats the target as a coordinator
     * layout.
     */
    override fun onApplyInsets(view: View?, insets: InsetsSnapshot?): InsetsSnapshot? {
        if (this.kind != 3) {
            val coordinatorLayout: CoordinatorLayout = this.target as CoordinatorLayout
            // Insets equal to the last ones seen cause no work and no layout request.
            if (!Objects.equals(coordinatorLayout.m0, insets)) {
                coordinatorLayout.m0 = insets
                val hasTopInset: Boolean = insets!!.topInset() > 0
                coordinatorLayout.n0 = hasTopInset
                // The layout draws only when there is a top inset or a background, so drawing is
                // skipped otherwise.
                coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null)
                val impl: InsetsImpl = insets.impl
                if (!impl.isConsumed()) {
                    var i: Int = 0
                    val childCount: Int = coordinatorLayout.getChildCount()
                    while (i < childCount) {
                        val childAt: View = coordinatorLayout.getChildAt(i)
                        // The loop stops early once a fitting child with a behavior has consumed
                        // the insets.
                        if (childAt.getFitsSystemWindows() && (childAt.getLayoutParams() as ChildParams).behavior != null && impl.isConsumed()) {
                            break
                        }
                        i++
                    }
                }
                coordinatorLayout.requestLayout()
            }
        } else {
            val dialog: SheetDialog = this.target as SheetDialog
            val previous: SheetInsetsCallback? = dialog.insetsCallback
            if (previous != null) {
                // The previous callback is removed before a new one is made, so the sheet never
                // holds two callbacks for older insets.
                dialog.behavior.T0.remove(previous)
            }
            val callback = SheetInsetsCallback(dialog.container, insets)
            dialog.insetsCallback = callback
            callback.applyToWindow(dialog.getWindow())
            val bottomSheetBehavior: BottomSheetBehavior<*> = dialog.behavior
            val current: SheetInsetsCallback? = dialog.insetsCallback
            val callbacks = bottomSheetBehavior.T0
            // The check keeps the callback from being added twice.
            if (!callbacks.contains(current)) {
                callbacks.add(current)
            }
        }
        return insets
    }

    /**
     * Known keys are "k", "mv", "xs", "xi" and "pn"; values of an unexpected type and other keys
     * are ignored.
     */
    override fun setProperty(name: Identifier?, value: Any?) {
        val key = name!!.asText()
        val equals = "k" == key
        val reader = this.target as HeaderReader
        if (equals) {
            if (value is Int) {
                // An id with no matching kind is stored as UNKNOWN rather than left unset.
                val headerKind: HeaderKind? = HeaderKind.entryById.get(value) as HeaderKind?
                reader.kind = if (headerKind == null) HeaderKind.UNKNOWN else headerKind
            }
        } else if ("mv" == key) {
            if (value is IntArray) {
                reader.metadataVersion = value
            }
        } else if ("xs" == key) {
            if (value is String) {
                // An empty string does not replace a value already stored.
                if (!value.isEmpty()) {
                    reader.extraString = value
                }
            }
        } else if ("xi" == key) {
            if (value is Int) {
                reader.extraInt = value
            }
        } else if ("pn" == key && value is String && !value.isEmpty()) {
            // nothing is stored for this key
        }
    }

    override fun getLabel(): String? {
        return (this.target as zzu).zzc
    }

    companion object {
        @JvmStatic
        fun bind(view: View): DispatchingWrapper {
            // The child with this id must exist; its absence throws with the resource name to help
            // find the layout at fault.
            val child: View? = ViewLookup.findChildView(view, 2131296712)
            if (child == null) {
                val resourceName: String = view.getResources().getResourceName(2131296712)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // the root view must be a ConstraintLayout
            view as ConstraintLayout
            // The wrapper is built with kind 19 around the found child.
            return DispatchingWrapper(child, 19)
        }
    }
}
