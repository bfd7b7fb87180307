/*
 * Draws the second intro highlight page: a close button at the top end, then a centered column
 * with a logo, a title, a description, an illustration and a Continue button at the bottom. Both
 * callbacks come from the caller, so moving to step three and closing are handled outside this
 * code. Image and color resources are looked up by name through localizeResource. All text is
 * drawn in white.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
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

/**
 * The modifier parameter is applied only to the main Column. The close-button Row always starts
 * from a fresh Modifier.
 */
@Composable
fun StepTwoHighlightScreen(
    modifier: Modifier = Modifier,
    onGoToStepThree: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The Row and the Column are emitted as two siblings with no wrapping container, so the layout
    // that calls this function decides how they are placed.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // The close glyph is drawn at the default icon size and tinted white.
        IconButton(
            onClick = onCloseClick,
            content = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    tint = Color.White,
                )
            },
        )
    }

    // The 100 dp bottom padding leaves that much space below the Continue button. With zero top
    // padding, the logo starts right at the column's top edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ContentScale.Fit scales the logo to fit inside the 140 by 20 dp box and keeps its aspect
        // ratio, so it may not fill both dimensions.
        Image(
            painter = painterResource(localizeResource("modus_icon")),
            contentDescription = null,
            modifier = Modifier.size(width = 140.dp, height = 20.dp),
            contentScale = ContentScale.Fit,
        )

        Spacer(modifier = Modifier.height(40.dp))

        StepTwoHighlightTitle()

        Spacer(modifier = Modifier.height(8.dp))

        StepTwoHighlightDescription()

        Spacer(modifier = Modifier.height(30.dp))

        // ContentScale.Crop fills the whole 240 by 140 dp box and cuts off any overflow instead of
        // leaving empty bands.
        Image(
            painter = painterResource(localizeResource("experience_img")),
            contentDescription = null,
            modifier = Modifier.size(width = 240.dp, height = 140.dp),
            contentScale = ContentScale.Crop,
        )

        // The weighted spacer takes all leftover height in the full-size column, which pushes the
        // button to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // The label and the callback are passed by position. The padding comes after the width and
        // height, so the 32 dp insets fall inside the full-width, 56 dp slot.
        AuthButton(
            "Continue",
            onGoToStepThree,
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 32.dp),
            backgroundColor = colorResource(localizeResource("intro_button_background")),
        )
    }
}

@Composable
private fun StepTwoHighlightTitle(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A 30 sp line height gives spacing to the 22 sp bold title if it wraps.
        Text(
            text = "Make it Your Own!",
            color = Color.White,
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 30.sp,
            ),
        )
    }
}

@Composable
private fun StepTwoHighlightDescription(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The long text wraps inside the 20 dp side padding. TextAlign.Center centers each wrapped
        // line.
        Text(
            text = "Select your favorites, create your own collections for easy access and sharing - everything is at your fingertips for sales effectiveness and efficiency.",
            color = Color.White,
            style = TextStyle(
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            ),
        )
    }
}
