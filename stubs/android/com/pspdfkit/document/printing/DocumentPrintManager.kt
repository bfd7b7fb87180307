// Stand-in of the PDF SDK (stubs/, named in README): prints a PdfDocument through Android's print service.
package com.pspdfkit.document.printing

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import com.pspdfkit.document.PdfDocument
import java.io.File
import java.io.FileOutputStream

class DocumentPrintManager private constructor() {

    /** Hands the document's file, as it is, to the system's PrintManager; [context] must be an Activity. */
    fun print(context: Context, document: PdfDocument) {
        val file = File(checkNotNull(document.documentSource.fileUri.path) { "not a file: ${document.documentSource.fileUri}" })
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        printManager.print(file.name, FileCopyAdapter(file), null)
    }

    private class FileCopyAdapter(private val file: File) : PrintDocumentAdapter() {
        override fun onLayout(
            oldAttributes: PrintAttributes?,
            newAttributes: PrintAttributes,
            cancellationSignal: CancellationSignal?,
            callback: LayoutResultCallback,
            extras: Bundle?,
        ) {
            if (cancellationSignal?.isCanceled == true) {
                callback.onLayoutCancelled()
                return
            }
            val info = PrintDocumentInfo.Builder(file.name)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build()
            callback.onLayoutFinished(info, oldAttributes != newAttributes)
        }

        /**
         * In this stub the pages argument is ignored: the file is copied whole and unchanged, and
         * the result is reported as all pages. The SDK's print manager instead writes only the
         * pages chosen in the print dialog.
         */
        override fun onWrite(
            pages: Array<out PageRange>,
            destination: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal?,
            callback: WriteResultCallback,
        ) {
            try {
                file.inputStream().use { input ->
                    FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
                }
            } catch (e: Exception) {
                callback.onWriteFailed(e.message)
                return
            }
            if (cancellationSignal?.isCanceled == true) {
                callback.onWriteCancelled()
            } else {
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        }
    }

    companion object {
        private val instance = DocumentPrintManager()

        @JvmStatic
        fun get(): DocumentPrintManager = instance
    }
}
