/*
 * Builds a multi-select picker card from Compose Material pieces: a black header bar with Cancel
 * and Done buttons around a title, then a lazy list of grouped, tappable entries. MultiSelectList
 * lays out the header and hands uiState down to MultiSelectLazyColumn, which emits one sticky
 * header and one block of MultiSelectListItem rows per map entry. No selection state is kept here:
 * every tap goes out through onToggleSelection, and the caller must supply a new uiState for a
 * check mark to appear or vanish. Done reports a list copy of uiState.selectedItems, and Cancel
 * only calls onCancel.
 */
package com.melnelix.ui.common.components.multiselectlist

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R as MainR

@Composable
fun SimpleLocalizedButton(
    key: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // A transparent enabled background lets the outline and white text carry the look; the fixed
    // dark colour applies only when enabled is false.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = Color(0xFF1D3036)
    )
    // The Int overload of RoundedCornerShape takes a percentage, so corners round at 10% of the
    // button's smaller side rather than a fixed dp.
    val shape = RoundedCornerShape(10)
    val borderStroke = BorderStroke(
        width = 0.dp,
        color = Color(0x61ADADAD)
    )
    OutlinedButton(
        onClick = { onClick() },
        modifier = modifier,
        shape = shape,
        border = borderStroke,
        colors = buttonColors,
        enabled = enabled
    ) {
        // The key string is shown exactly as passed, with no resource lookup. A disabled button
        // keeps white text at 25% alpha instead of switching colours.
        Text(
            text = key,
            color = if (enabled) Color.White else Color.White.copy(0.25f),
            maxLines = 1,
            style = MaterialTheme.typography.h4,
        )
    }
}

@Composable
fun MultiSelectList(
    onCompletion: (List<SelectableItem>) -> Unit,
    onCancel: () -> Unit,
    headerTitle: String,
    onToggleSelection: (SelectableItem) -> Unit,
    uiState: MultiSelectListUiState,
    modifier: Modifier = Modifier
) {
    // animateContentSize eases the card's size over 300 ms whenever its content grows or shrinks,
    // for example when the list changes length.
    Card(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .wrapContentWidth()
            .animateContentSize(
            animationSpec = tween(
                durationMillis = 300,
                easing = LinearOutSlowInEasing
            )
        )
    ) {
        Column {
            // The weights 1, 2 and 1 give the title half the bar's width and each button a
            // quarter, so a long title is cut with an ellipsis instead of pushing the buttons
            // away.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(Color.Black),
                verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceEvenly
            )
            {
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    SimpleLocalizedButton("Cancel", onCancel)
                }
                Row(
                    modifier = Modifier.weight(2f),
                    verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = headerTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body1
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.End
                ) {
                    // toList hands onCompletion a separate List built from selectedItems at tap
                    // time, so the caller receives a List whatever collection type the state
                    // holds.
                    SimpleLocalizedButton("Done", { onCompletion(uiState.selectedItems.toList()) })
                }
            }
            Spacer(Modifier.height(4.dp))
            MultiSelectLazyColumn(uiState, onToggleSelection)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MultiSelectLazyColumn(
    uiState: MultiSelectListUiState,
    onToggleSelection: (SelectableItem) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier.fillMaxWidth()) {
        // Each map entry becomes a sticky header followed by its items, in the map's iteration
        // order.
        uiState.selectableItems.forEach { lazyColumnKeyValue ->
            val selectableItems = lazyColumnKeyValue.value
            stickyHeader {
                // Group titles appear only when there are two or more keys. With keys "A" and "B",
                // both titles show and pin while scrolling. With only "A", the sticky header is
                // still emitted but draws nothing.
                if (uiState.selectableItems.keys.size > 1) {
                    Text(
                        text = lazyColumnKeyValue.key,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color.White
                                    .copy(alpha = 0.1f)
                                    .compositeOver(MaterialTheme.colors.surface)
                            )
                            .padding(
                                horizontal = 8.dp,
                                vertical = 4.dp
                            ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.body2
                    )
                }
            }
            // No key lambda is given, so items are tracked by position, and a reordered group is
            // treated as changed content.
            items(selectableItems) { item ->
                MultiSelectListItem(onToggleSelection, uiState, item)
            }
        }
    }
}

@Composable
internal fun MultiSelectListItem(
    onToggleSelection: (SelectableItem) -> Unit,
    state: MultiSelectListUiState,
    item: SelectableItem,
    modifier: Modifier = Modifier
) {
    // The outer box is 50 dp tall and tinted, while the inner row is 48 dp and black, so the 2 dp
    // left uncovered at the bottom shows as a thin divider between entries.
    val containerModifier = modifier
        .height(50.dp)
        .fillMaxWidth()
        .background(
            Color.Black
                .copy(alpha = 0.1f)
                .compositeOver(MaterialTheme.colors.surface)
        )
    Column(modifier = containerModifier) {
        Row(
            modifier = modifier
                .height(48.dp)
                .background(Color.Black)
                .padding(horizontal = 1.dp, vertical = 1.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {

            Row(
                modifier = modifier
                    .weight(3f)
                    .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Only the label area is clickable, and each tap toggles the item; whether it is
                // now selected is decided by the caller's updated state.
                Text(
                    text = item.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onToggleSelection(item)
                        }
                        .padding(10.dp),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1
                )
            }
            // The check is shown only when selectedItems contains the item, which relies on
            // SelectableItem equality. Without it, the weight-3 label row is the only weighted
            // child and takes the full width.
            if (state.selectedItems.contains(item)) {
                Row(
                    modifier = modifier.weight(1f).fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Tapping the check mark calls the same toggle, so it works as a second way to
                    // deselect the item.
                    IconButton(onClick = { onToggleSelection(item) }) {
                        Icon(
                            painter = painterResource(MainR.drawable.ic_check),
                            contentDescription = null,
                            modifier = modifier.size(24.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }
}
