/*
 * Shows a web page from the ARG_URL extra in a WebView with JavaScript, DOM storage, wide viewport
 * and zoom enabled. The ARG_TITLE extra decides whether the action bar shows that title or is
 * hidden. ARG_IS_CLOSE_BUTTON_SHOWN decides whether the close bar is visible and wired to onClick.
 * Before loading, the user agent is set to include the device UUID from ApiClient, and the stored
 * session value, passed through DispatchingWrapper, is set as a cookie for the URL so the first
 * request carries it.
 */
package com.norvirix.twics.inventorymanager.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import app.callbacks.BaseActivity
import app.callbacks.JsDialogSuppressingClient
import app.callbacks.PaidPlanWebViewClient
import app.databinding.WebViewBinding
import app.dispatch2.DispatchingWrapper
import app.concurrent.BindingAdapters
import com.norvirix.twics.inventorymanager.R
import api.ApiClient

class WebViewActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: WebViewBinding
    /**
     * Built when the activity is constructed, before onCreate has run, and attached to the WebView
     * later in onCreate.
     */
    private val webViewClient = PaidPlanWebViewClient(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = WebViewBinding.inflate(
            layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("ARG_TITLE")
        if (title == null) {
            // With no title the action bar is hidden entirely. The !! fails if the theme provides
            // no action bar.
            supportActionBar!!.hide()
        } else {
            supportActionBar!!.setTitle(title)
        }

        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = true
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = JsDialogSuppressingClient()

        val isCloseButtonShown = intent.getBooleanExtra(
            "ARG_IS_CLOSE_BUTTON_SHOWN", false)
        if (isCloseButtonShown) {
            binding.layout.visibility = View.VISIBLE
            BindingAdapters.setListener(binding.closeButton, this)
        } else {
            // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
            binding.layout.visibility = View.GONE
        }

        val deviceUuid = ApiClient.getDeviceUuid(this)
        binding.webView.settings.userAgentString = "ACME WebView device_uuid:$deviceUuid"

        val url = intent.getStringExtra("ARG_URL")
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // getString returns the default given here, not null, when no session entry is stored.
            val sessionId = this@WebViewActivity.getSharedPreferences(
                "SHAREDPREFERENCES_FILE_NAME_FOR_USER_INFO", Context.MODE_PRIVATE
            ).getString("SP_KEY_SESSION_ID", "")
            val shuffledSessionId = DispatchingWrapper(23).decryptIfEncrypted(sessionId)
            setCookie(url, shuffledSessionId ?: "")
            // Third-party cookies are allowed only for this WebView instance.
            setAcceptThirdPartyCookies(binding.webView, true)
        }
        // The cookie step above runs even when ARG_URL is missing, but a page is loaded only when
        // a URL was given.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        // Only the close button finishes the screen, and clicks on any other view are ignored.
        if (view.id == R.id.close_button) {
            finish()
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
