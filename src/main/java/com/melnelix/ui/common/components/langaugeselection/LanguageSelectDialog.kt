/*
 * Shows a full-width language picker dialog backed by a Hilt-provided view model. Its state flow
 * feeds a multi-select list, each toggle goes straight to the view model, and confirming saves the
 * chosen ids before telling the caller.
 */
package com.melnelix.ui.common.components.langaugeselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.melnelix.ui.common.components.multiselectlist.MultiSelectList
import com.melnelix.ui.common.util.hiltViewModel

@Composable
fun LanguageSelectDialog(
    onDismissRequest : () -> Unit,
    onLanguageSelectionComplete: () -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel  = hiltViewModel<LanguageSelectViewModel>()
    // Each new state emitted by the view model recomposes the list.
    val uiState by viewModel.uiState.collectAsState()
    // Tapping outside does not close the dialog; the cancel button or the dialog's own dismiss
    // request does.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
         // On confirm, the selection is stored in the view model before
         // onLanguageSelectionComplete runs, so the caller reacts only after the update.
         MultiSelectList(
             onCompletion = { newlySelected ->
                 viewModel.updateContentSelectionLanguageIds(newlySelected)
                 onLanguageSelectionComplete()
             },
             onCancel = { onDismissRequest() },
             headerTitle = "Pick Language",
             onToggleSelection = viewModel::toggleSelection,
             uiState = uiState,
             modifier = modifier
         )
    }
}
