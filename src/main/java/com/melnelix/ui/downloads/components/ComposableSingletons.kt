/*
 * Holds fixed composable text for a remove-download confirmation: two RowScope bodies reading Yes
 * and Cancel, and the question text.
 */
package com.melnelix.ui.downloads.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(text = "Yes")
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
  }

  internal val lambda_3: @Composable () -> Unit = {
    Text(text = "Are you sure you want to remove this download?")
  }
}
