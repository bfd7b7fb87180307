/*
 * Hosts the signed-in and signed-out app inside a modal navigation drawer and connects drawer
 * actions to navigation. Two navigation controllers are kept: an app-level one that switches
 * between auth and home, and a home-level one that starts at the library and handles drawer
 * destinations. An effect keyed on the sign-in flag resets both stacks when the user signs out.
 * Most callbacks pass unchanged into AdrAppNavHost, and the drawer is opened from there through a
 * coroutine scope owned by this composition.
 */
package com.melnelix.adr.ui.app

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalDrawer
import androidx.compose.material.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.melnelix.adr.ui.app.drawer.NavigationDrawer
import com.melnelix.adr.ui.app.drawer.NavigationDrawerAction
import com.melnelix.adr.ui.app.home.HomeRouting
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.ModusSyncUiState
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.popAll
import dev.olshevski.navigation.reimagined.replaceAll
import dev.olshevski.navigation.reimagined.rememberNavController
import kotlinx.coroutines.launch

@Composable
fun AdrApp(
    isFirstRun: Boolean,
    isSignedIn: Boolean,
    isUsingSso: Boolean,
    subdomain: String,
    onSignOut: () -> Unit,
    onUpdatePushPreferences: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onPrint: (MediaViewerItem) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    onRemoveDownloadedMedias: (List<MediaViewerItem>) -> Unit,
    appUpdateUiState: ModusSyncUiState,
    onCheckForUpdates: (ignoreOtherRestrictions: Boolean) -> Unit,
    onDownloadFiles: (installUpdate: Boolean) -> Unit,
    onOpenUrl: (url: String) -> Unit,
    runOnUiThread: (Runnable) -> Unit,
    onRequestPushNotificationPermission: () -> Unit,
    urlStartsWith: String,
    modifier: Modifier = Modifier,
) {
    val systemUiController = rememberSystemUiController()
    // SideEffect runs after every successful recomposition, so transparent bars with light icons
    // are applied again each time.
    SideEffect {
        systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = false)
    }

    // The start destination comes from isSignedIn only when the controller is first created. A
    // later change to the flag is handled by the LaunchedEffect below, not by this call.
    val navController = rememberNavController(
        if (isSignedIn) AdrAppRouting.Home else AdrAppRouting.Auth
    )
    // The home stack is separate from the app stack, so drawer destinations push here without
    // touching the auth/home switch.
    val homeNavController = rememberNavController<HomeRouting>(HomeRouting.Library)

    // System back pops the app-level controller registered here.
    NavBackHandler(controller = navController)

    // When signed out, return to the auth screen unless it is already the only entry
    LaunchedEffect(isSignedIn) {
        // A stack of exactly [Auth] gives true and the reset is skipped, for example on a first
        // launch while signed out. A stack of [Home] gives false, so on sign-out it is replaced by
        // [Auth].
        val hasLaunchedFromRootMenu = (navController.backstack.entries.size == 1 && navController.backstack.entries.last().destination == AdrAppRouting.Auth)
        if (!isSignedIn && !hasLaunchedFromRootMenu) {
            navController.replaceAll(AdrAppRouting.Auth)
            // Clearing the home stack keeps the previous session's screens out of the next
            // sign-in.
            homeNavController.popAll()
        }
    }

    // drawerState.open and close suspend, so they need a scope tied to this composition.
    val scope = rememberCoroutineScope()
    val drawerState = rememberSizeAwareDrawerState()
    val isDrawerOpen = drawerState.isOpen

    // Gestures are enabled only while the drawer is open. The drawer can be swiped closed but not
    // swiped open; it opens only through onOpenNavigationDrawer.
    ModalDrawer(
        drawerContent = {
            NavigationDrawer(
                onClose = {
                    scope.launch { drawerState.close() }
                },
                onActionClick = {
                    when (it) {
                        // Most actions push a home destination. HelpCenter opens a URL and SignOut
                        // only calls onSignOut; the reset happens through the effect above once
                        // isSignedIn becomes false. The drawer closes after every action.
                        NavigationDrawerAction.Presentations -> homeNavController.navigate(HomeRouting.Presentations)
                        NavigationDrawerAction.Favorites -> homeNavController.navigate(HomeRouting.Favorites)
                        NavigationDrawerAction.Downloads -> homeNavController.navigate(HomeRouting.Downloads)
                        NavigationDrawerAction.Notifications -> homeNavController.navigate(HomeRouting.Notifications)
                        NavigationDrawerAction.Microlearning -> homeNavController.navigate(HomeRouting.Microlearning)
                        NavigationDrawerAction.Settings -> homeNavController.navigate(HomeRouting.Settings)
                        NavigationDrawerAction.HelpCenter -> onOpenUrl("https://helpcenter.example/hc/en-us")
                        NavigationDrawerAction.SignOut -> onSignOut()
                        NavigationDrawerAction.Profile -> homeNavController.navigate(HomeRouting.Profile)
                    }

                    scope.launch { drawerState.close() }
                }
            )
        },
        modifier = modifier,
        drawerState = drawerState,
        gesturesEnabled = isDrawerOpen,
    ) {
        AdrAppNavHost(
            isUsingSso = isUsingSso,
            subdomain = subdomain,
            navController = navController,
            homeNavController = homeNavController,
            onRequestPushNotificationPermission = onRequestPushNotificationPermission,
            onOpenNavigationDrawer = { scope.launch { drawerState.open() } },
            onUpdatePushPreferences = onUpdatePushPreferences,
            onOpenMedia = onOpenMedia,
            onPrint = onPrint,
            onOpenInMedia = onOpenInMedia,
            onDownloadMedias = onDownloadMedias,
            onRemoveDownloadedMedias = onRemoveDownloadedMedias,
            appUpdateUiState = appUpdateUiState,
            onCheckForUpdates = onCheckForUpdates,
            onDownloadFiles = onDownloadFiles,
            onOpenUrl = onOpenUrl,
            runOnUiThread = runOnUiThread,
            urlStartsWith = urlStartsWith,
        )
    }
}

/**
 * Passes the initial value, Closed by default, straight to rememberDrawerState. The opt-in covers
 * the experimental Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun rememberSizeAwareDrawerState(
    initialValue: DrawerValue = DrawerValue.Closed
): DrawerState =
    rememberDrawerState(initialValue)
