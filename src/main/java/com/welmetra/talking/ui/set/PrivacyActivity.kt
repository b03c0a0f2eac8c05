/*
 * Shows a remote page inside a WebView. inflateBinding builds the binding by hand from the layout.
 * init runs once binding is available: it logs a page-view event, configures the WebView's
 * settings and client, and then loads the page.
 */
package com.welmetra.talking.ui.set

import android.content.pm.ApplicationInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.welmetra.talking.R
import com.welmetra.talking.common.base.ViewBindingActivity
import databinding.PrivacyBinding
import app.util2.Analytics

class PrivacyActivity : ViewBindingActivity<PrivacyBinding>() {

    /**
     * Looks up the one required child view. If it is absent, throws NullPointerException naming
     * the resource, so a layout without web_view fails while inflating instead of at the first use
     * of binding.webView.
     */
    override fun inflateBinding(): PrivacyBinding {
        val view = layoutInflater.inflate(R.layout.activity_privacy, null, false)
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
        if (webView == null) {
            val resourceName = view.resources.getResourceName(R.id.web_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return PrivacyBinding(view as ConstraintLayout, webView)
    }

    public override fun init() {
        Analytics.logEvent("HelpPageView")

        // Web contents debugging only in a debuggable build.
        WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

        // Settings are applied before the loadUrl call below, so the very first load already runs
        // with JavaScript and DOM storage on. The cache is off, so each visit fetches the page
        // again.
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.databaseEnabled = true
            webViewClient = PrivacyWebClient()
        }

        binding.webView.loadUrl("https://privacy.example/privacy-policy")

    }

    class PrivacyWebClient : WebViewClient() {

    }

}
