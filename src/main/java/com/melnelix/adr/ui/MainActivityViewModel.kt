package com.melnelix.adr.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.impl.local.db.daos.MediaDao
import com.melnelix.data.models.getFile
import com.melnelix.data.repositories.DownloadRequestRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.ThemeRepository
import com.melnelix.data.repositories.getSelectedSessionUserFlow
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.DownloadFilesUseCase
import com.melnelix.domain.usecases.SignOutUseCase
import com.melnelix.domain.usecases.SyncFilesUseCase
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.ui.common.util.AppPreferencesUtils
import com.melnelix.ui.common.util.AppUpdateState
import com.melnelix.ui.common.util.ModusSyncUiState
import java.time.Duration
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainActivityViewModel @Inject constructor(
    observeSessionDetail: ObserveSessionDetail,
    private val signOutUseCase: SignOutUseCase,
    private val syncUseCase: SyncUseCase,
    private val syncFilesUseCase: SyncFilesUseCase,
    private val themeRepository: ThemeRepository,
    private val mediaRepository: MediaRepository,
    private val sessionRepository: SessionRepository,
    private val downloadFilesUseCase: DownloadFilesUseCase,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val mediaDao: MediaDao,
) : ViewModel() {

    private val _activityState = MutableStateFlow(MainActivityState())
    val activityState: StateFlow<MainActivityState>
        get() = _activityState.asStateFlow()
    private val _appUpdateState = MutableStateFlow(AppUpdateState())
    /**
     * WhileSubscribed(5000) keeps the mapping alive for 5 seconds after the last collector leaves,
     * so a brief gap such as a configuration change does not restart it. The initial value is
     * mapped from the current state, so the first reader never sees a default.
     */
    val appUpdateUiState: StateFlow<ModusSyncUiState> =
        _appUpdateState.map { it.toUiState() }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                _appUpdateState.value.toUiState()
            )

    init {
        viewModelScope.launch {
            observeSessionDetail()
        }
        viewModelScope.launch {
            observeSessionDetail.sync()
        }
        viewModelScope.launch {
            sessionRepository.getSelectedSessionUserFlow()
                .map { it?.id }
                .filterNotNull()
                .collectLatest {
                    // Runs before the unseen query, so the list fetched next already reflects this
                    // marking.
                    mediaDao.markAllUnseenExceptAvailableOfflineAsSeen()
                    downloadMedias(mediaRepository.getUnseenUntypedMediasBySessionUser(it)
                        .map { media -> media.id })
                }
        }
        viewModelScope.launch {
            sessionRepository.getSelectedSessionUserFlow()
                .map { it?.id }
                .filterNotNull()
                .collectLatest {
                    mediaDao.markAllUnseenExceptAvailableOfflineAsSeen()
                    downloadMedias(mediaRepository.getUnseenUntypedMediasBySessionUser(it)
                        .map { media -> media.id })
                }
        }
    }

    fun signOut() {
        viewModelScope.launch {
            signOutUseCase(Unit)
        }
    }

    /**
     * Syncs when there is no stored sync date or more than 60 minutes have passed. toMinutes
     * truncates, so 60 min 59 s gives 60 and skips the sync, while 61 min syncs.
     */
    fun updateOnResume(context: Context) {
        val appPreferencesUtils = AppPreferencesUtils
        val lastSync = appPreferencesUtils.getSyncDate(context)
        if (lastSync == null) {
            syncData(context)
        } else {
            val instantSync = Date(lastSync.time).toInstant()
            val instantNow = Date().toInstant()
            if (Duration.between(instantSync, instantNow).toMinutes() > 60) {
                syncData(context)
            }
        }
    }

    private fun syncData(context: Context) {
        // The date is stored before the sync runs, so a failed sync, or one skipped because
        // another is in progress, still restarts the 60-minute window.
        AppPreferencesUtils.updateSyncDate(context)
        val isDownloadAll = AppPreferencesUtils.isDownloadAllContent(context)
        update(isDownloadAll)
    }

    fun update(isDownloadAsYouGo: Boolean = false) {
        // this prevents multi sync requests (i.e. if user presses sync before first sync is complete)
        if (!_appUpdateState.value.isSyncInProgress) {
            viewModelScope.launch {
                _appUpdateState.update { it.copy(isSyncInProgress = true, syncProgress = 0f) }
                val result = syncUseCase(SyncUseCase.Params())
                // File sync only runs after syncUseCase returns true. Otherwise the null result
                // takes the error branch below.
                val syncFilesState = if (result) {
                    syncFilesUseCase(
                        SyncFilesUseCase.Params(
                            isDownloadAll = isDownloadAsYouGo
                        )
                    )
                } else {
                    null
                }
                if (syncFilesState != null) {
                    // isSyncInProgress stays true until progress reaches 1f.
                    syncFilesState.collectLatest { progress ->
                        _appUpdateState.update { state ->
                            state.copy(
                                isSyncInProgress = progress < 1f,
                                syncProgress = progress
                            )
                        }
                    }
                } else {
                    _appUpdateState.update { state -> state.copy(isSyncInProgress = false, error = true) } // error while syncing
                }
            }
        }
    }

    fun markMediaSeen(mediaIds: List<Int>) {
        viewModelScope.launch {
            mediaRepository.markMediaSeen(mediaIds)
        }
    }

    /**
     * Only medias flagged available offline that have a non-null fileRecord become download
     * requests. scheduleOnly = true is passed through to DownloadFilesUseCase, and the progress
     * flag clears once progress reaches 1f.
     */
    fun downloadMedias(mediaIds: List<Int>) {

        viewModelScope.launch {
            _appUpdateState.update {
                it.copy(isSyncInProgress = true)
            }

            val availableForOfflineList = mediaRepository.getMedias(mediaIds).filter {
                it.isAvailableOffline
            }

            val downloadRequestList = availableForOfflineList.mapNotNull {
                it.fileRecord
            }

            val downloadRequests =
                downloadRequestRepository.createDownloadRequestsFromFileRecords(
                    fileRecords = downloadRequestList
                )

            downloadFilesUseCase(
                DownloadFilesUseCase.Params(
                    downloadRequests = downloadRequests,
                    scheduleOnly = true
                )
            ).collectLatest { progress ->
                _appUpdateState.update { state ->
                    state.copy(isSyncInProgress = progress < 1f)
                }
            }
        }
    }

    /**
     * Deletes the local files of medias flagged available offline. The result of delete() is
     * ignored, and the state ends with isCompleted = true either way.
     */
    fun removeDownloadedMedias(context: Context, mediaIds: List<Int>) {
        viewModelScope.launch {
            _appUpdateState.update {
                it.copy(isSyncInProgress = true)
            }

            val downloadedForOfflineList = mediaRepository.getMedias(mediaIds)
                .filter {
                    it.isAvailableOffline
                }

            val downloadedForOfflineFiles = downloadedForOfflineList
                .mapNotNull { media ->
                    media.fileRecord
                }

            downloadedForOfflineFiles.forEach {
                it.getFile(context).delete()
            }

            _appUpdateState.update {
                it.copy(
                    isSyncInProgress = false,
                    isCompleted = true
                )
            }
        }
    }

    suspend fun postDevice(
        deviceToken: String?,
        snsPlatformApplicationName: String?,
        pushNotificationsEnabled: Boolean
    ): Boolean = sessionRepository.setDeviceFirebase(
        deviceToken = deviceToken,
        snsPlatformApplicationName = snsPlatformApplicationName,
        notificationsEnabled = pushNotificationsEnabled
    )

    /**
     * Returns true when the "firstRun" key has never been written. This method only reads it.
     */
    fun isFirstRun(context: Context): Boolean {
        val prefs = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        return prefs.getBoolean("firstRun", true)
    }
}
