/*
 * Immutable snapshot of the chosen media ids and the selection-mode flag.
 */
package com.melnelix.ui.common.components.dialogs.media

internal data class MediaActionsViewModelState(
    val mediaIds: List<Int> = emptyList(),
    val selectingMedias: Boolean = false
)
