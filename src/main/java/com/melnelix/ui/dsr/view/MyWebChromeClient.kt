/*
 * Watches a WebView's console: any message mentioning postMessage shows a long Toast in the given
 * context, and every console message and file chooser request still goes to the default
 * WebChromeClient handling.
 */
package com.melnelix.ui.dsr.view

import android.content.Context
import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast

/**
 * Class that overrides default WebChromeClient onConsoleMessage method
 */
class MyWebChromeClient (private val context: Context) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // The message or its text may be null; comparing to true treats either null as no match.
        if (consoleMessage?.message()?.contains("postMessage") == true) {
            Toast.makeText(context, "This functionality hasn't been implemented yet", Toast.LENGTH_LONG)
                .show()
        }

        return super.onConsoleMessage(consoleMessage)
    }

    override fun onShowFileChooser(
        webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
