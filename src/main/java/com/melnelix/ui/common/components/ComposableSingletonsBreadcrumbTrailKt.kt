/*
 * Holds a single shared composable that draws the 10 dp right-arrow icon, so the same lambda
 * instance can be reused across items.
 */
package com.melnelix.ui.common.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

/**
 * Arrow separator shown between breadcrumbs in a [BreadcrumbTrail].
 */
object ComposableSingletonsBreadcrumbTrailKt {
    /**
     * As a LazyItemScope extension, it fits directly as lazy item content; the null
     * contentDescription marks the icon as decorative.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(10.dp),
        )
    }
}
