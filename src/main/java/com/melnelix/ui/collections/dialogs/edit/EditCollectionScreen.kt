/*
 * Shows a full-screen dialog for creating a collection or editing one. The public entry gets a
 * view model, collects its UI state and uses an effect to tell it the mode and which collection to
 * load. It then passes that state and the view model's setters to a private stateless screen. That
 * screen puts an app bar with Cancel and submit actions in a Scaffold, above a form with name,
 * description, a private toggle and, in edit mode only, a delete button. Submit and delete run as
 * suspend calls, and the dialog closes only when the call returns true.
 */
package com.melnelix.ui.collections.dialogs.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState

import com.melnelix.data.models.Collection
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.AdrTransparentTextButton
import com.melnelix.ui.common.components.SelectionCard
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.clearFocusOnKeyboardDismiss
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.localizedStringResource

import java.util.UUID

import kotlinx.coroutines.launch

/**
 * A dialog (full-screen overlay) for creating a new collection or editing an existing one.
 *
 * @param collectionId The ID of the collection to edit, or null if creating a new collection.
 * @param isCreateNewCollection Whether this dialog is for creating a new collection.
 * @param onClose Called when the dialog should be closed (cancel, or after a successful submission or removal).
 * @param modifier Optional modifier for the root layout.
 */
@Composable
fun EditCollectionScreen(
    collectionId: UUID?,
    isCreateNewCollection: Boolean,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The view model comes from the project's hiltViewModel helper, so the form state survives
    // recomposition and belongs to the view model, not to this composable.
    val viewModel: EditCollectionViewModel = hiltViewModel()
    // Each new value emitted by the view model's state flow triggers recomposition, and the rest
    // of the screen reads only this snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // The scope is tied to this composition, so a submit or delete still running is cancelled if
    // the dialog leaves the composition.
    val scope = rememberCoroutineScope()

    // Ensure the viewModel knows what collection we're editing.
    LaunchedEffect(collectionId, isCreateNewCollection) {
        // The effect runs again whenever either key changes. The creation flag is always set
        // first, and an id is passed only when editing.
        viewModel.setIsCreatingCollection(isCreateNewCollection)
        if (!isCreateNewCollection) {
            // In edit mode collectionId must be non-null, because the `!!` throws a
            // NullPointerException otherwise. In create mode the id is never read.
            collectionId!!.let(viewModel::setCollectionId)
        }
    }

    // The mode maps true to Create and false to Edit. submit and removeCollection return a
    // Boolean, and onClose runs only on true, so a failed save or delete leaves the dialog open.
    EditCollectionScreen(
        state = uiState,
        mode = if (isCreateNewCollection) EditCollectionMode.Create else EditCollectionMode.Edit,
        onCollectionNameChange = viewModel::setCollectionName,
        onCollectionDescriptionChange = viewModel::setCollectionDescription,
        onCollectionIsLocalChange = viewModel::setCollectionIsLocal,
        onSubmit = { scope.launch { if (viewModel.submit()) onClose() } },
        onRemoveCollection = { scope.launch { if (viewModel.removeCollection()) onClose() } },
        onClose = onClose,
        modifier = modifier,
    )
}

/**
 * A dialog (full-screen overlay) for creating a new collection or editing an existing one.
 *
 * @param state The current UI state of the edit collection form.
 * @param mode The mode controlling labels (create vs edit).
 * @param onClose Called when the user cancels the dialog.
 * @param onCollectionNameChange Called when the collection name is edited.
 * @param onCollectionDescriptionChange Called when the collection description is edited.
 * @param onCollectionIsLocalChange Called when the local-only toggle changes.
 * @param onSubmit Called when the user activates the submit button.
 * @param onRemoveCollection Called when the user activates the delete red button.
 * @param modifier Modifier for the root layout.
 */
@Composable
private fun EditCollectionScreen(
    state: EditCollectionUiState,
    mode: EditCollectionMode,
    onClose: () -> Unit,
    onCollectionNameChange: (String) -> Unit,
    onCollectionDescriptionChange: (String) -> Unit,
    onCollectionIsLocalChange: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    onRemoveCollection: () -> Unit,
    modifier: Modifier,
) {
    // The title and submit label come from the mode's resource IDs. The body only learns whether
    // the mode is Edit, which decides if the delete button appears.
    Scaffold(
        modifier = modifier,
        topBar = {
            EditCollectionAppBar(
                title = localizedStringResource(mode.titleResId),
                onSubmitText = localizedStringResource(mode.submitButtonTextResId),
                onSubmitClick = onSubmit,
                onCancelClick = onClose,
            )
        },
    ) { _ ->
        EditCollectionContent(
            state.collection,
            onCollectionNameChange,
            onCollectionDescriptionChange,
            onCollectionIsLocalChange,
            mode == EditCollectionMode.Edit,
            onRemoveCollection,
        )
    }
}

