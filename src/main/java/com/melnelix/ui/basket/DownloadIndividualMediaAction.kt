package com.melnelix.ui.basket

import com.melnelix.ui.common.util.MediaViewerItem

/**
  * Downloads individual media.
  *
  * @param state Basket dialog routing state.
  * @param onDownloadMedias Callback to download medias.
  */
private class DownloadIndividualMediaAction(
    private val state: BasketDialogRouting,
    private val onDownloadMedias: (mediaItems: List<MediaViewerItem>) -> Unit
) : () -> Unit {
    /**
     * Other routing states download nothing. Otherwise exactly one media is passed, as a
     * one-element list.
     */
    override fun invoke() {
        (state as? BasketDialogRouting.IndividualActions)?.let {
            onDownloadMedias(listOf(it.media))
        }
    }
}
