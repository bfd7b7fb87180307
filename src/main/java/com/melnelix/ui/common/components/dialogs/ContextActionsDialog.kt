/*
 * Shows a modal dialog that lists context actions, one row for each action with an icon and a
 * localized label. Tapping a row hands that action back through onActionClick. The click does not
 * call onDismissRequest, so the caller decides whether to close the dialog. Each row has a fixed
 * height of 48dp, an 18dp icon between 32dp gaps, and a one-line label that fills the remaining
 * width.
 */
package com.melnelix.ui.common.components.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.melnelix.ui.common.util.localizedStringResource

/**
 * The generic T lets onActionClick receive the caller's concrete action type without a cast.
 */
@Composable
fun <T : ContextDialogAction> ContextActionsDialog(
    actions: List<T>,
    onActionClick: (T) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface {
            LazyColumn(
                modifier = modifier.padding(horizontal = 0.dp, vertical = 16.dp)
            ) {
                // Rows are identified only by position, so reordering actions recomposes rows by
                // index rather than by action.
                items(actions.size) { index ->
                    val action = actions[index]
                    DialogActionItem(
                        action = action,
                        modifier = Modifier.clickable { onActionClick(action) }
                    )
                }
            }
        }
    }
}

@Composable
private fun DialogActionItem(
    action: ContextDialogAction,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(Modifier.width(32.dp))
        Icon(
            painter = painterResource(action.iconResId),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(32.dp))
        val label = localizedStringResource(action.labelResId)
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.width(16.dp))
    }
}
