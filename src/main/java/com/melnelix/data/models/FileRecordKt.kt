/*
 * Resolves a FileRecord to an extension, to a relative path, and to a File or Uri under the app's
 * files directory.
 */
package com.melnelix.data.models

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Takes the text after the first dot, so a.tar.gz gives tar.gz, and a name with no dot gives an
 * empty string.
 */
val FileRecord.ext: String get() = name.substringAfter('.', "")

/**
 * Slashes are trimmed from both ends of parent, so parent /docs/ with name a.pdf gives docs/a.pdf.
 */
val FileRecord.path: String get() = "${parent.trim('/')}/$name"

fun FileRecord.getFile(context: Context): File = File(context.filesDir, path)

fun FileRecord.getUri(context: Context): Uri = Uri.fromFile(getFile(context))
