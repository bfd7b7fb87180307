/*
 * Shows one media item as an image that fills its box, loaded asynchronously through Coil from the
 * item's streamingUrl or its uri, depending on isStreaming().
 */
package com.melnelix.ui.media.viewers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.isStreaming

@Composable
fun ImageViewer(
    mediaViewerItem: MediaViewerItem,
    modifier: Modifier = Modifier
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The painter is remembered across recompositions and starts a new load when the model
        // changes, such as switching between streamingUrl and uri.
        val painter = rememberAsyncImagePainter(
            if (mediaViewerItem.isStreaming()) {
                mediaViewerItem.streamingUrl
            } else {
                mediaViewerItem.uri
            }
        )

        // Fit keeps the aspect ratio and scales the image to the largest size inside both bounds:
        // a 2000x1000 image in a 500x500 box draws at 500x250, centred by align.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentScale = ContentScale.Fit
        )
    }
}
