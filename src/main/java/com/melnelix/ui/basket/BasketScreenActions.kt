/*
 * Two suspendable function objects that forward basket actions to the view model: one sorts the
 * basket using the list currently held in the state, the other marks its one media as favorite.
 */
package com.melnelix.ui.basket

import androidx.compose.runtime.MutableState
import com.melnelix.data.models.Media
import kotlinx.coroutines.CoroutineScope

class BasketScreenSortMediasInBasket(
    private val viewModel: BasketViewModel,
    private val data: MutableState<List<Media>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sortMediasInBasket(data.value)
    }
}

class BasketScreenSetMediaFavorite(
    private val viewModel: BasketViewModel,
    private val media: Media,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.updateMediaInFavorites(media.id, true)
    }
}
