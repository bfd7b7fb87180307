/*
 * Builds the search screen: a public composable gets the SearchViewModel, collects its UI state
 * and passes that state, with callbacks, to a private layout of search bar, selection bar and
 * content. Two navigation controllers are used. The page controller moves between the NoResults
 * and Results pages. The dialog controller starts with an empty backstack and shows the filter,
 * action and sort dialogs on top. User events go back into the view model or out through the
 * caller's callbacks. Every search path clears focus and then brings Results to the top. The
 * helper functions at the end hand their work to invocable objects built on each call.
 */
package com.melnelix.ui.search

import android.content.Context
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.data.models.Category
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import com.melnelix.data.models.Tag
import com.melnelix.data.util.mediaType
import com.melnelix.ui.common.components.dialogs.media.MediaAction
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.Localizer
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.clearFocusOnKeyboardDismiss
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.toMediaViewerConfiguration
import com.melnelix.ui.common.util.toTagViewerAssetType
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.ui.search.components.ItemSearchAction
import com.melnelix.ui.search.components.SearchAction
import com.melnelix.ui.search.components.SearchActionsDialog
import com.melnelix.ui.search.components.SearchAutoCompleteTextField
import com.melnelix.ui.search.components.SearchFiltersDialog
import com.melnelix.ui.search.components.SearchSortDialog
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.moveToTop
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController
import kotlinx.coroutines.launch

/**
 * Every MediaAction constant, in declaration order, as a read-only list.
 */
val SearchMediaActions = MediaAction.values().toList()

/**
 * Public entry point: resolves the view model and the composition locals, adapts the typed
 * callbacks to the private layout, and hosts the dialogs that the layout opens through
 * dialogState.
 */
