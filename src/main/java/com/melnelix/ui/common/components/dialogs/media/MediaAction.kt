/*
 * Lists the media actions a context dialog can offer, each pairing an icon drawable with a label
 * string through ContextDialogAction. The declaration order is the default order that
 * MediaActionsDialog shows, because it passes values() as its action list.
 */
package com.melnelix.ui.common.components.dialogs.media

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

/**
 * Ui actions on medias
 *
 * @property iconResId resource id for action icon
 * @property labelResId resource id for action label
 */
enum class MediaAction(override val iconResId: Int, override val labelResId: Int) :
    ContextDialogAction {
    Select(
        iconResId = R.drawable.ic_select,
        labelResId = R.string.dialog_media_action_select
    ),
    Share(
        iconResId = R.drawable.ic_share,
        labelResId = R.string.dialog_media_action_share
    ),
    AddToBasket(
        iconResId = R.drawable.ic_basket,
        labelResId = R.string.dialog_media_action_add_to_basket
    ),
    /**
     * This entry shares the basket icon with AddToBasket. MediaActionsDialog keeps at most one of
     * the pair, chosen by whether the medias are already in the basket.
     */
    RemoveFromBasket(
        iconResId = R.drawable.ic_basket,
        labelResId = R.string.dialog_media_action_remove_from_basket
    ),
    AddToCollection(
        iconResId = R.drawable.ic_collections,
        labelResId = R.string.add_to_collection_button
    ),
    Download(
        iconResId = R.drawable.ic_download,
        labelResId = R.string.dialog_media_action_download
    ),
    ViewInfo(
        iconResId = R.drawable.ic_info,
        labelResId = R.string.dialog_media_action_view_info
    ),
    AddToFavorites(
        iconResId = R.drawable.ic_heart,
        labelResId = R.string.dialog_media_action_add_to_favorites
    ),
    /**
     * This entry shares the heart icon with AddToFavorites, and only one of the two stays in the
     * dialog, depending on the current favorites state.
     */
    RemoveFromFavorites(
        iconResId = R.drawable.ic_heart,
        labelResId = R.string.dialog_media_action_remove_from_favorites
    ),
    OpenIn(
        iconResId = R.drawable.ic_open_in,
        labelResId = R.string.dialog_media_action_open_in
    ),
    /**
     * Unlike the per-media entries, this one stays when the media list is empty.
     * MediaActionsDialog hides it only when canPrint is false.
     */
    Print(
        iconResId = R.drawable.ic_print,
        labelResId = R.string.dialog_media_action_print
    )
}
