/*
 * Defines three file-level composable lambdas, created once and reused: a menu icon, a "Profile"
 * heading in h5 style, and a RowScope block that draws nothing.
 */
package com.melnelix.ui.profile

import androidx.compose.foundation.layout.RowScope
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
 * A null content description leaves this menu icon without a spoken label.
 */
internal val profileLambda1 =
    @Composable { Icon(painter = painterResource(R.drawable.ic_menu), null, modifier = Modifier.size(24.dp)) }

internal val profileLambda2 = @Composable { Text("Profile", style = MaterialTheme.typography.h5) }

// Empty top app bar actions
internal val profileLambda3: @Composable RowScope.() -> Unit = {}
