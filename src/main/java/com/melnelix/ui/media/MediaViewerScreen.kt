/*
 * Shows one media item full-screen, picking a viewer by its media type, and layers collection
 * screens and action dialogs over it. MediaViewerScreen keeps two back stacks: navController for
 * full screens and dialogController for dialogs, with DialogNavHost drawn above NavHost. When the
 * overflow action fires, MediaViewerContent passes the loaded PdfDocument up (null for non-PDF
 * types), which is kept in state so the actions dialog's print can use it. Files that are not
 * rendered in place are handed to shareFile, downloading them first when the item streams; web
 * links load in a WebView using a URL built with the view model's bearer token.
 */
package com.melnelix.ui.media

import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.melnelix.data.models.toMediaIds
import com.melnelix.data.util.MediaType
import com.melnelix.ui.collections.dialogs.addto.AddToCollectionScreen
import com.melnelix.ui.collections.dialogs.edit.EditCollectionScreen
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.dialogs.media.MediaActionsDialog
import com.melnelix.ui.common.components.dialogs.share.ShareDialog
import com.melnelix.ui.common.components.icons.CloseIconButton
import com.melnelix.ui.common.components.icons.OverflowMenuIconButton
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.isStreaming
import com.melnelix.ui.media.javascriptInterfaces.ModusEmail
import com.melnelix.ui.media.viewers.ImageViewer
import com.melnelix.ui.media.viewers.MediaInfoScreen
import com.melnelix.ui.media.viewers.MediaPlayer
import com.melnelix.ui.media.viewers.PdfViewer
import com.melnelix.ui.media.viewers.WebBundleViewer
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.download.DownloadRequest
import com.pspdfkit.document.download.Progress
import com.pspdfkit.document.printing.DocumentPrintManager
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController
import java.io.File

@Composable
fun MediaViewerScreen(
    mediaViewerItem: MediaViewerItem,
    onClose: () -> Unit,
    runOnUiThread: (Runnable) -> Unit,
    sendEmail: (ModusEmail) -> Unit,
    shareFile: (File) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onDownloadMedias: (mediaViewerItems: List<MediaViewerItem>) -> Unit,
    onPrint: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // SideEffect runs after every successful composition, so the transparent system bar colour is
    // applied again on each recomposition.
    rememberSystemUiController().apply {
        SideEffect {
            setSystemBarsColor(Color.Transparent)
        }
    }
    // The screen stack starts with ViewMedia as its only entry, so every other screen is pushed
    // above the viewer and popping returns to it.
    val navController = rememberNavController<MediaViewerRouting>(MediaViewerRouting.ViewMedia)
    // No dialog is shown initially
    val dialogController = rememberNavController<MediaViewerDialogRouting>(emptyList())
    // Lets system back pop the screen stack, so back from info or collection screens returns to
    // the previous entry.
    NavBackHandler(navController)
    // Holds the PdfDocument reported by PdfViewer when the actions dialog is opened; it stays null
    // for other media types and is read only by the print action.
    var document by remember { mutableStateOf<PdfDocument?>(null) }

    // Renders only the top entry of navController's back stack; each branch pops itself to go
    // back.
    NavHost(navController) { screen ->
        when(screen) {
            MediaViewerRouting.ViewMedia -> {
                // Opening media actions first stores the document, then pushes the MediaActions
                // dialog, so the dialog's print handler sees the current document.
                MediaViewerContent(
                    mediaViewerItem = mediaViewerItem,
                    onOpenMediaActions = { pdfDocument ->
                        document = pdfDocument
                        dialogController.navigate(MediaViewerDialogRouting.MediaActions)
                    },
                    onClose = onClose,
                    runOnUiThread = runOnUiThread,
                    sendEmail = sendEmail,
                    shareFile = shareFile,
                    modifier = modifier
                )
            }
            MediaViewerRouting.ViewInfo -> {
                MediaInfoScreen(
                    media = mediaViewerItem,
                    onNavigateToParent = { navController.pop() }
                )
            }
            is MediaViewerRouting.AddToCollection -> {
                // Creating a new collection pushes EditCollection on top of this screen, so
                // closing the editor pops back here rather than to the viewer.
                AddToCollectionScreen(
                    mediaIds = screen.mediaIds,
                    onClose = { navController.pop() },
                    onOpenCreateNewCollection = {
                        navController.navigate(MediaViewerRouting.EditCollection(createNew = true))
                    }
                )
            }
            is MediaViewerRouting.EditCollection -> {
                EditCollectionScreen(
                    collectionId = screen.collectionId,
                    isCreateNewCollection = screen.createNew,
                    onClose = { navController.pop() },
                )
            }
        }
    }

    // Drawn after NavHost, so any dialog on dialogController appears over whichever screen is
    // current.
    DialogNavHost(dialogController) { screen ->
        when (screen) {
            is MediaViewerDialogRouting.ShareContent -> {
                ShareDialog(
                    contentItemIds = screen.contentItemIds,
                    collectionIds = screen.collectionIds,
                    onDismissRequest = { dialogController.pop() },
                    modifier = modifier
                )
            }
            MediaViewerDialogRouting.MediaActions -> {
                // The dialog always acts on this single item, as a one-element list.
                val mediaViewItems = listOf(mediaViewerItem.mediaId)

                MediaActionsDialog(
                    mediaIds = mediaViewItems,
                    onDismissRequest = { dialogController.pop() },
                    canShare = mediaViewerItem.share,
                    canDownload = mediaViewerItem.download,
                    canPrint = mediaViewerItem.print,
                    canAddToPresentation = mediaViewerItem.addToPresentation,
                    onOpenAddToCollection = {
                        navController.navigate(MediaViewerRouting.AddToCollection(listOf(mediaViewerItem.mediaId)))
                    },
                    onOpenMediaInfo = { navController.navigate(MediaViewerRouting.ViewInfo) },
                    onShare = { mediaIds ->
                        dialogController.navigate(MediaViewerDialogRouting.ShareContent(mediaIds.toMediaIds(), emptyList()))
                    },
                    onDownload = { onDownloadMedias(listOf(mediaViewerItem)) },
                    onPrint = {
                        val pdfDocument = document
                        if (mediaViewerItem.mediaType == MediaType.Pdf && pdfDocument != null) {
                            DocumentPrintManager.get().print(context, pdfDocument)
                        } else {
                            onPrint()
                        }
                    },
                    onOpenIn = { onOpenInMedia(mediaViewerItem) }
                )
            }
            else -> {}
        }
    }
}