@Composable
fun SearchScreen(
    onOpenCategory: (Category) -> Unit,
    onOpenAddToCollection: (List<Int>) -> Unit,
    onShareMedias: (List<Int>) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOpenMediaActions: (List<Int>, List<MediaAction>, List<MediaViewerItem>) -> Unit,
    modifier: Modifier = Modifier
) {
    // Throws IllegalStateException with this message when no owner is in the composition, instead
    // of passing null to viewModel().
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is scoped to that owner through the Hilt factory, so every recomposition
    // reuses the same instance.
    val viewModel: SearchViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner)
    )
    // The State object is kept alongside the delegated value, and the dialog action handlers
    // receive the holder itself rather than a snapshot of the state.
    val uiStateHolder = viewModel.uiState.collectAsState()
    val uiState by uiStateHolder
    val context = LocalContext.current
    val snackbarHostState = LocalSnackbarHostState.current
    val localizer = LocalLocalizer.current
    val coroutineScope = rememberCoroutineScope()
    // An empty initial backstack means DialogNavHost shows nothing until a route is navigated onto
    // this controller.
    val dialogState = rememberNavController<SearchDialogRouting>(emptyList())

    // Typed text becomes a RecentQueryUiState with a null tagId, which marks it as a plain text
    // query. Tag searches run in a coroutine. A clicked result goes to onOpenCategory or
    // onOpenMedia depending on its subtype, and any other ContentItem subtype is ignored.
    SearchScreen(
        uiState = uiState,
        viewModel = viewModel,
        dialogController = dialogState,
        onSearchQueryChange = { viewModel.updateSearchQuery(RecentQueryUiState(query = it, tagId = null)) },
        onSearchBarFocusChange = { viewModel.updateIsSearchBarFocused(it) },
        onSearch = { tags -> viewModel.refreshSearchResults(tags) },
        onSearchByTag = { tags -> coroutineScope.launch { viewModel.searchByTags(tags) } },
        onSearchResultClick = { item ->
            when (item) {
                is Category -> onOpenCategory(item)
                is Media -> onOpenMedia(item.toMediaViewerConfiguration(context))
            }
        },
        onMediaInFavoritesChange = { media, inFavorites ->
            coroutineScope.launch {
                // Runs in the scope from rememberCoroutineScope, so it is cancelled if
                // SearchScreen leaves the composition while the snackbar is still waiting.
                updateMediaFavorite(
                    viewModel = viewModel,
                    media = media,
                    inFavorites = inFavorites,
                    snackbarHostState = snackbarHostState,
                    localizer = localizer
                )
            }
        },
        onOpenMediaActions = onOpenMediaActions,
        modifier = modifier
    )

    // For Filters, every unfilteredResults item is cast to Media, so that list is expected to hold
    // only media. The categories are their distinct asset types followed by routing.tagsResults.
    // For a SearchIndividualActions route, collection and basket act on routing's single media;
    // otherwise they act on the current selection, or on every result when not selecting.
    DialogNavHost(controller = dialogState) { routing ->
        when (routing) {
            is SearchDialogRouting.Filters -> SearchFiltersDialog(
                selectedTagFilters = uiState.selectedTagFilters,
                tags = uiState.unfilteredResults.map { it as Media }.map { media ->
                    media.mediaType.name.toTagViewerAssetType()
                }.distinct() + routing.tagsResults,
                onDismissRequest = SearchScreenPopDialog(dialogState),
                onSelectedFilters = SearchScreenFilterResults(viewModel),
                onResultCount = SearchScreenFilteredCount(viewModel),
            )
            // Both action routes share one dialog. The individual route gets the ItemSearchAction
            // set and the general route gets the SearchAction set. Routing is also passed to the
            // download handler, but share works only from the state holder.
            SearchDialogRouting.SearchActions, is SearchDialogRouting.SearchIndividualActions -> SearchActionsDialog(
                mediasIds = uiState.mediaDetailResults.map { it.id },
                actions = if (routing is SearchDialogRouting.SearchIndividualActions) ItemSearchAction.values().toList() else SearchAction.values().toList(),
                onDismissRequest = SearchScreenPopDialogAlt(dialogState),
                onOpenAddToCollection = AddToCollectionAction(routing, onOpenAddToCollection, viewModel, uiStateHolder),
                onAddToBasket = UpdateBasketAction(coroutineScope, routing, viewModel, uiStateHolder),
                onSelect = SearchScreenToggleSelection(viewModel),
                onShare = SearchScreenShareMedias(onShareMedias, uiStateHolder),
                onDownload = SearchScreenDownloadMedias(routing, onDownloadMedias, uiStateHolder, context),
                selectingMedias = uiState.selectingMedias
            )
            is SearchDialogRouting.Actions -> SearchSortDialog(
                onDismissRequest = PopDialogAction(dialogState),
                onSelect = SearchScreenSortChange(viewModel)
            )
            else -> Unit
        }
    }
}

/**
 * Lays out the search bar, the optional selection bar, and one of three contents. Which content
 * appears depends on focus, on the query, and on the top of the page backstack.
 */
