package com.melnelix.ui.media.viewers

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melnelix.data.impl.local.db.entities.update.CreateWebBundleLocalItem
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.media.javascriptInterfaces.ModusEmail
import com.melnelix.ui.media.javascriptInterfaces.ModusWebBundleBridgeInterface
import java.io.File

/**
 * Viewer for an unzipped web bundle (containing an index.html file). This composable uses a [WebView] to host
 * the index.html file. The content and urls are then evaluated inside of the [WebView].
 *
 * The [WebView] is hosted via [AndroidView].
 */
@Composable
fun WebBundleViewer(mediaViewerItem: MediaViewerItem, runOnUiThread: (Runnable) -> Unit, sendEmail:(ModusEmail) -> Unit, modifier: Modifier) {
    val vm = hiltViewModel<WebBundleJsViewModel>()
    val state = vm.uiState.collectAsState()


    Column(
        modifier = modifier.padding(top = 100.dp, bottom = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            WebBundleScreen(
                uri = mediaViewerItem.uri,
                mediaId = mediaViewerItem.mediaId,
                backupUrl = mediaViewerItem.streamingUrl,
                state = state.value,
                createLocalItem = vm::createLocalItem,
                insertGenericHttpRequest = vm::insertGenericHttpRequest,
                getLocalItemValueFor = vm::getLocalItem,
                sendEmail = sendEmail,
                evaluateJs = remember(runOnUiThread) { { webview, js -> runOnUiThread{ webview.evaluateJavascript(js, null) } }}
            )
    }
}

/**
 * A [WebView] to host the loaded index.html file, or the backup url when no index.html is found.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun WebBundleScreen(
    uri: Uri?,
    mediaId: Int,
    backupUrl: String,
    state: WebBundleState,
    createLocalItem: (CreateWebBundleLocalItem) -> Unit,
    insertGenericHttpRequest: (endpoint: String, requestBody: String, token: String) -> Unit,
    getLocalItemValueFor: (key: String, storeId: Int?) -> String?,
    sendEmail:(ModusEmail) -> Unit,
    evaluateJs: (webview: WebView, js: String) -> Unit
) {
    val context = LocalContext.current
    val webviewInterface: ModusWebBundleBridgeInterface = remember{
        ModusWebBundleBridgeInterface(
            ctx = context,
            evaluateJavascript = { webview, js -> evaluateJs(webview, js) },
            createLocalItem = createLocalItem,
            getLocalItemValueFor = getLocalItemValueFor,
            insertGenericHttpRequest = insertGenericHttpRequest,
            sendEmail = sendEmail,
            state = state,
            mediaId = mediaId
        )
    }

    //pass the latest state to the remembered interface
    webviewInterface.updateState(state)
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = {
            val result = WebView(it)
            result.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // Enable JavaScript, local file access, and DOM Storage
            result.settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true // Allows access to files within your app's storage
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = true
                domStorageEnabled = true
            }

            WebView.setWebContentsDebuggingEnabled((it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

            // Prevent opening links in a web browser, stay within the WebView; a page that a link
            // opens keeps the bridge only when it is one of the bundle's own files
            result.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    if (request.isForMainFrame) view.exposeBridge(webviewInterface, request.url)
                    return false
                }
            }
            webviewInterface.updateWebview(result)

            val indexHTMLFileUri = getIndexHtmlFilePath(uri)
            result.exposeBridge(webviewInterface, indexHTMLFileUri)
            if(indexHTMLFileUri == null) {
                result.loadUrl(backupUrl)
            } else {
                //load the unzipped HTML file
                result.loadUrl("${indexHTMLFileUri}?os=ANDROID")
            }
            result.tag = uri

            result
        },
        update = {
            webviewInterface.updateWebview(it)
            if (it.tag != uri) {
                it.tag = uri
                val indexHTMLFileUri = getIndexHtmlFilePath(uri)
                it.exposeBridge(webviewInterface, indexHTMLFileUri)
                if(indexHTMLFileUri == null) {
                    it.loadUrl(backupUrl)
                } else
                {
                    //load the unzipped HTML file
                    it.loadUrl("${indexHTMLFileUri}?os=ANDROID")
                }
            }
        }
    )
}

/**
 * The native bridge is offered only to the bundle's own local files; a remote page (the backup url,
 * or a page that a link opens) gets none.
 */
private fun WebView.exposeBridge(bridge: ModusWebBundleBridgeInterface, url: Uri?) {
    if (url?.scheme == "file") {
        addJavascriptInterface(bridge, "appInterface")
        addJavascriptInterface(bridge, "AndroidCall")
    } else {
        removeJavascriptInterface("appInterface")
        removeJavascriptInterface("AndroidCall")
    }
}

/**
 * The unzipped HTML folder has the same name as the given file uri without its extension.
 * To get the index.html inside of the unzipped directory, we check if we have the folder, then check if it
 * contains an index.html file.
 *
 * @param fileUri the uri of the zipped file
 * @return Uri pointing to the index.html file, or null if none was found
 */
fun getIndexHtmlFilePath(fileUri: Uri?) : Uri? {
    fileUri?.let {
        val fileNameNoExt = it.path?.substringBeforeLast(".") ?: return null
        val directory = File(fileNameNoExt)
        if (directory.exists() && directory.isDirectory) {
            val topIndex = File(directory, "index.html")
            if (topIndex.isFile) return Uri.fromFile(topIndex)
            directory.walk().forEach {
                if (it.isFile) {
                    if (it.name == "index.html") {
                        return Uri.fromFile(it)
                    }
                }
            }
        }
    }
    return null
}
