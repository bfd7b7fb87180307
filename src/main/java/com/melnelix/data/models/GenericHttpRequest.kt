/*
 * A plain HTTP request given as URL, verb and body strings.
 */
package com.melnelix.data.models

interface GenericHttpRequest {
    val url: String
    val verb: String
    val body: String
}