@Composable
private fun SearchScreen(
    uiState: SearchUiState,
    viewModel: SearchViewModel,
    dialogController: NavController<SearchDialogRouting>,
    onSearchQueryChange: (String) -> Unit,
    onSearchBarFocusChange: (Boolean) -> Unit,
    onSearch: (Set<Tag>) -> Unit,
    onSearchByTag: (Set<Tag>) -> Unit,
    onSearchResultClick: (ContentItem) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOpenMediaActions: (List<Int>, List<MediaAction>, List<MediaViewerItem>) -> Unit,
    modifier: Modifier = Modifier
) {
    // The page backstack always starts with NoResults beneath anything pushed later, and remember
    // keeps it across recompositions.
    val searchNavController = rememberNavController<SearchRouting>(
        startDestination = SearchRouting.NoResults
    )
    // Routes system back presses to this page controller, so back leaves Results before it leaves
    // the screen.
    NavBackHandler(controller = searchNavController)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .statusBarsPadding()
    ) {
        // True exactly when Results is the top entry, whatever the name suggests. last() would
        // throw on an empty backstack.
        val isNoSearchOrCategorySelected = (searchNavController.backstack.entries.last().destination == SearchRouting.Results)
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()

        // Focus is cleared on every search path, so the when block below can leave its focused
        // branches once the state reports the bar as unfocused.
        val focusManager = LocalFocusManager.current

        // Bring the results screen to the top, or push it when it is not in the backstack yet
        val onSearchFromSearchBar = { tags: Set<Tag> ->
            onSearch(tags)
            focusManager.clearFocus()
            if (!searchNavController.moveToTop { it == SearchRouting.Results }) {
                // moveToTop returns false when no Results entry exists, so Results is pushed at
                // most once and a repeat search only reorders the stack.
                searchNavController.navigate(SearchRouting.Results)
            }
        }
        // onSearchByTag only launches a coroutine, so the navigation below happens before the tag
        // search finishes.
        val onSearchByTagFromSearchBar = { tags: Set<Tag> ->
            onSearchByTag(tags)
            focusManager.clearFocus()
            if (!searchNavController.moveToTop { it == SearchRouting.Results }) {
                searchNavController.navigate(SearchRouting.Results)
            }
        }
        // Keyed on the controller, so the same lambda instance is reused across recompositions.
        val onBackClick: () -> Unit = remember(searchNavController) { { searchNavController.pop() } }

        // isShowingResults comes from the backstack top rather than from whether results exist.
        SearchBar(
            uiState = uiState,
            viewModel = viewModel,
            dialogController = dialogController,
            query = uiState.searchQuery,
            onSearchQueryChange = onSearchQueryChange,
            onSearch = onSearchFromSearchBar,
            onSearchByTag = onSearchByTagFromSearchBar,
            isFocused = uiState.isSearchBarFocused,
            onFocusChange = onSearchBarFocusChange,
            isShowingResults = isNoSearchOrCategorySelected,
            onNavigateUp = onBackClick,
            onOverflowOptionsClick = {},
            modifier = Modifier
                .fillMaxWidth()
                .clearFocusOnKeyboardDismiss()
        )

        // The selection bar appears above any content whenever selection mode is on.
        if (uiState.selectingMedias) {
            SearchControlsBar(
                uiState,
                viewModel
            )
        }

        when {
            // Branch order matters. A focused bar with a non-empty query shows suggestions. A
            // focused bar with an empty query over Results shows recent queries. Everything else
            // uses the NavHost. For example, a focused bar with query "" over NoResults falls
            // through to the NavHost, whose NoResults page also lists recent queries.
            uiState.isSearchBarFocused && uiState.searchQuery.isNotEmpty() -> {
                // Takes no arguments, so anything it shows must come from its own state.
                SearchSuggestions()
            }

            // Reached only with an empty query, because the branch above takes every non-empty
            // one.
            uiState.isSearchBarFocused && isNoSearchOrCategorySelected -> {
                // This click handler matches the one on the NoResults page: set the query, search
                // by tag or by text, clear focus, and show Results.
                RecentSearchQueries(
                    recentSearchQueries = uiState.recentSearchQueries,
                    onRecentSearchQueryClick = { recentQuery ->
                        viewModel.updateSearchQuery(recentQuery, refreshSuggestions = false)
                        recentQuery.tagId?.let { tagId ->
                            coroutineScope.launch {
                                // launch returns a non-null Job, so onSearch(emptySet()) runs only
                                // when tagId is null. Tag queries search by id asynchronously, and
                                // text queries search at once with no tags. The query is set
                                // without refreshing suggestions, and the search is started here.
                                fetchTagAndSearch(viewModel, tagId, onSearchByTag)
                            }
                        } ?: onSearch(emptySet())
                        focusManager.clearFocus()
                        if (!searchNavController.moveToTop { it == SearchRouting.Results }) {
                            // Pushed only when Results is absent, as in the search bar handlers.
                            searchNavController.navigate(SearchRouting.Results)
                        }
                    }
                )
            }

            else -> {
                // Renders only the top entry of the page backstack.
                NavHost(controller = searchNavController) {
                    when (it) {
                        // Shown when nothing has been searched yet, or after Results has been
                        // popped.
                        SearchRouting.NoResults -> RecentSearchQueries(
                            recentSearchQueries = uiState.recentSearchQueries,
                            onRecentSearchQueryClick = { recentQuery ->
                                viewModel.updateSearchQuery(recentQuery, refreshSuggestions = false)
                                recentQuery.tagId?.let { tagId ->
                                    coroutineScope.launch {
                                        // Same asynchronous tag lookup as in the focused branch,
                                        // so Results may show before the tag search completes.
                                        fetchTagAndSearch(viewModel, tagId, onSearchByTag)
                                    }
                                } ?: onSearch(emptySet())
                                focusManager.clearFocus()
                                if (!searchNavController.moveToTop { route -> route == SearchRouting.Results }) {
                                    // Keeps a single Results entry, as in the other search paths.
                                    searchNavController.navigate(SearchRouting.Results)
                                }
                            }
                        )
                        // Sort and filter clicks push routes onto the dialog controller, not the
                        // page controller. Try-different-words pops Results, which reveals the
                        // entry beneath it.
                        SearchRouting.Results -> SearchResults(
                            viewModel = viewModel,
                            uiState = uiState,
                            searchQuery = uiState.searchQuery,
                            selectingMedia = uiState.selectingMedias,
                            onSelectMediaClick = { mediaId -> viewModel.selectMedia(mediaId) },
                            searchResults = uiState.searchResults,
                            tagResults = uiState.tagResults,
                            selectedSort = uiState.sort,
                            onSearchResultClick = onSearchResultClick,
                            onMediaInFavoritesChange = onMediaInFavoritesChange,
                            onOpenMediaActions = {
                                searchResultsPageActions(uiState, onOpenMediaActions, context, it)
                            },
                            onSortOptionsClick = ActionsNavigation(dialogController),
                            onFilterOptionsClick = FiltersNavigation(dialogController),
                            onTryDifferentWords = { searchNavController.pop() }
                        )
                        else -> Unit
                    }
                } // nav host
            } // else
        } // when
    } // column
}

