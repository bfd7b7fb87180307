// Stand-in of the PDF SDK (stubs/, named in README): the document viewer, showing the document's name.
package com.pspdfkit.jetpack.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Renders no pages: shows the file name of the document's URI, centred, in the content colour. */
@Composable
fun DocumentView(documentState: DocumentState, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = documentState.uri.lastPathSegment.orEmpty())
    }
}
