/*
 * Renders the first intro highlight page: a close button at the top right, then a centered column
 * with a logo, a bold title, a description, a content image and a Continue button pushed to the
 * bottom. It holds no state and only forwards the close tap to onCloseClick and the Continue tap
 * to onGoToStepTwo, so the caller decides where each leads. Images and the button color are looked
 * up by name through localizeResource before being passed to painterResource or colorResource.
 */
package com.melnelix.ui.auth.intro.highlights

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnelix.ui.auth.components.AuthButton
import com.melnelix.ui.common.util.localizeResource

@Composable
fun StepOneHighlightScreen(
    modifier: Modifier = Modifier,
    onGoToStepTwo: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The Row and the Column are emitted as siblings, so the caller's layout decides how they are
    // placed relative to each other, and the modifier parameter reaches only the Column.
    Row (
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The icon is drawn at 16dp, but it sits inside IconButton's own touch target, so the tap
        // area stays larger than the glyph.
        IconButton(
            onClick = onCloseClick,
            content = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.White
                )
            }
        )
    }

    // The 100dp bottom padding keeps the Continue button that far above the column's bottom edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fit scales the logo to lie wholly inside the 140 by 20 box and keeps its aspect ratio,
        // so a wider or taller source leaves empty space rather than being cut.
        Image(
            painter = painterResource(localizeResource("modus_icon")),
            contentDescription = null,
            modifier = Modifier.size(width = 140.dp, height = 20.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(40.dp))
        StepOneHighlightTitle()
        Spacer(modifier = Modifier.height(8.dp))
        StepOneHighlightDescription()
        Spacer(modifier = Modifier.height(30.dp))
        // Crop fills the whole 200dp square and trims whatever part of the image overflows it.
        Image(
            painter = painterResource(localizeResource("content_img")),
            contentDescription = null,
            modifier = Modifier.size(200.dp),
            contentScale = ContentScale.Crop
        )

        // The weighted spacer takes all vertical space left after the fixed children, pushing the
        // button down; when the content already fills the column, it gets no height.
        Spacer(modifier = Modifier.weight(1f))
        // The horizontal padding comes after fillMaxWidth, so it applies within the full width,
        // leaving 32dp on each side.
        AuthButton(
            text = "Continue",
            onClick = onGoToStepTwo,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 32.dp),
            backgroundColor = colorResource(localizeResource("intro_button_background"))
        )
    }
}

/**
 * Shows the page heading as centered, bold white text at 22sp with 30sp lines.
 */
@Composable
private fun StepOneHighlightTitle(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Actively Consume Content",
            color = Color.White,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp,
            )
        )
    }
}

/**
 * Shows the explanatory paragraph as centered white text at 17sp with 24sp lines, wrapping to the
 * width its parent column allows.
 */
@Composable
private fun StepOneHighlightDescription(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Access the content you need, just when you need it! An intuitive interface and advanced search capability allow you easy access to content, just-in-time learning, and customer engagement tools.",
            color = Color.White,
            style = TextStyle(
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                )
        )
    }
}
