/*
 * Renders the wrapped page's title in bold, giving the same output as PageTitleText; call the
 * instance only from composable code.
 */
package com.melnelix.ui.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Shows the tab title in bold.
 */
class TabTitleText(
    private val page: ProfilePage,
) {
    @Composable
    operator fun invoke() {
        Text(
            text = page.title,
            fontWeight = FontWeight.Bold,
        )
    }
}
