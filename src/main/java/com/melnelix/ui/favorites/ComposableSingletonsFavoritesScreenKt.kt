/*
 * Keeps the favorites screen title as a shared composable lambda.
 */
package com.melnelix.ui.favorites

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Shared composable lambdas used by the favorites screen.
 */
object ComposableSingletonsFavoritesScreenKt {
  /**
   * Takes the h5 style from MaterialTheme when composed, so it follows the active theme.
   */
  internal var lambda_1: @Composable () -> Unit = {
    Text("My Favorites", color = Color.White, style = MaterialTheme.typography.h5)
  }
}
