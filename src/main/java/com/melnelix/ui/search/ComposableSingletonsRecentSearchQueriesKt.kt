/*
 * Holds a composable lambda for the header of the recent search list. It runs in LazyItemScope, so
 * it can be passed directly as a lazy-list item's content.
 */
package com.melnelix.ui.search

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsRecentSearchQueriesKt {
  /**
   * Draws white text at half alpha, padded 24dp horizontally and 8dp vertically, in the theme's h5
   * style.
   */
  internal var recentlySearchedHeader: @Composable LazyItemScope.() -> Unit = {
      Text(
          text = "RECENTLY SEARCHED TERMS",
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
          color = Color.White.copy(alpha = 0.5f),
          style = MaterialTheme.typography.h5
      )
  }
}
