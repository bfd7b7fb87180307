/*
 * Pads the top of its Modifier receiver by the status-bar inset, so drawer content begins below
 * the status bar; it is a stored lambda, invoked on a Modifier during composition.
 */
package com.melnelix.adr.ui.app.drawer

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

val NavigationDrawerStatusBarPadding: @Composable Modifier.() -> Modifier = {
        padding(
            rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.statusBars,
                applyTop = true,
            )
        )
    }
