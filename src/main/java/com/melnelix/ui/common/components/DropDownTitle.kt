/*
 * Draws a tappable title row with a heading, an optional circular counter badge and an arrow icon.
 * The arrow's direction shows whether a dropdown is open. Callers own that open state and pass it
 * back in, and the row only reports taps through onClick.
 */
package com.melnelix.ui.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.color.AdrPaletteTokens

@Composable
fun DropDownTitle(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    counter: Int? = null,
    dropDownOpen: Boolean = false
) {
    // The whole row, including the badge and the icon, is the click target.
    Row(
        modifier = modifier
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, style = MaterialTheme.typography.h5)
        // The badge appears only for positive counts, and null, zero or negative values hide both
        // it and its leading spacer.
        if (counter != null && counter > 0) {
            Spacer(Modifier.width(6.dp))
            Box(
                modifier = Modifier.size(18.dp)
                    .clip(CircleShape)
                    .background(AdrPaletteTokens.accentBlue),
                contentAlignment = Alignment.Center
            ) {
                // The explicit 10.sp font size and line height take precedence over the h6 style
                // so the number fits inside the 18.dp circle.
                Text(
                    text = counter.toString(),
                    fontSize = 10.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 10.sp,
                    style = MaterialTheme.typography.h6,
                )
            }
        }
        Spacer(Modifier.width(6.dp))
        // The arrow points up while dropDownOpen is true and down otherwise, and the null
        // contentDescription keeps accessibility services from announcing it.
        Icon(
            painter = painterResource(if (dropDownOpen) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.size(8.dp)
        )
    }

}
