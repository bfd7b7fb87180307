/*
 * Defines a 24 dp menu icon composable and exposes it as one shared composable lambda instance for
 * reuse.
 */
package com.melnelix.ui.dsr.list

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

private val menuIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_menu),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
    )
}

internal val lambda1 = composableLambdaInstance(key = -985537014, tracked = false, block = menuIcon)
