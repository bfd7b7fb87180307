/*
 * Holds composable lambdas for the library screen: a "Library" title in h5 style, and an empty
 * actions slot for a row.
 */
package com.melnelix.ui.library

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsLibraryScreenKt {
  internal val title: @Composable () -> Unit = {
    Text(
        text = "Library",
        style = MaterialTheme.typography.h5
    )
  }

  /**
   * The empty body places no items in the row.
   */
  internal val actions: @Composable RowScope.() -> Unit = {
  }
}
