/*
 * Composable with an optional Modifier that defaults to the empty Modifier; its body emits
 * nothing.
 */
package com.melnelix.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SearchSuggestions(
    modifier: Modifier = Modifier
) {
}
