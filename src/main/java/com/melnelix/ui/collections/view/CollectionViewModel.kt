/*
 * Hilt-injected view model that passes a collection's reordered media list to MediaRepository; it
 * suspends, so callers need a coroutine.
 */
package com.melnelix.ui.collections.view

import androidx.lifecycle.ViewModel

import com.melnelix.data.models.Media
import com.melnelix.data.repositories.MediaRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID

import javax.inject.Inject

@HiltViewModel
class CollectionViewModel @Inject constructor(private val mediaRepository: MediaRepository) : ViewModel() {
    suspend fun sortMediasInCollection(
        collectionUuid: UUID,
        medias: List<Media>
    ) {
        mediaRepository.sortMediasInCollection(collectionUuid, medias)
    }
}
