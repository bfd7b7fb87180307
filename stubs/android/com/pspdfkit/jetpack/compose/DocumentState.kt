// Stand-in of the PDF SDK (stubs/, named in README): what DocumentView shows.
package com.pspdfkit.jetpack.compose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pspdfkit.configuration.activity.PdfActivityConfiguration

class DocumentState internal constructor(
    internal val uri: Uri,
    internal val configuration: PdfActivityConfiguration,
)

@Composable
fun rememberDocumentState(uri: Uri, configuration: PdfActivityConfiguration): DocumentState =
    remember(uri, configuration) { DocumentState(uri, configuration) }
