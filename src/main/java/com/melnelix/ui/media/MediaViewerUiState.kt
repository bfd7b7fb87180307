/*
 * Screen state holding a string-to-string localization map, which is empty by default.
 */
package com.melnelix.ui.media

data class MediaViewerUiState(
    val localizationMap: Map<String, String> = emptyMap(),
)
