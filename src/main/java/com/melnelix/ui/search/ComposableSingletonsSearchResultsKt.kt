/*
 * Holds composable lambdas for the search results screen: an empty lazy-list item and two 18dp
 * white icons for sort and filter. Because they are object fields, each lambda is created once and
 * shared by every caller.
 */
package com.melnelix.ui.search

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

internal object ComposableSingletonsSearchResultsKt {
  // Intentionally draws nothing
  internal var lambda_1: @Composable LazyItemScope.() -> Unit = {}

  /**
   * The null content description makes accessibility services treat this sort icon as decorative.
   */
  internal var lambda_2: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_sort_by),
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = Color.White
      )
  }

  /**
   * Same size, tint and null description as lambda_2; only the drawable differs.
   */
  internal var lambda_3: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_filter_by),
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = Color.White
      )
  }
}
