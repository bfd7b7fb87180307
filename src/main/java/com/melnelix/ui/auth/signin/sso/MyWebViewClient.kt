package com.melnelix.ui.auth.signin.sso

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.util.HashSet
import java.util.LinkedList

class MyWebViewClient(
    private val context: Context,
    private val urlStartsWith: String,
    val onSingleSignOn: (String) -> Unit,
) : WebViewClient() {
    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        if (request != null) {
            // Get url
            val url = request.url.toString()
                .replaceFirst("http:","https:")// Force https
            // Are we there yet?
            if (url.startsWith(urlStartsWith)) {
                // Get token
                // Replace token[] by tokenXX so the repeated tokens can be read as query parameters

                val parsUrl = Uri.parse(url.replace("token\\[\\]".toRegex(), "tokenXX"))


                val myCollection: MutableSet<String> = HashSet<String>()
                val tokenSingle = parsUrl.getQueryParameter("token");
                if (tokenSingle!=null) myCollection.add(tokenSingle)
                val tokens = parsUrl.getQueryParameters("tokenXX");
                myCollection.addAll(tokens)

                // The callback runs when a plain "token" or a "token[]" parameter exists.
                if (!myCollection.isEmpty()) {
                    val stack: LinkedList<String> = LinkedList<String>(myCollection)
                    // HashSet keeps no order, so when several distinct tokens arrive, which one is
                    // passed on is not fixed. Duplicate tokens count once.
                    onSingleSignOn(stack.pop())
                }
            } else if (url.contains("token=") && hasExpectedHost(url)) {
                // The url carries a token
                val uri = Uri.parse(url)
                // Set token
                onSingleSignOn(uri.getQueryParameter("token") ?: "")
                return false
            }
        }
        // Returning false lets the WebView load every url itself, including a matched one.
        return false
    }

    private fun hasExpectedHost(url: String): Boolean {
        // If urlStartsWith has no host, every url fails this check.
        val expectedHost = Uri.parse(urlStartsWith).host ?: return false
        return Uri.parse(url).host?.equals(expectedHost, ignoreCase = true) == true
    }
}
