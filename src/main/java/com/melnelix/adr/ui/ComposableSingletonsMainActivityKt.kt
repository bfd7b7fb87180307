package com.melnelix.adr.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Fixed dialog contents are held as shared lambdas that capture no state, so one instance serves
 * every composition.
 */
object ComposableSingletonsMainActivityKt {
    @JvmField
    var lambda_1: @Composable RowScope.() -> Unit =
        { Text("Cancel") }
    @JvmField
    var lambda_2: @Composable RowScope.() -> Unit =
        { Text("Ok") }
    @JvmField
    var lambda_3: @Composable () -> Unit =
        { Text("Notification Permission") }
    @JvmField
    var lambda_4: @Composable () -> Unit =
        {
            Text("Notification permission is required, Please allow notification permission from setting")
        }
    /**
     * These repeat the button texts of lambda_1 and lambda_2 but are separate fields, so editing
     * one leaves the other unchanged.
     */
    @JvmField
    var lambda_5: @Composable RowScope.() -> Unit = { Text("Cancel") }
    @JvmField
    var lambda_6: @Composable RowScope.() -> Unit = { Text("Ok") }
    @JvmField
    var lambda_7: @Composable () -> Unit =
        { Text("Alert") }
    @JvmField
    var lambda_8: @Composable () -> Unit =
        {
            Text("Notification permission is required, to show notification")
        }
}
