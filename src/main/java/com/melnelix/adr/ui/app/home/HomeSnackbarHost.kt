/*
 * Renders a top-aligned snackbar host over arbitrary screen content and publishes its state so
 * that content can post snackbars to it. Each snackbar's visuals decide how it is drawn: visuals
 * of type SnackbarWithIconVisuals get a custom card with an icon, message and optional outlined
 * action button, while anything else falls back to the stock Material 3 snackbar. The action in
 * the custom card is routed back through the snackbar data, so the caller that showed it learns
 * the action was taken.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.contentColorFor
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.ui.common.util.snackbar.visuals.SnackbarWithIconVisuals

@Composable
fun HomeSnackbarHost(
        modifier: Modifier = Modifier,
        snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
        content: @Composable () -> Unit
) {
    // Box draws later children on top, so the SnackbarHost, placed after content, overlays the
    // screen rather than sitting beside it.
    Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
    ) {
        // Descendants read LocalSnackbarHostState to show snackbars, so they post to the same
        // state this host renders; a caller-supplied state is shared the same way.
        CompositionLocalProvider(
                LocalSnackbarHostState provides snackbarHostState
        ) {
            content()
        }

        // wrapContentHeight with Top alignment keeps the snackbar at its own height pinned to the
        // box's top edge instead of stretching to fill the box.
        SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(align = Alignment.Top)
                        // keep the snackbar clear of the system bars
                        .composed {
                            // composed is needed because rememberInsetsPaddingValues is a
                            // composable call; the padding covers all four sides of the system bar
                            // insets.
                            padding(
                                    rememberInsetsPaddingValues(
                                            insets = LocalWindowInsets.current.systemBars,
                                            applyStart = true,
                                            applyTop = true,
                                            applyEnd = true,
                                            applyBottom = true,
                                    )
                            )
                        },
        ) { data ->
            val visuals = data.visuals
            // Only this visuals type carries an icon resource and tint, so only it can use the
            // custom layout.
            if (visuals is SnackbarWithIconVisuals) {
                // performAction completes the pending showSnackbar call with an action-performed
                // result and dismisses the snackbar.
                SnackbarWithIcon(
                        visuals = visuals,
                        onPerformAction = { data.performAction() },
                )
            } else {
                Snackbar(data)
            }
        }
    }
}

@Composable
internal fun SnackbarWithIcon(
        visuals: SnackbarWithIconVisuals,
        onPerformAction: () -> Unit,
        modifier: Modifier = Modifier,
        shape: Shape = AdrTheme.shapes.small,
        containerColor: Color = AdrTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(containerColor),
) {
    // Padding is applied before the Surface, so the 12dp acts as an outer margin around the
    // rounded, elevated card.
    Surface(
            modifier = modifier
                    .padding(12.dp),
            shape = shape,
            color = containerColor,
            contentColor = contentColor,
            elevation = 6.dp
    ) {
        Row(
                modifier = Modifier.padding(horizontal = 36.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            // A null iconTint falls back to the theme's secondary color; the current content alpha
            // is applied either way, and a null contentDescription makes the icon decorative.
            Icon(
                    painter = painterResource(id = visuals.iconResId),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = (visuals.iconTint ?: AdrTheme.colorScheme.secondary)
                            .copy(alpha = LocalContentAlpha.current)
            )

            Spacer(modifier = Modifier.width(24.dp))

            // weight(1f, true) gives the text column all width left after the 24dp icon and 24dp
            // spacer, so long messages wrap instead of overflowing.
            Column(
                    modifier = Modifier.weight(1f, true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                Text(text = visuals.annotatedMessage, style = AdrTheme.typography.body1)
                // This gap is added even when there is no action label, leaving 12dp below the
                // message.
                Spacer(modifier = Modifier.height(12.dp))
                // The button appears only when actionLabel is non-null; its transparent background
                // lets the card color show through.
                visuals.actionLabel?.let { actionLabel ->
                    OutlinedButton(
                            onClick = onPerformAction,
                            colors = ButtonDefaults.outlinedButtonColors(
                                    backgroundColor = Color.Transparent,
                                    contentColor = contentColorFor(containerColor),
                            )
                    ) {
                        Text(text = actionLabel, style = AdrTheme.typography.body2)
                    }
                }
            }
        }
    }
}
