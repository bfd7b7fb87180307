package com.melnelix.ui.common.components.contentselection

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Button labels of the delete confirmation: yesLabel confirms, cancelLabel cancels.
 */
internal object ComposableSingletonsContentSelectionDialogKt {
    internal val yesLabel: @Composable RowScope.() -> Unit = {
        ContentSelectionDialogYesLabel()
    }

    internal val cancelLabel: @Composable RowScope.() -> Unit = {
        ContentSelectionDialogCancelLabel()
    }
}
