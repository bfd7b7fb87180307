/*
 * Two single-line outlined text fields styled for sign-in screens. AuthTextField fixes the text
 * style, placeholder look and teal accent colors, and passes the value, input options and keyboard
 * actions on to OutlinedTextField. AuthPasswordField builds on it: a local show/hide flag picks
 * masked or plain drawing and swaps the trailing eye icon, and Done and Previous keyboard actions
 * are wired in. Both fields are controlled, so the caller must feed each onValueChange result back
 * as value for typed text to appear.
 */
package com.melnelix.ui.auth.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.melnelix.ui.common.theme.color.AdrPaletteTokens

/**
 * With its defaults this is an unmasked email-keyboard field with an empty placeholder and an
 * empty trailing slot.
 */
@Composable
fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholderText: String = "",
    trailingIcon: @Composable () -> Unit = {},
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardType: KeyboardType = KeyboardType.Email,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // singleLine is forced true, so Enter fires the IME action instead of adding a newline.
    // keyboardType and imeAction are copied into KeyboardOptions.Default, and its other options
    // keep their default values.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = MaterialTheme.typography.h4.copy(
            fontWeight = FontWeight.Normal
        ),
        placeholder = {
            Text(
                text = placeholderText,
                color = Color(0xFF292929).copy(alpha = 0.39f),
                style = MaterialTheme.typography.h4.copy(
                    fontWeight = FontWeight.Normal
                )
            )
        },
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = Color.Black,
            backgroundColor = Color.White,
            cursorColor = AdrPaletteTokens.darkTeal,
            focusedBorderColor = AdrPaletteTokens.darkTeal,
            leadingIconColor = AdrPaletteTokens.darkTeal,
            trailingIconColor = AdrPaletteTokens.darkTeal
        )
    )
}

/**
 * The visibility flag lives here through remember and is not hoisted. It survives recomposition
 * but resets when the field leaves the composition, and callers can neither read it nor set it.
 */
@Composable
fun AuthPasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onDone: (KeyboardActionScope.() -> Unit) = {},
    onPrevious: (KeyboardActionScope.() -> Unit) = {}
) {
    // Starts false, so the password is masked when the field first shows.
    var showPassword by remember { mutableStateOf(false) }
    // Masking only changes how the text is drawn. onValueChange still receives the raw text either
    // way.
    val visualTransformation = if (showPassword) VisualTransformation.None else PasswordVisualTransformation()

    // keyboardType is always Password here, replacing the Email default of AuthTextField.
    AuthTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        placeholderText = "Password",
        trailingIcon = {
            if (!showPassword) {
                // While the text is hidden, the open eye is shown. Tapping it flips the flag,
                // which recomposes the field with VisualTransformation.None and the slashed icon.
                Icon(
                    painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_eye),
                    contentDescription = "Show password",
                    modifier = Modifier
                        .clickable { showPassword = !showPassword }
                        .size(24.dp)
                )
            } else {
                // While the text is visible, the slashed icon is drawn at 26.2dp instead of 24dp,
                // and tapping it masks the text again. For example, typing "abc" and tapping once
                // shows "abc", and a second tap shows three mask characters.
                Icon(
                    painter = painterResource(id = com.melnelix.ui.common.R.drawable.ic_eye_slash),
                    contentDescription = "Hide password",
                    modifier = Modifier
                        .clickable { showPassword = !showPassword }
                        .size(26.2.dp)
                )
            }
        },
        visualTransformation = visualTransformation,
        keyboardType = KeyboardType.Password,
        // An empty field offers "previous" instead of "done"
        imeAction = if (value.isNotEmpty()) ImeAction.Done else ImeAction.Previous,
        keyboardActions = KeyboardActions(
            onDone = onDone,
            onPrevious = onPrevious
        )
    )
}
