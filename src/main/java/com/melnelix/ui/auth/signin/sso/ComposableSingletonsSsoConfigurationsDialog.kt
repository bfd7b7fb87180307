/*
 * Provides a header item for a lazy list as a composable lambda stored in an object: a one-line
 * title above a divider.
 */
package com.melnelix.ui.auth.signin.sso

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsSsoConfigurationsDialog {
/**
 * Because it is an internal var, code in this module can read or replace the lambda; the
 * LazyItemScope receiver lets it run as a lazy list item.
 */
internal var header: @Composable LazyItemScope.() -> Unit = {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With softWrap off and maxLines of 1, a long title is cut with an ellipsis instead of
        // wrapping.
        Text(
            text = "Select configuration",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 12.dp),
            style = MaterialTheme.typography.subtitle1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        // Draws a horizontal line under the title, in the same column.
        Divider()
    }
}
}
