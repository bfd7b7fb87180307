package com.melnelix.ui.notifications.details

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
 * Fixed top-bar content for the notification web view screen, parallel to the details screen's set
 * but titled "Notification". actions uses moreIcon as its button content, so changing that icon
 * also changes the overflow button.
 */
object ComposableSingletonsNotificationWebViewScreenKt {
  // Back navigation icon
  internal var backIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = null, modifier = Modifier.size(24.dp))
  }

  // Top bar title
  internal var title: @Composable () -> Unit = {
    Text(text = "Notification", style = MaterialTheme.typography.h5)
  }

  // Overflow menu icon
  internal var moreIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_ellipsis_vertical), contentDescription = null, modifier = Modifier.size(24.dp))
  }

  // Top bar actions; the overflow button has no click handler
  internal var actions: @Composable RowScope.() -> Unit = {
    IconButton(onClick = {
    }, content = moreIcon)
  }
}
