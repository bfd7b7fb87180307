/*
 * Holds one shared composable lambda that draws the localized collections title in the theme's h5
 * text style, so the same instance can be reused wherever the title is shown.
 */
package com.melnelix.ui.collections.list

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.melnelix.ui.common.R
import com.melnelix.ui.common.util.localizedStringResource

@Suppress("LocalVariableName")
internal object ComposableSingletonsCollectionsListScreenKt {
  @Suppress("KotlinRedundantDiagnosticSuppress")
  val `lambda-1`: @Composable () -> Unit = {
      Text(
          text = localizedStringResource(R.string.collections_title),
          style = MaterialTheme.typography.h5
      )
  }
}
