/*
 * A stored file: its name, parent directory, download size and an optional download URL.
 */
package com.melnelix.data.models

interface FileRecord {
    val name: String
    val downloadSize: Long
    val downloadUrl: String?
    val parent: String
}
