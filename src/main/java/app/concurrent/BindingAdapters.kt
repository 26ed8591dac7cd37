package app.concurrent

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import app.dispatch2.DispatchingWrapper
import com.norvirix.twics.inventorymanager.InventoryManagerApplication

/**
 * Binding adapters and small view, resource and account-preference helpers used across the
 * screens and the generated binding classes.
 */
object BindingAdapters {

    /**
     * Puts the icon, tinted with the colour, in front of a snackbar's message (the "change saved"
     * bars of the packing-slip screens).
     */
    @JvmStatic
    fun setSnackbarIcon(snackbar: com.google.android.material.snackbar.Snackbar, icon: android.graphics.drawable.Drawable, color: Int) {
        val tinted = androidx.core.graphics.drawable.DrawableCompat.wrap(icon).mutate()
        androidx.core.graphics.drawable.DrawableCompat.setTint(tinted, color)
        val text = snackbar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
        text?.setCompoundDrawablesWithIntrinsicBounds(tinted, null, null, null)
        text?.compoundDrawablePadding = (8 * snackbar.view.resources.displayMetrics.density).toInt()
    }

    private const val ACCOUNT_PREFERENCES_FILE_NAME = "SHAREDPREFERENCES_FILE_NAME_FOR_ACCOUNT_INFO"

    // ---- clicks ----

