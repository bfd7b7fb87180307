/*
 * Holds fixed composable lambdas, stored as vals in three objects, so each piece of dialog content
 * is built once and shared rather than created anew on each use. The first object supplies a name
 * prompt, a Continue label, an info icon and a button that shows a tooltip balloon. The second
 * supplies labels for copying a link and sharing by email, plus the same icon-and-balloon pair.
 * The third supplies a divider and a prompt for items in a lazy list.
 */
package com.melnelix.ui.common.components.dialogs.share

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.R
import com.melnelix.ui.common.theme.AdrTheme
import com.skydoves.balloon.compose.BalloonWindow

internal object ComposableSingletonsBuildDsrDialogKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        Text("Enter a Name")
    }

    /**
     * The RowScope receiver lets this label fill a row-based slot such as a button's content.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("Continue", style = AdrTheme.typography.h4)
    }

    /**
     * A null content description leaves the icon unannounced, so the surrounding button carries
     * any meaning.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    // Info button that opens the tooltip balloon to the right of the anchor
    internal val `lambda-4`: @Composable (BalloonWindow) -> Unit = { balloonWindow ->
        IconButton(onClick = { balloonWindow.showAlignRight() }, content = `lambda-3`)
    }
}

/**
 * The link label is drawn in white over the host's background.
 */
internal object ComposableSingletonsShareLinkDialogKt {
    /**
     * Padding follows size, so it sits inside the 24 dp box: the image gets 20 dp of width and a 4
     * dp gap before the text.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_asset_link),
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(end = 4.dp)
        )
        Text("Copy sharing link", color = Color.White, style = MaterialTheme.typography.h4)
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text("Share via Email", color = Color.White, style = MaterialTheme.typography.h4)
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }

    // Info button that opens the tooltip balloon to the right of the anchor
    internal val `lambda-4`: @Composable (BalloonWindow) -> Unit = { balloonWindow ->
        IconButton(onClick = { balloonWindow.showAlignRight() }, content = `lambda-3`)
    }
}

internal object ComposableSingletonsShareOptionsDialogKt {
    /**
     * The LazyItemScope receiver means these run as lazy list item content.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Divider()
    }

    /**
     * Full width comes first, so the text is inset 8 dp on each side and 12 dp above and below.
     */
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Text(
            "How would you like to share this landing page?",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis
        )
    }
}
