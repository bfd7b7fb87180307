/*
 * Declares a string key-value pair with an optional integer mediaId.
 */
package com.melnelix.data.models

interface WebBundleLocalItem {
    val key : String
    val value : String
    val mediaId : Int?
}
