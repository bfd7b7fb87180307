/*
 * Streams a user's detail: the user's own fields plus their carousels and their basket, favorite,
 * presentation and downloadable media, each resolved through the injected detail observers.
 * createFlow watches the user record and, for each non-null user, switches to getUserDetailFlow.
 * That method merges five list flows into one UserDetail. Each list flow re-resolves its items
 * whenever its list changes.
 */
package com.melnelix.domain.impl.observers

import com.melnelix.data.models.Carousel
import com.melnelix.data.models.User
import com.melnelix.data.repositories.CarouselRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.PresentationRepository
import com.melnelix.data.repositories.UserRepository
import com.melnelix.domain.models.MediaDetail
import com.melnelix.domain.models.UserDetail
import com.melnelix.domain.observers.ObserveCarouselDetail
import com.melnelix.domain.observers.ObserveMediaDetail
import com.melnelix.domain.observers.ObserveUserDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class ObserveUserDetailImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val presentationRepository: PresentationRepository,
    private val carouselRepository: CarouselRepository,
    private val observeCarouselDetail: ObserveCarouselDetail,
    private val mediaRepository: MediaRepository,
    private val observeMediaDetail: ObserveMediaDetail
) : ObserveUserDetail() {
    /**
     * A userId of zero or below yields a single null and reads no repository.
     */
    override fun createFlow(params: Params): Flow<UserDetail?> = when {
        params.userId > 0 -> {
            val userFlow = userRepository.getUserFlow(params.userId)
            channelFlow<UserDetail?> {
                // collectLatest cancels the running detail collection when a new user value
                // arrives, so details built from an older user value are not sent; a null user
                // sends null.
                userFlow.collectLatest { user ->
                    user?.let {
                        getUserDetailFlow(user).collectLatest { send(it) }
                    } ?: send(null)
                }
            }
        }
        else -> flowOf(null)
    }

    private fun getUserDetailFlow(user: User): Flow<UserDetail?> {
        // The lambda runs once every one of the five flows has produced a value, and again on each
        // later change of any of them.
        return combine(
            carouselRepository.getCarouselsFlow(listOf(user.id))
                .flatMapLatest {
                    // An empty list is mapped to flowOf(emptyList()) so this slot still supplies a
                    // value to the outer combine.
                    if (it.isNotEmpty()) {
                        combine(it.map {
                            observeCarouselDetail(
                                ObserveCarouselDetail.Params(
                                    it.id,
                                    2,
                                    1,
                                )
                            )
                        }) { it.toList() }
                    } else flowOf(emptyList())
                },
            mediaRepository.getBasketMediasFlow(user.id)
                .flatMapLatest {
                    if (it.isNotEmpty()) {
                        // Basket items are resolved one detail flow per media id, kept in list
                        // order.
                        combine(it.map { observeMediaDetail(ObserveMediaDetail.Params(it.id)) }) { it.toList() }                    } else {
                        flowOf(emptyList())
                    }
                },
            mediaRepository.getFavoriteMediasFlow(user.id)
                .flatMapLatest {
                    if (it.isNotEmpty()) {
                        combine(it.map { observeMediaDetail(ObserveMediaDetail.Params(it.id)) }) { it.toList() }                    } else {
                        flowOf(emptyList())
                    }
                },
            presentationRepository.getPresentations(user.id)
                .flatMapLatest {
                    if (it.isNotEmpty()) {
                        // A presentation with a null mediaId is still observed, with -1 as its id,
                        // rather than dropped here.
                        combine(it.map { observeMediaDetail(ObserveMediaDetail.Params(it.mediaId ?: -1)) }) { it.toList() }                    } else {
                        flowOf(emptyList())
                    }
                },
            mediaRepository.getDownloadableMedias()
                .flatMapLatest {
                    // This source is read without the user id, unlike the other four slots.
                    if (it.isNotEmpty()) {
                        combine(it.map { observeMediaDetail(ObserveMediaDetail.Params(it.id)) }) { it.toList() }                    } else {
                        flowOf(emptyList())                    }
                }
        ) { carousels, basketMedias, favoritesMedias, presentationMedias, downloadedMedias ->
            object : UserDetail, User by user {
                // filterNotNull drops entries whose detail observer produced null, so these lists
                // can be shorter than their source lists.
                override val carousels: List<Carousel> = carousels.filterNotNull()
                override val basketMedias: List<MediaDetail> = basketMedias.filterNotNull()
                override val favoritesMedias: List<MediaDetail> = favoritesMedias.filterNotNull()
                override val presentationMedias: List<MediaDetail> = presentationMedias.filterNotNull()
                override val downloadedMedias: List<MediaDetail> = downloadedMedias.filterNotNull()
            }
        }
    }
}
