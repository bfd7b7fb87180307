/*
 * Shows an empty-results block: a faded icon, a title, a description, and one full-width button
 * for each supplied action, stacked and centred horizontally. Text colours are fixed to white at
 * different alphas, so the block assumes a dark background.
 */
package com.melnelix.ui.common.components.content

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnelix.ui.common.components.AdrTextButton
import com.melnelix.ui.common.theme.AdrTheme

/**
 * With the default empty actions list, only the icon, title and description appear. The icon's
 * null contentDescription means screen readers skip it, so the title text carries the meaning.
 */
@Composable
fun ContentNoResults(
    @DrawableRes iconResId: Int,
    title: String,
    description: String,
    actions: List<Action> = emptyList()
) {
    // The outer column takes the full width, which lets the padded inner column be centred
    // horizontally within it.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 23dp horizontal padding also limits the action buttons, so their fillMaxWidth
        // stretches only to the width inside this padding.
        Column(
            modifier = Modifier.padding(horizontal = 23.dp, vertical = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Icon
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = null,
                modifier = Modifier.size(35.dp),
                tint = Color.White.copy(alpha = .5f),
            )

            // Each of the three spacers adds the same 14dp gap.
            Spacer(Modifier.height(14.dp))

            // Title
            Text(
                text = title,
                color = Color.White,
                style = AdrTheme.typography.h2.copy(fontSize = 26.sp),
            )

            Spacer(Modifier.height(14.dp))

            // Description
            Text(
                text = description,
                color = Color.White.copy(alpha = 0.66f),
                style = AdrTheme.typography.body1.copy(fontSize = 18.sp),
                lineHeight = 25.sp
            )

            // This spacer stays even when there are no actions, leaving 14dp plus the 30dp bottom
            // padding below the description. Each button's 16dp bottom padding also applies after
            // the last button.
            Spacer(Modifier.height(14.dp))

            // Actions
            actions.forEach { action ->
                AdrTextButton(
                    text = action.label,
                    onClick = action.onAction,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    backgroundColor = AdrTheme.colorScheme.secondary,
                    textStyle = AdrTheme.typography.body1.copy(fontSize = 14.sp)
                )
            }
        }
    }
}
