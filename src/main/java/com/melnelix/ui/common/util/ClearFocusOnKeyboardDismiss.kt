/*
 * Builds a modifier that clears focus from a field once the soft keyboard closes, provided the
 * keyboard opened while that field was focused. Keyboard visibility comes from a State refreshed
 * on every global layout pass of the host view. It is judged by comparing the visible window frame
 * with the root view's height.
 */
package com.melnelix.ui.common.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView

fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }
    // Keyboard tracking is composed only while focused, so the layout listener exists only during
    // focus.
    if (isFocused) {
        val isKeyboardOpen by rememberIsKeyboardOpen()
        val focusManager = LocalFocusManager.current

        LaunchedEffect(isKeyboardOpen) {
            if (isKeyboardOpen) {
                keyboardAppearedSinceLastFocused = true
            } else if (keyboardAppearedSinceLastFocused) {
                focusManager.clearFocus()
            }
        }
    }
    onFocusEvent {
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) {
                // Each new focus starts with the flag reset, so a keyboard close from an earlier
                // focus cannot clear this one.
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}

@Composable
internal fun rememberIsKeyboardOpen(): State<Boolean> {
    val view = LocalView.current
    return produceState(initialValue = view.isKeyboardOpen()) {
        val viewTreeObserver = view.viewTreeObserver
        val listener = ViewTreeObserver.OnGlobalLayoutListener { value = view.isKeyboardOpen() }
        viewTreeObserver.addOnGlobalLayoutListener(listener)
        // Unregisters the listener when the state leaves composition, so the view holds no stale
        // callback.
        awaitDispose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
}

// The keyboard counts as open when it hides more than 15% of the root view's height.
private fun View.isKeyboardOpen(): Boolean {
    val insets = Rect().also(::getWindowVisibleDisplayFrame)
    // For a root 2000 high with visible bottom 1200, the difference 800 exceeds 300, so the
    // keyboard counts as open.
    val heightDiff = rootView.height - insets.bottom
    return heightDiff > rootView.height * .15
}
