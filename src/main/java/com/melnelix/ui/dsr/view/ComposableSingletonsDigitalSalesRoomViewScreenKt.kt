package com.melnelix.ui.dsr.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

/**
 * Shared composable lambdas used by the digital sales room view screen.
 */
object ComposableSingletonsDigitalSalesRoomViewScreenKt {
  /**
   * Back arrow icon at 24dp; the null content description leaves it unannounced by accessibility
   * services.
   */
  internal var backIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_arrow_left), null, Modifier.size(24.dp),
    )
  }

  internal var title: @Composable () -> Unit = {
    Text("View Digital Sales Room", style = MaterialTheme.typography.h5)
  }

  internal var moreIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.ic_ellipsis_vertical), null, Modifier.size(24.dp),
    )
  }

  /**
   * Reads moreIcon each time it runs, so reassigning moreIcon changes this button's icon.
   */
  internal var actions: @Composable RowScope.() -> Unit = {
    IconButton(
        // The menu button has no action yet
        onClick = {},
        content = moreIcon,
    )
  }
}
