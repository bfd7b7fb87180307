/*
 * Shows the sign-in step where the user enters an email, and decides where to go next. The public
 * composable gets a view model from the nearest ViewModelStoreOwner through a Hilt factory,
 * collects its state, and passes plain values and callbacks to the private overload that draws the
 * form. On submit, a coroutine asks the view model for the SSO configurations of the entered
 * username, then opens either the password step or the configuration list. The recovery link
 * forwards whatever username is currently typed.
 */
package com.melnelix.ui.auth.signin.username

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melnelix.ui.auth.components.AuthButton
import com.melnelix.ui.auth.components.AuthLink
import com.melnelix.ui.auth.components.AuthTextField
import com.melnelix.ui.common.util.getHiltViewModelFactory

import kotlinx.coroutines.launch

@Composable
fun UsernameScreen(
    onOpenPassword: (email: String) -> Unit,
    onOpenSso: (email: String) -> Unit,
    onOpenRecovery: (email: String) -> Unit,
    onOpenSsoConfigurations: (configurations: List<SsoConfigurationViewer>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // checkNotNull throws IllegalStateException with this message when the composition provides no
    // owner, so the screen cannot run outside an activity, fragment or navigation entry.
    val viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The view model is stored in that owner, so recompositions get the same instance and its
    // state is kept.
    val viewModel: UsernameViewModel = viewModel(
        viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner),
    )
    // Collecting a StateFlow without an initial value starts from its current value and recomposes
    // on each new state.
    val uiState by viewModel.uiState.collectAsState()
    // The scope belongs to this composition, so a lookup still running when the screen leaves is
    // cancelled and no navigation callback fires afterwards.
    val scope = rememberCoroutineScope()
    UsernameScreen(
        username = uiState.username,
        isLoading = uiState.isLoading,
        onUsernameChange = viewModel::updateUsername,
        onSubmitUsername = {
            // The keyboard's Next action also submits, even while the button is disabled, so a
            // blank username is refused here.
            if (uiState.username.isNotBlank()) scope.launch {
                // Suspends until the view model returns the list for the username as it reads when
                // the coroutine starts.
                val configurations = viewModel.getSsoConfigurations(uiState.username)
                // Without SSO configurations the user continues with a password
                if (configurations.isEmpty()) {
                    onOpenPassword(uiState.username)
                } else {
                    // Any non-empty list goes to the configuration screen, even one with a single
                    // entry.
                    onOpenSsoConfigurations(configurations)
                }
            }
        },
        onOpenRecovery = {
            onOpenRecovery(uiState.username)
        },
        modifier = modifier,
    )
}

@Composable
private fun UsernameScreen(
    username: String,
    isLoading: Boolean,
    onUsernameChange: (String) -> Unit,
    onSubmitUsername: () -> Unit,
    onOpenRecovery: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Read inside the Column so the Next action can clear focus, hiding the keyboard before
        // submitting.
        val focusManager = LocalFocusManager.current

        Spacer(modifier = Modifier.height(24.dp))

        // The explicit line break keeps the centred tagline on two lines.
        Text(
            text = "The easiest and most effective sales\nenablement tool",
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )

        Spacer(modifier = Modifier.height(56.dp))

        Text(
            text = "Sign into Nimbra",
            color = Color.White,
            style = MaterialTheme.typography.h2,
        )

        Spacer(modifier = Modifier.height(24.dp))

        AuthTextField(
            value = username,
            onValueChange = onUsernameChange,
            placeholderText = "Email",
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = {
                focusManager.clearFocus()
                onSubmitUsername()
            }),
        )

        Spacer(modifier = Modifier.height(24.dp))

        AuthButton(
            text = "Next",
            onClick = onSubmitUsername,
            modifier = Modifier.size(width = 120.dp, height = 48.dp),
            enabled = username.isNotBlank(),
            loading = isLoading,
        )

        Spacer(modifier = Modifier.height(80.dp))

        // Stays clickable with an empty field, so recovery may receive a blank username.
        AuthLink(
            text = "Need help signing in?",
            onClick = onOpenRecovery,
        )
    }
}
