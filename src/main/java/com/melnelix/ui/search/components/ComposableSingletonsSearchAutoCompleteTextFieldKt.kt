/*
 * Keeps fixed composable lambdas for the search text field as shared values. None captures any
 * state, so each can be passed to composables repeatedly without building new lambdas. Two fill
 * lazy-list items, one fills text-field hint content, and three draw white icons from the common
 * module's drawables.
 */
package com.melnelix.ui.search.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsSearchAutoCompleteTextFieldKt {
  
  /**
   * Takes a string and draws nothing, for a slot that expects a string-based composable.
   */
  internal val lambda1: (@Composable (String) -> Unit) = {
    
  }
  
  /**
   * Section heading inside a lazy list: 20sp body2 text, inset 10dp from the start,
   * half-transparent white.
   */
  internal val lambda2: (@Composable LazyItemScope.() -> Unit) = {
    Text(text = "By Tags", style = MaterialTheme.typography.body2.copy(fontSize = 20.sp), modifier = Modifier.padding(start = 10.dp), color = Color.White.copy(alpha = 0.5f))
  }
  
  internal val lambda3: (@Composable LazyItemScope.() -> Unit) = {
    Text(text = "By Asset Title", style = MaterialTheme.typography.body2.copy(fontSize = 20.sp), modifier = Modifier.padding(start = 10.dp), color = Color.White.copy(alpha = 0.5f))
  }
  
  /**
   * Placeholder text in half-transparent white with body1 style.
   */
  internal val lambda4: (@Composable () -> Unit) = {
    Text(text = "Search people & places", color = Color.White.copy(alpha = 0.5f), style = MaterialTheme.typography.body1)
  }
  
  /**
   * Navigate-up arrow at 22dp; a null content description leaves the icon unlabelled for
   * accessibility services.
   */
  internal val lambda5: (@Composable () -> Unit) = {
    Icon(painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_arrow_navigate_up), contentDescription = null, modifier = Modifier.size(22.dp), tint = Color.White)
  }
  
  /**
   * Close icon at 16dp, smaller than the other two icons here.
   */
  internal val lambda6: (@Composable () -> Unit) = {
    Icon(painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_close), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
  }
  
  /**
   * Vertical ellipsis icon at 18dp, tinted white like the other icons.
   */
  internal val lambda7: (@Composable () -> Unit) = {
    Icon(painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_ellipsis_vertical), contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
  }
}
