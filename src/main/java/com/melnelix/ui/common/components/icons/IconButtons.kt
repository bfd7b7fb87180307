/*
 * Provides toolbar-style icon buttons that each wrap a Material IconButton around one drawable
 * from this module's resources. Every button passes onClick straight to the IconButton and applies
 * the caller's modifier to the inner Icon, not to the button, then chains a fixed icon size after
 * it. None of the icons has a content description.
 */
package com.melnelix.ui.common.components.icons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R

/**
 * The menu icon is drawn at 24dp, larger than the 20dp used by the up, close, overflow and add
 * buttons.
 */
@Composable
fun NavigationIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The modifier is not given to IconButton, so any padding or size the caller sets changes only
    // the icon inside the button.
    IconButton(onClick = onClick) {
        // With contentDescription null, accessibility services get no label from the icon itself.
        Icon(
            painter = painterResource(R.drawable.ic_menu),
            contentDescription = null,
            modifier = modifier.size(24.dp),
        )
    }
}

@Composable
fun NavigateUpIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_left),
            contentDescription = null,
            modifier = modifier.size(20.dp),
        )
    }
}

@Composable
fun CloseIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = modifier.size(20.dp),
        )
    }
}

@Composable
fun OverflowMenuIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_ellipsis_vertical),
            contentDescription = null,
            modifier = modifier.size(20.dp),
        )
    }
}

/**
 * Draws the play drawable at 16dp, the smallest icon size in this file.
 */
@Composable
fun SlideshowIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_play),
            contentDescription = null,
            modifier = modifier.size(16.dp),
        )
    }
}

@Composable
fun AddIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = null,
            modifier = modifier.size(20.dp),
        )
    }
}
