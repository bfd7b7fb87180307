/*
 * Maps each app-level route to its screen and drives onboarding, sign-in and the hand-off to the
 * home area. It reads and writes a first-run flag through a Hilt view model. After sign-in, a true
 * flag sends the user through Welcome, IntroHighlights and AllSet, while a false flag goes
 * straight to Home. A separate home-level controller, owned by the caller, keeps the home area's
 * own history. Detail screens are pushed on the app-level controller and close by popping back to
 * the entry below them.
 */
package com.melnelix.adr.ui.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.adr.ui.app.home.HomeRouting
import com.melnelix.adr.ui.app.home.HomeUiRoot
import com.melnelix.ui.auth.AuthUiRoot
import com.melnelix.ui.auth.intro.AllSetScreen
import com.melnelix.ui.auth.intro.WelcomeScreen
import com.melnelix.ui.auth.intro.highlights.IntroHighlightsUiRoot
import com.melnelix.ui.category.view.VptOnlineScreen
import com.melnelix.ui.collections.dialogs.addto.AddToCollectionScreen
import com.melnelix.ui.collections.dialogs.edit.EditCollectionScreen
import com.melnelix.ui.common.components.content.ContentViewMode
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.media.viewers.MediaInfoScreen
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.replaceAll

/**
 * Most callbacks and UI state are handed unchanged to AuthUiRoot or HomeUiRoot, and modifier
 * reaches only the Auth, Home and VptView screens.
 */
