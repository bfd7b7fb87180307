/*
 * Sends the dialog's media to the print callback. When routing is not individual actions, invoking
 * it silently does nothing.
 */
package com.melnelix.ui.basket

import com.melnelix.ui.common.util.MediaViewerItem

internal class PrintMediaAction(
    private val routing: BasketDialogRouting,
    private val onPrint: (MediaViewerItem) -> Unit
): () -> Unit {
    override fun invoke() {
        (routing as? BasketDialogRouting.IndividualActions)?.apply {
            onPrint(media)
        }
    }
}
