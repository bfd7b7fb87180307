package com.melnelix.ui.common.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Empty composable lambdas used by the app bar.
 */
object ComposableSingletonsAdrAppBarKt {
    /**
     * Shared empty defaults. lambda3 needs a RowScope receiver.
     */
    internal val lambda1: @Composable () -> Unit = {}
    internal val lambda2: @Composable () -> Unit = {}
    internal val lambda3: @Composable RowScope.() -> Unit = {}
}
