/*
 * Supplies a composable lambda that draws a 24 dp left-arrow icon from the common drawable
 * resources.
 */
package com.melnelix.ui.auth.signin.sso

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsSsoLoginWebViewScreen {
internal var backIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_arrow_left),
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
    )
}
}
