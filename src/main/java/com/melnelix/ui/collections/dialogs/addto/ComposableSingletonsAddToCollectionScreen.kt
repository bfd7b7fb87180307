/*
 * Top-level composable lambdas, each drawing one Text whose string comes from
 * localizedStringResource; because they are vals, every use shares one instance.
 */
package com.melnelix.ui.collections.dialogs.addto

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melnelix.ui.common.R

/**
 * The RowScope receiver means this can only be passed as row content; it shows the
 * add-to-collection string in AdrTheme h3.
 */
internal val lambda_1: @Composable RowScope.() -> Unit =
  @Composable {
    androidx.compose.material.Text(
      text = com.melnelix.ui.common.util.localizedStringResource(
        R.string.add_to_collection_button
      ),
      style = com.melnelix.ui.common.theme.AdrTheme.typography.h3
    )
  }

/**
 * Placeholder text dimmed to half-opaque white and styled with MaterialTheme body1 instead of
 * AdrTheme.
 */
internal val lambda_2: @Composable () -> Unit =
  @Composable { androidx.compose.material.Text(
    text = com.melnelix.ui.common.util.localizedStringResource(
      R.string.collection_search_placeholder
    ),
    color = Color.White.copy(alpha = .5f),
    style = MaterialTheme.typography.body1
  ) }

/**
 * Same string as lambda_1, but without a RowScope receiver and in AdrTheme h5.
 */
internal val lambda_3: @Composable () -> Unit =
  @Composable { androidx.compose.material.Text(
    text = com.melnelix.ui.common.util.localizedStringResource(
      R.string.add_to_collection_button
    ),
    style = com.melnelix.ui.common.theme.AdrTheme.typography.h5
  ) }
