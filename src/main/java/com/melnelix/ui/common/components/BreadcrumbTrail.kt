package com.melnelix.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

/**
 * Breadcrumb Trail Component
 * Shows the breadcrumbs in a horizontal row separated by arrow icons.
 * Items with a click callback are clickable and drawn in accent blue, the others are static.
 *
 * @param breadcrumbs The ordered list of breadcrumb items from root to current
 * @param modifier Optional modifier for layout customization
 */
@Composable
fun BreadcrumbTrail(
    breadcrumbs: List<Breadcrumb>,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(AdrPaletteTokens.gray),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        contentPadding = PaddingValues(horizontal = 12.dp),
    ) {
        // Each breadcrumb gets its own lazy item, and every one but the first is preceded by a
        // separate arrow item, so 3 crumbs give 5 items. An empty list shows only the gray bar.
        breadcrumbs.forEachIndexed { index, breadcrumb ->
            if (index > 0) {
                item {
                    // The arrow is decorative, so screen readers skip it.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                    )
                }
            }
        item{
            // onClick is a val of a class in this module, so the null check smart-casts it for
            // clickable below.
            val itemModifier = if (breadcrumb.onClick != null) {
                // Clip comes before clickable so the ripple stays inside the rounded corners.
                // Padding comes after it so the padding is part of the touch area.
                Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = breadcrumb.onClick)
                    .padding(6.dp)
            } else {
                // The same padding keeps static and clickable labels the same size.
                Modifier.padding(6.dp)
            }

            Text(
                text = breadcrumb.label,
                style = MaterialTheme.typography.body2,
                color = if (breadcrumb.onClick != null) {
                    AdrPaletteTokens.accentBlue // Clickable - accent blue
                } else {
                    Color.White // Non-clickable
                }, modifier = itemModifier
            )
            }
    }
    }
}
