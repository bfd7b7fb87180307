/*
 * Maps each HomeRouting destination held by a NavController to the screen that draws it, inside a
 * NavHost from the reimagined navigation library. Screens change the back stack only through
 * lambdas built here. Moves within the home area call navigate, which pushes a route, or pop,
 * which removes the top one. Every other action, such as playback, downloads, sharing, collection
 * dialogs and update checks, is forwarded unchanged to the caller's callbacks. Search, Library and
 * Collections open a category the same way: they convert its media with the current Context and
 * push a ViewCategory route that carries those items and a parent label.
 */
package com.melnelix.adr.ui.app.home

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.melnelix.data.models.Category
import com.melnelix.data.models.Media
import com.melnelix.domain.models.medias
import com.melnelix.ui.basket.BasketScreen
import com.melnelix.ui.category.CategoryUiRoot
import com.melnelix.ui.collections.CollectionsUiRoot
import com.melnelix.ui.collections.view.CollectionInfoScreen
import com.melnelix.ui.common.components.content.ContentViewMode
import com.melnelix.ui.common.components.dialogs.media.MediaAction
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.toMediaViewerConfiguration
import com.melnelix.ui.common.util.toMediaViewerItem
import com.melnelix.ui.downloads.DownloadsScreen
import com.melnelix.ui.dsr.DigitalSalesRoomUiRoot
import com.melnelix.ui.dsr.view.DigitalSalesRoomViewScreen
import com.melnelix.ui.favorites.FavoritesScreen
import com.melnelix.ui.library.LibraryScreen
import com.melnelix.ui.microlearning.MicroLearningScreen
import com.melnelix.ui.notifications.NotificationsUiRoot
import com.melnelix.ui.presentations.PresentationsScreen
import com.melnelix.ui.profile.ProfileUiRoot
import com.melnelix.ui.search.SearchScreen
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import java.util.UUID

/**
 * Only Basket, Collections, ViewCollection, Search, Library, DigitalSalesRoom and ViewCategory
 * receive the modifier; the other screens are built without it. The mode value reaches only
 * CategoryUiRoot, as its initial content view mode, and changes come back through
 * onContentViewModeChanged, so the caller owns the mode. Some callbacks have a single user:
 * onOpenMediaActions is used only by Search and onRemoveDownloadedMedias only by Downloads.
 * runOnUiThread goes only to the two Digital Sales Room screens.
 */
