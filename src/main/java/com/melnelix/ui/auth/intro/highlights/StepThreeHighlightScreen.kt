/*
 * Renders the third intro highlight page. A close button sits in a top row aligned to the right.
 * Below it, a centered column shows a logo, a bold title, a description, an illustration and a
 * Continue button at the bottom. The screen holds no state and only forwards taps to the two
 * callbacks the caller supplies. Images, the button color and the description are looked up by
 * name through localizeResource, while the title and button label are fixed strings. The Row and
 * Column are emitted as siblings, so how they stack depends on the caller's container.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnelix.ui.auth.components.AuthButton
import com.melnelix.ui.common.util.localizeResource

/**
 * The modifier parameter reaches only the main Column, because the close-button Row always starts
 * from a fresh Modifier.
 */
@Composable
fun StepThreeHighlightScreen(
    modifier: Modifier = Modifier,
    onGoToStepFour: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End
    ) {
        // A tap calls onCloseClick directly, and the icon has no content description.
        IconButton(onCloseClick) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = null,
                tint = Color.White
            )
        }
    }
    // The column fills all available size, and its 100dp bottom padding keeps the button clear of
    // the bottom edge.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Fit scales the logo to fit inside the 140x20 box without cropping, keeping
        // its aspect ratio.
        Image(
            painter = painterResource(localizeResource("modus_icon")),
            contentDescription = null,
            modifier = Modifier.size(width = 140.dp, height = 20.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(40.dp))
        StepThreeHighlightTitle()
        Spacer(modifier = Modifier.height(8.dp))
        StepThreeHighlightDescription()
        Spacer(modifier = Modifier.height(30.dp))
        // ContentScale.Crop fills the whole 225x169 box and trims edges whenever the image's
        // aspect ratio differs.
        Image(
            painter = painterResource(localizeResource("contents_img")),
            contentDescription = null,
            modifier = Modifier.size(width = 225.dp, height = 169.dp),
            contentScale = ContentScale.Crop
        )
        // The weighted spacer takes all leftover height and pushes the button to the bottom. If
        // the content already fills the column, the spacer shrinks to zero.
        Spacer(modifier = Modifier.weight(1f))
        // A tap calls onGoToStepFour, and the background color is resolved by resource name.
        AuthButton(
            "Continue",
            onGoToStepFour,
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 32.dp),
            backgroundColor = colorResource(localizeResource("intro_button_background"))
        )
    }
}

/**
 * Shows a fixed English title in white, 22sp bold and centered.
 */
@Composable
private fun StepThreeHighlightTitle(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Easily Share Content",
            color = Color.White,
            style = TextStyle(
                fontSize = 22.sp,
                lineHeight = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * The description string comes from the resource id that localizeResource returns, styled at 17sp
 * and centered.
 */
@Composable
private fun StepThreeHighlightDescription(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(localizeResource("step_three_tutorial_description")),
            color = Color.White,
            style = TextStyle(
                fontSize = 17.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}
