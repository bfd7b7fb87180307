/*
 * Wraps a page so that calling the instance from composable code renders the page's title.
 */
package com.melnelix.ui.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Shows the page title in bold.
 */
class PageTitleText(
    private val page: ProfilePage,
) {

    @Composable
    operator fun invoke() {
        // Only the font weight is set, so all other text styling falls back to the defaults of
        // Text.
        Text(
            text = page.title,
            fontWeight = FontWeight.Bold,
        )
    }
}