    @JvmStatic
    @BindingAdapter("onClick")
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }

    @JvmStatic
    fun setOnClick(view: View, action: ((View) -> Unit)?) {
        if (action == null) {
            view.setOnClickListener(null)
        } else {
            view.setOnClickListener { action(it) }
        }
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setOnClickListenerIfChanged(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun bindClickHandler(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    @JvmStatic
    fun setListener(view: View, listener: View.OnClickListener?) = setOnClick(view, listener)

    /** The OK listener of a message dialog (the several-stocks notice of the code entry screens). */
    fun setListener(dialog: app.dialog.MessageDialog, listener: app.dialog.FragmentActionListener?) {
        dialog.positiveListener = listener
    }

    // ---- views ----

    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }

    @JvmStatic
    fun <T : View> findChildView(rootView: View, id: Int): T? = findChildViewById(rootView, id)

    /** Sets the text only when it differs, so a cursor and an IME composition are kept. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        val oldText = view.text
        if (text === oldText || (text == null && oldText.isEmpty())) return
        if (text != null && TextUtils.equals(text, oldText)) return
        view.text = text
    }

    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) = setText(view, text)

    /** Shows the text, or hides the view when there is none. */
    @JvmStatic
    fun setTextOrHide(view: TextView, text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            setText(view, text)
        }
    }

    @JvmStatic
    fun textOf(view: TextView): String = view.text.toString()

    @JvmStatic
    fun getTextValue(view: TextView): String = view.text.toString()

    /** Reports each text change to the two-way binding listener. */
    @JvmStatic
    fun setTextWatcher(view: TextView, before: Any?, textAttrChanged: InverseBindingListener?) {
        val tag = view.getTag(view.id) as? TextWatcher
        if (tag != null) view.removeTextChangedListener(tag)
        if (textAttrChanged == null) return
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textAttrChanged.onChange()
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        view.setTag(view.id, watcher)
        view.addTextChangedListener(watcher)
    }

    private fun dp(view: View, value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.resources.displayMetrics)

    /** Rounds the view's outline by the radius in dp and clips to it. */
    @JvmStatic
    fun setCornerRadius(view: View, radiusDp: Float) {
        val radius = dp(view, radiusDp)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }

    @JvmStatic
    fun setRadius(view: View, radiusDp: Float) = setCornerRadius(view, radiusDp)

    /**
     * Rounds only the corners on the given edge (e.g. the top of a card's title, the bottom of its
     * body) by the radius in pixels, the others staying square, and clips to the outline.
     */
    @JvmStatic
    fun setEdgeCornerRadius(view: View, edge: ui.view.effects.OutlineEdge, radiusPx: Float) {
        view.outlineProvider = ui.view.effects.FixedRadiusOutlineProvider(radiusPx, edge)
        view.clipToOutline = true
    }

    @JvmStatic
    fun setElevation(view: View, elevationDp: Float) {
        view.elevation = dp(view, elevationDp)
    }

    @JvmStatic
    fun setViewElevation(view: View, elevationDp: Float) = setElevation(view, elevationDp)

    @JvmStatic
    fun setDimension(view: View, elevationDp: Float) = setElevation(view, elevationDp)

    @JvmStatic
    fun setTextSize(view: TextView, sizeSp: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
    }

    @JvmStatic
    fun setSize(view: TextView, sizeSp: Float) = setTextSize(view, sizeSp)

    @JvmStatic
    fun setTextSizePx(view: TextView, sizePx: Float) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftKeyboard(activity: Activity) = hideKeyboard(activity)

    /** The delete/confirm dialog of the editors (app.base.AppDialog); OK goes to [listener]. */
    @JvmStatic
    fun showConfirmDialog(
        activity: androidx.fragment.app.FragmentActivity,
        listener: android.content.DialogInterface.OnClickListener?,
        title: String?,
        message: String?,
        cancelable: Boolean,
    ) = app.base.AppDialog.showConfirmDialog(activity, listener, title, message, cancelable)

    /** [showConfirmDialog] from a view's context (the scan rows' remove confirmation); the context is the screen. */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        listener: android.content.DialogInterface.OnClickListener?,
        title: String?,
        message: String?,
        cancelable: Boolean,
    ) = showConfirmDialog(context as androidx.fragment.app.FragmentActivity, listener, title, message, cancelable)

    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showSoftKeyboard(activity: Activity, view: View) = showKeyboard(activity, view)

    // ---- resources of the application ----

    @JvmStatic
    fun getColor(colorResId: Int): Int = ContextCompat.getColor(InventoryManagerApplication.appContext, colorResId)

    @JvmStatic
    fun getColorRes(colorResId: Int): Int = getColor(colorResId)

    @JvmStatic
    fun color(colorResId: Int): Int = getColor(colorResId)

    @JvmStatic
    fun getDrawable(drawableResId: Int): Drawable? = ContextCompat.getDrawable(InventoryManagerApplication.appContext, drawableResId)

    @JvmStatic
    fun loadDrawable(drawableResId: Int): Drawable? = getDrawable(drawableResId)

    @JvmStatic
    fun getString(stringResId: Int): String = InventoryManagerApplication.appContext.getString(stringResId)

    @JvmStatic
    fun parseColor(color: String?): Int = if (color.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(color)

    // ---- text and numbers ----

    @JvmStatic
    fun isWhitespace(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

    @JvmStatic
    fun checkRadix(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
            throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        }
        return radix
    }

    @JvmStatic
    fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        if (exception !== suppressed) exception.addSuppressed(suppressed)
    }

    @JvmStatic
    fun closeFinally(closeable: AutoCloseable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    // ---- sync ----

    /**
     * Asks the bound synchronization service for an incremental sync; without a bound service
     * (the app in the background) nothing is asked.
     */
    @JvmStatic
    fun startSync(activity: Activity) {
        val application = activity.application as InventoryManagerApplication
        application.serviceHolder?.service?.syncManager?.requestSync(app.sync2.SyncMode.INCREMENTAL)
    }

    // ---- stored account ----

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(ACCOUNT_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSavedEmail(context: Context): String? =
        DispatchingWrapper(23).decryptIfEncrypted(getPreferences(context).getString("SP_KEY_ID", null))

    @JvmStatic
    fun getSamlUserId(context: Context): String? =
        DispatchingWrapper(23).decryptIfEncrypted(getPreferences(context).getString("SP_KEY_SAML_USER_ID", null))

    @JvmStatic
    fun getSamlToken(context: Context): String? =
        DispatchingWrapper(23).decryptIfEncrypted(getPreferences(context).getString("SP_KEY_SAML_TOKEN", null))

    /** Stores the email and password encrypted; empty values sign the account out. */
    @JvmStatic
    fun saveCredentials(context: Context, email: String, password: String) {
        val wrapper = DispatchingWrapper(23)
        getPreferences(context).edit()
            .putString("SP_KEY_ID", wrapper.encryptSafely(email))
            .putString("SP_KEY_PASSWORD", wrapper.encryptSafely(password))
            .apply()
    }

    @JvmStatic
    fun saveLoginCredentials(context: Context, email: String, password: String) = saveCredentials(context, email, password)

    @JvmStatic
    fun saveSamlCredentials(context: Context, samlUserId: String, samlToken: String) {
        val wrapper = DispatchingWrapper(23)
        getPreferences(context).edit()
            .putString("SP_KEY_SAML_USER_ID", wrapper.encryptSafely(samlUserId))
            .putString("SP_KEY_SAML_TOKEN", wrapper.encryptSafely(samlToken))
            .apply()
    }

    /** Readies a screen for its coach mark: the keyboard is put away first. */
    @JvmStatic
    fun bindCoachMark(activity: Activity) = hideKeyboard(activity)

    /**
     * The image a photo view shows until (or instead of) the stock's photo: a plain light square
     * (the photo views scale it to their size).
     */
    @JvmStatic
    fun createPlaceholder(): android.graphics.Bitmap =
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).apply {
            eraseColor(android.graphics.Color.rgb(0xEE, 0xEE, 0xEE))
        }

    /** [createPlaceholder] under the name the edit screen's photo strip uses. */
    @JvmStatic
    fun placeholder(): android.graphics.Bitmap = createPlaceholder()

    /** Closes the dialogs shown through [fragmentManager] (a finished screen's progress or confirm dialogs). */
    @JvmStatic
    fun clearFragments(fragmentManager: androidx.fragment.app.FragmentManager) {
        fragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().forEach {
            it.dismissAllowingStateLoss()
        }
    }
}
