// Stand-in of the PDF SDK (stubs/, named in README): what DownloadJob fetches, and where to.
package com.pspdfkit.document.download

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * The source [uri] (http(s), or anything the ContentResolver opens) and the [outputFile]. Without an
 * output file the job writes a new file in the app's cache directory; an existing output file is
 * replaced only when [overwriteExisting] is set.
 */
class DownloadRequest private constructor(
    internal val context: Context,
    internal val uri: Uri,
    internal val outputFile: File?,
    internal val overwriteExisting: Boolean,
) {
    class Builder(context: Context) {
        private val context: Context = context.applicationContext ?: context
        private var uri: Uri? = null
        private var outputFile: File? = null
        private var overwriteExisting = false

        fun uri(uri: String): Builder = uri(Uri.parse(uri))

        fun uri(uri: Uri): Builder = apply { this.uri = uri }

        fun outputFile(outputFile: File): Builder = apply { this.outputFile = outputFile }

        fun overwriteExisting(overwriteExisting: Boolean): Builder = apply { this.overwriteExisting = overwriteExisting }

        fun build(): DownloadRequest =
            DownloadRequest(context, checkNotNull(uri) { "uri is not set" }, outputFile, overwriteExisting)
    }
}
