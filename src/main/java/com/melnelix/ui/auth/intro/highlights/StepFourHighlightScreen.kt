/*
 * Draws the fourth intro highlight step: a top row with a close button, then a centered column
 * with a logo, a title, a description, an illustration and a Continue button near the bottom. The
 * screen holds no state. It only forwards taps to onCloseClick and onFinalizeSteps, so the caller
 * decides what closing or finishing does. Images, the description text and the button color are
 * looked up through localizeResource, while the title and the button label are fixed strings.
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
import androidx.compose.material.IconButton
import androidx.compose.material.Text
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
 * The modifier parameter reaches only the main Column; the close Row always starts from a fresh
 * Modifier.
 */
@Composable
fun StepFourHighlightScreen(
    modifier: Modifier = Modifier,
    onFinalizeSteps: () -> Unit,
    onCloseClick: () -> Unit
) {
    // Arrangement.End pushes the single close button to the right edge, inset 14dp from it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        IconButton(onClick = onCloseClick) {
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(4.dp))
        }
    }

    // The 100dp bottom padding keeps the Continue button that far above the bottom of the Column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 100.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fit scales the logo uniformly to lie inside the 140 by 20 dp box, keeping its aspect
        // ratio.
        Image(
            painter = painterResource(localizeResource("modus_icon")),
            contentDescription = null,
            modifier = Modifier.size(width = 140.dp, height = 20.dp),
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.height(40.dp))

        StepFourHighlightTitle()

        Spacer(modifier = Modifier.height(8.dp))

        StepFourHighlightDescription()

        Spacer(modifier = Modifier.height(30.dp))

        // With no size modifier, the illustration takes its painter's intrinsic size, and
        // FillBounds would stretch it non-uniformly to any other bounds.
        Image(
            painter = painterResource(localizeResource("insights_img")),
            contentDescription = null,
            contentScale = ContentScale.FillBounds
        )

        // Weight 1 takes all vertical space left after the fixed children and pushes the button to
        // the bottom; when the content already fills the height, this spacer gets zero height.
        Spacer(modifier = Modifier.weight(1f))

        // Padding comes after fillMaxWidth and height, so the 32dp insets fall inside the
        // full-width 56dp slot rather than narrowing it.
        AuthButton(
            text = "Continue",
            onClick = onFinalizeSteps,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 32.dp),
            backgroundColor = colorResource(localizeResource("intro_button_background"))
        )
    }
}

/**
 * Uses a fixed English string, while the description below reads its text from string resources
 * through localizeResource.
 */
@Composable
private fun StepFourHighlightTitle(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Measure Valuable Insights",
            style = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 30.sp,
                textAlign = TextAlign.Center
            ),
            color = Color.White
        )
    }
}

/**
 * A 24sp line height on 17sp text adds spacing between wrapped lines of the centered description.
 */
@Composable
private fun StepFourHighlightDescription(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(localizeResource("step_four_tutorial_description")),
            style = TextStyle(
                fontSize = 17.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Center
            ),
            color = Color.White
        )
    }
}
