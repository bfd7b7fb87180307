package com.melnelix.ui.downloads

import com.melnelix.ui.common.util.Localizer

/**
 * Snackbar text for a media just added to favorites, worded like the other favorites snackbars.
 */
internal fun Localizer.addedToFavorites(mediaName: String): String =
    "$mediaName has been added to Favorites"
