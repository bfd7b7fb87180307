/*
 * Shows a web page under a black top bar whose back arrow calls onNavigateToParent.
 * VptOnlineScreen puts VptOnlineAppBar in a Scaffold's top bar and fills the content with an
 * AndroidView. That view's factory creates one WebView, turns on JavaScript and DOM storage, and
 * loads publicUrl.
 */
package com.melnelix.ui.category.view

import android.view.ViewGroup
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.melnelix.ui.common.components.AdrTopAppBar

@Composable
fun VptOnlineScreen(
    publicUrl: String,
    onNavigateToParent: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            VptOnlineAppBar(
                onNavigationClick = onNavigateToParent
            )
        }
    ) {
        // Compose runs the factory only when the view is first created. There is no update block,
        // so a later publicUrl does not reload the page.
        AndroidView(factory = { context ->
            android.webkit.WebView(context).apply {
                // With a plain WebViewClient set, links the user taps load inside this WebView and
                // are not handed to an external browser.
                webViewClient = android.webkit.WebViewClient()
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // JavaScript is off by default in a WebView, and pages that rely on localStorage
                // or sessionStorage need DOM storage as well.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Upgrade a plain http address to https before loading
                loadUrl(publicUrl.replaceFirst("http://", "https://"))
            }
        })
    }
}

@Composable
private fun VptOnlineAppBar(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        title = VptOnlineScreenSingletons.title,
        backgroundColor = Color.Black
    )
}
