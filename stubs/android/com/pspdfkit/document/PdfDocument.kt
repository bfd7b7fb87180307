// Stand-in of the PDF SDK (stubs/, named in README): an opened PDF file, held in memory.
package com.pspdfkit.document

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * The bytes of the file at [documentSource], as read when it was opened. The stand-in renders and
 * edits nothing; the document counts as modified when its file no longer holds these bytes.
 */
class PdfDocument internal constructor(val documentSource: DocumentSource, private val content: ByteArray) {

    /** Writes the document back to its file if the file differs from it; emits whether it wrote. */
    fun saveIfModifiedAsync(): Single<Boolean> = Single.fromCallable {
        val file = File(checkNotNull(documentSource.fileUri.path) { "not a file: ${documentSource.fileUri}" })
        if (file.isFile && file.readBytes().contentEquals(content)) {
            false
        } else {
            file.writeBytes(content)
            true
        }
    }.subscribeOn(Schedulers.io())
}
