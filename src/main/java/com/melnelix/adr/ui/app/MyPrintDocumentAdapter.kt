/*
 * Print-framework adapter whose onLayout builds a PrintedPdfDocument for the requested attributes
 * and reports a page count. The document lives in a field shared by onLayout and onFinish, and
 * each layout pass closes the one before it.
 */
package com.melnelix.adr.ui.app

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.pdf.PrintedPdfDocument

class MyPrintDocumentAdapter(val context: Context) : PrintDocumentAdapter() {
  private var pdfDocument: PrintedPdfDocument? = null

  override fun onLayout(
    oldAttributes: PrintAttributes?,
    newAttributes: PrintAttributes,
    cancellationSignal: CancellationSignal?,
    callback: LayoutResultCallback,
    extras: Bundle?,
  ) {
    // The framework may call onLayout again when attributes change, so the old document is closed
    // before it is replaced.
    pdfDocument?.close()
    pdfDocument =
      PrintedPdfDocument(context, newAttributes) // Initialize the PDF document for layout

    if (cancellationSignal?.isCanceled == true) {
      callback.onLayoutCancelled()
      return
    }

    // Calculate page count
    val pageCount = computePageCount(newAttributes)

    if (pageCount > 0) {
      val documentInfo =
        PrintDocumentInfo.Builder("print_output.pdf")
          .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
          .setPageCount(pageCount)
          .build()

      // Passing true marks the layout as changed.
      callback.onLayoutFinished(documentInfo, true)
    } else {
      callback.onLayoutFailed("Page count calculation failed.")
    }
  }

  /**
   * With one item, portrait gives ceil(1/4) = ceil(0.25) = 1, and landscape gives ceil(1/6) =
   * ceil(0.17) = 1.
   */
  private fun computePageCount(printAttributes: PrintAttributes): Int {
    val height = 1 // a single image
    val width = 1
    val itemsPerPage =
      if (printAttributes.mediaSize!!.isPortrait) 4 else 6 // based on page orientation
    return Math.ceil((height * width).toDouble() / itemsPerPage).toInt()
  }

  override fun onWrite(
    pageRanges: Array<PageRange>,
    destination: ParcelFileDescriptor,
    cancellationSignal: CancellationSignal?,
    callback: WriteResultCallback,
  ) {}

  override fun onFinish() {
    // Setting the field to null keeps a later layout or finish call from closing the same document
    // again.
    pdfDocument?.close()
    pdfDocument = null
    super.onFinish()
  }
}
