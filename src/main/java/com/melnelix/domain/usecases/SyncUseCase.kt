package com.melnelix.domain.usecases

import com.melnelix.data.models.SessionUser
import com.melnelix.domain.Interactor

/**
 * Defaults sync languages and groups, with no session users and not for all users.
 */
abstract class SyncUseCase : Interactor<SyncUseCase.Params, Boolean>() {
    /***
     * @param isSyncLanguages Indicates - need to sync languages
     * @param isSyncGroups Indicates - need to sync all server groups
     */
    data class Params(
        val sessionUsers: List<SessionUser>? = null,
        val syncForAllUsers: Boolean = false,
        val isSyncLanguages: Boolean = true,
        val isSyncGroups: Boolean = true
    )
}
