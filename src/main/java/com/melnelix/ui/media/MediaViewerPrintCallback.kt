/*
 * Prints the current item: PDFs go to the PDF library's print manager with the document from
 * shared state, and other media types go to onPrint.
 */
package com.melnelix.ui.media

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melnelix.data.util.MediaType
import com.melnelix.ui.common.util.MediaViewerItem
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.printing.DocumentPrintManager

internal class MediaViewerPrintCallback(
    private val mediaViewerItem: MediaViewerItem,
    private val document: MutableState<PdfDocument?>,
    private val onPrint: () -> Unit,
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        if (mediaViewerItem.mediaType == MediaType.Pdf) {
            val loadedDocument = document.value
            // Until a document has been loaded the state is null, and a PDF print request then
            // does nothing.
            if (loadedDocument != null) {
                DocumentPrintManager.get().print(context, loadedDocument)
            }
        } else {
            onPrint()
        }
    }
}
