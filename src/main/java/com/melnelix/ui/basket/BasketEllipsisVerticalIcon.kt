/*
 * Renders the vertical ellipsis drawable from the common module's resources as a private 24 dp
 * icon.
 */
package com.melnelix.ui.basket

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
  * Icon of ellipsis vertical.
  */
@Composable
private fun BasketEllipsisVerticalIcon() {
    // A null contentDescription makes accessibility services treat this icon as decorative and
    // skip it.
    Icon(
        painter = painterResource(com.melnelix.ui.common.R.drawable.ic_ellipsis_vertical),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}
