/*
 * Shows a password recovery flow in Compose: the public RecoveryScreen reads RecoveryViewModel's
 * uiState and renders one of three private views, either the email form, the completion notice or
 * the failure notice. User input and taps flow back through view model methods (updateUsername,
 * sendPasswordReset, onTryAgain), and the new state recomposes the screen. Leaving the screen goes
 * through the caller's onNavigateUp.
 */
package com.melnelix.ui.auth.signin.recovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme.typography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnelix.ui.auth.components.AuthButton
import com.melnelix.ui.auth.components.AuthLink
import com.melnelix.ui.auth.components.AuthTextField
import com.melnelix.ui.common.util.hiltViewModel

/**
 * This picks one of three views from the view model state. The username argument fills the field
 * once, while it is still empty; after that the field shows state.username.
 */
@Composable
fun RecoveryScreen(
    username: String,
    onNavigateUp: () -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel: RecoveryViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    // Keyed on username, so it reruns when the argument changes. It reads uiState.value rather
    // than the delegated state to check the value current at launch.
    LaunchedEffect(username) {
        if (viewModel.uiState.value.username.isEmpty()) viewModel.updateUsername(username)
    }
    // Failure is checked first, so if passwordResetFailed is non-empty and passwordResetComplete
    // is also true, the failure view wins. The form returns only when passwordResetFailed is empty
    // and passwordResetComplete is false.
    if (state.passwordResetFailed.isNotEmpty())
        PasswordResetFailed(reason = state.passwordResetFailed, onTryAgain = viewModel::onTryAgain)
    else if (state.passwordResetComplete)
        PasswordResetComplete(onDone = onNavigateUp)
    else
        RecoveryScreen(
            username = state.username,
            onUsernameChange = viewModel::updateUsername,
            onSubmitUsername = viewModel::sendPasswordReset,
            onBackToUsername = onNavigateUp,
            loading = state.loading,
            modifier = modifier,
        )
}

/**
 * Stateless overload: it receives the text and loading flag as values and reports edits and
 * actions through callbacks. It holds no state of its own.
 */
@Composable
private fun RecoveryScreen(
    username: String,
    onUsernameChange: (String) -> Unit,
    onSubmitUsername: () -> Unit,
    onBackToUsername: () -> Unit,
    loading: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Captured here so the keyboard action can drop focus from the field before submitting.
        val focusManager = LocalFocusManager.current
        Spacer(modifier = Modifier.height(56.dp))
        Text(
            text = "Need help signing in?",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = typography.h2
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = "Enter in your email to retrieve a password link",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = typography.body1
        )
        Spacer(modifier = Modifier.height(56.dp))
        // The field is disabled while loading, so the text cannot change during a request. The
        // keyboard Next action uses the same non-blank check as the button, so "  " neither
        // submits nor enables Next.
        AuthTextField(
            value = username,
            onValueChange = onUsernameChange,
            placeholderText = "Email",
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.clearFocus()
                    if (!username.isBlank()) onSubmitUsername()
                }
            ),
            enabled = !loading,
            imeAction = ImeAction.Next,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Enabled only for non-blank text, for example "a@b" but not "" or "  ". The loading flag
        // is passed through to AuthButton.
        AuthButton(
            text = "Next",
            onClick = onSubmitUsername,
            modifier = Modifier.size(120.dp, 48.dp),
            enabled = !username.isBlank(),
            loading = loading,
        )
        Spacer(modifier = Modifier.height(80.dp))
        // Calls onBackToUsername, which the public RecoveryScreen wires to onNavigateUp.
        AuthLink(
            text = "Cancel, take me back to login",
            onClick = onBackToUsername
        )
    }
}

/**
 * Emits its children with no wrapping layout, so they are placed by whatever layout hosts
 * RecoveryScreen, and the caller's modifier is not applied.
 */
@Composable
private fun PasswordResetComplete(onDone: () -> Unit) {
    Spacer(modifier = Modifier.height(42.dp))
    Text(
        text = "Password Reset Complete",
        color = Color.White,
        style = typography.h2
    )
    Spacer(modifier = Modifier.height(15.dp))
    Text(
        text = "Check your email for a link to reset your password",
        color = Color.White,
        style = typography.body1
    )
    Spacer(modifier = Modifier.height(26.dp))
    // OK calls onDone, which is onNavigateUp, so it leaves the screen rather than resetting state.
    AuthButton(
        text = "OK",
        onClick = onDone,
        modifier = Modifier.size(120.dp, 48.dp)
    )
}

/**
 * Like the completion view, it has no container of its own. The reason text is shown exactly as
 * held in passwordResetFailed.
 */
@Composable
private fun PasswordResetFailed(reason: String, onTryAgain: () -> Unit) {
    Spacer(modifier = Modifier.height(42.dp))
    Text(
        text = "Password Reset Attempt Failed",
        color = Color.White,
        style = typography.h2
    )
    Spacer(modifier = Modifier.height(15.dp))
    Text(
        text = reason,
        color = Color.White,
        style = typography.body1
    )
    Spacer(modifier = Modifier.height(18.dp))
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = "If this issue persists please contact our",
            color = Color.White,
            style = typography.body1
        )
        AuthLink(
            text = "Help Desk",
            onClick = {},
            style = typography.body1,
        )
    }
    Spacer(modifier = Modifier.height(26.dp))
    // Calls the view model's onTryAgain. This view stays on screen until that call leaves
    // passwordResetFailed empty.
    AuthButton(
        text = "OK",
        onClick = onTryAgain,
        modifier = Modifier.size(120.dp, 48.dp)
    )
}
