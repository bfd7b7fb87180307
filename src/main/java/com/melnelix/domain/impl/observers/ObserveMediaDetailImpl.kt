/*
 * Streams a media's detail, or null, for a media id. createFlow watches the media row, and each
 * non-null row switches to getMediaDetailFlow, which follows the selected user. Both layers
 * collect latest-wins, so a new row or a new user cancels the inner flows started for the old one.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.Media
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.TagRepository
import com.melnelix.data.repositories.selectedSessionUserFlow
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.observers.ObserveMediaDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Emits the media with its tags and whether it is in the selected user's basket and favorites.
 */
class ObserveMediaDetailImpl @Inject constructor(
    private val mediaRepository: MediaRepository,
    private val tagRepository: TagRepository,
    private val sessionRepository: SessionRepository,
) : ObserveMediaDetail() {

    /**
     * Ids of zero or below emit one null and complete without asking the repository; for example
     * mediaId 0 gives flowOf(null).
     */
    override fun createFlow(params: Params): Flow<MediaDetail?> =
        if (params.mediaId > 0) {
            val mediaFlow = mediaRepository.getMediaFlow(params.mediaId)
            // channelFlow is needed because send runs inside collectLatest, which starts each
            // block in a child coroutine, and the plain flow builder rejects emissions from
            // another coroutine.
            channelFlow {
                // When the row changes or disappears, the previous detail flow is cancelled first,
                // so an older detail never follows a newer one.
                mediaFlow.collectLatest { media ->
                    if (media != null) getMediaDetailFlow(media).collectLatest { send(it) }
                    else send(null)
                }
            }
        }
        else flowOf(null)

    /**
     * distinctUntilChanged stops session changes that keep the same user id from restarting the
     * inner flows. combine waits until all three have emitted, then emits on each change.
     */
    private fun getMediaDetailFlow(media: Media): Flow<MediaDetail> =
        sessionRepository.selectedSessionUserFlow
            .map { it?.userId }
            .distinctUntilChanged()
            .flatMapLatest { userId ->
                // Without a selected user the basket and favorite flags stay null.
                combine(
                    tagRepository.getMediaTagsFlow(media.id),
                    userId?.let { mediaRepository.getMediaInBasketFlow(media.id, it) } ?: flowOf(null),
                    userId?.let { mediaRepository.getMediaInFavoritesFlow(media.id, it) } ?: flowOf(null),
                ) { tags, inBasket, inFavorites ->
                    object : MediaDetail, Media by media {
                        override val media = media
                        override val tags = tags
                        override val inBasket = inBasket
                        override val inFavorites = inFavorites
                    }
                }
            }
}