@Composable
fun AdrAppNavHost(
    isUsingSso: Boolean,
    subdomain: String,
    navController: NavController<AdrAppRouting>,
    homeNavController: NavController<HomeRouting>,

    onRequestPushNotificationPermission: () -> Unit,

    onOpenNavigationDrawer: () -> Unit,
    onUpdatePushPreferences: () -> Unit,
    onOpenMedia: (media: MediaViewerConfiguration) -> Unit,
    onPrint: (mediaViewerItem: MediaViewerItem) -> Unit,
    onOpenInMedia: (mediaViewerItem: MediaViewerItem) -> Unit,
    onDownloadMedias: (mediaViewerItems: List<MediaViewerItem>) -> Unit,
    onRemoveDownloadedMedias: (mediaViewerItems: List<MediaViewerItem>) -> Unit,
    appUpdateUiState: ModusSyncUiState,
    onCheckForUpdates: (showDialogIfNoUpdateAvailable: Boolean) -> Unit,
    onDownloadFiles: (isCancellation: Boolean) -> Unit,
    onOpenUrl: (url: String) -> Unit,
    runOnUiThread: (Runnable) -> Unit,
    urlStartsWith: String,
    modifier: Modifier = Modifier
) {
    // Captured once so that the first-run read and write below use the same context.
    val context = LocalContext.current

    // Hilt-backed view model scoped to the current ViewModelStoreOwner
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Owners that offer no default extras get CreationExtras.Empty, and a missing owner has
    // already thrown IllegalStateException in checkNotNull.
    val viewModel: AdrAppNavHostViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner),
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )

    // Held above NavHost rather than inside the Home branch, so the chosen mode is not tied to
    // that entry's composition. Because it uses remember and not rememberSaveable, it goes back to
    // Ribbon when the activity is recreated.
    var categoryContentViewMode by remember { mutableStateOf(ContentViewMode.Ribbon) }

    // NavHost shows the screen for the top entry of navController's backstack, and `it` is that
    // entry's route.
    NavHost(navController) {
        when (it) {
            is AdrAppRouting.Welcome -> {
                WelcomeScreen {
                    // navigate pushes rather than replaces, so Back from IntroHighlights returns
                    // to Welcome.
                    navController.navigate(AdrAppRouting.IntroHighlights)
                }
            }
            is AdrAppRouting.IntroHighlights -> {
                IntroHighlightsUiRoot {
                    navController.navigate(AdrAppRouting.AllSet)
                }
            }
            is AdrAppRouting.AllSet -> {
                AllSetScreen {
                    // The flag must be cleared before the switch to Home, because the Home branch
                    // checks isFirstRun again and would otherwise show WelcomeScreen a second
                    // time.
                    viewModel.setIsFirstRun(context, false)
                    // replaceAll drops the whole onboarding stack, so Back from Home cannot reopen
                    // it.
                    navController.replaceAll(AdrAppRouting.Home)
                    // The Library start screen is added only when the home history is empty, so
                    // any existing home history is kept.
                    if (homeNavController.backstack.entries.isEmpty()) {
                        homeNavController.navigate(HomeRouting.Library)
                    }
                }
            }
            // Auth is matched by equality, without `is`, so it is a single object route and not a
            // class with data.
            AdrAppRouting.Auth -> {
                AuthUiRoot(
                    isUsingSso = isUsingSso,
                    subdomain = subdomain,
                    onSignInComplete = {
                        if (viewModel.isFirstRun(context)) {
                            // replaceAll takes Auth off the stack, so Back after signing in does
                            // not return to the sign-in screen.
                            navController.replaceAll(AdrAppRouting.Welcome)
                        }
                        else {
                            navController.replaceAll(AdrAppRouting.Home)
                            // Same seeding rule as in AllSet, so the first Home frame always has a
                            // Library entry to show.
                            if (homeNavController.backstack.entries.isEmpty()) {
                                homeNavController.navigate(HomeRouting.Library)
                            }
                        }
                    },
                    onOpenLegacyApp = {
                        TODO("Legacy app not implemented")
                    },
                    urlStartsWith = urlStartsWith,
                    appUpdateUiState = appUpdateUiState,
                    onDownloadFiles = onDownloadFiles,
                    modifier = modifier
                )
            }
            AdrAppRouting.Home -> {
                // This guard covers reaching Home while the flag is still true. WelcomeScreen is
                // then drawn under the Home route, and its callback pushes IntroHighlights onto
                // the app stack, so AllSet's replaceAll later brings the user back to a real Home.
                if (viewModel.isFirstRun(context)) {
                    WelcomeScreen {
                        navController.navigate(AdrAppRouting.IntroHighlights)
                    }
                }
                else {
                    HomeUiRoot(
                        navController = homeNavController,
                        onRequestPushNotificationPermission = onRequestPushNotificationPermission,
                        onOpenNavigationDrawer = onOpenNavigationDrawer,

                        onOpenMedia = onOpenMedia,
                        onPrint = onPrint,
                        onOpenInMedia = onOpenInMedia,
                        onDownloadMedias = onDownloadMedias,
                        onRemoveDownloadedMedias = onRemoveDownloadedMedias,
                        onOpenMediaInfo = { mediaViewerItem ->
                            navController.navigate(AdrAppRouting.MediaInfo(mediaViewerItem = mediaViewerItem))
                        },
                        onOpenAddToCollection = { mediaIds ->
                            navController.navigate(AdrAppRouting.AddToCollection(mediaIds = mediaIds))
                        },
                        onOpenCreateNewCollection = {
                            navController.navigate(AdrAppRouting.EditCollection(createNew = true))
                        },
                        onOpenEditCollectionDetails = { collectionId ->
                            navController.navigate(AdrAppRouting.EditCollection(collectionId = collectionId))
                        },
                        onContentViewModeChanged = { contentViewMode -> categoryContentViewMode = contentViewMode },
                        mode = categoryContentViewMode,

                        appUpdateUiState = appUpdateUiState,
                        onCheckForUpdates = onCheckForUpdates,
                        onOpenUrl = onOpenUrl,
                        onOpenVpt = { publicLink ->
                            navController.navigate(AdrAppRouting.VptView(publicUrl = publicLink))
                        },
                        runOnUiThread = runOnUiThread,
                        modifier = modifier
                    )
                }
            }
            is AdrAppRouting.AddToCollection -> {
                // From here the user can push EditCollection on top. Closing that screen pops back
                // to this one rather than to Home.
                val mediaIds = it.mediaIds
                AddToCollectionScreen(
                    mediaIds = mediaIds,
                    onClose = {
                        navController.pop()
                    },
                    onOpenCreateNewCollection = {
                        navController.navigate(AdrAppRouting.EditCollection(createNew = true))
                    }
                )
            }
            is AdrAppRouting.EditCollection -> {
                // Both values are passed as given, so EditCollectionScreen decides between
                // creating and editing using the createNew flag.
                val collectionId = it.collectionId
                val createNew = it.createNew
                EditCollectionScreen(
                    collectionId = collectionId,
                    isCreateNewCollection = createNew,
                    onClose = {
                        navController.pop()
                    }
                )
            }
            is AdrAppRouting.VptView -> {
                val publicUrl = it.publicUrl
                // The public link comes from HomeUiRoot's onOpenVpt, and leaving this screen pops
                // one entry, normally back to Home.
                VptOnlineScreen(
                    publicUrl = publicUrl,
                    onNavigateToParent = {
                        navController.pop()
                    },
                    modifier = modifier
                )
            }
            is AdrAppRouting.MediaInfo -> {
                val mediaViewerItem = it.mediaViewerItem
                // The item travels inside the route object, so this screen needs no lookup and
                // gets exactly what HomeUiRoot passed to onOpenMediaInfo.
                MediaInfoScreen(
                    media = mediaViewerItem,
                    onNavigateToParent = {
                        navController.pop()
                    }
                )
            }
            else -> {}
        }
    }
}
