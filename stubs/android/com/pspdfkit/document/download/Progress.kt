// Stand-in of the PDF SDK (stubs/, named in README): a download's progress.
package com.pspdfkit.document.download

/** [totalBytes] is -1 when the source does not tell its length. */
class Progress(val bytesReceived: Long, val totalBytes: Long)
