package com.melnelix.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melnelix.ui.common.components.contentselection.ContentSelectionDialog
import com.melnelix.ui.common.components.langaugeselection.LanguageSelectDialog
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.profile.components.DownloadOptionsDialog

import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController

@Composable
fun ProfileUiRoot(
    onOpenNavigationDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    onCheckForUpdates: (Boolean) -> Unit,
    appUpdateUiState: ModusSyncUiState,
    initialTab: Int = 0,
) {
    val backstack = rememberNavController(
        startDestination = ProfileRouting.Main
    )
    // Starts empty so no dialog shows at first; dialogs sit on their own stack and overlay
    // whichever screen is current.
    val dialogBackstack = rememberNavController<DialogProfileRouting>(emptyList())
    val context = LocalContext.current
    // Throws IllegalStateException when no owner is provided.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoped to that owner and shared by every route here, so all screens see the same state.
    val viewModel = viewModel<ProfileViewModel>(
        viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner)
    )
    // SideEffect runs after every successful recomposition, so this call repeats whenever this
    // root recomposes.
    SideEffect {
        viewModel.updateDownloadOption(context)
    }
    NavBackHandler(backstack)
    NavHost(backstack) { route ->
        when (route) {
            ProfileRouting.Main -> ProfileScreen(
                viewModel,
                onOpenNavigationDrawer,
                onOpenContentSelection = { backstack.navigate(ProfileRouting.ContentSelection) },
                onOpenLanguageSelection = { backstack.navigate(ProfileRouting.LanguageSelection) },
                initialTab = initialTab,
                appUpdateUiState = appUpdateUiState,
                onCheckForUpdates = onCheckForUpdates,
                onDownloadSettingsClick = {
                    dialogBackstack.navigate(DialogProfileRouting.DownloadOptions)
                },
                onOpenAbout = { backstack.navigate(ProfileRouting.About) }
            )

            is ProfileRouting.ContentSelection -> {
                ContentSelectionDialog(
                    modifier = modifier,
                    onDismissRequest = { backstack.pop() },
                    onSubmit = {
                        backstack.setOnBackstackChange {
                            // Runs after the pop below has changed the backstack, so the update
                            // check starts only once this dialog has closed.
                            onCheckForUpdates(false)
                            // Clears itself so it fires once; otherwise every later navigation
                            // would also start an update check.
                            backstack.setOnBackstackChange(null)
                        }
                        backstack.pop()
                    }
                )
            }

            is ProfileRouting.LanguageSelection -> {
                LanguageSelectDialog(
                    onDismissRequest = { backstack.pop() },
                    onSubmit = {
                        backstack.setOnBackstackChange {
                            // Same one-shot listener as for content selection: update check after
                            // the pop, then the listener removes itself.
                            onCheckForUpdates(false)
                            backstack.setOnBackstackChange(null)
                        }
                        backstack.pop()
                    }
                )
            }

            ProfileRouting.About -> {
                AboutScreen(onBackClick = { backstack.pop() })
            }
        }
    }
    DialogNavHost(dialogBackstack) { dialogRoute ->
        when (dialogRoute) {
            // The flag is true for Wi-Fi and false for mobile; each choice also starts an update
            // check.
            DialogProfileRouting.DownloadOptions -> DownloadOptionsDialog(
                onDismissRequest = { dialogBackstack.pop() },
                onMobileClick = {
                    viewModel.updateDownloadOption(context, false)
                    onCheckForUpdates(false)
                },
                onWifiClick = {
                    viewModel.updateDownloadOption(context, true)
                    onCheckForUpdates(false)
                }
            )
        }
    }
}