/** Main content of the edit dialog body. */
@Composable
private fun EditCollectionContent(
    collection: Collection,
    onCollectionNameChange: (String) -> Unit,
    onCollectionDescriptionChange: (String) -> Unit,
    onCollectionIsLocalChange: (Boolean) -> Unit,
    isEditCollection: Boolean,
    onRemoveCollection: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The description field's Done action uses this to clear focus, which ends editing of the last
    // field.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = modifier.padding(horizontal = 16.dp),
    ) {
        Text(
            text = localizedStringResource(R.string.collection_name_label),
            style = AdrTheme.typography.body1,
        )
        Spacer(Modifier.height(8.dp))
        // The name field keeps the default single-line setting. Because it sets no custom action,
        // the Next key does the default thing and moves focus to the following field.
        EditCollectionTextField(
            value = collection.name,
            onValueChange = onCollectionNameChange,
            modifier = Modifier.fillMaxWidth().clearFocusOnKeyboardDismiss(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        )

        Spacer(Modifier.height(16.dp))
        Text(
            text = "Description (optional)",
            style = AdrTheme.typography.body1,
        )
        Spacer(Modifier.height(8.dp))
        // A null description is shown as an empty string. The box has a fixed height of 48dp × 4 =
        // 192dp and allows several lines.
        EditCollectionTextField(
            value = collection.description.orEmpty(),
            onValueChange = onCollectionDescriptionChange,
            modifier = Modifier
                .fillMaxWidth()
                // multiline box
                .height(48.dp * 4)
                .clearFocusOnKeyboardDismiss(),
            singleLine = false,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions { focusManager.clearFocus() },
        )

        // The local-only toggle: a local collection is private, otherwise it is shareable.
        Spacer(Modifier.height(16.dp))
        // The click sends the inverse of the current flag, so isLocal true sends false. The
        // checkbox mirrors isLocal, so the card shows the new state once the view model emits it.
        EditCollectionSelectionCard(
            isSelected = collection.isLocal,
            onClick = { onCollectionIsLocalChange(!collection.isLocal) },
            label = "Private collection",
            description = "Not shared with others",
            modifier = Modifier.fillMaxWidth(),
        )

        // The delete button appears only in Edit mode, so creating a collection never offers it.
        if (isEditCollection) {
            Spacer(Modifier.height(16.dp))
            AdrTransparentTextButton(
                text = localizedStringResource(R.string.collection_delete_label),
                onClick = onRemoveCollection,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                color = AdrPaletteTokens.modusRed,
            )
        }
    }
}

/**
 * Wraps OutlinedTextField with a background that depends on focus: transparent while focused and a
 * fixed color literal otherwise. Borders and cursor use the palette accent, and every field is at
 * least 48dp tall.
 */
@Composable
private fun EditCollectionTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Each field instance keeps its own focus flag. It starts false, so the unfocused background
    // shows until the first focus event.
    var isFocused by remember { mutableStateOf(false) }
    val textStyle = MaterialTheme.typography.body1
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = if (isFocused) {
            Color.Transparent
        } else {
            0xFF2C2C2C.let(::Color)
        },
        cursorColor = AdrPaletteTokens.accentBlue,
        focusedBorderColor = AdrPaletteTokens.accentBlue,
        unfocusedBorderColor = AdrPaletteTokens.neutral25,
    )

    // defaultMinSize comes after the caller's modifier, so it only applies when the caller sets no
    // height. The name field gets 48dp, while the description keeps its fixed 192dp.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .defaultMinSize(
                minHeight = 48.dp,
            )
            .onFocusChanged { state ->
                isFocused = state.isFocused
            },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors,
    )
}

/**
 * A selectable card whose whole surface handles the click. Inside it, a checkbox reflects
 * isSelected next to a label and a dimmer description.
 */
@Composable
private fun EditCollectionSelectionCard(
    isSelected: Boolean,
    onClick: () -> Unit,
    label: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    SelectionCard(
        isSelected = isSelected,
        onClick = onClick,
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // A null onCheckedChange makes the checkbox display-only, so clicks go to the card's
            // onClick and one tap toggles the value only once.
            Checkbox(
                checked = isSelected,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(checkmarkColor = Color.White),
            )
            Spacer(Modifier.width(24.dp))
            Column {
                Text(
                    text = label,
                    style = AdrTheme.typography.body2,
                )
                Spacer(Modifier.height(4.dp))
                // The description is drawn at the disabled content alpha so it reads as secondary
                // to the label above it.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.disabled) {
                    Text(
                        text = description,
                        style = AdrTheme.typography.body2,
                    )
                }
            }
        }
    }
}

/**
 * Top bar with Cancel as the navigation slot and the mode's submit label as the action. Both are
 * plain text made clickable rather than buttons.
 */
@Composable
private fun EditCollectionAppBar(
    title: String,
    onSubmitText: String,
    onSubmitClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AdrTopAppBar(
        navigationIcon = {
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onCancelClick)
                    .padding(8.dp),
                text = "Cancel",
                style = AdrTheme.typography.body1,
            )
        },
        title = {
            Text(
                text = title,
                style = AdrTheme.typography.h5,
            )
        },
        actions = {
            Text(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = onSubmitClick)
                    .padding(8.dp),
                text = onSubmitText,
                style = AdrTheme.typography.body1,
            )
        },
        backgroundColor = Color.Transparent,
        contentColor = LocalContentColor.current,
        elevation = 0.dp,
        modifier = modifier,
    )
}
