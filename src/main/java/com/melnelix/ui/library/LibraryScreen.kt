/*
 * Builds the library home from LibraryViewModel's uiState inside one LazyColumn: a carousel pager,
 * then a favorites ribbon and a categories ribbon, each shown only when its list is not empty.
 * Every navigation goes out through the callbacks; the view model is told only about opened
 * categories. Carousel actions are dispatched by their type.
 */
package com.melnelix.ui.library

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.melnelix.data.models.CarouselAction
import com.melnelix.data.models.Category
import com.melnelix.domain.models.category
import com.melnelix.domain.models.media
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.content.ContentRibbon
import com.melnelix.ui.common.components.content.SimpleContentItemCard
import com.melnelix.ui.common.components.icons.NavigationIconButton
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.toMediaViewerConfiguration
import java.util.UUID

/**
 * The library home: the user's carousel, a ribbon of favorite medias and the categories of the
 * selected content group. Opening it asks for the push permission and checks for updates once.
 */
@Composable
fun LibraryScreen(
    onOpenNavigationDrawer: () -> Unit,
    onRequestPushNotificationPermission: () -> Unit,
    onOpenCategory: (Category) -> Unit,
    onOpenCollection: (UUID) -> Unit,
    onOpenDialogMediaPlayer: (MediaViewerConfiguration) -> Unit,
    onOpenNotification: (Int) -> Unit,
    onOpenUrl: (String) -> Unit,
    onOpenFavorites: () -> Unit,
    onCheckForAppUpdates: (forceUpdate: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val viewModel: LibraryViewModel = hiltViewModel()
    // Each new uiState recomposes the screen, so ribbons appear or disappear as their lists fill
    // or empty.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, this runs once when the screen enters composition, not on recomposition;
    // leaving and coming back runs it again. The permission request comes first, and false asks
    // for a non-forced update check.
    LaunchedEffect(Unit) {
        onRequestPushNotificationPermission()
        onCheckForAppUpdates(false)
    }

    // Card taps and carousel category actions both go through this, so every opened category is
    // tracked before navigation happens.
    val openCategory: (Category) -> Unit = { category ->
        viewModel.trackCategory(category)
        onOpenCategory(category)
    }
    // Actions whose target is missing (an unknown action, or a media or category not in the
    // database) do nothing.
    val onCarouselActionClick: (CarouselAction) -> Unit = { action ->
        when (action) {
            is CarouselAction.ExternalUrl -> onOpenUrl(action.url)
            is CarouselAction.Media -> action.media?.let { onOpenDialogMediaPlayer(it.toMediaViewerConfiguration(context)) }
            is CarouselAction.Category -> action.category?.let(openCategory)
            is CarouselAction.Collection -> onOpenCollection(action.collectionId)
            is CarouselAction.Notification -> onOpenNotification(action.notificationId)
            is CarouselAction.Unknown -> Unit
        }
    }

    // The Scaffold's padding is applied to the LazyColumn, so the first item starts below the top
    // bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            AdrTopAppBar(
                navigationIcon = { NavigationIconButton(onClick = onOpenNavigationDrawer) },
                title = ComposableSingletonsLibraryScreenKt.title,
                actions = ComposableSingletonsLibraryScreenKt.actions,
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding)) {
            // The carousel item is emitted even when uiState.carousels is empty, at a fixed 280dp
            // height across the full width.
            item {
                CarouselPager(
                    carousels = uiState.carousels,
                    onCarouselActionClick = onCarouselActionClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(280.dp),
                )
            }
            // With no favorites the ribbon is omitted entirely; tapping its title opens the full
            // favorites list through onOpenFavorites.
            if (uiState.favoriteMedias.isNotEmpty()) {
                item {
                    ContentRibbon(title = "Favorites", onTitleClick = onOpenFavorites) {
                        // Each card opens the media player with a configuration built from the
                        // media and the current context.
                        items(uiState.favoriteMedias) { media ->
                            SimpleContentItemCard(
                                contentItem = media,
                                onClick = { onOpenDialogMediaPlayer(media.toMediaViewerConfiguration(context)) },
                                modifier = Modifier.width(160.dp),
                                defaultImage = uiState.defaultBackgroundImage,
                            )
                        }
                    }
                }
            }
            // Unlike favorites, the categories ribbon has no title action.
            if (uiState.categories.isNotEmpty()) {
                item {
                    ContentRibbon(title = "Categories") {
                        // Category cards call openCategory rather than onOpenCategory, so these
                        // opens are tracked too.
                        items(uiState.categories) { category ->
                            SimpleContentItemCard(
                                contentItem = category,
                                onClick = { openCategory(category) },
                                modifier = Modifier.width(160.dp),
                                defaultImage = uiState.defaultBackgroundImage,
                            )
                        }
                    }
                }
            }
        }
    }
}