@Composable
fun MediaViewerContent(
    mediaViewerItem: MediaViewerItem,
    onClose: () -> Unit,
    onOpenMediaActions: (document: PdfDocument?) -> Unit,
    runOnUiThread: (Runnable) -> Unit,
    sendEmail: (ModusEmail) -> Unit,
    shareFile: (File) -> Unit,
    modifier: Modifier = Modifier
) {
    // PDFs skip the Scaffold and MediaViewerAppBar; PdfViewer receives the close and actions
    // callbacks itself and supplies the document when actions open.
    if (mediaViewerItem.mediaType == MediaType.Pdf) {
        PdfViewer(
            mediaViewerItem = mediaViewerItem,
            onClose = onClose,
            onOpenMediaActions = { document -> onOpenMediaActions(document) },
            modifier = modifier
        )
    } else {
        Scaffold(
            modifier = modifier,
            topBar = {
                MediaViewerAppBar(
                    onCloseClick = onClose,
                    onOpenMediaActions = { onOpenMediaActions(null) }
                )
            },
            backgroundColor = Color.Black,
            contentColor = Color.White,
        ) { paddingValues ->
            when (mediaViewerItem.mediaType) {
                MediaType.Image -> {
                    ImageViewer(
                        mediaViewerItem = mediaViewerItem,
                        modifier = modifier
                    )
                }
                MediaType.Video, MediaType.Audio -> {
                    MediaPlayer(
                        mediaViewerItem = mediaViewerItem,
                        modifier = modifier
                    )
                }
                MediaType.WebBundle -> {
                    WebBundleViewer(
                        mediaViewerItem = mediaViewerItem,
                        runOnUiThread = runOnUiThread,
                        sendEmail = sendEmail,
                        modifier = modifier
                    )
                }
                // Documents and external presentations are not rendered; the file is handed to
                // shareFile instead.
                MediaType.Document -> {
                    ViewFileForSharing(mediaViewerItem, shareFile)
                }
                MediaType.ExternalPresentation -> {
                    ViewFileForSharing(mediaViewerItem, shareFile)
                }
                MediaType.WebLink -> {
                    WebLinkViewer(mediaViewerItem = mediaViewerItem)
                }
                // These types have no viewer and show the failure text.
                MediaType.Unknown, MediaType.Spreadsheet, MediaType.Zip, MediaType.Text, MediaType.Igs -> {
                    MediaViewFailure()
                }
                MediaType.Pdf -> { /* handled above */ }
            }
        }
    }
}