@Composable
fun HomeNavHost(
    navController: NavController<HomeRouting>,
    onRequestPushNotificationPermission: () -> Unit,
    onOpenNavigationDrawer: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    onRemoveDownloadedMedias: (List<MediaViewerItem>) -> Unit,
    onOpenMediaActions: (List<Int>, List<MediaAction>, List<MediaViewerItem>) -> Unit,
    onOpenAddToCollection: (List<Int>) -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    onOpenEditCollectionDetails: (UUID) -> Unit,
    onContentViewModeChanged: (ContentViewMode) -> Unit,
    onBuildDsr: (List<Int>) -> Unit,
    mode: ContentViewMode?,
    appUpdateUiState: ModusSyncUiState,
    onCheckForUpdates: (forceUpdate: Boolean) -> Unit,
    onOpenVpt: (url: String) -> Unit,
    onShareCollections: (List<UUID>) -> Unit,
    onShareMedias: (List<Int>) -> Unit,
    onPrint: (MediaViewerItem) -> Unit,
    onOpenMediaInfo: (MediaViewerItem) -> Unit,
    runOnUiThread: (Runnable) -> Unit,
    modifier: Modifier = Modifier,
) {
    // LocalContext.current can only be read during composition, not inside the plain click lambdas
    // below, so it is captured once here. Those lambdas and CollectionsRoot then use it to build
    // MediaViewerItem and MediaViewerConfiguration values.
    val context = LocalContext.current
    // Several routes share one screen and differ in a single argument. Collections and
    // ViewCollection differ by collectionId (null versus the route's id), Profile and Settings by
    // initialTab (0 versus 1), and Notifications and ViewNotification by notificationId. Cross
    // links such as "go to Library" or "go to Search" push a new entry rather than replacing the
    // current one, so Basket, then Library, then a category leaves three entries. Each pop removes
    // one of them. The Search branch pushes ViewCategory for any category and does not check vpt,
    // unlike the Library branch below.
    NavHost(
        controller = navController
    ) { routing ->
        when (routing) {
            is HomeRouting.Basket -> BasketScreen(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                onOpenMedia = onOpenMedia,
                onDownloadMedias = onDownloadMedias,
                onOpenAddToCollection = onOpenAddToCollection,
                onBuildDsr = onBuildDsr,
                onNavigateToLibrary = { navController.navigate(HomeRouting.Library) },
                onNavigateToSearch = { navController.navigate(HomeRouting.Search) },
                onShareMedias = onShareMedias,
                onPrint = onPrint,
                onOpenInMedia = onOpenInMedia,
                onOpenMediaInfo = onOpenMediaInfo,
                modifier = modifier,
            )

            is HomeRouting.Collections -> CollectionsRoot(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                navController = navController,
                context = context,
                onOpenMedia = onOpenMedia,
                onOpenAddToCollection = onOpenAddToCollection,
                onOpenCreateNewCollection = onOpenCreateNewCollection,
                onOpenEditCollectionDetails = onOpenEditCollectionDetails,
                onShareCollections = onShareCollections,
                onDownloadMedias = onDownloadMedias,
                onShareMedias = onShareMedias,
                onOpenMediaInfo = onOpenMediaInfo,
                onOpenInMedia = onOpenInMedia,
                modifier = modifier
            )

            is HomeRouting.ViewCollection -> CollectionsRoot(
                collectionId = routing.collectionId,
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                navController = navController,
                context = context,
                onOpenMedia = onOpenMedia,
                onOpenAddToCollection = onOpenAddToCollection,
                onOpenCreateNewCollection = onOpenCreateNewCollection,
                onOpenEditCollectionDetails = onOpenEditCollectionDetails,
                onShareCollections = onShareCollections,
                onDownloadMedias = onDownloadMedias,
                onShareMedias = onShareMedias,
                onOpenMediaInfo = onOpenMediaInfo,
                onOpenInMedia = onOpenInMedia,
                modifier = modifier
            )

            is HomeRouting.ViewCollectionInfo -> CollectionInfoScreen(
                collection = routing.collection,
                onNavigateToParent = { navController.pop() }
            )

            is HomeRouting.ViewDsr -> DigitalSalesRoomViewScreen(
                url = routing.url,
                onNavigateToParent = { navController.pop() },
                runOnUiThread = runOnUiThread
            )

            is HomeRouting.Downloads -> DownloadsScreen(
                appUpdateUiState = appUpdateUiState,
                onNavigateUp = { navController.pop() },
                onOpenMedia = onOpenMedia,
                onShareMedias = onShareMedias,
                onDownloadMedias = onDownloadMedias,
                onRemoveDownloadedMedias = onRemoveDownloadedMedias,
                onOpenAddToCollection = onOpenAddToCollection,
            )

            is HomeRouting.Favorites -> FavoritesScreen(
                onNavigateUp = { navController.pop() },
                onOpenMedia = onOpenMedia,
                onDownloadMedias = onDownloadMedias,
                onOpenAddToCollection = onOpenAddToCollection,
                onNavigateToLibrary = { navController.navigate(HomeRouting.Library) },
                onNavigateToSearch = { navController.navigate(HomeRouting.Search) },
                onPrint = onPrint,
                onOpenInMedia = onOpenInMedia,
                onOpenMediaInfo = onOpenMediaInfo,
                onShareMedias = onShareMedias
            )

            is HomeRouting.Presentations -> PresentationsScreen(
                onNavigateUp = { navController.pop() },
                onOpenMedia = onOpenMedia,
                onDownloadMedias = onDownloadMedias,
                onOpenAddToCollection = onOpenAddToCollection,
                onPrint = onPrint,
                onOpenMediaInfo = onOpenMediaInfo,
                onShareMedias = onShareMedias,
                onOpenInMedia = onOpenInMedia,
            )

            is HomeRouting.Search -> SearchScreen(
                onOpenCategory = {
                    val mediaItems = it.medias?.map { media ->
                        media.toMediaViewerItem(context)
                    }?.toList() ?: listOf()
                    navController.navigate(
                        HomeRouting.ViewCategory(
                            categoryId = it.id,
                            categoryMedias = mediaItems,
                            navigationParentLabel = "Search",
                        )
                    )
                },
                onOpenAddToCollection = onOpenAddToCollection,
                onShareMedias = onShareMedias,
                onDownloadMedias = onDownloadMedias,
                onOpenMedia = onOpenMedia,
                onOpenMediaActions = onOpenMediaActions,
                modifier = modifier,
            )

            is HomeRouting.Library -> LibraryScreen(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                onRequestPushNotificationPermission = onRequestPushNotificationPermission,
                onOpenCategory = {
                    // Categories backed by a VPT open its public page instead of the category view
                    if (it.vpt == null) {
                        // A null medias list becomes an empty list, so ViewCategory always gets a
                        // non-null list.
                        val mediaItems = it.medias?.map { media ->
                            media.toMediaViewerItem(context)
                        }?.toList() ?: listOf()
                        // The converted items travel inside the route, so CategoryUiRoot starts
                        // from these items and the category id, while initCategory stays null. For
                        // example, a category with three media pushes a ViewCategory holding three
                        // MediaViewerItem values and the label "Library", which CategoryUiRoot
                        // receives as navigationParentLabel.
                        navController.navigate(
                            HomeRouting.ViewCategory(
                                categoryId = it.id,
                                categoryMedias = mediaItems,
                                navigationParentLabel = "Library",
                            )
                        )
                    } else {
                        // This branch is reached only when vpt was non-null at the check above,
                        // and the non-null assertion depends on that. The public URL goes straight
                        // to onOpenVpt and no route is pushed, so the back stack is unchanged.
                        onOpenVpt(it.vpt!!.publicUrl)
                    }
                },
                onOpenCollection = {
                    navController.navigate(
                        HomeRouting.ViewCollection(
                            collectionId = it
                        )
                    )
                },
                onOpenDialogMediaPlayer = onOpenMedia,
                onOpenNotification = {
                    navController.navigate(HomeRouting.ViewNotification(it))
                },
                onOpenUrl = onOpenUrl,
                onOpenFavorites = { navController.navigate(HomeRouting.Favorites) },
                onCheckForAppUpdates = onCheckForUpdates,
                modifier = modifier,
            )

            is HomeRouting.DigitalSalesRoom -> DigitalSalesRoomUiRoot(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                onNavigateToLibrary = { navController.navigate(HomeRouting.Library) },
                onNavigateToSearch = { navController.navigate(HomeRouting.Search) },
                modifier = modifier,
                runOnUiThread = runOnUiThread
            )

            is HomeRouting.Microlearning -> MicroLearningScreen(
                onOpenNavigationDrawer = onOpenNavigationDrawer
            )

            is HomeRouting.Profile -> ProfileUiRoot(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                appUpdateUiState = appUpdateUiState,
                onCheckForUpdates = onCheckForUpdates,
                initialTab = 0
            )

            is HomeRouting.Settings -> ProfileUiRoot(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                appUpdateUiState = appUpdateUiState,
                onCheckForUpdates = onCheckForUpdates,
                initialTab = 1
            )

            is HomeRouting.Notifications -> NotificationsUiRoot(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                openUrl = onOpenUrl,
                onOpenAddToCollection = onOpenAddToCollection,
                onOpenMedia = onOpenMedia,
            )

            is HomeRouting.ViewCategory -> CategoryUiRoot(
                initCategoryId = routing.categoryId,
                initCategory = null,
                initContentViewMode = mode,
                categoryMedias = routing.categoryMedias,
                onContentViewModeChanged = onContentViewModeChanged,
                onNavigateToParent = { navController.pop() },
                onOpenMedia = onOpenMedia,
                onOpenVpt = onOpenVpt,
                navigationParentLabel = routing.navigationParentLabel,
                modifier = modifier
            )

            is HomeRouting.ViewNotification -> NotificationsUiRoot(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                openUrl = onOpenUrl,
                onOpenAddToCollection = onOpenAddToCollection,
                onOpenMedia = onOpenMedia,
                notificationId = routing.notificationId
            )
        }
    }
}

