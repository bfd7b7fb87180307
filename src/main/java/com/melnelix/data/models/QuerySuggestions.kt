/*
 * Search suggestion results: hits plus title, title-and-category and tag matches, with start and
 * found values.
 */
package com.melnelix.data.models

interface QuerySuggestions {
    val start: Long
    val found: String
    val hit: List<Hit>
    val titleAndCategoryName: List<List<String>>
    val titleHits: List<String>
    val tagHits: List<String>
}
