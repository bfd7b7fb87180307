/*
 * Lists every media action except adding to or removing from favorites, for category screens.
 */
package com.melnelix.ui.category

import com.melnelix.ui.common.components.dialogs.media.MediaAction

internal val CategoryMediaActions =
    MediaAction.entries.toList() - listOf(MediaAction.AddToFavorites, MediaAction.RemoveFromFavorites)
