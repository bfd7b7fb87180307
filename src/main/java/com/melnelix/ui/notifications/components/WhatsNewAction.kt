/*
 * Defines the actions a context dialog can offer for an item, each giving the icon and label
 * resources that ContextDialogAction requires.
 */
package com.melnelix.ui.notifications.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

/**
 * WhatsNewActionsDialog matches every constant in its when, so a new constant needs its own branch
 * there.
 */
enum class WhatsNewAction(
    override val iconResId: Int,
    override val labelResId: Int,
) : ContextDialogAction {
    AddToCollection(
        iconResId = R.drawable.ic_collections,
        labelResId = R.string.dialog_media_action_add_to_collection,
    ),
    MarkAsSeen(
        iconResId = R.drawable.ic_eye,
        labelResId = R.string.dialog_media_action_mark_as_seen,
    )
}
