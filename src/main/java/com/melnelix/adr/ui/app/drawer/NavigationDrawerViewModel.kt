package com.melnelix.adr.ui.app.drawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.NotificationRepository
import com.melnelix.domain.models.account
import com.melnelix.domain.models.basketMedias
import com.melnelix.domain.models.favoritesMedias
import com.melnelix.domain.models.user
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.domain.usecases.SyncStaleDatabaseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
public class NavigationDrawerViewModel @Inject constructor(
    observeSessionDetail: ObserveSessionDetail,
    notificationsRepository: NotificationRepository,
    private val syncStaleDatabaseCase: SyncStaleDatabaseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<NavigationDrawerUiState> =
        MutableStateFlow(NavigationDrawerUiState())

    public val uiState: StateFlow<NavigationDrawerUiState>
        get() = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Sessions without a selected user are dropped, and the same user is not re-rendered.
            // A new user cancels any update still running.
            observeSessionDetail.flow
                .map { session ->
                    session.selectedSessionUser?.user
                }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { user ->
                    val selectedSessionUser = observeSessionDetail.flow.first().selectedSessionUser
                    // The mapped value carries only the user, so the session is read again here
                    // for the account. Micro-learning is off when there is no account.
                    _uiState.update {
                        // copy keeps notificationCount. userImage is always cleared, and null media
                        // lists count as 0.
                        it.copy(
                            userName = "${user.firstName} ${user.lastName}",
                            userTitle = user.position,
                            userImage = null,
                            favoritesCount = user.favoritesMedias?.size ?: 0,
                            basketCount = user.basketMedias?.size ?: 0,
                            microlearningEnabled = selectedSessionUser?.account?.microLearningEnabled ?: false
                        )
                    }
                }
        }

        viewModelScope.launch {
            notificationsRepository.unreadNotificationsFlow
                .filterNotNull()
                .collectLatest { notifications ->
                    _uiState.update {
                        // update applies the change atomically, so this collector and the session
                        // one can each write their own fields without losing the other's.
                        it.copy(
                            notificationCount = notifications.size
                        )
                    }
                }
        }
    }

    /**
     * The sync runs without waiting and is cancelled when the ViewModel is cleared.
     */
    public fun syncStaleDatabaseItems() {
        viewModelScope.launch {
            syncStaleDatabaseCase(Unit)
        }
    }
}
