/*
 * Holds the media, category and collection ids chosen for sharing; each new copy triggers a media
 * lookup.
 */
package com.melnelix.ui.common.components.dialogs.share

import java.util.UUID

internal data class ShareDialogViewModelState(
    val mediaIds: List<Int> = emptyList(),
    val categoryIds: List<Int> = emptyList(),
    val collectionIds: List<UUID> = emptyList()
)
