package com.melnelix.ui.common.components.contentselection

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melnelix.data.models.Account
import com.melnelix.data.models.ContentGroup
import com.melnelix.data.repositories.ContentGroupRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedContentGroupId
import com.melnelix.domain.observers.ObserveSelectableContentGroups
import com.melnelix.ui.common.components.multiselectlist.SelectableItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ContentSelectionViewModel @Inject constructor(
    observeSelectableContentGroups: ObserveSelectableContentGroups,
    private val sessionRepository: SessionRepository,
    private val groupRepository: ContentGroupRepository
) : ViewModel() {

    private val _uiGroupState = MutableStateFlow(GroupListUiState())
    val uiState = _uiGroupState.asStateFlow()

    init {
        viewModelScope.launch {
            var currentSelection: SelectableItem? = null
            // A stored id that no longer resolves to a group leaves currentSelection null.
            if (sessionRepository.selectedContentGroupId != null) {
                // Retrieve currently selected content group, convert to SelectableItem, and save to uiState
                val currentlySelectedGroup = groupRepository.getContentGroupFlow(
                    contentGroupId = sessionRepository.selectedContentGroupId!!
                ).first()
                currentSelection = currentlySelectedGroup?.toSelectableItem()
            }

            _uiGroupState.update { currentState ->
                // Set all of the groups accessible for this user based on their account(s)
                // E.g. Example: if even 1 ContentGroup is already downloaded, "My Groups" header will be displayed
                val availableForUser = getSelectableItemMap(observeSelectableContentGroups)

                currentState.copy(
                    currentSelection = currentSelection,
                    selectableItems = availableForUser
                )
            }
        }

        // This runs apart from the first launch, so the two updates may land in either order. Each
        // copies only its own fields.
        viewModelScope.launch {
            val downloaded = getCurrentSelectedGroups(observeSelectableContentGroups)

            // Save the downloaded ContentGroup(s) to UI State to track the initial 'selected' state
            _uiGroupState.update { currentState ->
                currentState.copy(downloaded = downloaded.toSet())
            }
        }
    }

    /**
     ** Get a mapped list of selectable items,
     ** e.g. key = "Account A" to list value ("Group 1", "Group 2", etc.) + "My Groups" header, etc.
     **/
    private suspend fun getSelectableItemMap(
        observeSelectableContentGroups: ObserveSelectableContentGroups
    ): Map<String, List<SelectableItem>> {
        // Account, List<Groups for Account>
        val groupMap: Map<Account, List<ContentGroup>> = observeSelectableContentGroups(Unit).first()
        val mappedList = mutableMapOf<String, List<SelectableItem>>()

        val downloadedGroups = getCurrentSelectedGroups(observeSelectableContentGroups)
        // mutableMapOf keeps insertion order, so "My Groups" comes before every account entry.
        if (downloadedGroups.isNotEmpty()) mappedList["My Groups"] = downloadedGroups

        // Groups shown under "My Groups" are left out of their account's list, so each group appears only once.
        groupMap.forEach { account: Account, accountGroups: List<ContentGroup> ->
            mappedList[account.name] = accountGroups.filterNot { group -> downloadedGroups.any { it.id == group.id } }.map(ContentGroup::toSelectableItem)
        }

        return mappedList
    }

    private suspend fun getCurrentSelectedGroups(
        observeSelectableContentGroups: ObserveSelectableContentGroups
    ): List<ContentGroupSelectableItem> {
        val groupMap: Map<Account, List<ContentGroup>> = observeSelectableContentGroups(Unit).first()
        val downloaded = mutableListOf<ContentGroupSelectableItem>()
        groupMap.forEach { _, accountGroups ->
            downloaded.addAll(accountGroups.filter { it.isDownloaded }.map(ContentGroup::toSelectableItem))
        }

        // If there were no downloaded ContentGroup(s), but there is a current selection, treat it as downloaded.
        if (downloaded.isEmpty() && sessionRepository.selectedContentGroupId != null) {
            // If nothing is downloaded, the current selection is counted as downloaded, so "My
            // Groups" is still shown.
            val currentSelection = groupRepository.getContentGroupFlow(
                contentGroupId = sessionRepository.selectedContentGroupId!!
            ).first()
            currentSelection?.let { downloaded.add(it.toSelectableItem()) }
        }

        return downloaded
    }

    fun toggleSelection(item: SelectableItem) {
        _uiGroupState.update { currentState ->
            currentState.copy(currentSelection = item)
        }
    }

    /**
     * If the selectable item was downloaded, it must be purged when unselected.
     */
    fun purgeSelection(item: SelectableItem) {
        // Mark the previously downloaded group as no longer downloaded.
        viewModelScope.launch {
            // Only the first emission for this id is used, so the downloaded flag is cleared once.
            groupRepository.getContentGroupFlow(
                contentGroupId = item.id
            ).first().let { contentGroup ->
                if (contentGroup == null) return@let
                groupRepository.updateContentGroupDownloaded(contentGroup.id, false)
            }
        }

        // The local downloaded set changes right away and does not wait for the repository write
        // launched above.
        val updated: MutableSet<SelectableItem> = _uiGroupState.value.downloaded.toMutableSet().apply {
            remove(item)
        }
        _uiGroupState.update { currentState ->
            currentState.copy(downloaded = updated)
        }
    }

    /**
     * This relies on SelectableItem equality against the downloaded set.
     */
    fun wasAlreadySelected(item: SelectableItem): Boolean = item in _uiGroupState.value.downloaded

    fun getStateOf(item: SelectableItem): ContentGroupCellState {
        return when {
            // The current selection is checked first, so a downloaded item that is also selected
            // shows as SELECTED.
            _uiGroupState.value.currentSelection == item -> ContentGroupCellState.SELECTED
            wasAlreadySelected(item) -> ContentGroupCellState.DOWNLOADED
            else -> ContentGroupCellState.UNSELECTED
        }
    }

    /**
     * Marks the newly selected group as downloaded, sets it as the session's selected content group,
     * and then calls [onSetComplete].
     */
    fun selectNewContentGroup(
        newlySelected: SelectableItem,
        onSetComplete: () -> Unit
    ) {
        // Mark the ContentGroup as downloaded and store it in the session.
        viewModelScope.launch {
            // Only the first emission for this id is used, so the writes and onSetComplete run once.
            groupRepository.getContentGroupFlow(
                contentGroupId = newlySelected.id
            ).first().let downloadGroup@{ desiredContentGroup ->
                if (desiredContentGroup == null) return@downloadGroup

                // The downloaded flag is written first, then the session selection, and only then
                // the callback runs.
                groupRepository.updateContentGroupDownloaded(desiredContentGroup.id, true)
                sessionRepository.setSelectedContentGroup(desiredContentGroup)

                onSetComplete()
            }
        }
    }

}

/**
 * Maps name to value. id, description and size are passed across as they are.
 */
fun ContentGroup.toSelectableItem(): ContentGroupSelectableItem {
    return ContentGroupSelectableItem(
        id = id,
        value = name,
        description = description,
        size = size
    )
}
