/*
 * Renders the menu drawable from the common module's resources as a private, fixed 24 dp icon.
 */
package com.melnelix.ui.basket

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
  * Basket menu icon.
  */
@Composable
private fun BasketMenuIcon() {
    // No contentDescription is given, so screen readers skip the icon.
    Icon(
        painter = painterResource(com.melnelix.ui.common.R.drawable.ic_menu),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
}
