/*
 * One recent search entry: the query text and a nullable tag id.
 */
package com.melnelix.ui.search

data class RecentQueryUiState(
    val query: String,
    val tagId: Int?
)
