/*
 * Shows the fixed text "Basket" in the theme's h5 style.
 */
package com.melnelix.ui.basket

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
  * Basket title.
  */
@Composable
private fun BasketTitle() {
    // The text is a literal, so it stays the same in every locale.
    Text(
        text = "Basket",
        style = MaterialTheme.typography.h5,
    )
}