// Shared by the collections list and the view of a single collection
@Composable
private fun CollectionsRoot(
    onOpenNavigationDrawer: () -> Unit,
    navController: NavController<HomeRouting>,
    context: Context,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOpenAddToCollection: (List<Int>) -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    onOpenEditCollectionDetails: (UUID) -> Unit,
    onShareCollections: (List<UUID>) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    onShareMedias: (List<Int>) -> Unit,
    onOpenMediaInfo: (MediaViewerItem) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    modifier: Modifier,
    collectionId: UUID? = null,
) {
    // A null collectionId comes from the Collections route and a non-null one from ViewCollection;
    // the same callbacks are wired in both cases. The collection info action pushes
    // ViewCollectionInfo with whatever value CollectionsUiRoot passes, and CollectionInfoScreen
    // pops back to this route. onShareCollections is exposed to CollectionsUiRoot under the name
    // onOpenShareDialog.
    CollectionsUiRoot(
        collectionId = collectionId,
        onOpenNavigationDrawer = onOpenNavigationDrawer,
        onOpenContentItem = {
            when (it) {
                is Category -> {
                    // This uses the same conversion as the Library and Search branches, and a null
                    // medias list falls back to an empty list. So a category without media still
                    // pushes a ViewCategory, with an empty categoryMedias.
                    val mediaItems = it.medias?.map { media ->
                        media.toMediaViewerItem(context)
                    }?.toList() ?: listOf()
                    // The label "Collections" lets CategoryUiRoot name its parent. Its back action
                    // pops this entry and returns to whichever collections route was on top,
                    // either the list or a single collection.
                    navController.navigate(
                        HomeRouting.ViewCategory(
                            categoryId = it.id,
                            categoryMedias = mediaItems,
                            navigationParentLabel = "Collections",
                        )
                    )
                }

                is Media -> {
                    // A media item opens directly through the caller's viewer, using a
                    // configuration built with the captured Context, so no route is pushed. A
                    // content item that is neither a Category nor a Media matches no branch, and
                    // nothing happens.
                    onOpenMedia(it.toMediaViewerConfiguration(context))
                }
            }
        },
        onOpenAddToCollection = onOpenAddToCollection,
        onOpenCreateNewCollection = onOpenCreateNewCollection,
        onOpenEditCollectionDetails = onOpenEditCollectionDetails,
        onOpenCollectionInfo = { navController.navigate(HomeRouting.ViewCollectionInfo(it)) },
        onOpenShareDialog = onShareCollections,
        onShareMedias = onShareMedias,
        onDownloadMedias = onDownloadMedias,
        onOpenInMedia = onOpenInMedia,
        onOpenMediaInfo = onOpenMediaInfo,
        modifier = modifier
    )
}
