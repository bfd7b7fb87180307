/*
 * Renders one lazy-list row: the room at the given index as a list item wired to both click
 * callbacks, then a divider.
 */
package com.melnelix.ui.dsr.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.melnelix.ui.dsr.DigitalSalesRoomView

class ItemContent(
    private val items: List<DigitalSalesRoomView>,
    private val onItemClick: (DigitalSalesRoomView) -> Unit,
    private val onOptionsItemClick: (DigitalSalesRoomView) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items, or the list lookup throws.
        val current = items[index]
        DigitalSalesRoomListItem(
            view = current,
            onItemClick = onItemClick,
            onOptionsItemClick = onOptionsItemClick,
        )
        // The divider is drawn after every row, the last one included.
        Divider(
            thickness = 0.5.dp,
            color = Color.White.copy(alpha = 0.5f),
        )
    }
}
