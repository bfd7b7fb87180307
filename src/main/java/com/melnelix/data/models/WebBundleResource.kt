/*
 * Pairs a string key with a FileRecord that may be null.
 */
package com.melnelix.data.models

interface WebBundleResource {
    val key : String
    val fileRecord : FileRecord?
}
