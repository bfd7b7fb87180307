/*
 * Shows a screen for choosing which collections a list of media ids should be added to. The public
 * composable gets a Hilt-built view model from the current ViewModelStoreOwner and pushes the
 * media ids into it after each composition. It passes the view model's state and update methods to
 * a private stateless composable. That layer filters collections by the search query, toggles
 * selection by building new id sets, and enables the add button only while something is selected.
 * The search bar keeps no state of its own: it draws from the text and focus values it is given
 * and reports changes upward, and the app bar sends close and create-new clicks to the caller.
 */
package com.melnelix.ui.collections.dialogs.addto

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.navigationBarsPadding
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.icons.AddIconButton
import com.melnelix.ui.common.components.icons.CloseIconButton
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.clearFocusOnKeyboardDismiss
import com.melnelix.ui.common.util.getHiltViewModelFactory
import java.util.UUID
import kotlinx.coroutines.launch

@Composable
fun AddToCollectionScreen(
    mediaIds: List<Int>,
    onClose: () -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    modifier: Modifier = Modifier
) {
    // checkNotNull throws IllegalStateException with this message when no owner is present, so the
    // screen must be composed under an activity, fragment or navigation entry that provides one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The factory and the viewModel call use the same owner, so recompositions under that owner
    // get back the same view model instance rather than a new one.
    val factory = getHiltViewModelFactory(viewModelStoreOwner)
    val viewModel: AddToCollectionViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = factory
    )
    val uiState = viewModel.uiState.collectAsState()

    // SideEffect runs after every successful recomposition, not once, so both calls repeat each
    // time this composable recomposes; updateMediaIds runs first, and filterCollections receives
    // the same list.
    SideEffect {
        viewModel.updateMediaIds(mediaIds)
        viewModel.filterCollections(mediaIds)
    }
    // Work launched in this scope is cancelled when the composable leaves composition, which is
    // why the comment below orders the add before closing.
    val coroutineScope = rememberCoroutineScope()
    AddToCollectionScreen(
        uiState = uiState.value,
        onClose = onClose,
        onOpenCreateNewCollection = onOpenCreateNewCollection,
        onAddToCollection = {
            coroutineScope.launch {
                // Closing cancels this scope, so the screen closes only once the add is done.
                viewModel.addToCollections()
                // Reached only if addToCollections returns normally; if it throws, the coroutine
                // ends and the screen stays open.
                onClose()
            }
        },
        onSelectedCollectionIdsChange = viewModel::updateSelectedCollectionIds,
        onCollectionSearchQueryChange = viewModel::updateCollectionSearchQuery,
        onCollectionSearchIsFocusedChange = viewModel::updateCollectionSearchIsFocused,
        modifier = modifier
    )
}

