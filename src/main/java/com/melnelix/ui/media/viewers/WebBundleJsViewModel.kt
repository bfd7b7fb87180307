/*
 * Holds the state a web bundle viewer reads and sends its writes to repositories. Two coroutines
 * started at construction keep uiState current: one copies each non-null selected user into it,
 * and the other replaces the collection list on every session detail emission. Each update copies
 * the current state, so each stream changes only its own field. Item and HTTP request writes are
 * launched in viewModelScope and return at once, while getLocalItem reads on the caller's thread
 * and returns the stored value or null.
 */
package com.melnelix.ui.media.viewers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.impl.local.db.entities.update.CreateWebBundleLocalItem
import com.melnelix.data.impl.local.db.entities.update.toEntity
import com.melnelix.data.repositories.GenericHttpRequestRepository
import com.melnelix.data.repositories.UserRepository
import com.melnelix.data.repositories.WebBundleLocalItemRepository
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.data.models.Session
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.domain.models.collections
import com.melnelix.domain.models.selectedContentGroup
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WebBundleJsViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val webBundleLocalItemRepository: WebBundleLocalItemRepository,
    private val genericHttpRequestRepository: GenericHttpRequestRepository,
    observeSessionDetail: ObserveSessionDetail
) : ViewModel(
) {
    /**
     * Private mutable holder; uiState exposes it read-only, so only this class writes state.
     */
    private val _uiState = MutableStateFlow(WebBundleState())
    val uiState: StateFlow<WebBundleState> = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Null users are dropped, so the state keeps the last selected user instead of being
            // cleared.
            userRepository.selectedUserFlow.filterNotNull().collectLatest { user ->
                _uiState.update { currentState ->
                    currentState.copy(user = user)
                }
            }
        }
        viewModelScope.launch {
           observeSessionDetail.flow.collectLatest { sessionDetail ->
                val session = sessionDetail as Session
                val sessionUser = session.selectedSessionUser
                // Collections of the selected user's selected content group, or none
                val contentGroup = sessionUser?.selectedContentGroup
                val collections = contentGroup?.collections ?: emptyList()

                // Only collections is replaced; a session with no selected user or content group
                // yields an empty list.
                _uiState.update { it.copy(collections = collections) }
            }
            }
        }

    fun createLocalItem(item: CreateWebBundleLocalItem) {
        viewModelScope.launch {
            webBundleLocalItemRepository.setLocalItem(item.toEntity())
        }
    }

    fun insertGenericHttpRequest(url: String, verb: String, body: String) {
        viewModelScope.launch {
            // The request is stored first, then the repository is asked to post all stored
            // requests; the caller gets no result or error back.
            genericHttpRequestRepository.insertRequest(url, verb, body)
            genericHttpRequestRepository.postAllRequests()
        }
    }

    fun getLocalItem(key: String, mediaId: Int?): String? {
        val item = webBundleLocalItemRepository.getLocalItem(key, mediaId)
        return item?.value
    }
}
