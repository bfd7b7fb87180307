/*
 * Holds two composable slots for the downloads screen as top-level values, so the same lambda
 * instances are reused. One draws a small white sort icon and the other a white "Downloads" title
 * in the h5 style.
 */
package com.melnelix.ui.downloads

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

/**
 * The null content description leaves the icon unlabelled for accessibility services, so any label
 * has to come from the control it sits in.
 */
internal val sortIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_sort_by),
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = Color.White,
    )
}

/**
 * The title is a literal, not a string resource, so it reads the same in every locale.
 */
internal val downloadsTitleContent: @Composable () -> Unit = {
    Text(
        text = "Downloads",
        color = Color.White,
        style = MaterialTheme.typography.h5,
    )
}
