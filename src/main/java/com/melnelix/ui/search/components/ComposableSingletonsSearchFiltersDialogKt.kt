/*
 * Keeps one fixed composable lambda for the filters dialog, drawing "Clear Filters" as
 * quarter-opacity white text inside a row scope.
 */
package com.melnelix.ui.search.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsSearchFiltersDialogKt {
  
  internal val lambda1: (@Composable RowScope.() -> Unit) = {
    Text(text = "Clear Filters", color = Color.White.copy(alpha = 0.25f))
  }
}
