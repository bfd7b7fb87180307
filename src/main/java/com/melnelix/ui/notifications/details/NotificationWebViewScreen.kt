/*
 * A scaffold with a black top bar over a platform WebView that fills the rest of the screen. The
 * only action sent out is the back arrow.
 */
package com.melnelix.ui.notifications.details

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.melnelix.ui.common.components.AdrTopAppBar

/**
 * Shows the page a notification links to. The back arrow calls onNavigationBack.
 */
@Composable
fun NotificationWebViewScreen(
    url: String,
    onNavigationBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The paddingValues from the Scaffold go to the WebView, so the page starts below the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            AdrTopAppBar(
                navigationIcon = {
                    IconButton(
                        onClick = onNavigationBack,
                        content = ComposableSingletonsNotificationWebViewScreenKt.backIcon
                    )
                },
                title = ComposableSingletonsNotificationWebViewScreenKt.title,
                actions = ComposableSingletonsNotificationWebViewScreenKt.actions,
                backgroundColor = Color.Black
            )
        }) { paddingValues ->
        // Links tapped in the page load inside this WebView.
        AndroidView(factory = {
            WebView(it).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                // The page is loaded only in factory, which runs when the WebView is created;
                // later recompositions with another url keep the page already loaded.
                loadUrl(url)
            }
        }, modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize())
    }
}
