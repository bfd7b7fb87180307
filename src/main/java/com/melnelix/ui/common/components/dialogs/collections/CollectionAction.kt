/*
 * Lists the actions offered for collections, each pairing an icon and a label resource to meet
 * ContextDialogAction. The declaration order here is the default order in which the dialog offers
 * them, since the dialog's default list is entries.
 */
package com.melnelix.ui.common.components.dialogs.collections

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

/**
 * Actions that can be performed on a collection in the [CollectionActionsDialog].
 */
enum class CollectionAction(
    @DrawableRes override val iconResId: Int,
    @StringRes override val labelResId: Int,
) : ContextDialogAction {
    Share(R.drawable.ic_share, R.string.dialog_collection_action_share),
    AddToBasket(R.drawable.ic_basket, R.string.dialog_collection_action_add_to_basket),
    AddToCollection(R.drawable.ic_collections, R.string.dialog_collection_action_add_to_collection),
    Download(R.drawable.ic_download, R.string.dialog_media_action_download),
    ViewInfo(R.drawable.ic_info, R.string.dialog_media_action_view_info),
    /**
     * Edit and Remove are the two entries the dialog drops when it is not editable.
     */
    Edit(R.drawable.ic_edit, R.string.collection_edit_label),
    Remove(R.drawable.ic_trash, R.string.collection_delete_label),
}
