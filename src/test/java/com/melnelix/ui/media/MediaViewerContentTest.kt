/*
 * Composes MediaViewerContent and swaps its item through one Compose state, checking after each
 * swap which Android view it hosts: the PDF viewer, a WebView with or without the appInterface
 * bridge, a StyledPlayerView, or the unable-to-show text. The three viewer view models are created
 * up front from the test graph in a private ViewModelStore. The composition receives that store
 * through LocalViewModelStoreOwner. Views are read from the activity's decor view once Compose is
 * idle.
 */
package com.melnelix.ui.media

import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.melnelix.TestGraph
import com.melnelix.all
import com.melnelix.mainFrameRequest
import com.melnelix.data.util.MediaType
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.media.javascriptInterfaces.ModusWebBundleBridgeInterface
import com.melnelix.ui.media.viewers.PdfViewerViewModel
import com.melnelix.ui.media.viewers.WebBundleJsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.melnelix.registeringTestActivity
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The media viewer shows each medium in the viewer for its media type. */
@RunWith(RobolectricTestRunner::class)
class MediaViewerContentTest {
    private val graph = TestGraph()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    /** Holds the viewers' view models, made from the test graph as Hilt makes them from the app's. */
    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }

    init {
        val factory = viewModelFactory {
            initializer { PdfViewerViewModel(graph.mediaRepository) }
            initializer {
                WebBundleJsViewModel(graph.userRepository, graph.webBundleLocalItemRepository,
                    graph.genericHttpRequestRepository, graph.observeSessionDetail)
            }
            initializer {
                MediaViewerViewModel(graph.observeSessionDetail, graph.downloadRequestRepository,
                    graph.downloadFilesUseCase, graph.mediaRepository, graph.eventRepository)
            }
        }
        // Asking the provider for each class stores one instance per class in the owner's store
        // before anything is composed. The anonymous owner is neither a
        // HasDefaultViewModelProviderFactory nor a SavedStateRegistryOwner, so hiltFactory gives
        // it no factory. A viewer that asks through hiltViewModel therefore gets these stored
        // instances.
        listOf(PdfViewerViewModel::class.java, WebBundleJsViewModel::class.java, MediaViewerViewModel::class.java)
            .forEach { ViewModelProvider(owner, factory)[it] }
    }

    /**
     * The store is cleared before the graph is closed, so the view models are cleared while the
     * repositories they hold are still open.
     */
    @After fun close() {
        owner.viewModelStore.clear()
        graph.close()
    }

    /**
     * Points the streaming URL at the graph's server; with the default empty file it is the
     * server's base URL itself.
     */
    private fun show(type: MediaType, file: String = "") = MediaViewerItem {
        mediaType = type
        streamingUrl = graph.server.baseUrl + file
        to = "buyer@acme.example"
    }

    private inline fun <reified V : View> views(): List<V> {
        // Waiting for idle first lets views added by the latest item swap be part of the tree that
        // all() walks.
        compose.waitForIdle()
        return compose.activity.window.decorView.all().filterIsInstance<V>()
    }

    @Test fun eachMediaTypeOpensItsViewer() {
        // a PDF already on the device opens at once, without the loading spinner
        val pdf = java.io.File(graph.context.cacheDir, "sheet.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        // item is Compose state, so each later assignment recomposes MediaViewerContent with the
        // new medium; this first item copies show's PDF item and sets uri to the cached file.
        var item by mutableStateOf(MediaViewerItem(show(MediaType.Pdf)) { uri = android.net.Uri.fromFile(pdf) })
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                AdrTheme {
                    // runOnUiThread runs the Runnable at once, on whatever thread calls it.
                    MediaViewerContent(item, onClose = {}, onOpenMediaActions = {}, runOnUiThread = { it.run() },
                        sendEmail = {}, shareFile = {})
                }
            }
        }
        // the PDF viewer's own bar, with the form's Submit
        compose.onNodeWithText("Submit").assertExists()

        // a bundle on the device: its own index.html gets the native bridge, a page that one of its
        // links opens gets none
        val site = java.io.File(graph.context.filesDir, "bundles/110/site").apply { mkdirs() }
        java.io.File(site, "index.html").writeText("<html></html>")
        // The uri names bundles/110.zip, while the assertion below expects the viewer to load
        // bundles/110/site/index.html with ?os=ANDROID appended.
        item = MediaViewerItem(show(MediaType.WebBundle)) { uri = Uri.fromFile(java.io.File(graph.context.filesDir, "bundles/110.zip")) }
        val bundle = views<WebView>().single()
        assertEquals("${Uri.fromFile(java.io.File(site, "index.html"))}?os=ANDROID", shadowOf(bundle).lastLoadedUrl)
        assertTrue(shadowOf(bundle).getJavascriptInterface("appInterface") is ModusWebBundleBridgeInterface)
        // Sends the WebView client a main-frame request for another site, as a link tapped in the
        // page would.
        bundle.webViewClient.shouldOverrideUrlLoading(bundle, mainFrameRequest("https://elsewhere.example/"))
        assertNull(shadowOf(bundle).getJavascriptInterface("appInterface"))

        // nor does the streamed copy of a bundle that is not on the device
        item = show(MediaType.WebBundle, "files/bundles/110/index.html")
        // single() fails if the previous WebView is still attached beside the new one.
        val streamed = shadowOf(views<WebView>().single())
        assertEquals(item.streamingUrl, streamed.lastLoadedUrl)
        assertNull(streamed.getJavascriptInterface("appInterface"))

        item = show(MediaType.WebLink, "portal/studies")
        val link = shadowOf(views<WebView>().single())
        assertEquals(item.streamingUrl, link.lastLoadedUrl)
        assertNull(link.getJavascriptInterface("appInterface"))

        item = show(MediaType.Video, "files/media/102/cm200-overview.mp4")
        // Only checks that a player is attached to the player view, not that anything plays.
        assertTrue(views<StyledPlayerView>().single().player != null)

        item = show(MediaType.Zip, "files/media/109/starter-kit.zip")
        // A Zip has no viewer, so neither a WebView nor a player view may be present.
        assertTrue(views<WebView>().isEmpty() && views<StyledPlayerView>().isEmpty())
        // The trailing space is part of the text matched.
        compose.onNodeWithText("Unable To Show Media ").assertExists()
    }
}
