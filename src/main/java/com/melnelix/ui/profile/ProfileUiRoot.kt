/*
 * Shows the profile section through two navigation stacks: a page stack that starts at Main and
 * leads to content selection, language selection and About, and a dialog stack that starts empty
 * and can hold the download options dialog. One ProfileViewModel, taken from the ambient
 * ViewModelStoreOwner, is passed to the main screen and updated by the dialog choices. Finishing a
 * content or language selection first pops the page stack, then calls onCheckForUpdates(false).
 */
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
    val backstack = rememberNavController<ProfileRouting>(
        startDestination = ProfileRouting.Main
    )
    // Starting from an empty list means no dialog shows until onChooseDownloadOption pushes
    // DownloadOptions.
    val dialogBackstack = rememberNavController<DialogProfileRouting>(emptyList())
    val context = LocalContext.current
    // Fails at composition with an IllegalStateException carrying this message when no owner is
    // provided, since both the ViewModel lookup and the factory below need it.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Because it is scoped to that owner rather than to a route, this single instance serves
    // ProfileScreen and the dialog host and survives moves between routes.
    val viewModel = viewModel<ProfileViewModel>(
        viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner)
    )
    // SideEffect runs after every successful composition of this function, so this call repeats on
    // each recomposition, not just once.
    SideEffect {
        viewModel.updateDownloadOption(context)
    }
    // Hands system back presses to the page stack so back leaves a sub-route for Main; the dialog
    // stack is closed only through its own onDismissRequest.
    NavBackHandler(backstack)
    NavHost(backstack) { route ->
        when (route) {
            ProfileRouting.Main -> ProfileScreen(
                viewModel,
                onOpenNavigationDrawer,
                onChooseContent = { backstack.navigate(ProfileRouting.ContentSelection) },
                onChooseLanguage = { backstack.navigate(ProfileRouting.LanguageSelection) },
                initialTab = initialTab,
                appUpdateUiState = appUpdateUiState,
                onCheckForUpdates = onCheckForUpdates,
                onChooseDownloadOption = {
                    dialogBackstack.navigate(DialogProfileRouting.DownloadOptions)
                },
                onOpenAbout = { backstack.navigate(ProfileRouting.About) }
            )

            is ProfileRouting.ContentSelection -> {
                ContentSelectionDialog(
                    modifier = modifier,
                    onDismissRequest = { backstack.pop() },
                    onGroupSelectionComplete = {
                        // The update check starts only once this dialog has closed.
                        backstack.pop()
                        onCheckForUpdates(false)
                    }
                )
            }

            is ProfileRouting.LanguageSelection -> {
                LanguageSelectDialog(
                    onDismissRequest = { backstack.pop() },
                    onLanguageSelectionComplete = {
                        // Same as for content selection: update check after the pop.
                        backstack.pop()
                        onCheckForUpdates(false)
                    }
                )
            }

            // Popping from About returns to Main, the only route below it in the stack.
            ProfileRouting.About -> {
                AboutScreen(onNavigateToParent = { backstack.pop() })
            }
        }
    }
    DialogNavHost(dialogBackstack) { dialogRoute ->
        when (dialogRoute) {
            // The flag is true for Download All and false for Download as I go; each choice also
            // starts an update check.
            DialogProfileRouting.DownloadOptions -> DownloadOptionsDialog(
                onDismissRequest = { dialogBackstack.pop() },
                onDownloadAsIgo = {
                    viewModel.updateDownloadOption(context, false)
                    onCheckForUpdates(false)
                },
                onDownloadAll = {
                    viewModel.updateDownloadOption(context, true)
                    onCheckForUpdates(false)
                }
            )
        }
    }
}
