/*
 * Backs the media viewer screen. It exposes localized labels from the session's selected language,
 * reads the selected user's access token, records media views, and downloads or deletes offline
 * media files. An init-time collector keeps uiState's localizationMap in step with the session.
 * Downloading and removal both run in viewModelScope and share one AppUpdateState, which
 * appUpdateUiState maps to ModusSyncUiState. Each of them sets isSyncInProgress before its work
 * and clears it when finished.
 */
package com.melnelix.ui.media

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Session
import com.melnelix.data.models.getFile
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.models.toLocalizationMap
import com.melnelix.data.repositories.DownloadRequestRepository
import com.melnelix.data.repositories.EventRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.domain.models.labels
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.DownloadFilesUseCase
import com.melnelix.ui.common.util.AppUpdateState
import com.melnelix.ui.common.util.ModusSyncUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MediaViewerViewModel @Inject constructor(
    private val observeSessionDetail: ObserveSessionDetail,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val downloadFilesUseCase: DownloadFilesUseCase,
    private val mediaRepository: MediaRepository,
    private val eventRepository: EventRepository,
) : ViewModel() {

    /**
     * Only the init collector writes this state, and it only replaces localizationMap.
     */
    private val _uiState = MutableStateFlow(MediaViewerUiState())
    val uiState = _uiState.asStateFlow()

    private val _appUpdateState = MutableStateFlow(AppUpdateState())
    /**
     * WhileSubscribed(5_000) keeps the mapping alive for five seconds after the last collector
     * leaves. Computing the initial value from the current AppUpdateState means early readers see
     * the real flags rather than a default.
     */
    val appUpdateUiState: StateFlow<ModusSyncUiState> = _appUpdateState
        .map { it.toUiState() }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            _appUpdateState.value.toUiState()
        )

    init {
        viewModelScope.launch {
            // A missing language or labels maps to null, which filterNotNull drops.
            // distinctUntilChanged skips session emissions that give an equal map, and
            // collectLatest ignores a pending update when a newer map arrives.
            observeSessionDetail.flow
                .map { it.selectedLanguage?.labels?.toLocalizationMap() }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { localizationMap ->
                    _uiState.update { it.copy(localizationMap = localizationMap) }
                }
        }
    }

    /**
     * Returns the access token of the selected session user, or an empty string.
     */
    fun bearerToken(): String =
        (observeSessionDetail.flow.value as Session).selectedSessionUser?.accessToken.orEmpty()

    /**
     * The call runs in viewModelScope, so it is cancelled if the ViewModel is cleared before it
     * finishes.
     */
    fun trackMedia(mediaId: Int, mediaName: String) {
        viewModelScope.launch {
            eventRepository.trackMedia(mediaId, mediaName)
        }
    }

    /**
     * Downloads the selected [Media] files.
     *
     * @param mediaIds The unique identifier of the medias.
     */
    fun downloadMedias(mediaIds: List<Int>) {
        viewModelScope.launch {
            _appUpdateState.update {
                it.copy(isSyncInProgress = true)
            }

            // Filter available medias for offline download
            val medias = mediaRepository.getMedias(mediaIds).filterNotNull()
                .filter { it.isAvailableOffline }

            // Only media flagged isAvailableOffline with a non-null fileRecord become download
            // requests. If none qualify, the list passed here is empty.
            downloadFilesUseCase(
                DownloadFilesUseCase.Params(
                    requests = downloadRequestRepository.createDownloadRequestsFromFileRecords(
                        medias.mapNotNull { it.fileRecord }
                    ),
                    useCallerScope = true
                )
            ).collectLatest { progress ->
                if (progress.downloadedBytes.toFloat() / progress.totalBytes * 100 == 100f) {
                    // Completion is checked as a percentage. For example, 500 of 500 bytes gives
                    // 100f, and the sync is marked complete. With 0 of 0 bytes the division is
                    // NaN, which never equals 100f.
                    _appUpdateState.update {
                        it.copy(isSyncInProgress = false, fileSyncComplete = true)
                    }
                } else if (progress.isComplete) {
                    // This ends progress without setting fileSyncComplete, for a finished stream
                    // whose bytes did not reach 100 percent.
                    _appUpdateState.update { it.copy(isSyncInProgress = false) }
                }
            }
        }
    }

    /**
     * Removes the downloaded files from the device.
     *
     * @param context The context used to delete the files.
     * @param mediaIds The unique identifiers of the medias.
     */
    fun removeDownloadedMedias(context: Context, mediaIds: List<Int>) {
        viewModelScope.launch {
            // Removal reuses the download flags, so the same progress UI covers deletion and ends
            // with fileSyncComplete set.
            _appUpdateState.update {
                it.copy(isSyncInProgress = true)
            }

            // This applies the same offline filter as downloading, so only records that could have
            // been downloaded are considered for deletion.
            val medias = mediaRepository.getMedias(mediaIds).filterNotNull().filter { it.isAvailableOffline }.mapNotNull { it.fileRecord }
            // The Boolean result of delete is ignored, so a file that is already gone does not
            // stop the loop.
            medias.forEach { it.getFile(context).delete() }
            // fileSyncComplete is set no matter how many deletes succeeded.
            _appUpdateState.update {
                it.copy(isSyncInProgress = false, fileSyncComplete = true)
            }
        }
    }
}
