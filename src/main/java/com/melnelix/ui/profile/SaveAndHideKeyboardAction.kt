/*
 * Saves profile edits first and then hides the soft keyboard; when the controller is null, hiding
 * is skipped.
 */
package com.melnelix.ui.profile

import androidx.compose.ui.platform.SoftwareKeyboardController

class SaveAndHideKeyboardAction(
    private val onSaveProfileEdits: () -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {

    override fun invoke() {
        onSaveProfileEdits()
        keyboardController?.hide()
    }
}
