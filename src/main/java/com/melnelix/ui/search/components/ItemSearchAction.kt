/*
 * Lists the context-dialog actions for a single search item, each tying a drawable to a label
 * string resource through the ContextDialogAction properties.
 */
package com.melnelix.ui.search.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class ItemSearchAction(
    override val iconResId: Int,
    override val labelResId: Int
) : ContextDialogAction {
    ShareNow(R.drawable.ic_share, R.string.dialog_media_action_share_now),
    /**
     * Uses the basket icon with a remove-from-basket label.
     */
    Remove(R.drawable.ic_basket, R.string.dialog_media_action_remove_basket),
    AddToCollection(R.drawable.ic_collections, R.string.dialog_media_action_add_to_collection),
    Download(R.drawable.ic_download, R.string.dialog_media_action_download)
}
