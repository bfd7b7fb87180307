/*
 * Lists the context-dialog actions on search results, each tying a drawable to a label string
 * resource. Its entries overlap with the per-item actions but add selection and adding to the
 * basket.
 */
package com.melnelix.ui.search.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class SearchAction(
    override val iconResId: Int,
    override val labelResId: Int
) : ContextDialogAction {
    Select(R.drawable.ic_select, R.string.dialog_media_action_select),
    /**
     * Shares the select icon with Select, so only the label tells the two apart.
     */
    Unselect(R.drawable.ic_select, R.string.dialog_media_action_unselect),
    /**
     * Reuses the share-now label.
     */
    Share(R.drawable.ic_share, R.string.dialog_media_action_share_now),
    AddToBasket(R.drawable.ic_basket, R.string.dialog_media_action_add_to_basket),
    AddToCollection(R.drawable.ic_collections, R.string.dialog_media_action_add_to_collection),
    Download(R.drawable.ic_download, R.string.dialog_media_action_download)
}
