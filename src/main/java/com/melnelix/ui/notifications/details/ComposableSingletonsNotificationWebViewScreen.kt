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
 * but titled "Notification". lambda-4 uses lambda-3 as its button content, so changing that icon
 * also changes the overflow button.
 */
object ComposableSingletonsNotificationWebViewScreenKt {
  // Back navigation icon
  internal var `lambda-1`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = null, modifier = Modifier.size(24.dp))
  }

  // Top bar title
  internal var `lambda-2`: @Composable () -> Unit = {
    Text(text = "Notification", style = MaterialTheme.typography.h5)
  }

  // Overflow menu icon
  internal var `lambda-3`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_ellipsis_vertical), contentDescription = null, modifier = Modifier.size(24.dp))
  }

  // Top bar actions; the overflow button has no click handler
  internal var `lambda-4`: @Composable RowScope.() -> Unit = {
    IconButton(onClick = {
    }, content = `lambda-3`)
  }
}
