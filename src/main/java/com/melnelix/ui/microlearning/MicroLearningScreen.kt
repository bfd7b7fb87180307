/*
 * Shows a screen with a top bar and a body chosen by the url in the view model's state. The screen
 * collects the view model's state flow, so each new state recomposes it. A null url shows an empty
 * box, and a non-null url shows a WebView that fills the screen. The WebView's tag holds the url
 * it last loaded, and the update block compares against it so that it reloads only when the url
 * changes.
 */
package com.melnelix.ui.microlearning

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.util.hiltViewModel

@Composable
internal fun MicroLearningScreen(
    onOpenNavigationDrawer: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel = hiltViewModel<MicroLearningViewModel>()
    val uiState = viewModel.uiState.collectAsState()

    // Copying the url into a local val lets Kotlin smart-cast it to a non-null String inside the
    // else branch, which loadUrl needs.
    val url = uiState.value.url

    Scaffold(
        modifier = modifier,
        topBar = {
            MicroLearningAppBar(
                onNavigationClick = onOpenNavigationDrawer,
                modifier = modifier,
            )
        },
        content = {
            if (url == null) {
                MicroLearningNotAvailable(modifier = modifier)
            } else {
                // AndroidView runs this factory only when the view is first created, so the
                // WebView loads the url present at that moment. A later change to a different
                // non-null url is loaded by the update block.
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            // With a WebViewClient set, links the user follows open inside this
                            // WebView rather than being passed to another app.
                            webViewClient = WebViewClient()
                            webChromeClient = WebChromeClient()
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            settings.domStorageEnabled = true
                            settings.javaScriptEnabled = true
                            // AndroidView also runs update right after the factory, so setting the
                            // tag here makes that first update see a match and skip a second load.
                            tag = url
                            loadUrl(url)
                        }
                    },
                    update = { webView ->
                        if (webView.tag != url) {
                            webView.tag = url
                            webView.loadUrl(url)
                        }
                    }
                )
            }

        },
    )
}

@Composable
private fun MicroLearningNotAvailable(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}

@Composable
private fun MicroLearningAppBar(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(
                onClick = onNavigationClick,
                content = {
                    Icon(
                        painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_menu_black_24dp),
                        contentDescription = stringResource(android.R.string.cancel),
                    )
                },
            )
        },
        title = {
            Text(text = stringResource(com.melnelix.ui.common.R.string.lbl_microlearning))
        },
        backgroundColor = Color.Black,
    )
}
