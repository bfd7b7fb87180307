/*
 * Shows a four-step intro carousel over a shared background, keeping the current step (1 to 4) and
 * a pressed flag in remembered Compose state. A short tap moves back when it lands in the left
 * quarter and forward otherwise, while holding a finger down pauses the progress pager. Each step
 * screen can advance through goToNextStep or call onFinished, and the helpers keep the step within
 * 1 to 4.
 */
package com.melnelix.ui.auth.intro.highlights

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.google.accompanist.insets.statusBarsPadding
import com.melnelix.ui.auth.components.IntroBackground
import com.melnelix.ui.auth.intro.ProgressPager

@Composable
fun IntroHighlightsUiRoot(
    modifier: Modifier = Modifier,
    onFinished: () -> Unit
) {
    val isPressed = remember { mutableStateOf(false) }
    // Starts at 1, not 0, to match the when branches; a value outside 1..4 would render no step
    // screen.
    val currentStep = remember { mutableStateOf(1) }

    IntroBackground()

    Column(
        modifier = modifier
            .statusBarsPadding()
            .pointerInput(Unit) {
                // Pixel width of the touch area, used to split taps into a back quarter and a
                // forward area.
                val width = size.width

                detectTapGestures(
                    onPress = { offset ->
                        val start = System.currentTimeMillis()
                        isPressed.value = true

                        tryAwaitRelease() // Nos quedamos aquí hasta que el dedo se despegue
                        val end = System.currentTimeMillis()


                        // Toque corto: el primer cuarto retrocede, el resto avanza
                        if ((end - start) < 200) {

                            val touchX = offset.x
                            // With width 1080, width / 4 is 270, so a tap at x 300 advances and
                            // one at x 200 goes back.
                            if (touchX > width / 4) {
                                goToNextStep(currentStep)
                            } else {
                                goToPreviousStep(currentStep)
                            }
                        }

                        isPressed.value = false
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The pager gets an empty onFinished, so reaching its end does not close the intro; only
        // the step screens call the outer onFinished.
        ProgressPager(
            steps = 4,
            currentStep = currentStep.value,
            paused = isPressed.value,
            onFinished = {}
        )

        when (currentStep.value) {

            1 -> StepOneHighlightScreen(
                onGoToStepTwo = { goToNextStep(currentStep) },
                onCloseClick = onFinished
            )

            2 -> StepTwoHighlightScreen(
                onGoToStepThree = { goToNextStep(currentStep) },
                onCloseClick = onFinished
            )

            3 -> StepThreeHighlightScreen(
                onGoToStepFour = { goToNextStep(currentStep) },
                onCloseClick = onFinished
            )

            4 -> StepFourHighlightScreen(
                onFinalizeSteps = onFinished,
                onCloseClick = onFinished
            )
        }
    }
}

/**
 * A back tap on step 1 leaves it unchanged.
 */
private fun goToPreviousStep(currentStep: MutableState<Int>) {
    if (currentStep.value > 1) {
        currentStep.value = currentStep.value - 1
    }
}

/**
 * Forward taps on step 4 do nothing, so the intro can only be left through that screen's buttons.
 */
private fun goToNextStep(currentStep: MutableState<Int>) {
    if (currentStep.value < 4) {
        currentStep.value = currentStep.value + 1
    }
}
