/*
 * Draws one progress bar per step and fills the current step's bar from empty to full over five
 * seconds, then calls onFinished. Bars before the current step show full and later bars show
 * empty. The fill level lives in an Animatable, and a LaunchedEffect drives it. Pausing stops the
 * fill where it is, and resuming animates only the part that is left.
 */
package com.melnelix.ui.auth.intro

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ProgressPager(
    steps: Int,
    currentStep: Int,
    paused: Boolean,
    onFinished: () -> Unit,
) {
    // Keying remember on currentStep gives a fresh Animatable at 0 on every step change, so each
    // step starts empty.
    val percent = remember(currentStep) { Animatable(0f) }

    // Keyed on paused and currentStep. Each toggle or step change cancels the running effect, so a
    // pause stops the animation mid-way and keeps its current value.
    LaunchedEffect(paused, currentStep) {
        if (paused) {
            percent.stop()
        } else {
            // Resume with only the time left of the 5 s step duration
            val remainingPercent = (1 - percent.value)
            // For example, pausing at 0.3 leaves 0.7, so the resumed fill lasts 3500 ms.
            val remainingDuration: Int = (remainingPercent * 5000).toInt()
            percent.animateTo(
                1f,
                animationSpec = tween(
                    durationMillis = remainingDuration,
                    easing = LinearEasing,
                ),
            )
            // This is reached only when animateTo completes. If a pause or step change cancels the
            // effect first, animateTo throws cancellation and onFinished is skipped.
            onFinished()
        }
    }

    Row(
        Modifier
            .height(48.dp)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Steps are numbered from 1, so a steps value of 0 or less draws no bars.
        for (step in 1..steps) {
            Row(
                Modifier
                    .height(4.dp)
                    .clip(RoundedCornerShape(50, 50, 50, 50))
                    .weight(1f)
                    .background(Color.White.copy(alpha = .4f)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                var barFillModifier = Modifier
                    .background(Color.White)
                    .fillMaxHeight()

                // Reading percent.value here recomposes this bar on every animation frame.
                if (step == currentStep) {
                    barFillModifier = barFillModifier
                        .fillMaxWidth(percent.value)
                } else if (step in 0..currentStep) {
                    barFillModifier = barFillModifier
                        .fillMaxWidth(1f)
                }

                Box(modifier = barFillModifier)
            }

            // The spacer goes between bars only, not after the last one.
            if (step != steps) Spacer(Modifier.width(4.dp))
        }
    }
}
