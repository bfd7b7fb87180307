/*
 * A no-argument action that pushes the edit-collection route with createNew set to true, so it can
 * be handed to any () -> Unit slot.
 */
package com.melnelix.ui.media

import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

internal class MediaViewerEditCollectionAction(
    private val navController: NavController<MediaViewerRouting>,
) : Function0<Unit> {
    override operator fun invoke() {
        // The first parameter keeps its default value
        navController.navigate(
            MediaViewerRouting.EditCollection(
                createNew = true,
            ),
        )
    }
}
