package com.melnelix.ui.common.components.contentselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Button labels of the delete confirmation: lambda-1 confirms, lambda-2 cancels.
 */
internal object ComposableSingletonsContentSelectionDialogKt {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        ContentSelectionDialogYesLabel()
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        ContentSelectionDialogCancelLabel()
    }
}