@Composable
fun ViewFileForSharing(mediaViewerItem: MediaViewerItem, shareFile: (File) -> Unit) {
    val context = LocalContext.current
    var isLoading by remember { mutableStateOf(true) }

    // Local items are shared from disk; streaming items must be downloaded to a file first.
    if (!mediaViewerItem.isStreaming()) {
        val file = getFile(mediaViewerItem)
        if (file != null) {
            // Keyed on the file, so sharing runs once per distinct file rather than on every
            // recomposition.
            LaunchedEffect(file) {
                shareFile(file)
            }
        } else {
            MediaViewFailure()
        }
    } else {
        // Keyed on the streaming URL: a new URL disposes the old effect and starts a new download.
        DisposableEffect(mediaViewerItem.streamingUrl) {
            val request = DownloadRequest.Builder(context)
                .uri(mediaViewerItem.streamingUrl)
                .build()
            val job = DownloadJob.startDownload(request)

            // The adapter lets only the needed callbacks be overridden; progress updates are
            // ignored.
            job.setProgressListener(object : DownloadJob.ProgressListenerAdapter() {
                override fun onProgress(progress: Progress) {}
                // The downloaded file is marked for deletion when the VM exits normally, then
                // shared; isLoading is left true, so the spinner stays.
                override fun onComplete(output: File) {
                    output.deleteOnExit()
                    shareFile(output)
                }

                // The only place isLoading becomes false, switching the view to the failure text.
                override fun onError(exception: Throwable) {
                    isLoading = false
                }
            })

            // Clearing the listener on dispose stops a late completion from sharing a file or
            // writing state after this composable has left.
            onDispose {
                job.setProgressListener(null)
            }
        }
    }

    // Spinner while loading; isLoading becomes false only on a download error.
    if (isLoading) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AdrTheme.colorScheme.background),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    } else {
        MediaViewFailure()
    }
}

@Composable
fun WebLinkViewer(
    mediaViewerItem: MediaViewerItem
) {
    // Throws IllegalStateException with this message when no owner is present in the composition.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoped to the current owner with the Hilt factory; the owner's default creation extras are
    // used when it provides them, otherwise empty extras.
    val viewModel: MediaViewerViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner),
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )
    // Same top and bottom insets as MediaViewFailure, which keep the content below the app bar and
    // above the bottom edge.
    val paddedMargins = Modifier.padding(
        start = 0.dp,
        top = 100.dp,
        end = 0.dp,
        bottom = 80.dp
    )
    Column(
        modifier = paddedMargins,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rebuilt on each recomposition with the view model's current bearer token.
        val streamingLink = mediaViewerItem.getStreamingLink(bearerToken = viewModel.bearerToken())
        // The factory creates and configures the WebView once; update calls loadUrl again with the
        // latest link on recomposition.
        AndroidView(factory = {
                webContext ->
            WebView(webContext).apply {
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // JavaScript and DOM storage are enabled for the page; pages loaded from file URLs
                // cannot read other file URLs or other origins.
                this.settings.javaScriptEnabled = true
                this.settings.allowFileAccess = true
                this.settings.allowFileAccessFromFileURLs = false
                this.settings.allowUniversalAccessFromFileURLs = false
                this.settings.domStorageEnabled = true
                // This switch is process-wide and is on only when the app's flags include
                // FLAG_DEBUGGABLE, i.e. the bitwise AND is non-zero.
                WebView.setWebContentsDebuggingEnabled(
                    (webContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                )
                // Setting a WebViewClient keeps link navigation inside this WebView instead of
                // handing URLs to another app.
                this.webViewClient = WebViewClient()
                this.loadUrl(streamingLink)
            }
        }, modifier = Modifier.fillMaxSize(), update = {view ->
            view.loadUrl(streamingLink)
        })
    }
}

/**
 * Returns null when the item has no uri, the uri has no path, or no file exists at that path;
 * otherwise the File for that path.
 */
fun getFile(mediaViewerItem: MediaViewerItem) : File? {
    return mediaViewerItem.uri?.path?.let { path ->
        File(path).takeIf { it.exists() }
    }
}

/**
 * Transparent, flat bar with close on the navigation side and the overflow button that opens media
 * actions.
 */
@Composable
private fun MediaViewerAppBar(
    onCloseClick: () -> Unit,
    onOpenMediaActions: () -> Unit,
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = { CloseIconButton(onClick = onCloseClick) },
        actions = { OverflowMenuIconButton(onClick = onOpenMediaActions) },
        backgroundColor = Color.Transparent,
        elevation = 0.dp)
}

/**
 * Text is fixed white, readable on the black Scaffold background used for non-PDF media.
 */
@Composable
private fun MediaViewFailure() {
    val paddedMargins = Modifier.padding(
        start = 0.dp,
        top = 100.dp,
        end = 0.dp,
        bottom = 80.dp
    )
    Column(
        modifier = paddedMargins,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Unable To Show Media ",
            color = Color.White,
            style = MaterialTheme.typography.h2
        )
    }
}
