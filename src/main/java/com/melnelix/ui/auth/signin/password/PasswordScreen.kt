/*
 * Shows the password step of sign-in and switches between the password form and a failure message,
 * based on the state exposed by PasswordViewModel. The public composable reads the view model's
 * uiState. It forwards typed text and submissions to the view model and turns a completed sign-in
 * into a call to onSignInComplete. The private overload with the same name has no state of its
 * own. It only draws the form and reports user actions through its callbacks. AuthenticationFailed
 * replaces the form whenever the state carries non-empty failure text.
 */
package com.melnelix.ui.auth.signin.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melnelix.ui.auth.components.AuthButton
import com.melnelix.ui.auth.components.AuthLink
import com.melnelix.ui.auth.components.AuthPasswordField

/**
 * Reads the Hilt-provided view model's state on each recomposition. Every exit that leaves this
 * screen (completion, recovery, going back) calls clearJobs before the navigation callback.
 */
@Composable
fun PasswordScreen(
    username: String,
    onSignInComplete: (Boolean?) -> Unit,
    onOpenVerification: () -> Unit,
    onOpenRecovery: () -> Unit,
    onReturnToUsername: () -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel = hiltViewModel<PasswordViewModel>()
    val uiState by viewModel.uiState.collectAsState()

    val context = LocalContext.current
    // Keyed on the completion flag, so the effect restarts only when that flag changes.
    // Recompositions that leave it true do not call onSignInComplete again.
    LaunchedEffect(uiState.signInComplete) {
        if (uiState.signInComplete) {
            // Work in the view model is cleared before navigating away, so nothing started here
            // keeps running after the screen is left.
            viewModel.clearJobs()
            // Runs inside the effect's coroutine with the current Android context. Its result is
            // passed straight through as the nullable Boolean that onSignInComplete expects.
            val isDownloadAllContent = viewModel.isDownloadAllContent(context)
            onSignInComplete(isDownloadAllContent)
        }
    }

    // Any non-empty failure text takes priority over the form. An empty string shows the form,
    // even while loading is true.
    if (uiState.signInFailedText.isNotEmpty()) {
        AuthenticationFailed(
            reason = uiState.signInFailedText,
            onTryAgain = { viewModel.onTryAgain() }
        )
    } else {
        // The recovery and back callbacks are wrapped so that clearJobs runs first. The submit
        // callback carries the username that the caller passed in.
        PasswordScreen(
            username = username,
            passwordInput = uiState.password,
            onPasswordChange = viewModel::updatePassword,
            loading = uiState.loading,
            onSubmitPassword = { viewModel.submitPassword(username) },
            onOpenRecovery = {
                viewModel.clearJobs()
                onOpenRecovery()
            },
            onReturnToUsername = {
                viewModel.clearJobs()
                onReturnToUsername()
            },
            modifier = modifier
        )
    }
}


/**
 * Emits its elements directly into the caller's layout without a container of its own, so how they
 * are arranged depends on where it is called.
 */
@Composable
private fun AuthenticationFailed(reason: String, onTryAgain: () -> Unit) {
    Spacer(Modifier.height(42.dp))
    Text(
        text = "Login Attempt Failed",
        color = Color.White,
        style = MaterialTheme.typography.h2
    )
    Spacer(Modifier.height(15.dp))
    Text(
        text = reason,
        color = Color.White,
        style = MaterialTheme.typography.body1
    )
    Spacer(Modifier.height(18.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "If this issue persists please contact our",
            color = Color.White,
            style = MaterialTheme.typography.body1
        )
        AuthLink(
            text = "Help Desk",
            onClick = { },
            style = MaterialTheme.typography.body1
        )
    }
    Spacer(Modifier.height(26.dp))
    // Pressing OK hands control back to the view model through onTryAgain. Which view appears next
    // depends on the state it produces.
    AuthButton(
        text = "OK",
        onClick = onTryAgain,
        modifier = Modifier.size(120.dp, 48.dp)
    )
}


/**
 * Has no state of its own. It renders the supplied values and sends every user action through the
 * callbacks it receives.
 */
@Composable
private fun PasswordScreen(
    username: String,
    passwordInput: String,
    onPasswordChange: (String) -> Unit,
    loading: Boolean,
    onSubmitPassword: () -> Unit,
    onOpenRecovery: () -> Unit,
    onReturnToUsername: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val focusManager = LocalFocusManager.current

        Spacer(Modifier.height(42.dp))
        Text(
            text = "It's great to see you!",
            color = Color.White,
            style = MaterialTheme.typography.h2
        )
        Spacer(Modifier.height(18.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = username,
                color = Color.White,
                style = MaterialTheme.typography.body1,
            )
            AuthLink(
                text = "Not you?",
                onClick = onReturnToUsername,
                style = MaterialTheme.typography.body1
            )
        }
        Spacer(Modifier.height(32.dp))
        // The field is disabled while a request is loading. The Done action always clears focus
        // but submits only non-blank input, the same rule as the Login button's enabled check. For
        // example, "   " clears focus and submits nothing.
        AuthPasswordField(
            value = passwordInput,
            onValueChange = onPasswordChange,
            enabled = !loading,
            onDone = {
                focusManager.clearFocus()
                if (!passwordInput.isBlank()) onSubmitPassword()
            },
            onPrevious = {
                onReturnToUsername()
            }
        )
        Spacer(Modifier.height(26.dp))
        // The button is enabled only when the password is not blank. The loading flag is passed
        // through so AuthButton can show that a request is in progress.
        AuthButton(
            text = "Login",
            onClick = onSubmitPassword,
            modifier = Modifier.size(120.dp, 48.dp),
            enabled = passwordInput.isNotBlank(),
            loading = loading
        )
        Spacer(Modifier.height(80.dp))
        AuthLink(
            text = "Need help signing in?",
            onClick = onOpenRecovery
        )
    }
}
