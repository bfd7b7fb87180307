/*
 * Listens to a document download and, once the file is written, decodes it as an image and sends
 * it to the system print flow under the media item's name.
 */
package com.melnelix.adr.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.print.PrintHelper
import com.melnelix.ui.common.util.MediaViewerItem
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.download.Progress
import java.io.File

internal class PrintProgressListener(private val printHelper: PrintHelper, private val mediaViewerItem: MediaViewerItem) : DownloadJob.ProgressListenerAdapter() {
    override fun onComplete(output: File) {
        val bitmap: Bitmap = BitmapFactory.decodeFile(output.path)
        printHelper.printBitmap(mediaViewerItem.mediaName, bitmap)
    }

    /**
     * Download failures and progress updates are ignored, so nothing is printed when the download
     * fails.
     */
    override fun onError(exception: Throwable) {
    }

    override fun onProgress(progress: Progress) {
    }
}
