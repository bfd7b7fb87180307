/*
 * Hosts a full-screen Compose media viewer and carries out the actions that the screen asks for:
 * printing, sharing, emailing, opening in another app and bulk downloading. onCreate reads a
 * parcelable configuration from the launching intent, gets a Hilt-backed view model, and passes it
 * and callbacks for these actions to MediaViewerScreen. Printing and opening a PDF both fetch the
 * file first with DownloadJob and act only in its completion callback. Sharing, emailing and
 * opening hand files to other apps through FileProvider content URIs with read permission, and
 * show a toast when no app can handle the intent.
 */
package com.melnelix.ui.media

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.print.PrintHelper
import com.google.accompanist.insets.ProvideWindowInsets
import com.melnelix.data.util.MediaType
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.ProvideLocalizer
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.initMediaViewerItem
import com.melnelix.ui.media.javascriptInterfaces.ModusEmail
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.download.DownloadRequest
import com.pspdfkit.document.download.Progress
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import logcat.LogPriority
import logcat.logcat

/**
 * Activity for displaying media viewer
 */
@AndroidEntryPoint(ComponentActivity::class)
class MediaViewerActivity : Hilt_MediaViewerActivity() {

    /**
     * Key under which the launching intent stores the parcelable MediaViewerConfiguration that
     * onCreate reads.
     */
    companion object {
        const val EXTRA_CONFIGURATION = "media_viewer_configuration"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; the insets are then supplied to the Compose
        // tree by ProvideWindowInsets below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // With no extras or no configuration under the key, the viewer falls back to a
        // configuration built from an empty block, so the screen still starts.
        val configuration = intent.extras?.getParcelable<MediaViewerConfiguration>(EXTRA_CONFIGURATION)
            ?: MediaViewerConfiguration {}
        logcat(LogPriority.INFO) { "Media viewer started with config: $configuration" }
        setContent {
            val context = LocalContext.current
            // Throws IllegalStateException with this message if the composition has no
            // ViewModelStoreOwner, because the Hilt factory and viewModel lookup below both need
            // one.
            val viewModelStoreOwner =
                checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
            val factory = getHiltViewModelFactory(viewModelStoreOwner)
            // Scoped to the same owner, so the view model and its uiState last across
            // recompositions and configuration changes rather than being rebuilt each time.
            val mediaViewerViewModel = viewModel<MediaViewerViewModel>(
                viewModelStoreOwner = viewModelStoreOwner,
                factory = factory
            )
            // Each new uiState value recomposes the tree below, which is how an updated
            // localization map reaches ProvideLocalizer.
            val uiState by mediaViewerViewModel.uiState.collectAsState()
            val viewerItem = configuration.initMediaViewerItem
            // Keyed on mediaId, so trackMedia runs once when the screen first composes and again
            // only if the id changes, not on every recomposition caused by uiState.
            LaunchedEffect(viewerItem.mediaId) {
                mediaViewerViewModel.trackMedia(
                    mediaId = viewerItem.mediaId,
                    mediaName = viewerItem.mediaName
                )
            }

            ProvideLocalizer(localizationMap = uiState.localizationMap) {
                // consumeWindowInsets = false leaves the insets available to any nested providers
                // further down the tree.
                ProvideWindowInsets(consumeWindowInsets = false) {
                    AdrTheme {
                        MediaViewerScreen(
                            mediaViewerItem = viewerItem,
                            onClose = { finish() },
                            runOnUiThread = {
                                runOnUiThread(it)
                            },
                            sendEmail = { email ->
                                sendEmail(email)
                            },
                            shareFile = { file -> shareFile(file) },
                            onOpenInMedia = { openFile(context, it) },
                            onDownloadMedias = { mediaViewerItems ->
                                mediaViewerViewModel.downloadMedias(mediaViewerItems.map { it.mediaId })
                            },
                            onPrint = {
                                print(context, viewerItem)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Prints the received mediaViewerItem
     */
    internal fun print(context: Context, mediaViewerItem: MediaViewerItem) {
        // Right now only supporting printing for images.
        // AV and PDF currently does not have support for printing.
        when (mediaViewerItem.mediaType) {
            // Only images are printed; every other media type falls to the else branch and returns
            // without doing anything.
            MediaType.Image -> {
                // Helper for printing the image.
                val photoPrinter = PrintHelper(context)
                // Scales the bitmap to fit inside the printable page while keeping its aspect
                // ratio, so no part of the image is cropped.
                photoPrinter.scaleMode = PrintHelper.SCALE_MODE_FIT
                val downloadRequest =
                    DownloadRequest.Builder(context)
                        .uri(mediaViewerItem.streamingUrl)
                        .build()
                // The download runs asynchronously, so print returns at once and the print dialog
                // only appears from onComplete.
                val downloadJob = DownloadJob.startDownload(downloadRequest)
                downloadJob.setProgressListener(object : DownloadJob.ProgressListenerAdapter() {
                    override fun onProgress(progress: Progress) {}
                    override fun onComplete(output: File) {
                        // The downloaded file is decoded into a bitmap and printed as a job titled
                        // with the media name.
                        photoPrinter.printBitmap(
                            mediaViewerItem.mediaName,
                            BitmapFactory.decodeFile(output.path)
                        )
                    }

                    override fun onError(exception: Throwable) {}
                })
            }
            else -> {
                return
            }
        }
    }

    fun shareFile(file: File) {
        val mime = MimeTypeMap.getSingleton()
        val intent = Intent(Intent.ACTION_VIEW)
        // Maps the file's extension to a MIME type, for example report.pdf gives extension pdf and
        // type application/pdf.
        val type = mime.getMimeTypeFromExtension(file.extension).toString()
        // Builds a content URI under the authority packageName + ".provider"; FileProvider throws
        // IllegalArgumentException if the file is outside the paths configured for that authority.
        val uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider",
            file
        )
        intent.setDataAndType(uri, type)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this,
                "There are no apps that can show this installed.",
                Toast.LENGTH_LONG
            ).show()
        }
        // Runs after either the successful start or the toast, so the viewer closes whether or not
        // an app was found.
        finish()
    }

    /**
     * Send an email
     */
    fun sendEmail(email: ModusEmail, title: String = "Send Mail...") {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.data = Uri.parse("mailto:")

        // When the recipient is null no EXTRA_EMAIL is added, and the user fills in the address in
        // the chosen mail app.
        email.to?.run {
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(this)
            )
        }

        val bccs = "bcc@records.example"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, email.subject)
        // Every message carries this single fixed BCC recipient, whatever address was passed in.
        emailIntent.putExtra(Intent.EXTRA_BCC, arrayOf(bccs))
        emailIntent.putExtra(
            Intent.EXTRA_TEXT,
            Html.fromHtml(email.body, Html.FROM_HTML_MODE_LEGACY)
        )
        emailIntent.type = "text/plain"

        // Attaches the file only when one is present, as a FileProvider content URI, because other
        // apps cannot read this app's private file paths directly.
        email.attachmentFile?.run {
            emailIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    this@MediaViewerActivity,
                    applicationContext.packageName + ".provider",
                    this
                )
            )
        }
        // addFlags combines the flags, so the receiving app gets read access to the attachment URI
        // and the chooser can start as a new task.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            // Wrapping in a chooser always shows the app picker with the given title ("Send
            // Mail..." by default) instead of opening one default app.
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    title
                )
            )
        } catch (e: ActivityNotFoundException) {

            Toast.makeText(
                this@MediaViewerActivity,
                "There are no email clients installed.",
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun downloadMedia(mediaViewerItem: MediaViewerItem): String {
        val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(mediaViewerItem.fileDownloadUrl)
        val path = "file://" +
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) +
            "/" + mediaViewerItem.fileName
        val request = DownloadManager.Request(uri)
            .apply {
                setTitle(mediaViewerItem.mediaName)
                setDescription("Downloading")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setVisibleInDownloadsUi(false)
                setDestinationUri(Uri.parse(path))
            }
        manager.enqueue(request)
        return path
    }

    private fun downloadFile(context: Context, viewerItem: MediaViewerItem) {
        val downloadRequest =
            DownloadRequest.Builder(context)
                .uri(viewerItem.streamingUrl)
                .build()
        val downloadJob = DownloadJob.startDownload(downloadRequest)
        downloadJob.setProgressListener(object : DownloadJob.ProgressListenerAdapter() {
            override fun onProgress(progress: Progress) {
                logcat(LogPriority.DEBUG) { "download onProgress ${progress.bytesReceived}/${progress.totalBytes}" }
            }

            override fun onComplete(output: File) {
                logcat(LogPriority.DEBUG) { "download onComplete" }
            }

            override fun onError(exception: Throwable) {
                logcat(LogPriority.DEBUG) { "download onError" }
            }
        })
    }

    /**
     * Opens the received MediaViewerItem in a 3rd party app
     */
    internal fun openFile(context: Context, mediaViewerItem: MediaViewerItem) {
        // First try to open the already downloaded media
        getFile(mediaViewerItem)?.let { file ->
            openExternalIntent(file)
        } ?: run {
            // Couldn't find the file locally, try to download it and then open it
            // Only pdf files are downloaded
            when (mediaViewerItem.mediaType) {
                // Only PDFs are fetched when no local copy exists; for other types, openFile
                // returns without opening anything.
                MediaType.Pdf -> {
                    val downloadRequest =
                        DownloadRequest.Builder(context)
                            .uri(mediaViewerItem.streamingUrl)
                            .build()
                    val downloadJob = DownloadJob.startDownload(downloadRequest)
                    downloadJob.setProgressListener(object : DownloadJob.ProgressListenerAdapter() {
                        override fun onProgress(progress: Progress) {}
                        override fun onComplete(output: File) {
                            // Marks the downloaded copy for deletion when the JVM exits, so it is
                            // not kept as a lasting local file.
                            output.deleteOnExit()
                            // Runs on completion of the download, so the external app opens only
                            // once the whole file is on disk.
                            openExternalIntent(output)
                        }

                        override fun onError(exception: Throwable) {}
                    })
                }
                else -> return
            }
        }
    }

    /**
     * Helper for opening an external App to display the media viewer item.
     */
    private fun openExternalIntent(
        file: File
    ) {
        val mime = MimeTypeMap.getSingleton()
        val intent = Intent(Intent.ACTION_VIEW)
        // For example, a file named scan.pdf gives the extension pdf and the type application/pdf,
        // which Android uses to pick the apps offered.
        val type = mime.getMimeTypeFromExtension(file.extension).toString()

        val uri = FileProvider.getUriForFile(
            this@MediaViewerActivity,
            applicationContext.packageName + ".provider",
            file
        )
        intent.setDataAndType(uri, type)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this@MediaViewerActivity,
                "There are no apps that can show this installed.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Returns a File only when the item has a uri with a path and a file exists at that path; a
     * null uri, null path or missing file all give null, which sends openFile to the download
     * branch.
     */
    private fun getFile(mediaViewerItem: MediaViewerItem): File? {
        return mediaViewerItem.uri?.path?.let {
            val file = File(it)
            if (file.exists()) {
                file
            } else {
                null
            }
        }
    }
}
