/*
 * Sets the basket flag on a batch of media for the session's selected user, passing the write on
 * to the media repository.
 */
package com.melnelix.domain.impl.usecases

import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedUserId
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import javax.inject.Inject

class UpdateMediaInBasketUseCaseImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val mediaRepository: MediaRepository,
) : UpdateMediaInBasketUseCase() {
    /**
     * Returns false without calling the repository when no user is selected or mediaIds is empty;
     * otherwise returns what setMediasInBasket returns.
     */
    override suspend fun doWork(params: Params): Boolean =
        sessionRepository.selectedUserId?.let { userId ->
            params.mediaIds
                .takeIf { it.isNotEmpty() }
                ?.let {
                    mediaRepository.setMediasInBasket(
                        userId = userId,
                        mediaIds = params.mediaIds,
                        inBasket = params.inBasket,
                    )
                }
        } ?: false
}
