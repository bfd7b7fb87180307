/*
 * Keeps two composable lambdas as object fields so each is built once and can be passed around as
 * a value: a 24 dp menu icon and an empty slot.
 */
package com.melnelix.ui.notifications.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

/**
 * Shared composable content: a menu icon and empty top bar actions
 * */
internal object ComposableSingletons {
    /**
     * Passing null as contentDescription leaves the icon without a label for screen readers.
     */
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_menu),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }

    /**
     * The RowScope receiver lets this fill a Row-based content slot, and its body draws nothing.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = { }
}
