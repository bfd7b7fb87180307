/*
 * Draws the two right-aligned buttons of a permission-rationale dialog: Cancel only hides the
 * dialog through the shared open flag, while OK runs the caller's callback. Both button labels
 * come from ComposableSingletonsMainActivityKt.
 */
package com.melnelix.adr.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class RationalPermissionDialogButtons(private val openDialog: MutableState<Boolean>, private val onclick: () -> Unit) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Setting the flag to false makes any composable reading it recompose without the
            // dialog.
            TextButton(
                onClick = { openDialog.value = false },
                content = ComposableSingletonsMainActivityKt.rationaleCancelText
            )
            Spacer(Modifier.width(20.dp))
            // The OK button does not clear openDialog itself; closing the dialog is left to
            // onclick.
            TextButton(
                onClick = onclick,
                content = ComposableSingletonsMainActivityKt.rationaleOkText
            )
        }
    }
}
