/*
 * Receives a loaded PDF document, stores it in shared Compose state, then opens the media-actions
 * dialog.
 */
package com.melnelix.ui.media

import androidx.compose.runtime.MutableState
import com.pspdfkit.document.PdfDocument
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate

internal class MediaViewerOpenDocumentCallback(
    private val document: MutableState<PdfDocument?>,
    private val dialogController: NavController<MediaViewerDialogRouting>,
) : Function1<PdfDocument, Unit> {
    override operator fun invoke(arg: PdfDocument) {
        // The document is set before navigating, so code that reads this state when the dialog
        // opens already finds it.
        document.value = arg
        dialogController.navigate(MediaViewerDialogRouting.MediaActions)
    }
}
