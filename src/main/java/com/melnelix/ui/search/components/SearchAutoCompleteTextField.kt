/*
 * Renders a search box with a scrollable list of autocomplete suggestions beneath it.
 * SearchAutoCompleteTextField builds a LazyColumn with QuerySearch as its first item, then an
 * optional tag section and an optional title section, each made of a header and one clickable row
 * per hit. Query text, focus and the results flag come from the caller, and both composables
 * report changes only through callbacks. A keyboard search or a tap on a suggestion first clears
 * focus from the hosting view and then calls the caller's handler.
 */
package com.melnelix.ui.search.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnelix.data.models.QuerySuggestions
import com.melnelix.data.models.Tag
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

/**
 * Holds no state of its own, so the caller must feed each onValueChange and onFocusChange result
 * back in as value and isFocused. By default, itemContent draws each hit as black body1 text
 * inside its clickable row.
 */
@Composable
internal fun SearchAutoCompleteTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit = {},
    onSearch: (tags: Set<Tag>) -> Unit,
    onNavigateUp: () -> Unit,
    onOverflowOptionsClick: () -> Unit,
    suggestions: QuerySuggestions?,
    onPredictionClick: (String, isTag: Boolean) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    isFocused: Boolean,
    isShowingResults: Boolean,
    itemContent: @Composable (prediction: String) -> Unit = {
        Text(text = it, style = MaterialTheme.typography.body1, color = Color.Black)
    },
) {
    // Kept so the search and suggestion handlers can clear focus on the hosting Android view
    // before reporting to the caller.
    val view = LocalView.current
    val scrollState = rememberLazyListState()
    // A null suggestions object counts as no hits, and with no hits the list shows only the query
    // field.
    val titleHits = suggestions?.titleHits ?: emptyList()
    val tagHits = suggestions?.tagHits ?: emptyList()
    LazyColumn(
        state = scrollState,
        modifier = modifier.wrapContentHeight(),
    ) {
        // The query field is a list item, so it scrolls away with the suggestions rather than
        // staying pinned above them.
        item {
            // The keyboard search wraps the caller's onSearch, so a plain search from the field
            // always passes an empty tag set.
            QuerySearch(
                isFocused = isFocused,
                onFocusChange = onFocusChange,
                isShowingResults = isShowingResults,
                onNavigateUp = onNavigateUp,
                onOverflowOptionsClick = onOverflowOptionsClick,
                onSearchQueryChange = onValueChange,
                onSearch = {
                    view.clearFocus()
                    onSearch(emptySet())
                },
                searchQuery = value,
            )
        }
        // Tags come before titles, and each header appears only when its section has at least one
        // hit.
        if (tagHits.isNotEmpty()) {
            item {
                AutoCompleteHeaderText(text = stringResource(id = R.string.card_tags))
            }
            items(
                tagHits
            ) { tagHit ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .clickable {
                                // Focus is cleared before the callback, so the field reports
                                // unfocused while the caller handles the chosen tag.
                                view.clearFocus()
                                // The true flag tells the caller that this text came from tagHits
                                // and not from titleHits.
                                onPredictionClick(tagHit, true)
                        }
                ) {
                    // Only the row's content is customised, while the padding and click handling
                    // stay the same for every hit.
                    itemContent(tagHit)
                }
            }
        }
        // Shown even when the tag section is empty, giving a list of just the field, the title
        // header and the title rows.
        if (titleHits.isNotEmpty()) {
            item {
                AutoCompleteHeaderText(text = stringResource(id = R.string.title_header))
            }
            items(
                titleHits
            ) { titleHit ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth()
                        .clickable {
                                view.clearFocus()
                                // The false flag marks the hit as a title, so the caller can treat
                                // it differently from a tag with the same text.
                                onPredictionClick(titleHit, false)
                        }
                ) {
                    itemContent(titleHit)
                }
            }
        }
    }
}

/**
 * Heads the tag and title sections of the suggestions, dimmed to half alpha.
 */
@Composable
private fun AutoCompleteHeaderText(text: String) = Text(
    text = text,
    modifier = Modifier.padding(start = 10.dp),
    color = Color.White.copy(alpha = 0.5f),
    style = MaterialTheme.typography.body2.copy(fontSize = 20.sp),
)

/**
 * Draws the outlined query field, whose icons depend on three inputs. When unfocused with results
 * shown, it displays a back arrow and an overflow button. When focused with text, it displays the
 * search icon and a clear button. Otherwise it displays the search icon alone.
 */
@Composable
fun QuerySearch(
    modifier: Modifier = Modifier,
    isFocused: Boolean,
    onFocusChange: (Boolean) -> Unit,
    isShowingResults: Boolean,
    onNavigateUp: () -> Unit,
    onOverflowOptionsClick: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    searchQuery: String,
) {
    // Used for both the typed text and the placeholder's style.
    var textStyle = MaterialTheme.typography.body1
    OutlinedTextField(
        modifier = modifier
            .defaultMinSize(minHeight = 48.dp)
            .fillMaxWidth()
            .padding(8.dp)
            .onFocusChanged { focusState ->
                onFocusChange(focusState.isFocused)
            },
        value = searchQuery,
        onValueChange = onSearchQueryChange,
        singleLine = true,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = stringResource(id = R.string.search_bar_placeholder),
                style = MaterialTheme.typography.body1
            )
        },
        trailingIcon = {
            if (isFocused && searchQuery.isNotEmpty()) {
                // Clears the query through the same change callback as typing, so the caller sees
                // an empty string and focus stays in the field.
                IconButton(
                    onClick = {
                        onSearchQueryChange("")
                    }
                ) {
                    Icon(
                        imageVector = Icons.Filled.Cancel,
                        contentDescription = null,
                        tint = AdrPaletteTokens.neutral25,
                        modifier = Modifier.size(18.dp)
                    )
                }
            } else if (!isFocused && isShowingResults) {
                // Shown in the same state as the back arrow, so there is no trailing icon when the
                // field is focused with an empty query or unfocused without results.
                IconButton(onClick = onOverflowOptionsClick) {
                    Icon(
                        imageVector = Icons.Outlined.MoreVert,
                        contentDescription = null,
                        tint = AdrPaletteTokens.neutral25,
                    )
                }
            }
        },
        leadingIcon = {
            if (!isFocused && isShowingResults) {
                // Replaces the search icon only while results are showing and the field is
                // unfocused.
                IconButton(onClick = onNavigateUp) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null,
                        tint = AdrPaletteTokens.neutral25,
                    )
                }
            } else {
                // Dimmed to half alpha while the query is empty, and fully white once any text is
                // typed.
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    tint = if (searchQuery.isEmpty()) Color.White.copy(0.5f) else Color.White,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp)
                )
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = { onSearch() }
        ),
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = if (isFocused) Color.Transparent else Color(0xFF2C2C2C),
            unfocusedBorderColor = AdrPaletteTokens.neutral25,
            focusedBorderColor = AdrPaletteTokens.accentBlue,
            cursorColor = AdrPaletteTokens.accentBlue,
        )
    )
}
