/*
 * Shows the collections section as a navigation host with two routes: a list of local and shared
 * collections, and the view of a single collection. Opening a collection from the list pushes a
 * View route that carries only the collection's id. The view then looks that id up in the current
 * lists each time it is composed, so changes to the lists show up there. All other actions go to
 * callbacks passed in by the caller.
 */
package com.melnelix.ui.collections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.data.models.Collection
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import com.melnelix.ui.collections.list.CollectionsListScreen
import com.melnelix.ui.collections.view.CollectionViewScreen
import com.melnelix.ui.common.util.MediaViewerItem
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceLast
import java.util.UUID

@Composable
fun CollectionsNavHost(
    navController: NavController<CollectionsRouting>,
    localCollections: List<Collection>,
    sharedCollections: List<Collection>,
    onOpenNavigationDrawer: () -> Unit,
    onOpenContentItem: (ContentItem) -> Unit,
    onOpenCollectionMediaActions: (UUID, MediaViewerItem) -> Unit,
    onOpenCollectionActions: (UUID, Boolean) -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    onMediaInFavoritesChange: (Media, Boolean) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    modifier: Modifier = Modifier
) {
    // NavHost composes the screen for the last entry of the controller's backstack, and the same
    // modifier is handed to whichever screen is shown.
    NavHost(controller = navController) { route ->
        when (route) {
            CollectionsRouting.List -> CollectionsListScreen(
                localCollections = localCollections,
                sharedCollections = sharedCollections,
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                onOpenCollection = { collection ->
                    navController.navigate(CollectionsRouting.View(collectionId = collection.id))
                },
                onOpenCollectionActions = onOpenCollectionActions,
                onOpenCreateNewCollection = onOpenCreateNewCollection,
                modifier = modifier
            )

            is CollectionsRouting.View -> {
                // The search covers local collections before shared ones, so if an id appears in
                // both, the local collection is shown.
                val collection = localCollections.plus(sharedCollections).find { it.id == route.collectionId }
                // If the id matches nothing, for example after the collection is deleted, this
                // route draws nothing and the backstack stays as it is.
                if (collection != null) {
                    // When going up from a View with nothing below it, the entry is replaced
                    // rather than popped, so a stack of [View] becomes [List] and stays one entry
                    // long.
                    CollectionViewScreen(
                        collection = collection,
                        onNavigateUp = {
                            // Started on View, the stack holds no list to go back to.
                            if (navController.backstack.entries.size > 1) navController.pop()
                            else navController.replaceLast(CollectionsRouting.List)
                        },
                        onContentItemClick = onOpenContentItem,
                        onMediaInFavoritesChange = onMediaInFavoritesChange,
                        onOpenCollectionMediaActions = onOpenCollectionMediaActions,
                        onOpenCollectionViewActions = onOpenCollectionActions,
                        modifier = modifier
                    )
                }
            }
        }
    }
}
