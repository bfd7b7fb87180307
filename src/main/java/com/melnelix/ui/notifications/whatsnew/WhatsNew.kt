/*
 * Builds a Compose screen with a top app bar, a swipeable pager of media pages and a filter
 * drop-down menu, all drawn from one view model's UI state. WhatsNew collects that state and sends
 * the new media down two paths: their ids go to the app bar's actions button, and the media
 * themselves go to WhatsNewTabPager, which gives each WhatsNewPage value one page. Both the title
 * click and the menu's dismissal call toggleMenu, so whether the menu is open is decided only by
 * the view model. whatsNewMediaGridView is a separate LazyListScope extension that lays media out
 * in rows of a fixed column count.
 */
package com.melnelix.ui.notifications.whatsnew

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.DropDownMenu
import com.melnelix.ui.common.components.DropDownTitle
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.localizedStringResource
import com.melnelix.ui.notifications.list.NotificationDropMenuItem
import kotlinx.coroutines.launch

internal val GridItemSpacing = 4.dp

@OptIn(ExperimentalPagerApi::class)
@Composable
fun WhatsNew(
    onOpenNavigationDrawer: () -> Unit,
    onOpenNotifications: () -> Unit,
    onOpenContentItem: (ContentItem) -> Unit,
    onOpenWhatsNewActions: (List<Int>) -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel: WhatsNewViewModel = hiltViewModel()
    // collectAsState recomposes WhatsNew on each new state, so the bar, the pager and the menu
    // always render from the same snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // The bar's counter adds new media and new categories, so 5 media and 2 categories show 7.
    // Only the media ids reach the actions button.
    Scaffold(
        modifier = modifier,
        topBar = {
            WhatsNewAppBar(
                list = uiState.newMedias.map { it.id },
                onOpenWhatsNewActions = onOpenWhatsNewActions,
                onNavigationClick = onOpenNavigationDrawer,
                onTitleClick = viewModel::toggleMenu,
                newContentCount = uiState.newMedias.size + uiState.newCategories.size
            )
        },
    ) {

        // The Box stacks its children, so the menu declared after the Column is drawn over the
        // pager instead of pushing it down.
        Box {
        Column(
            modifier = Modifier.fillMaxHeight().fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

        ) {
                WhatsNewTabPager(uiState.newMedias, onOpenContentItem)
            }

            // The options are every NotificationDropMenuItem constant in declaration order. The
            // highlighted item and the expanded flag both come from uiState, so the menu only
            // changes after the view model emits a new state.
            DropDownMenu(
                menuItems = NotificationDropMenuItem.values().toList(),
                activeItem = uiState.selectedFilter,
                expanded = uiState.isFilterMenuOpen,
                onItemSelected = WhatsNewDropMenuClick(onOpenNotifications, viewModel),
                onDismissed = viewModel::toggleMenu,
            )
        }

    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun WhatsNewTabPager(
    media: List<Media>,
    onOpenMediaItem: (ContentItem) -> Unit,
) {
    // One pager state is shared by the tab row and the pager, so the selected tab and the
    // indicator follow swipes even though the row has no height.
    val pagerState = rememberPagerState()
    // A coroutine scope is needed because animateScrollToPage suspends and a click handler cannot.
    val coroutineScope = rememberCoroutineScope()

    // The tab row is collapsed to zero height
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        TabRow(
            selectedTabIndex = pagerState.currentPage,
            indicator = { tabPositions: List<TabPosition> ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(
                        pagerState,
                        tabPositions
                    ),
                    color = Color(0xFFAF2026)
                )
            }
        ) {
            // Tab index pos equals the pager's page index, because both are built from the same
            // WhatsNewPage values in the same order.
            WhatsNewPage.values().forEachIndexed { pos, page ->
                Tab(
                    selected = pagerState.currentPage == pos,
                    onClick = {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(pos)
                        }
                    },
                    text = { WhatsNewTabTitle(page)() },
                )
            }
        }
    }

    // The page count comes from the same enum as the tabs, so page n and tab n always refer to the
    // same WhatsNewPage value.
    HorizontalPager(
        count = WhatsNewPage.values().size,
        modifier = Modifier.fillMaxHeight(),
        state = pagerState,
    ) { page ->
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()) {

           // The value returned for this page index is applied to this LazyColumn's scope, so each
           // page fills its own list from the shared media.
           WhatsNewPageContent(
                index = page,
                media = media,
                onOpenMediaItem = onOpenMediaItem,
            )(this)
        }
    }
}

@Composable
private fun WhatsNewAppBar(
    list: List<Int>,
    onOpenWhatsNewActions: (List<Int>) -> Unit,
    onNavigationClick: () -> Unit,
    onTitleClick: () -> Unit,
    modifier: Modifier = Modifier,
    newContentCount: Int = 0,
) {
    // The title shows newContentCount and reports clicks to onTitleClick. The actions button's
    // handler is built from the caller's callback and the list of media ids.
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick, content = ComposableSingletons.menuIcon)
        },
        title = {
            DropDownTitle(
                title = localizedStringResource(R.string.whats_new_title),
                onClick = onTitleClick,
                counter = newContentCount
            )
        },
        actions = {
            IconButton(onClick = WhatsNewOpenActions(onOpenWhatsNewActions, list), content = ComposableSingletons.moreIcon)
        },
        backgroundColor = Color.Black
    )
}

fun LazyListScope.whatsNewMediaGridView(
    medias: List<Media>?,
    onContentItemClick: (ContentItem) -> Unit,
    isSelectingContent: Boolean,
    onIsSelectingContentChange: (Boolean) -> Unit,
    selectedMediaIds: Set<Int>,
    onSelectedMediaIdsChange: (Set<Int>) -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onOpenMediaActions: (List<Int>) -> Unit,
    nColumns: Int,
) {
    // A null or empty list adds no items, so the caller's list shows nothing for this section.
    medias?.let { list ->
        if (list.isNotEmpty()) {


            // chunked splits the media into rows of nColumns, so 7 media with 3 columns give rows
            // of 3, 3 and 1, and the last row can be short. An nColumns of zero or less makes
            // chunked throw IllegalArgumentException.
            val matrix = list.chunked(nColumns)
            // Each row is one lazy item, so rows are composed only as they scroll into view.
            items(matrix) { row ->
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                )
                {
                // The row content gets the column count, the chunk for this row, the current
                // selection and the selection callbacks.
                WhatsNewMediaGridContent(
                    nColumns,
                    chunked = row,
                    selectedMediaIds,
                    isSelectingContent,
                    onContentItemClick,
                    onSelectedMediaIdsChange,
                    onIsSelectingContentChange
                )
                }
            }
        }
    }
}
