/*
 * Immutable screen state holding all rooms, a filtered subset, whether the filter menu is open and
 * the chosen filter, with empty and AllFollowUps as defaults.
 */
package com.melnelix.ui.dsr

import com.melnelix.ui.dsr.list.DsrDropMenuItem

data class DigitalSalesRoomUiState(
    val digitalSalesRooms: List<DigitalSalesRoomView> = emptyList(),
    val filteredDigitalSalesRooms: List<DigitalSalesRoomView> = emptyList(),
    val isFilterMenuOpen: Boolean = false,
    val selectedFilter: DsrDropMenuItem = DsrDropMenuItem.AllFollowUps,
)
