/*
 * Adds top padding equal to the status bar inset, read from Accompanist's window insets.
 */
package com.melnelix.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

/**
 * composed lets the modifier read the insets composition local and remember the padding values for
 * each element.
 */
fun Modifier.searchScreenStatusBarsPadding(): Modifier = composed {
    padding(
        rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.statusBars,
            applyTop = true
        )
    )
}
