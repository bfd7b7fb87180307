/*
 * Declares a sync interactor that reuses DownloadFilesUseCase.Progress for its result. The
 * StateFlow it returns is nullable, so callers must handle a null result.
 */
package com.melnelix.domain.usecases

import com.melnelix.data.models.SessionUser
import com.melnelix.domain.Interactor
import kotlinx.coroutines.flow.StateFlow

/**
 * Refreshes remote content and downloads files associated with it
 */
abstract class SyncFilesUseCase() : Interactor<SyncFilesUseCase.Params, StateFlow<DownloadFilesUseCase.Progress>?>() {

    /**
     * With all defaults, sessionUsers is null and both flags are false.
     */
    data class Params(
        val sessionUsers: List<SessionUser>? = null,
        val syncForAllUsers: Boolean = false,
        val isDownloadAsYouGo: Boolean = false,
    )
}
