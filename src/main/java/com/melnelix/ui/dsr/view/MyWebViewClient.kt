package com.melnelix.ui.dsr.view

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Class that overrides default WebViewClient shouldOverrideUrlLoading method to print the requested url
 * with the http protocol replaced by https
 */
class MyWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Only the first "http:" is rewritten, and the result is printed, not loaded.
        request?.url?.toString()?.replaceFirst("http:", "https:")?.apply { print(this) }
        // Returning false lets the WebView load the original, unrewritten URL itself.
        return false
    }
}
