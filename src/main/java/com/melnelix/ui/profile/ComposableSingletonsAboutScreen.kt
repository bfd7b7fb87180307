/*
 * Defines two file-level composable lambdas, created once and reused by every caller: a left-arrow
 * icon and an "About" heading.
 */
package com.melnelix.ui.profile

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
 * A null content description marks the icon as decorative, so screen readers announce nothing for
 * it.
 */
internal val aboutLambda1 =
    @Composable { Icon(painter = painterResource(R.drawable.ic_arrow_left), null, modifier = Modifier.size(24.dp)) }

internal val aboutLambda2 = @Composable { Text("About", style = MaterialTheme.typography.h5) }
