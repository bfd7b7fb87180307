/*
 * Lays out a horizontally scrolling row of lazy items under an optional header. ContentRibbon
 * draws the header through ContentSectionTitle and passes the click handler along, then hands the
 * content lambda unchanged to a LazyRow.
 */
package com.melnelix.ui.common.components.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ContentRibbon(
    modifier: Modifier = Modifier,
    title: String? = null,
    onTitleClick: (() -> Unit)? = null,
    content: LazyListScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title no header row is drawn, so onTitleClick is then ignored.
        if (title != null) {
            ContentSectionTitle(title, onTitleClick = onTitleClick)
        }
        // The 16 dp content padding matches the title's horizontal padding, so the first item
        // lines up under the title text.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            content = content
        )
    }
}

@Composable
fun ContentSectionTitle(
    title: String,
    modifier: Modifier = Modifier,
    onTitleClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier.height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the text, not the whole 48 dp row, becomes clickable, and only when a handler is
        // given; otherwise the empty Modifier leaves it inert.
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp).then(
                if (onTitleClick != null) {
                    Modifier.clickable(onClick = onTitleClick)
                } else {
                    Modifier
                }
            ),
            style = MaterialTheme.typography.h4
        )
    }
}
