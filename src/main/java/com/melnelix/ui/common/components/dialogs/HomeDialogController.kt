/*
 * Static composition local holding the home dialog NavController; reading it with no provided
 * value throws an error.
 */
package com.melnelix.ui.common.components.dialogs

import androidx.compose.runtime.staticCompositionLocalOf
import dev.olshevski.navigation.reimagined.NavController

@Suppress("CompositionLocalAllowlist")
val LocalHomeDialogController =
    staticCompositionLocalOf<NavController<HomeDialogRouting>> {
        error("HomeDialogController not initialized.")
    }
