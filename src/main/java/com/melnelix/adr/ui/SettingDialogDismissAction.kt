/*
 * Dismiss callback that closes the settings dialog by clearing its shared open flag.
 */
package com.melnelix.adr.ui

import androidx.compose.runtime.MutableState

internal class SettingDialogDismissAction(private val openDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        openDialog.value = false
    }
}
