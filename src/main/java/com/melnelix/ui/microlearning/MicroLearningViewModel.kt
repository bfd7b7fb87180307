/*
 * Turns the current session into a micro-learning URL for the UI. On creation it collects the
 * session detail flow in the ViewModel's scope. For each session value it asks the repository for
 * a URL flow and copies every URL it emits into the exposed state. With collectLatest, a new
 * session value cancels the URL collection still running for the previous one.
 */
package com.melnelix.ui.microlearning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.WebBundleResourceRepository
import com.melnelix.domain.observers.ObserveSessionDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MicroLearningViewModel @Inject constructor(
    observeSessionDetail: ObserveSessionDetail,
    private val webBundleResourceRepository: WebBundleResourceRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        MicroLearningUiState()
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            observeSessionDetail.flow
                .collectLatest {
                    // With no selected session user or no token, the request still goes ahead with
                    // an empty token.
                    val accessToken = it.selectedSessionUser?.accessToken ?: ""
                    webBundleResourceRepository.getMicroLearningUrl(accessToken)
                        .collectLatest { url ->
                            _uiState.update { it.copy(url) }
                        }
                }
        }
    }

}
