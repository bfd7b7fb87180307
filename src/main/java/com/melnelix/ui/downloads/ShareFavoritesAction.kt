/*
 * Shares the ids of all favorite media from the state at call time, ignoring any current
 * selection.
 */
package com.melnelix.ui.downloads

import androidx.compose.runtime.State
import com.melnelix.data.models.Media

class ShareFavoritesAction(
    private val onShareMedias: (List<Int>) -> Unit,
    private val uiState: State<DownloadsUiState>
) : () -> Unit {
    override fun invoke() {
        onShareMedias(uiState.value.favoriteMedias.map(Media::id))
    }
}
