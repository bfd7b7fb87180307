/*
 * Holds a titled group of text rows, one row per list entry.
 */
package com.melnelix.ui.search.components

data class CollapsableSection(
    val title: String,
    val rows: List<String>
)
