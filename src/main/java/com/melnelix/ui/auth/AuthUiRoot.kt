/*
 * Runs the sign-in flow with two back stacks: a screen stack that starts at the intro and a dialog
 * stack that starts empty. Users sign in by password or, when isUsingSso is set, through an SSO
 * link fetched by the view model and opened in a web view, whose token goes back to the view
 * model. A completed sign-in, reported either through uiState or by the password screen, leads to
 * a download choice or straight to the content selection dialog. Finishing that dialog pushes the
 * sync screen, and only the sync screen's completion calls the caller's onSignInComplete.
 */
package com.melnelix.ui.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.ui.auth.download.DownloadOptionsUiRoot
import com.melnelix.ui.auth.intro.IntroScreen
import com.melnelix.ui.auth.registration.RegistrationScreen
import com.melnelix.ui.auth.signin.SignInUiRoot
import com.melnelix.ui.auth.signin.sso.SsoLoginWebViewScreen
import com.melnelix.ui.auth.sync.SyncScreen
import com.melnelix.ui.common.components.contentselection.ContentSelectionDialog
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.getHiltViewModelFactory
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController

/**
 * The modifier is passed to every screen except the download options one, and it is not passed to
 * the dialog host.
 */
@Composable
fun AuthUiRoot(
    isUsingSso: Boolean,
    subdomain: String,
    onSignInComplete: () -> Unit,
    onOpenLegacyApp: () -> Unit,
    urlStartsWith: String,
    appUpdateUiState: ModusSyncUiState,
    onDownloadFiles: (skip: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Fails fast with an IllegalStateException when no owner is provided, because the view model
    // below must be scoped to one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Because the view model is scoped to the current owner, recompositions of this composable get
    // back the same instance rather than a new one.
    val viewModel: AuthUiRootViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner),
    )
    // Each new state from the view model recomposes this function and may restart the effect
    // below.
    val uiState by viewModel.uiState.collectAsState()

    // The screen stack begins with Intro as its only entry and is kept across recompositions.
    val navController = rememberNavController<AuthRouting>(
        AuthRouting.Intro,
    )
    // Lets the system back button pop this screen stack.
    NavBackHandler(navController)

    // Because this stack starts empty, no dialog shows until signInComplete or the download
    // options screen pushes a ContentSelection entry.
    val dialogController = rememberNavController<AuthDialogRouting>(emptyList())

    // The chosen flag is carried into the Sync route. For example, choosing to download everything
    // gives skipFilesDownload = false, so SyncScreen gets downloadAsYouGo = false.
    AuthDialogNavHost(
        controller = dialogController,
        onContentSelectionComplete = { skipFilesDownload ->
            navController.navigate(
                destination = AuthRouting.Sync(
                    skipFilesDownload = skipFilesDownload
                )
            )
        }
    )

    // Re-runs whenever either key changes. A finished sign-in wins over a pending SSO link, and an
    // empty link triggers no navigation. An opened link is cleared, so fetching it again reopens it.
    LaunchedEffect(uiState.ssoLink, uiState.signInComplete) {
        when {
            // A null preference from isDownloadAllContent sends the user to the download options
            // screen instead of opening the dialog.
            uiState.signInComplete -> signInComplete(
                navController,
                viewModel.isDownloadAllContent(context),
                dialogController,
            )
            uiState.ssoLink.isNotEmpty() -> {
                navController.navigate(AuthRouting.SsoSignIn(url = uiState.ssoLink))
                viewModel.clearSsoLink()
            }
        }
    }

    NavHost(navController) { routing ->
        when (routing) {
            AuthRouting.Intro -> IntroScreen(
                onOpenSignIn = {
                    if (isUsingSso) {
                        // Nothing navigates here. The web view opens only when the effect above
                        // sees a non-empty uiState.ssoLink.
                        viewModel.getSsoUrl(subdomain = subdomain)
                    } else {
                        navController.navigate(AuthRouting.SignIn)
                    }
                },
                onOpenRegistration = {
                    navController.navigate(AuthRouting.Registration)
                },
                loading = uiState.loading,
                modifier = modifier,
            )

            // Uses the same helper as the effect, but with the download preference that the
            // sign-in screen itself reports.
            AuthRouting.SignIn -> SignInUiRoot(
                onSignInComplete = { downloadAllContentEnabled ->
                    signInComplete(navController, downloadAllContentEnabled, dialogController)
                },
                onOpenLegacyApp = onOpenLegacyApp,
                onSsoSignIn = { url ->
                    navController.navigate(AuthRouting.SsoSignIn(url))
                },
                modifier = modifier,
            )

            is AuthRouting.Sync -> SyncScreen(
                downloadAsYouGo = routing.skipFilesDownload,
                appUpdateUiState = appUpdateUiState,
                onDownloadFiles = onDownloadFiles,
                onSyncComplete = onSignInComplete,
                modifier = modifier,
            )

            // No callbacks are wired, so the only way to leave registration here is the back
            // handler.
            AuthRouting.Registration -> RegistrationScreen(
                modifier = modifier,
            )

            // Both choices open the same dialog with opposite flags, and this screen stays on the
            // stack beneath it.
            AuthRouting.DownloadOptions -> DownloadOptionsUiRoot(
                onSkipDownload = {
                    dialogController.navigate(
                        destination = AuthDialogRouting.ContentSelection(
                            skipFilesDownload = true,
                        )
                    )
                },
                onDownloadEverything = {
                    dialogController.navigate(
                        destination = AuthDialogRouting.ContentSelection(
                            skipFilesDownload = false,
                        )
                    )
                },
            )

            is AuthRouting.SsoSignIn -> SsoLoginWebViewScreen(
                url = routing.url,
                urlStartsWith = urlStartsWith,
                onNavigateToParent = navController::pop,
                onSingleSignOn = { ssoToken ->
                    navController.pop()
                    viewModel.authenticateFromToken(
                        plainToken = ssoToken,
                    )
                },
                modifier = modifier,
            )
        }
    }
}

// Without a known download preference the user picks one first; otherwise the content selection opens directly.
private fun signInComplete(
    navController: NavController<AuthRouting>,
    downloadAllContentEnabled: Boolean?,
    dialogController: NavController<AuthDialogRouting>,
) {
    // For example, a preference of true gives skipFilesDownload = false, and false gives true.
    if (downloadAllContentEnabled == null) {
        navController.navigate(AuthRouting.DownloadOptions)
    } else {
        dialogController.navigate(
            destination = AuthDialogRouting.ContentSelection(
                skipFilesDownload = !downloadAllContentEnabled,
            )
        )
    }
}

/**
 * Dismissing pops the dialog without reporting, so the flow stays on the current screen and Sync
 * is not reached.
 */
@Composable
private fun AuthDialogNavHost(
    controller: NavController<AuthDialogRouting>,
    onContentSelectionComplete: (skipFilesDownload: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    DialogNavHost(controller) { routing ->
        when (routing) {
            is AuthDialogRouting.ContentSelection -> ContentSelectionDialog(
                onDismissRequest = controller::pop,
                onGroupSelectionComplete = {
                    // The dialog is popped before completion is reported.
                    controller.pop()
                    onContentSelectionComplete(routing.skipFilesDownload)
                },
                modifier = modifier,
            )
        }
    }
}
