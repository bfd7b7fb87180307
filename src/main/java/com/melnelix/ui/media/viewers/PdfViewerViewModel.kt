/*
 * Emails a filled-out PDF through MediaRepository and downloads a PDF from a uri into app storage.
 * sendPdfEmail publishes its progress as PostEmailState on the state flow, moving emailStatus to
 * Loading and then to Complete or Error. It also shows a toast with the outcome. extractPdf starts
 * a PSPDFKit download job and hands the resulting file, or null, to a callback.
 */
package com.melnelix.ui.media.viewers

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.ui.common.util.MediaViewerItem
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.download.DownloadRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PdfViewerViewModel @Inject constructor(
    private val mediaRepository: MediaRepository,
) : ViewModel() {

    /**
     * emailStatus stays null until the first sendPdfEmail call sets it to Loading.
     */
    private val mutableState = MutableStateFlow(PostEmailState())
    val state: StateFlow<PostEmailState> = mutableState

    fun sendPdfEmail(base64Pdf:String, mediaViewerItem: MediaViewerItem, context: Context){
        // The attachment name joins mediaName and fileName with a dot, so "report" and "pdf" give
        // "report.pdf".
        val pdf = ("${mediaViewerItem.mediaName}.${mediaViewerItem.fileName}")
        viewModelScope.launch {
            mutableState.update {
                it.copy(emailStatus = EmailStatus.Loading)
            }
            // Suspends until the repository answers, and only its boolean result decides the final
            // status. The caller's base64 string is passed on as the attachment content.
            val success = mediaRepository.postEmail("Filled out PDF", "support@company.example", mediaViewerItem.subject, mediaViewerItem.to, pdf, base64Pdf)
            if(success){
                mutableState.update {
                    it.copy(emailStatus = EmailStatus.Complete)
                }
                Toast.makeText(context, "Email sent successfully.", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(context, "Failed to send the email.", Toast.LENGTH_LONG).show()
                mutableState.update {
                    it.copy(emailStatus = EmailStatus.Error)
                }
            }
        }
    }

    fun extractPdf(context: Context, uri: Uri, assetPath: String, callback: (File?) -> Unit) {
        // The download writes to assetPath under the app's files directory, and overwriteExisting
        // replaces any file already there.
        val pdfFile = File(context.filesDir, assetPath)
        val downloadJob =
            DownloadJob.startDownload(
                DownloadRequest.Builder(context)
                    .uri(uri)
                    .outputFile(pdfFile)
                    .overwriteExisting(true)
                    .build()
            )
        // The listener is attached after startDownload has returned. Only completion and error are
        // overridden, so other progress callbacks keep the adapter's behavior.
        downloadJob.setProgressListener(object : DownloadJob.ProgressListenerAdapter() {

            // callback gets the file on success, and null after an error.
            override fun onComplete(output: File) {
                callback(output)
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                callback(null)
            }
        })
    }
}
