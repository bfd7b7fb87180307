/*
 * Turns the repository's rooms and their users into display rows. It keeps them in one state flow
 * for the UI, together with a filtered subset and the filter menu state. On creation it follows
 * the session flow. Each time the session changes, it cancels the previous room subscription and
 * starts a new one for the selected user, so only the latest user's rooms reach the state. Every
 * room list update recomputes the filtered list with the current selectedFilter, and updateFilter
 * reapplies a new filter to the stored full list.
 */
package com.melnelix.ui.dsr

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.DigitalSalesRoom
import com.melnelix.data.models.DigitalSalesUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.repositories.DigitalSalesRoomRepository
import com.melnelix.domain.observers.ObserveSessionDetail
import com.melnelix.ui.common.util.formatDateTime
import com.melnelix.ui.common.util.parseDateTimeFromString
import com.melnelix.ui.dsr.list.DsrDropMenuItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Only a non-empty string containing "@" gives initials, so "ab@x" becomes "AB". Any other input
 * gives an empty string.
 */
fun String.userInitials(): String {
    return if (this.isNotEmpty() && this.contains("@")) {
        // Return the first two characters
        this.substring(0, 2).uppercase(Locale.getDefault())
    } else {
        ""
    }
}

/**
 * The full list and the filtered list live side by side in the state. Every path that changes the
 * full list or the filter recomputes the filtered list from the full list.
 */
@HiltViewModel
class DigitalSalesRoomViewModel @Inject constructor(
    val digitalSalesRoomRepository: DigitalSalesRoomRepository,
    val observeSessionDetail: ObserveSessionDetail
) : ViewModel(

) {
    /**
     * All writes go through update, which applies each change atomically, so the room collector
     * and UI calls don't overwrite each other.
     */
    private val _uiState = MutableStateFlow(DigitalSalesRoomUiState())
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // Declared outside collectLatest so each new session can reach and cancel the job
            // started for the previous one.
            var userJob: Job? = null
            // The job below is launched in the outer launch scope, not in this block, so
            // collectLatest's own cancellation doesn't stop it; the explicit cancel does.
            observeSessionDetail.flow.collectLatest { session ->
                val selectedSessionUser = session.selectedSessionUser
                val currentUserId = selectedSessionUser?.userId
                val accessToken = selectedSessionUser?.accessToken
                val guid = selectedSessionUser?.selectedContentGroupId
                print(guid)
                userJob?.cancel()
                // With no selected user, the old subscription is cancelled and nothing replaces
                // it, so the state keeps the last list it had.
                currentUserId?.let {
                    userJob = launch {
                        digitalSalesRoomRepository.getDigitalSalesRoomsWithUsers(it)
                            .collectLatest { dsrsUsers ->
                                val dsrs = dsrsUsers.toDigitalSalesRooms(accessToken)
                                // The filtered list is rebuilt inside the same update using the
                                // state's selectedFilter, so both lists always come from the same
                                // room data.
                                _uiState.update { state ->
                                    state.copy(
                                        digitalSalesRooms = dsrs,
                                        filteredDigitalSalesRooms = updateList(
                                            state.selectedFilter,
                                            dsrs
                                        )
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Reads the flow's current value instead of waiting for an emission. With no selected user it
     * does nothing, and the fetch result is discarded here.
     */
    fun updateDsrs() {
        viewModelScope.launch {
            val session = observeSessionDetail.flow.value
            val selectedSessionUser = session.selectedSessionUser
            selectedSessionUser?.let { listOf(it) }
                ?.let { digitalSalesRoomRepository.fetchDigitalSalesRooms(it) }
        }
    }

    /**
     * Waits for the session flow's first value. It then sends the change with the user's bearer
     * token, or an empty token if no user is selected. The stored status changes only when the
     * remote call returns true.
     */
    suspend fun activateDsr(guid: String, inactive: Boolean) {
        val session = observeSessionDetail.flow.first()
        val selectedSessionUser = session.selectedSessionUser
        val bearerToken = selectedSessionUser?.bearerToken ?: ""
        if (digitalSalesRoomRepository.activeInactiveDsr(bearerToken, inactive, guid)) {
            digitalSalesRoomRepository.updateDsrStatus(inactive, guid)
        }
    }

    fun toggleMenu() {
        _uiState.update { it.copy(isFilterMenuOpen = !it.isFilterMenuOpen) }
    }

    /**
     * Besides applying the filter, this flips the menu flag, so picking an item from the open menu
     * closes it.
     */
    fun updateFilter(filter: DsrDropMenuItem) {
        _uiState.update {
            it.copy(
                filteredDigitalSalesRooms = updateList(filter, it.digitalSalesRooms),
                isFilterMenuOpen = !it.isFilterMenuOpen,
                selectedFilter = filter
            )
        }
    }

    /**
     * A room that is both archived and deleted shows only under Deleted. Shared keeps archived
     * rooms as long as they have at least one user and aren't deleted.
     */
    private fun updateList(
        filter: DsrDropMenuItem,
        list: List<DigitalSalesRoomView>
    ): List<DigitalSalesRoomView> = when (filter) {
        DsrDropMenuItem.AllFollowUps -> {
            list.filter { !it.archived && !it.deleted }
        }

        DsrDropMenuItem.Shared -> {
            list.filter { it.users.isNotEmpty() && !it.deleted }
        }

        DsrDropMenuItem.Archived -> {
            list.filter { it.archived && !it.deleted }
        }

        DsrDropMenuItem.Deleted -> {
            list.filter { it.deleted }
        }
    }

    private fun List<Pair<DigitalSalesRoom, List<DigitalSalesUser>>>.toDigitalSalesRooms(
        token: String?
    ): List<DigitalSalesRoomView> {
        // Flags are integers; only 1 means true. Rooms flagged deleted are kept and marked here.
        return this.map { pair ->
            val dsr = pair.first
            // Without a last-activity timestamp, the room takes the current time, so it shows as
            // active now.
            val lastActivity =
                dsr.lastActivity?.timestamp?.let {
                    parseDateTimeFromString(it, "yyyy-MM-dd HH:mm:ss")
                } ?: LocalDateTime.now()
            // A null token gives an empty url rather than a link without a token.
            val routeWithAccessToken = token?.let { "https://followups.example/${dsr.guid}?os=android&access_token=$it" } ?: ""
            val emails = pair.second.map { it.email }
            val numberOfEmails = emails.count()
            // A custom title wins. Otherwise the first email is named and the rest are counted, so
            // three emails give "and 2 others". With no users, the owner's name is used.
            val title =
                when {
                    dsr.title != "Untitled Followup" -> dsr.title
                    numberOfEmails == 1 -> "Your conversation with ${emails.first()}."
                    numberOfEmails == 2 -> "Your conversation with ${emails.first()} and ${numberOfEmails - 1} other."
                    numberOfEmails > 2 -> "Your conversation with ${emails.first()} and ${numberOfEmails - 1} others."
                    else -> "${dsr.owner}'s Follow Up"
                }
            // Arguments are positional and must follow the constructor order. The preview is empty
            // when there is no last activity.
            DigitalSalesRoomView(
                dsr.guid,
                title,
                dsr.lastActivity?.plaintext ?: "",
                formatDateTime(lastActivity, "MM/dd/yyyy hh:mma"),
                lastActivity,
                emails,
                routeWithAccessToken,
                dsr.archived == 1,
                dsr.deleted == 1
            )
        }
    }
}
