/*
 * Holds fixed text lambdas for OK and Cancel buttons and for the titles and messages of the
 * notification-permission dialogs. Each is a public, mutable field exposed as a plain Java field,
 * so all callers share one instance and reassigning a field changes it for every later reader.
 */
package com.melnelix.adr.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsMainActivityKt {
    /**
     * The RowScope receiver restricts this to row content, such as a button's slot.
     */
    @JvmField
    var cancelText: @Composable RowScope.() -> Unit =
        { Text("Cancel") }
    @JvmField
    var okText: @Composable RowScope.() -> Unit =
        { Text("Ok") }
    @JvmField
    var notificationPermissionTitle: @Composable () -> Unit =
        { Text("Notification Permission") }
    /**
     * This is the settings variant, asking the user to grant the permission from settings rather
     * than explaining why it is needed.
     */
    @JvmField
    var notificationPermissionSettingText: @Composable () -> Unit =
        {
            Text("Notification permission is required, Please allow notification permission from setting")
        }
    /**
     * These repeat the button texts of cancelText and okText but are separate fields, so editing
     * one leaves the other unchanged.
     */
    @JvmField
    var rationaleCancelText: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField
    var rationaleOkText: @Composable RowScope.() -> Unit = { Text("Ok") }
    @JvmField
    var alertTitle: @Composable () -> Unit =
        { Text("Alert") }
    /**
     * This is the rationale variant, explaining why the permission is needed.
     */
    @JvmField
    var notificationPermissionRationaleText: @Composable () -> Unit =
        {
            Text("Notification permission is required, to show notification")
        }
}
