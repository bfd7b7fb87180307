/*
 * Opens a PDF from a media item in FormFillingActivity, and starts this work as soon as the
 * launcher is constructed. If the item's uri points at an existing file, that file opens directly.
 * If the uri is set but no file exists there, the item's streamingUrl is downloaded with the PDF
 * library's DownloadJob, and the downloaded file opens when the download completes. A null uri
 * does nothing.
 */
package com.melnelix.adr.ui

import android.content.Context
import android.net.Uri
import com.melnelix.ui.common.util.MediaViewerItem
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.download.DownloadRequest
import com.pspdfkit.document.download.Progress
import com.pspdfkit.ui.PdfActivityIntentBuilder
import java.io.File
import logcat.logcat

class PdfViewerLauncher(viewerItem: MediaViewerItem, private val context: Context) {
    init {
        getPdfUri(viewerItem, context)
    }

    // Opens the local file if it exists, otherwise downloads it from the streaming URL first.
    private fun getPdfUri(viewerItem: MediaViewerItem, context: Context, fileUri: Uri? = null) {
        // The only call, from init, leaves fileUri null, so the item's own uri is what gets
        // checked. A null path becomes an empty string, which takes the download branch.
        if ((fileUri ?: viewerItem.uri) != null) {
            if (File((fileUri ?: viewerItem.uri)?.path ?: "").exists()) {
                startActivity(File((fileUri ?: viewerItem.uri)?.path ?: ""))
                return
            } else {
                downloadPdf(context, viewerItem)
            }
        }
    }

    private fun downloadPdf(context: Context, viewerItem: MediaViewerItem) {
        val downloadRequest = DownloadRequest.Builder(context)
            .uri(viewerItem.streamingUrl)
            .build()

        val downloadJob = DownloadJob.startDownload(downloadRequest)

        downloadJob.progressListener = object : DownloadJob.ProgressListenerAdapter() {
            override fun onProgress(progress: Progress) {
                logcat { "downloadPdf onProgress ${progress.bytesReceived}/${progress.totalBytes}" }
            }

            override fun onComplete(output: File) {
                logcat { "downloadPdf onComplete" }
                startActivity(output)
                // The PDF file is saved to `output.absolutePath`.
            }

            // A failed download is only logged, so no viewer opens.
            override fun onError(exception: Throwable) {
                logcat { "downloadPdf onError" }
            }
        }
    }

    /**
     * This is public, so a caller holding a local file can open it directly. The viewer
     * configuration uses only the builder's defaults.
     */
    fun startActivity(pdfFile: File) {
        val configuration = PdfActivityConfiguration.Builder(context)
            .build()

        val intent = PdfActivityIntentBuilder.fromUri(context, Uri.fromFile(pdfFile))
            .configuration(configuration)
            .activityClass(FormFillingActivity::class)
            .build()

        context.startActivity(intent)
    }
}
