/*
 * Holds the main screen's state and drives data sync, media downloads and removal of downloaded
 * media. Two state flows are kept: activity state, and app-update state that is mapped into a UI
 * state for observers. On creation it starts long-running collectors keyed to the selected session
 * user. Sync runs from updateOnResume through syncData into update, which chains the sync use case
 * into file syncing. The download and remove methods both set isSyncInProgress in the same
 * app-update state, so they share that progress flag with sync.
 */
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
import com.melnelix.data.repositories.selectedSessionUserFlow
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.DownloadFilesUseCase
import com.melnelix.domain.usecases.SignOutUseCase
import com.melnelix.domain.usecases.SyncFilesUseCase
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.ui.common.util.AppPreferencesUtils
import com.melnelix.ui.common.util.AppUpdateState
import com.melnelix.ui.common.util.ModusSyncUiState
import dagger.hilt.android.lifecycle.HiltViewModel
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

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    observeSessionDetail: ObserveSessionDetail,
    private val signOutUseCase: SignOutUseCase,
    private val syncUseCase: SyncUseCase,
    private val syncFilesUseCase: SyncFilesUseCase,
    internal val themeRepository: ThemeRepository,
    internal val mediaRepository: MediaRepository,
    private val sessionRepository: SessionRepository,
    private val downloadFilesUseCase: DownloadFilesUseCase,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val mediaDao: MediaDao,
) : ViewModel() {

    /**
     * Internal rather than private, so code elsewhere in the module can write it; activityState
     * exposes only a read-only view.
     */
    internal val _activityState = MutableStateFlow(MainActivityState())
    val activityState: StateFlow<MainActivityState>
        get() = _activityState.asStateFlow()
    internal val _appUpdateState = MutableStateFlow(AppUpdateState())
    /**
     * Each AppUpdateState is converted with toUiState. WhileSubscribed(5000) keeps the mapping
     * alive for 5 seconds after the last subscriber leaves. The initial value comes from the
     * current state, so early readers see a consistent value.
     */
    val appUpdateUiState: StateFlow<ModusSyncUiState> =
        _appUpdateState.map { it.toUiState() }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                _appUpdateState.value.toUiState()
            )

    /**
     * Each collector below runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            SessionDetailObserver(observeSessionDetail, this@MainActivityViewModel).run()
        }
        viewModelScope.launch {
            LocalizationObserver(observeSessionDetail, this@MainActivityViewModel).run()
        }
        // Null users are dropped. collectLatest cancels unfinished work for the previous user when
        // the selected user changes.
        viewModelScope.launch {
            sessionRepository.selectedSessionUserFlow
                .map { it?.userId }
                .filterNotNull()
                .collectLatest {
                    // Runs before the query below, so the query sees the seen flags already
                    // updated.
                    mediaDao.markAllUnseenExceptAvailableOfflineAsSeen()
                    downloadMedias(mediaRepository.getUnseenUntypedMediasBySessionUser(it)
                        .map { media -> media.id })
                }
        }
        // This collector and the next both watch the same non-null user flow, but each starts its
        // own collection.
        viewModelScope.launch {
            sessionRepository.selectedSessionUserFlow.filterNotNull()
                .collectLatest { ThemeObserver(this@MainActivityViewModel, it).run() }
        }
        viewModelScope.launch {
            sessionRepository.selectedSessionUserFlow.filterNotNull()
                .collectLatest(SessionThemeLambda(this@MainActivityViewModel))
        }
    }

    /**
     * Fire-and-forget: the caller gets no result or error from sign-out.
     */
    fun signOut() {
        viewModelScope.launch {
            signOutUseCase(Unit)
        }
    }

    /**
     * Syncs when no sync date is stored, or when more than 60 whole minutes have passed. toMinutes
     * truncates, so 60 minutes 59 seconds gives 60 and skips the sync, while 61 minutes syncs.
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
        // The date is stored before syncing starts, so a failed sync still resets the 60-minute
        // window.
        AppPreferencesUtils.updateSyncDate(context)
        val isDownloadAll = AppPreferencesUtils.isDownloadAllContent(context)
        // The "download all content" preference is inverted: download-all true means
        // isDownloadAsYouGo false.
        update(isDownloadAsYouGo = !isDownloadAll)
    }

    fun update(isDownloadAsYouGo: Boolean = false) {
        // this prevents multi sync requests (i.e. if user presses sync before first sync is complete)
        if (!_appUpdateState.value.isSyncInProgress) {
            viewModelScope.launch {
                // Resets progress and clears any earlier error before the new run.
                _appUpdateState.update { it.copy(isSyncInProgress = true, fileSyncProgress = 0f, syncError = false) }
                val result = syncUseCase(SyncUseCase.Params())
                // File syncing is attempted only if the data sync returned true; null stands for
                // failure.
                val syncFilesState = if (result) {
                    syncFilesUseCase(
                        SyncFilesUseCase.Params(
                            isDownloadAsYouGo = isDownloadAsYouGo
                        )
                    )
                } else {
                    null
                }
                if (syncFilesState != null) {
                    // Suspends until the progress flow completes, passing each emission to
                    // AppUpdateProgressHandler. This branch does not clear isSyncInProgress
                    // itself.
                    syncFilesState.collectLatest(AppUpdateProgressHandler(isDownloadAsYouGo, this@MainActivityViewModel)::invoke)
                } else {
                    // Failure path: ends the in-progress state and raises the error flag.
                    _appUpdateState.update { state -> state.copy(isSyncInProgress = false, syncError = true) } // error while syncing
                }
            }
        }
    }

    fun markMediaSeen(mediaIds: List<Int>) {
        viewModelScope.launch {
            MarkMediaSeenLambda(mediaIds, this@MainActivityViewModel)(this)
        }
    }

    /**
     * Only medias flagged available offline that have a non-null fileRecord become download
     * requests. The progress flag clears once the downloads are complete.
     */
    fun downloadMedias(mediaIds: List<Int>) {

        viewModelScope.launch {
            _appUpdateState.update {
                it.copy(isSyncInProgress = true)
            }

            // Ids that resolve to no media are dropped, then any media not flagged available
            // offline. Example: ids [1, 2, 3] where 2 is missing and 3 is not offline leaves only
            // media 1.
            val availableForOfflineList = mediaRepository.getMedias(mediaIds).filterNotNull().filter {
                it.isAvailableOffline
            }

            val downloadRequestList = availableForOfflineList.mapNotNull {
                it.fileRecord
            }

            val downloadRequests =
                downloadRequestRepository.createDownloadRequestsFromFileRecords(
                    fileRecords = downloadRequestList
                )

            // Download progress is handled by DownloadProgressLambda, and collectLatest keeps this
            // coroutine alive until the flow completes.
            downloadFilesUseCase(
                DownloadFilesUseCase.Params(
                    requests = downloadRequests
                )
            ).collectLatest(DownloadProgressLambda(this@MainActivityViewModel))
        }
    }

    /**
     * Deletes the local files of medias flagged available offline. The result of delete() is
     * ignored, and the state ends with fileSyncComplete = true either way.
     */
    fun removeDownloadedMedias(context: Context, mediaIds: List<Int>) {
        viewModelScope.launch {
            _appUpdateState.update {
                it.copy(isSyncInProgress = true)
            }

            // Uses the same selection as downloadMedias, so only files of media flagged available
            // offline are deleted.
            val downloadedForOfflineList = mediaRepository.getMedias(mediaIds).filterNotNull()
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
                    fileSyncComplete = true
                )
            }
        }
    }

    /**
     * Suspends until the repository call finishes and returns its Boolean directly.
     */
    suspend fun postDevice(
        deviceToken: String,
        snsPlatformApplicationName: String,
        pushNotificationsEnabled: Boolean
    ): Boolean = sessionRepository.setDeviceFirebase(
        deviceToken = deviceToken,
        snsPlatformApplicationName = snsPlatformApplicationName,
        pushNotificationsEnabled = pushNotificationsEnabled
    )

    /**
     * Returns true when "firstRun" has never been written to APP_PREFS. This method only reads the
     * flag and never sets it.
     */
    fun isFirstRun(context: Context): Boolean {
        val prefs = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        return prefs.getBoolean("firstRun", true)
    }
}
