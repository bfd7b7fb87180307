/*
 * Draws the Cancel and OK buttons of a dialog that sends the user to the app's system settings
 * page. Both buttons first clear the shared openDialog flag so the dialog disappears. OK then
 * builds an app-details settings intent from the package name and starts it from the activity.
 */
package com.melnelix.adr.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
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

internal class SettingDialogButtons(private val openDialog: MutableState<Boolean>, private val activity: MainActivity) {
    @Composable
    operator fun invoke() {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel only closes the dialog; no other action is taken.
            TextButton(
                onClick = { openDialog.value = false },
                content = ComposableSingletonsMainActivityKt.cancelText
            )
            Spacer(Modifier.width(20.dp))
            // The flag is cleared before launching settings, so the dialog is already gone when
            // the user returns. The settings screen is given a package: URI built from
            // activity.packageName.
            TextButton(
                onClick = {
                    openDialog.value = false

                    // Opens this app's page in the system settings
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.packageName)
                    )

                    activity.startActivity(intent)
                },
                content = ComposableSingletonsMainActivityKt.okText
            )
        }
    }
}
