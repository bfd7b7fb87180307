/*
 * Defines two composable lambdas, a menu icon and a title text, stored once at file level so every
 * caller reuses the same instances.
 */
package com.melnelix.ui.microlearning

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

/**
 * A null content description marks the icon as decorative to accessibility services.
 */
internal val lambda1: @Composable () -> Unit =
  @Composable {
    Icon(
      painter = painterResource(id = R.drawable.ic_menu),
      contentDescription = null,
      modifier = Modifier.size(24.dp)
    )
  }

internal val lambda2: @Composable () -> Unit =
  @Composable {
    Text(
      text = "View Microlearning",
      style = MaterialTheme.typography.h5
    )
  }
