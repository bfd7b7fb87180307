/*
 * Renders the fixed text "Cancel"; the RowScope receiver means it can only be called from row
 * content.
 */
package com.melnelix.ui.common.components.contentselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.ContentSelectionDialogCancelLabel() {
    Text(text = "Cancel")
}
