/*
 * Shows one media item in a full-screen ExoPlayer view inside Compose. The player is built once,
 * loaded with either the item's streaming URL or its uri, and prepared. A StyledPlayerView created
 * through AndroidView displays it. The player is released when the composable leaves composition.
 */
package com.melnelix.ui.media.viewers

import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.insets.navigationBarsWithImePadding
import com.google.accompanist.insets.statusBarsPadding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.isStreaming

@Composable
fun MediaPlayer(
    mediaViewerItem: MediaViewerItem,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // remember has no keys, so the player and its media item are built only on first composition,
    // and a later mediaViewerItem at the same call site does not rebuild them.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                // Streaming items play from streamingUrl; other items play from uri, and Uri.EMPTY
                // is used when uri is null.
                if (mediaViewerItem.isStreaming()) addMediaItem(
                    MediaItem.fromUri(
                        mediaViewerItem.streamingUrl
                    )
                )
                else addMediaItem(MediaItem.fromUri(mediaViewerItem.uri ?: Uri.EMPTY))
                prepare()
            }
    }
    // Keyed on the remembered player, so release runs once, when this composable leaves
    // composition.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }
    AndroidView(
        factory = {
            StyledPlayerView(it).apply {
                player = exoPlayer
                // The native view fills its parent, while the Compose modifier below adds status
                // bar, navigation bar and IME padding.
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },
        modifier = modifier
            .statusBarsPadding()
            .navigationBarsWithImePadding()
            .fillMaxSize(),
    )
}
