/*
 * Holds two fixed composable lambdas for the collection info screen: a 24dp left-arrow icon and a
 * title text styled as h5.
 */
package com.melnelix.ui.collections.view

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
 * The icon passes null as its content description, so accessibility services get no label for it.
 */
internal val lambda_1: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_arrow_left), null, Modifier.size(24.dp))
}

internal val lambda_2: @Composable () -> Unit = {
    Text(
        text = "Collection Info",
        style = MaterialTheme.typography.h5
    )
}