@Composable
private fun AddToCollectionScreen(
    uiState: AddToCollectionUiState,
    onClose: () -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    onAddToCollection: () -> Unit,
    onSelectedCollectionIdsChange: (Set<UUID>) -> Unit,
    onCollectionSearchQueryChange: (String) -> Unit,
    onCollectionSearchIsFocusedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        modifier = modifier,
        topBar = { AddToCollectionAppBar(onClose, onOpenCreateNewCollection) }
    ) {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            CollectionSearchBar(
                query = uiState.collectionSearchQuery,
                onQueryChange = onCollectionSearchQueryChange,
                isFocused = uiState.collectionSearchIsFocused,
                onFocusChange = onCollectionSearchIsFocusedChange,
            )
            Spacer(Modifier.height(16.dp))
            // Keyed on the collection list and the query, so filtering reruns only when either
            // changes. The match is a case-insensitive substring, e.g. "fav" keeps "Favorites",
            // and an empty query keeps every collection because every name contains the empty
            // string.
            val filteredCollections = remember(
                uiState.collections, uiState.collectionSearchQuery
            ) {
                uiState.collections.filter { collection ->
                    collection.name.contains(uiState.collectionSearchQuery, ignoreCase = true)
                }
            }
            // weight(1f) gives the list whatever height the Column has left, which keeps the
            // button and spacers pinned below it.
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.weight(1f)
            ) {
                // Items are requested by count and looked up by index with no keys, so rows are
                // tracked by position in the filtered list.
                items(filteredCollections.size) { index ->
                    val collection = filteredCollections[index]
                    // isSelected is read at composition and captured by onClick, which then
                    // decides whether the click removes or adds this id.
                    val isSelected = uiState.selectedCollectionIds.contains(collection.id)
                    AddToCollectionCard(
                        collection = collection,
                        onClick = {
                            if (isSelected) {
                                // Set minus and plus return new sets, e.g. {A, B} - A gives {B},
                                // and the parent receives the whole replacement set rather than a
                                // single change.
                                onSelectedCollectionIdsChange(
                                    uiState.selectedCollectionIds - collection.id
                                )
                            } else {
                                onSelectedCollectionIdsChange(
                                    uiState.selectedCollectionIds + collection.id
                                )
                            }
                        },
                        isSelected = isSelected
                    )
                }
            }

            Spacer(Modifier.height(16.dp))
            // Disabled while no collection is selected, so onAddToCollection only fires with at
            // least one id chosen.
            Button(
                onClick = onAddToCollection,
                colors = ButtonDefaults.buttonColors(backgroundColor = AdrTheme.colorScheme.secondary),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                enabled = uiState.selectedCollectionIds.isNotEmpty()
            ) {
                Text(
                    text = "Add to Collection",
                    style = AdrTheme.typography.h3.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    color = AdrTheme.colorScheme.onSecondary
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
private fun CollectionSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    isFocused: Boolean,
    onFocusChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Search makes the keyboard show a search key; its action below does nothing, because the
        // list already refilters on every keystroke.
        val keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Search
        )
        val keyboardActions = KeyboardActions(onSearch = { })
        // The field is filled dark while unfocused and transparent while focused, and only the
        // focused state draws a border.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = if (isFocused) Color.Transparent else Color(0xFF2C2C2C),
            cursorColor = AdrPaletteTokens.accentBlue,
            focusedBorderColor = AdrPaletteTokens.accentBlue,
            unfocusedBorderColor = Color.Transparent,
        )
        // Focus changes are sent to the parent, which feeds them back as isFocused, so the colours
        // and Cancel visibility follow the parent's stored state.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .defaultMinSize(minHeight = 42.dp)
                .weight(1f)
                .onFocusChanged { onFocusChange(it.isFocused) }
                .clearFocusOnKeyboardDismiss(),
            placeholder = { Text("Search") },
            leadingIcon = {
                val iconTint = if (query.isEmpty()) {
                    // The search icon is dimmed to half opacity while the query is empty and drawn
                    // at full white once text is entered.
                    Color.White.copy(alpha = 0.5f)
                } else {
                    Color.White
                }
                Icon(
                    painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = iconTint
                )
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            colors = colors,
        )
        // Cancel shows while the field is focused or the query has non-whitespace text; an
        // unfocused query of only spaces hides it.
        if (isFocused || query.isNotBlank()) {
            Spacer(Modifier.width(16.dp))
            Text(
                text = "Cancel",
                modifier = Modifier.clickable {
                    // Clearing the query and then focus resets both values, because clearFocus
                    // triggers onFocusChanged with false.
                    onQueryChange("")
                    focusManager.clearFocus()
                }
            )
        }
    }
}

/**
 * Close sits in the navigation slot and the add icon calls the create-new callback it is given;
 * the bar is transparent with no elevation and keeps the surrounding content colour.
 */
@Composable
private fun AddToCollectionAppBar(
    onCloseClick: () -> Unit,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AdrTopAppBar(
        title = {
            Text("Add to...")
        },
        navigationIcon = {
            CloseIconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(16.dp)
            )
        },
        actions = {
            AddIconButton(onAddClick)
        },
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = LocalContentColor.current,
        elevation = 0.dp
    )
}
