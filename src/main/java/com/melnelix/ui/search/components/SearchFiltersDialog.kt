/*
 * Shows a dialog where the user picks tag filters, grouped into collapsible sections by tag type.
 * The selected tags are held as a list of tag names in remembered state, seeded from
 * `selectedTagFilters`. `SearchFiltersCollapsableLazyColumn` reads that state to tick its
 * checkboxes and reports each toggle back through `onFilterChanged`, which replaces the list. The
 * footer either reports an empty selection, or reports the tags whose names are selected, then
 * closes the dialog. Because matching is by name, tags of different types that share a name are
 * selected together.
 */
package com.melnelix.ui.search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.TagViewer

@Composable
fun SearchFiltersDialog(
    selectedTagFilters: List<TagViewer>,
    tags: List<TagViewer>,
    onDismissRequest: () -> Unit,
    onSelectedFilters: (List<TagViewer>) -> Unit,
    onResultCount: (List<TagViewer>) -> Int,
    modifier: Modifier = Modifier,
) {
    // `remember` has no keys, so the state is seeded only on first composition. Later changes to
    // `selectedTagFilters` do not reset it while the dialog stays composed.
    val state = remember {
        mutableStateOf(selectedTagFilters.map { it.name })
    }
    // `types` keeps duplicates; `distinct()` below builds one section per type in order of first
    // appearance. For example, tags typed [A, B, A] give sections A then B, and section A lists
    // the names of the first and third tags.
    val types = tags.map { it.type }

    Dialog(onDismissRequest = onDismissRequest) {
        Surface(modifier = modifier) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header with Title and Close button
                Box(
                    modifier = Modifier
                        .height(50.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    IconButton(
                        onClick = onDismissRequest
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_close),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    Text(
                        "Filters",
                        modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h4,
                    )
                }

                // Content with Collapsable Row columns
                val rows: List<CollapsableSection> = types.distinct().map { t ->
                    CollapsableSection(
                        t,
                        tags.filter { it.type == t }.map { it.name }
                    )
                }
                // The lazy column receives the same `MutableState` object, so the checkboxes it
                // draws follow every change made by the `onFilterChanged` lambda.
                SearchFiltersCollapsableLazyColumn(
                    onFilterChanged = { name, checked ->
                        if (checked) {
                            // A new list is assigned rather than mutating the old one, so the
                            // state sees a new value and triggers recomposition. `add` appends
                            // without checking whether the name is already present.
                            state.value = state.value.toMutableList().also { it.add(name) }
                        } else {
                            // `remove` on a list deletes only the first matching name.
                            state.value = state.value.toMutableList().also { it.remove(name) }
                        }
                    },
                    sections = rows,
                    selectedFilters = state,
                )

                // Navigation buttons
                Row(
                    modifier = Modifier
                        .height(80.dp)
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clearing reports an empty list and closes the dialog at once, without
                    // touching the local `state`.
                    TextButton(
                        onClick = {
                            onSelectedFilters(listOf())
                            onDismissRequest()
                        },
                        content = {
                            Text(stringResource(R.string.action_clear_filters))
                        }
                    )
                    // `totalResults` is recomputed on every recomposition by passing
                    // `onResultCount` the tags whose name is in the selection. With two tags both
                    // named "x", selecting "x" passes both.
                    SearchFiltersButton(
                        enabled = state.value.isNotEmpty(),
                        totalResults = onResultCount(tags.filter { state.value.contains(it.name) }),
                        onSeeResults = {
                            if (state.value.isNotEmpty()) {
                                onSelectedFilters(tags.filter { state.value.contains(it.name) })
                            }
                            onDismissRequest()
                        }
                    )
                }
            }
        }
    }
}

/**
 * A button that shows the result count. When disabled, the label always reads "See 0 results",
 * whatever `totalResults` holds, and the white text is dimmed to 25% alpha.
 */
@Composable
fun SearchFiltersButton(
    enabled: Boolean,
    totalResults: Int,
    onSeeResults: () -> Unit,
) {
    Button(
        onClick = onSeeResults,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = AdrPaletteTokens.accentBlue
        )
    ) {
        Text(
            text = if (enabled) {
                "See $totalResults results"
            } else {
                "See 0 results"
            },
            color = if (enabled) {
                Color.White
            } else {
                Color.White.copy(alpha = 0.25f)
            },
            style = MaterialTheme.typography.h4
        )
    }
}

/**
 * Collapsable column of rows for the filters
 */
@Suppress("LongMethod")
@Composable
fun SearchFiltersCollapsableLazyColumn(
    onFilterChanged: (String, Boolean) -> Unit,
    sections: List<CollapsableSection>,
    modifier: Modifier = Modifier,
    selectedFilters: MutableState<List<String>>,
) {
    // Track expanded/collapsed state per section
    val collapsedState = remember(sections) {
        // Holds one flag per section, where true means collapsed; every section starts expanded.
        // Because the list is keyed on `sections`, a `sections` value that is not equal to the
        // previous one rebuilds the flags and expands everything again.
        sections.map { false }.toMutableStateList()
    }

    // The height is fixed at 400dp, so long filter lists scroll inside the dialog.
    LazyColumn(modifier = Modifier.padding(horizontal = 20.dp).height(400.dp)) {
        // Each section adds one header item and, when expanded, one item per row. `index` matches
        // the section's position in `collapsedState`.
        sections.forEachIndexed { index, section ->
            val collapsed = collapsedState[index]

            // The header key is built from the section's position, not its title, so reordered
            // sections reuse keys by position.
            item(key = "header_$index") {
                // The click flips the flag read during this pass. Writing to the state list
                // recomposes the column, which adds or drops that section's row items.
                Row(
                    modifier = Modifier.clickable { collapsedState[index] = !collapsed },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = section.title,
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                            .weight(1f),
                        fontWeight = FontWeight.Bold
                    )
                    // A down arrow is shown while the section is collapsed, and an up arrow while
                    // it is expanded.
                    Icon(
                        imageVector = if (collapsed) {
                            Icons.Filled.KeyboardArrowDown
                        } else {
                            Icons.Filled.KeyboardArrowUp
                        },
                        contentDescription = "",
                        tint = Color.Gray,
                    )
                }
                Divider()
            }
            // A collapsed section emits only its header and divider.
            if (!collapsed) {
                // Row items have no keys, so their remembered state is tied to position within the
                // list.
                items(section.rows.size) { subIndex ->
                    val row = section.rows[subIndex]
                    // This local flag is overwritten from `selectedFilters` on every composition,
                    // so the shared list decides what is shown. It only mirrors that list between
                    // a tap and the next recomposition.
                    val isChecked = remember { mutableStateOf(false) }

                    // Sync the checkbox with the current selection
                    isChecked.value = selectedFilters.value.contains(row)
                    Row(
                        modifier = Modifier
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // A tap sets the flag immediately, then passes the row name and its new
                        // checked value to `onFilterChanged`, which rebuilds the shared list.
                        Checkbox(
                            checked = isChecked.value,
                            onCheckedChange = {
                                isChecked.value = it
                                onFilterChanged(row, isChecked.value)
                            },
                            colors = CheckboxDefaults.colors(
                                checkedColor = AdrPaletteTokens.accentBlue,
                                uncheckedColor = Color.DarkGray,
                                checkmarkColor = Color.White,
                            )
                        )
                        // The 12dp top padding lines the label up with the checkbox, since the row
                        // aligns its children to the top.
                        Text(row, modifier = Modifier.padding(top = 12.dp))
                    }
                }
            }
        }
    }
}
