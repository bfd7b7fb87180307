/*
 * Shows a single sign-on login page in a WebView under a black top bar with a back button.
 * SsoLoginWebViewScreen builds the WebView once, gives MyWebViewClient the composition context,
 * urlStartsWith and onSingleSignOn, sets up the WebView's settings, and then loads url. The back
 * button calls onNavigateToParent through SsoLoginWebViewAppBar.
 */
package com.melnelix.ui.auth.signin.sso

import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.melnelix.ui.common.components.AdrTopAppBar

@Composable
fun SsoLoginWebViewScreen(
    url: String,
    urlStartsWith: String,
    onNavigateToParent: () -> Unit,
    onSingleSignOn: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // LocalContext can only be read during composition, so it is read here and not inside the
    // factory lambda, which is not a composable.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            SsoLoginWebViewAppBar(
                onNavigationClick = onNavigateToParent,
            )
        }
    ) { topBarPadding ->
        ProvideWindowInsets(
            windowInsetsAnimationsEnabled = true
        ) {
            // The factory runs only when the view is first created and there is no update block,
            // so later changes to url, urlStartsWith or onSingleSignOn do not reach an existing
            // WebView.
            AndroidView(
                factory = {
                    WebView(it).apply {
                        webViewClient = MyWebViewClient(
                            context = context,
                            urlStartsWith = urlStartsWith,
                            onSingleSignOn = onSingleSignOn
                        )
                        webChromeClient = WebChromeClient()
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                        // This is a static switch for all WebViews in the process. It is true only
                        // when the FLAG_DEBUGGABLE bit is set in the app's flags, so that the
                        // masked value is non-zero.
                        WebView.setWebContentsDebuggingEnabled(
                            (it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        )
                        settings.javaScriptEnabled = true

                        /**
                         * Enables DOM storage.
                         */
                        settings.domStorageEnabled = true

                        /**
                         * mixed http & https content.
                         * Compatibility mode
                         */
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

                        // The page is loaded last, so the client and settings above are already in
                        // place for the first request.
                        loadUrl(url)

                    }
                },
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsWithImePadding()
                    .fillMaxSize()
            )
        }
    }
}

@Composable
private fun SsoLoginWebViewAppBar(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The back icon sends each tap straight to onNavigationClick.
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onNavigationClick,
                content = ComposableSingletonsSsoLoginWebViewScreen.backIcon,
            )
        },
        backgroundColor = Color.Black,
    )
}
