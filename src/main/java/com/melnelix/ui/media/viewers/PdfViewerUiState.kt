/*
 * Holds a PDF's source uri and loaded PSPDFKit document, both null by default.
 */
package com.melnelix.ui.media.viewers

import android.net.Uri
import com.pspdfkit.document.PdfDocument

data class PdfViewerUiState(
    val uri: Uri? = null,
    val pdfDocument: PdfDocument? = null,
)
