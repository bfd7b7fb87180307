/*
 * Holds one shared composable lambda, drawing the chevron-right drawable as a 20 dp icon, in a
 * nested object so every caller reuses the same instance.
 */
package com.melnelix.adr.ui.app.drawer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

internal object ComposableSingletonsNavigationDrawer {
    object NavigationDrawerKt {
        /**
         * The null content description marks the icon as decorative, so accessibility services
         * skip it.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painterResource(
                    R.drawable.ic_chevron_right
                ),
                null,
                Modifier.size(
                    20.dp
                )
            )
        }
    }
}
