/*
 * Keeps two icon lambdas as object fields so each is built once: a menu icon and a vertical
 * ellipsis icon, both drawn at 24 dp with no accessibility label.
 */
package com.melnelix.ui.notifications.whatsnew

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

internal object ComposableSingletons {
    /**
     * Uses the same drawable and size as lambda1 in the list package, so both screens show an
     * identical menu icon.
     */
    internal val menuIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_menu),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }

    /**
     * Same 24 dp size as menuIcon.
     */
    internal val moreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_ellipsis_vertical),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
    }
}
