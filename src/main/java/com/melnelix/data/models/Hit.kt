/*
 * One search result: a string id, a category name, and its fields and highlights.
 */
package com.melnelix.data.models

interface Hit {
    val id: String
    val categoryName: String

    val fields: Fields
    val highlights: Highlights
}