/**
 * Selection toolbar: a select-all checkbox, the result count and an unselect-all action, all on a
 * fixed dark background.
 */
@Composable
private fun SearchControlsBar(
    uiState: SearchUiState,
    viewModel: SearchViewModel,
) {
    // The checkbox state is derived from the selection and is recomputed whenever the selection
    // or the results change.
    var chipState by remember(uiState.selectedMedias, uiState.mediaDetailResults) {
        // True only when there are results and every result id is selected. With result ids 1, 2,
        // 3 the value is true for selection {1, 2, 3, 9} and false for {1, 2}. It is always false
        // for an empty result list.
        mutableStateOf(uiState.mediaDetailResults.isNotEmpty() && uiState.mediaDetailResults.all { uiState.selectedMedias.contains(it.id) })
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF363636)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The local value flips at once for immediate feedback. The remember keys then recompute
        // it from the view model's selection when that selection changes.
        Checkbox(
            checked = chipState,
            onCheckedChange = {
                chipState = it
                viewModel.selectAllMedias(it)
            },
            colors = CheckboxDefaults.colors()
        )
        Text(
            text = "Select All",
            style = AdrTheme.typography.body2.copy(
                color = Color.White,
            ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Shows the total number of detailed results, not the number selected.
        Text(
            text = uiState.mediaDetailResults.size.toString(),
            style = AdrTheme.typography.body2.copy(
                color = Color.White.copy(alpha = 0.4F)
            )
        )
        // Drawn at 0.4 alpha when nothing is selected, but it stays clickable in that case.
        Text(
            text = "Unselect All",
            modifier = Modifier.clickable {
                // Set locally first so the checkbox unticks without waiting for the selection
                // state to change.
                chipState = false
                viewModel.selectAllMedias(false)
            },
            style = AdrTheme.typography.body2.copy(
                color = Color.White.copy(
                    alpha = if (uiState.selectedMedias.isEmpty()) 0.4f else 1f
                )
            )
        )
        Spacer(modifier = Modifier.width(16.dp))
    }
}

/**
 * Adapts the autocomplete field. Typed queries, suggestion clicks and overflow clicks are turned
 * into view model calls, searches or dialog navigation, and the field's label is rendered through
 * a platform TextView.
 */
@Composable
private fun SearchBar(
    uiState: SearchUiState,
    viewModel: SearchViewModel,
    dialogController: NavController<SearchDialogRouting>,
    query: String,
    onSearchQueryChange: (String) -> Unit,
    onSearch: (Set<Tag>) -> Unit,
    onSearchByTag: (Set<Tag>) -> Unit,
    isFocused: Boolean,
    onFocusChange: (Boolean) -> Unit,
    isShowingResults: Boolean,
    onNavigateUp: () -> Unit,
    onOverflowOptionsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Needed for tag suggestions, whose search runs as a coroutine tied to this composable.
    val coroutineScope = rememberCoroutineScope()
    // onSearch here is the page-level handler, so a search started from this field also clears
    // focus and shows Results.
    SearchAutoCompleteTextField(
        modifier = modifier,
        value = query,
        onValueChange = onSearchQueryChange,
        onSearch = onSearch,
        onNavigateUp = onNavigateUp,
        onOverflowOptionsClick = {
            dialogController.navigate(SearchDialogRouting.SearchActions)
        },
        suggestions = uiState.searchSuggestions,
        onPredictionClick = { suggestion, isTag ->
            val selectedSuggestion = HtmlCompat.fromHtml(suggestion, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            if (isTag) {
                // A tag suggestion is resolved and searched asynchronously, so the click returns
                // before any result exists.
                coroutineScope.launch {
                    // The helper object is built with the plain suggestion text and invoked at
                    // once within the coroutine.
                    SearchBarTagSearch(viewModel, selectedSuggestion, onSearchByTag)()
                }
            } else {
                // A text suggestion replaces the query first, so the search that follows runs on
                // the chosen text with no tags.
                viewModel.searchQueryFromSuggestion(selectedSuggestion)
                onSearch(emptySet())
            }
        },
        onFocusChange = onFocusChange,
        isFocused = isFocused,
        isShowingResults = isShowingResults,
    ) { text ->
        val tintColor = Color.White.toArgb()
        // factory runs once to create the TextView with an ARGB tint, because View APIs take Int
        // colors. update runs on later recompositions to apply the current label text.
        AndroidView(
            factory = { context ->
                setupTextView(context, tintColor)
            },
            modifier = modifier
                .padding(start = 10.dp),
            update = {
                updateTextView(it, label = text)
            }
        )
    }
}

/**
 * Updates the favorite and offers an undo after an addition.
 */
private suspend fun updateMediaFavorite(
    viewModel: SearchViewModel,
    media: Media,
    inFavorites: Boolean,
    snackbarHostState: SnackbarHostState,
    localizer: Localizer,
) = SearchScreenFavoriteToggle(viewModel, media, inFavorites, snackbarHostState, localizer)()

/**
 * Opens the media actions of one result.
 */
private fun searchResultsPageActions(
    uiState: SearchUiState,
    onOpenMediaActions: (List<Int>, List<MediaAction>, List<MediaViewerItem>) -> Unit,
    context: Context,
    mediaId: Int,
) = SearchMediaOpener(uiState, onOpenMediaActions, context)(mediaId)

/**
 * Used as the AndroidView factory. It builds a SearchBarTextViewFactory for the tint and applies
 * it to the context.
 */
private fun setupTextView(context: Context, tintColor: Int): TextView = SearchBarTextViewFactory(tintColor)(context)

/**
 * A new SearchBarHtmlUpdate is built for each update call and applied to the existing view.
 */
private fun updateTextView(view: TextView, label: String) = SearchBarHtmlUpdate(label)(view)
