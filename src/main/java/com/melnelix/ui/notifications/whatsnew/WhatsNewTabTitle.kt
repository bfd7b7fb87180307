/*
 * Draws the page's title as bold Text, with titleResId resolved through localizedStringResource.
 * Its @Composable () -> Unit type lets an instance be passed anywhere a composable lambda is
 * expected.
 */
package com.melnelix.ui.notifications.whatsnew

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.melnelix.ui.common.util.localizedStringResource

internal class WhatsNewTabTitle(
    private val collectionListPage: WhatsNewPage,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = localizedStringResource(collectionListPage.titleResId), fontWeight = FontWeight.Bold)
    }
}
