/*
 * Adapts the open-media-actions handler to a no-argument action by always passing null instead of
 * a loaded document.
 */
package com.melnelix.ui.media

import com.pspdfkit.document.PdfDocument

internal class MediaViewerContentOpenActionsCallback(
    private val onOpenMediaActions: (PdfDocument?) -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onOpenMediaActions(null)
    }
}
