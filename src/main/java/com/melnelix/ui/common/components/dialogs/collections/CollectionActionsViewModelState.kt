/*
 * Holds the dialog's selected collection ids, empty until the caller sets them.
 */
package com.melnelix.ui.common.components.dialogs.collections

import java.util.UUID

internal data class CollectionActionsViewModelState(
    val collectionIds: List<UUID> = listOf()
)
