/*
 * Builds the home screen's composables. A top-level function drives the bottom bar: it derives the
 * selected tab from the home backstack and switches tabs by reusing or pushing entries. The
 * HomeUiRootContent class holds the host's callbacks and passes them to HomeNavHost. It wraps
 * download and removal in snackbar handlers that undo each other, and turns dialog requests into
 * HomeDialogRouting entries.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.melnelix.data.models.toMediaIds
import com.melnelix.ui.common.components.content.ContentViewMode
import com.melnelix.ui.common.components.dialogs.HomeDialogRouting
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.moveToTop
import dev.olshevski.navigation.reimagined.navigate
import java.util.UUID

@Composable
fun HomeUiRootContent(
    navController: NavController<HomeRouting>
) {
    // The most recent backstack entry that maps to a bottom navigation item
    val homeNavigationItem by remember(navController) {
        // derivedStateOf recomputes only when the backstack it reads changes, and
        // remember(navController) restarts the derivation if the controller instance changes.
        derivedStateOf {
            // Walking from the top makes the newest tab win. For entries A (tab X), B (no tab), C
            // (tab Y), the result is Y. Entries whose mapping returns null are skipped, and if
            // none maps, the selection is null.
            navController.backstack.entries
                .asReversed()
                .firstNotNullOfOrNull { it.destination.toHomeNavigationItem() }
        }
    }

    // Remembered per controller so the bottom bar receives the same lambda across recompositions.
    val onHomeNavigationItemSelected = remember(navController) {
        { item: HomeNavigationItem ->
            val moved = navController.moveToTop {
                // Matching on the mapped item rather than the exact route lets any screen
                // belonging to the tab count, so the tab's existing entry is reused.
                it.toHomeNavigationItem() == item
            }

            // moveToTop returns false only when no entry for that tab is on the backstack, and
            // only then is the default route pushed, so repeated taps on a tab don't add new
            // entries.
            if (moved.not()) {
                navController.navigate(item.getDefaultRouting())
            }
        }
    }

    HomeBottomNavigation(
        selectedItem = homeNavigationItem,
        onItemSelected = onHomeNavigationItemSelected
    )
}

/**
 * Home's content, laid out inside the padding that the home scaffold leaves for its bars.
 */
interface HomeUi {
    @Composable
    operator fun invoke(paddingValues: PaddingValues)
}

/**
 * Holds every callback the home screen needs from its host, so the composable invoke can be handed
 * around as a HomeUi value; initContentViewMode goes to HomeNavHost as mode.
 */
class HomeUiRootContent(
    private val navController: NavController<HomeRouting>,
    private val onRequestPushNotificationPermission: () -> Unit,
    private val onOpenNavigationDrawer: () -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val onOpenMedia: (MediaViewerConfiguration) -> Unit,
    private val onOpenInMedia: (MediaViewerItem) -> Unit,
    private val dialogController: NavController<HomeDialogRouting>,
    private val onOpenAddToCollection: (List<Int>) -> Unit,
    private val onOpenCreateNewCollection: () -> Unit,
    private val onOpenEditCollectionDetails: (UUID) -> Unit,
    private val onContentViewModeChanged: (ContentViewMode) -> Unit,
    private val initContentViewMode: ContentViewMode,
    private val appUpdateUiState: ModusSyncUiState,
    private val onCheckForUpdates: (Boolean) -> Unit,
    private val onOpenVpt: (String) -> Unit,
    private val onPrint: (com.melnelix.ui.common.util.MediaViewerItem) -> Unit,
    private val onOpenMediaInfo: (com.melnelix.ui.common.util.MediaViewerItem) -> Unit,
    private val runOnUiThread: (Runnable) -> Unit,
    private val onDownloadMedias: (List<com.melnelix.ui.common.util.MediaViewerItem>) -> Unit,
    private val onRemoveDownloadedMedias: (List<com.melnelix.ui.common.util.MediaViewerItem>) -> Unit
): HomeUi {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Everything below runs inside HomeSnackbarHost's content, so the snackbar state and
        // localizer come from the composition locals read there.
        HomeSnackbarHost {
            // Tied to this composition: snackbar coroutines still running are cancelled when the
            // content leaves composition.
            val coroutineScope = rememberCoroutineScope()
            val snackbarHostState = LocalSnackbarHostState.current
            val localizer = LocalLocalizer.current
            val modifier = Modifier.padding(paddingValues)

            // Both handlers receive both raw callbacks. The download handler calls
            // onDownloadMedias and offers removal as its undo, and the removal handler does the
            // reverse.
            val downloadMediasHandler = DownloadMediasHandler(
                onDownloadMedias = onDownloadMedias,
                coroutineScope = coroutineScope,
                snackbarHostState = snackbarHostState,
                localizer = localizer,
                onRemoveDownloadedMedias = onRemoveDownloadedMedias
            )

            val removeDownloadedMediasHandler = RemoveDownloadedMediasHandler(
                onRemoveDownloadedMedias = onRemoveDownloadedMedias,
                coroutineScope = coroutineScope,
                snackbarHostState = snackbarHostState,
                localizer = localizer,
                onDownloadMedias = onDownloadMedias
            )

            // The nav host gets the wrapped handlers instead of the raw callbacks, so every
            // download or removal it triggers shows an undo snackbar. Dialog callbacks are
            // remembered per dialogController and only navigate. Media shares convert content ids
            // with toMediaIds, while collection shares pass the UUIDs as they are.
            HomeNavHost(
                navController = navController,
                onRequestPushNotificationPermission = onRequestPushNotificationPermission,
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                onOpenUrl = onOpenUrl,
                onOpenMedia = onOpenMedia,
                onOpenInMedia = onOpenInMedia,
                onDownloadMedias = downloadMediasHandler,
                onRemoveDownloadedMedias = removeDownloadedMediasHandler,
                onOpenMediaActions = remember(dialogController) { MediaActionsNavigator(dialogController) },
                onOpenAddToCollection = onOpenAddToCollection,
                onOpenCreateNewCollection = onOpenCreateNewCollection,
                onOpenEditCollectionDetails = onOpenEditCollectionDetails,
                onContentViewModeChanged = onContentViewModeChanged,
                onBuildDsr = remember(dialogController) {
                    { content: List<Int> ->
                        dialogController.navigate(HomeDialogRouting.BuildDsr(content))
                    }
                },
                mode = initContentViewMode,
                appUpdateUiState = appUpdateUiState,
                onCheckForUpdates = onCheckForUpdates,
                onOpenVpt = onOpenVpt,
                onShareCollections = remember(dialogController) {
                    { collectionIds: List<UUID> ->
                        dialogController.navigate(
                            HomeDialogRouting.ShareContent(collectionIds = collectionIds)
                        )
                    }
                },
                onShareMedias = remember(dialogController) {
                    { contentIds: List<Int> ->
                        dialogController.navigate(
                            HomeDialogRouting.ShareContent(
                                contentItemIds = contentIds.toMediaIds()
                            )
                        )
                    }
                },
                onPrint = onPrint,
                onOpenMediaInfo = onOpenMediaInfo,
                runOnUiThread = runOnUiThread,
                modifier = modifier
            )
        }
    }
}
