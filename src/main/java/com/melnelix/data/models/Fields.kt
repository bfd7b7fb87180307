/*
 * The fields of a search hit, each held as a list of strings.
 */
package com.melnelix.data.models

interface Fields {
    val title: List<String>
    val tags: List<String>
    val accountID: List<String>
    val mediaID: List<String>
}
