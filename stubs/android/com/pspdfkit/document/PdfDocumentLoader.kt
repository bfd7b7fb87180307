// Stand-in of the PDF SDK (stubs/, named in README): opens a PDF file as a PdfDocument.
package com.pspdfkit.document

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

object PdfDocumentLoader {
    /**
     * Reads the whole file (a file URI or a path, else through the ContentResolver). Throws
     * FileNotFoundException for a missing file and IOException for one that is not a PDF.
     */
    @JvmStatic
    fun openDocument(context: Context, uri: Uri): PdfDocument {
        val content = when (uri.scheme) {
            "file", null -> File(uri.path ?: throw FileNotFoundException(uri.toString())).readBytes()
            else -> context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                ?: throw FileNotFoundException(uri.toString())
        }
        if (!content.startsWith(PDF_HEADER)) throw IOException("not a PDF: $uri")
        return PdfDocument(DocumentSource(uri), content)
    }

    private val PDF_HEADER = "%PDF-".toByteArray(Charsets.US_ASCII)

    private fun ByteArray.startsWith(prefix: ByteArray) =
        size >= prefix.size && prefix.indices.all { this[it] == prefix[it] }
}
