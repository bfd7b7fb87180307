/*
 * Shows a web page full screen under a black top app bar whose back button calls
 * onNavigateToParent. The screen gets a WebBundleJsViewModel and collects its UI state. It builds
 * one ModusWebBundleBridgeInterface, hands it the WebView created in the AndroidView factory, and
 * registers it with page JavaScript under two names so page scripts can call into the app. Scripts
 * the bridge evaluates are run through the caller-supplied runOnUiThread.
 */
package com.melnelix.ui.dsr.view

import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.media.javascriptInterfaces.ModusWebBundleBridgeInterface
import com.melnelix.ui.media.viewers.WebBundleJsViewModel

@Composable
fun DigitalSalesRoomViewScreen(
    url: String,
    onNavigateToParent: () -> Unit,
    runOnUiThread: (Runnable) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val model = hiltViewModel<WebBundleJsViewModel>()
    // collectAsState recomposes this screen each time the view model's uiState flow emits a new
    // value.
    val state by model.uiState.collectAsState()
    val mwbbi =
        remember {
            // Each script is wrapped in runOnUiThread because WebView methods must be called on
            // the UI thread, while methods that JavaScript calls on a bridge run on a background
            // thread.
            ModusWebBundleBridgeInterface(
                ctx = context,
                evaluateJavascript = { webview, script -> runOnUiThread { webview.evaluateJavascript(script, null) } },
                createLocalItem = { },
                getLocalItemValueFor = { _, _ ->
                    null
                },
                insertGenericHttpRequest = {
                    one, two, three ->
                },
                sendEmail = {
                        email -> System.out.print(email)
                },
                state = state,
                mediaId = 1,
            )
        }
    Scaffold(
        topBar = {
            DigitalSalesRoomAppBar(
                onNavigateToParent,
            )
        },
        content = { innerPadding ->
            ProvideWindowInsets(
                windowInsetsAnimationsEnabled = true
            ) {
                // AndroidView calls factory once to create the WebView. No update block is given,
                // so recompositions do not call loadUrl again.
                AndroidView(
                    factory = {
                        WebView(it).apply {
                            webViewClient = MyWebViewClient()
                            webChromeClient = MyWebChromeClient(context)
                            settings.apply {
                                javaScriptEnabled = true
                                allowFileAccess = true
                                allowFileAccessFromFileURLs = true
                                allowUniversalAccessFromFileURLs = true
                                domStorageEnabled = true
                            }
                            // The bridge gets this WebView before any page loads, so scripts it
                            // evaluates go to this instance.
                            mwbbi.updateWebview(this)
                            // The same bridge object is exposed as both window.appInterface and
                            // window.AndroidCall, so pages that use either name reach the same
                            // methods.
                            addJavascriptInterface(mwbbi, "appInterface")
                            addJavascriptInterface(mwbbi, "AndroidCall")
                            layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            // The FLAG_DEBUGGABLE bit of the app's flags decides whether DevTools
                            // debugging is enabled. A set bit makes the and-result nonzero, which
                            // turns debugging on for every WebView in the process.
                            WebView.setWebContentsDebuggingEnabled(
                                (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            )
                            settings.apply {
                                javaScriptEnabled = true
                                domStorageEnabled = true
                                // Compatibility mode lets an https page load some http
                                // subresources, such as images, that the strictest mode would
                                // block.
                                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                            }
                            // The URL is loaded last so the clients, settings and JavaScript
                            // interfaces are in place before the first page starts running.
                            loadUrl(url)
                        }
                    },
                    modifier = Modifier
                        .padding(innerPadding)
                        .statusBarsPadding()
                        .navigationBarsWithImePadding()
                        .fillMaxSize(),
                )
            }
        },
    )
}

/**
 * Draws a black top bar whose navigation IconButton forwards clicks to onNavigationClick, using
 * shared composable values for the title, actions and back icon.
 */
@Composable
private fun DigitalSalesRoomAppBar(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        title = ComposableSingletonsDigitalSalesRoomViewScreenKt.title,
        actions = ComposableSingletonsDigitalSalesRoomViewScreenKt.actions,
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick, content = ComposableSingletonsDigitalSalesRoomViewScreenKt.backIcon)
        },
        backgroundColor = Color.Black,
    )
}
