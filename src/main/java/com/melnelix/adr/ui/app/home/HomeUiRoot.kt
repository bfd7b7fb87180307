/*
 * Builds the home screen's root composable by passing host-supplied callbacks into a scaffold and
 * a separate dialog navigation host drawn inside HomeSnackbarHost. The caller's HomeRouting
 * controller drives screens and back handling. A locally remembered HomeDialogRouting controller
 * drives dialogs and reaches the body both as a parameter and as a composition local. Two
 * extension functions convert between HomeRouting destinations and HomeNavigationItem entries.
 */
package com.melnelix.adr.ui.app.home

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import com.melnelix.ui.common.components.content.ContentViewMode
import com.melnelix.ui.common.components.dialogs.HomeDialogRouting
import com.melnelix.ui.common.components.dialogs.LocalHomeDialogController
import com.melnelix.ui.common.util.LocalLocalizer
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.rememberNavController
import java.util.UUID

/**
 * Every action the home screen can trigger arrives as a lambda, so the only state kept here is the
 * dialog controller and a coroutine scope.
 */
@Suppress("LongParameterList")
@Composable
fun HomeUiRoot(
    navController: NavController<HomeRouting>,
    onRequestPushNotificationPermission: () -> Unit,
    onOpenNavigationDrawer: () -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    onPrint: (MediaViewerItem) -> Unit,
    onOpenInMedia: (MediaViewerItem) -> Unit,
    onOpenMediaInfo: (MediaViewerItem) -> Unit,
    onDownloadMedias: (List<MediaViewerItem>) -> Unit,
    onRemoveDownloadedMedias: (List<MediaViewerItem>) -> Unit,
    onOpenAddToCollection: (List<Int>) -> Unit,
    onOpenCreateNewCollection: () -> Unit,
    onOpenEditCollectionDetails: (UUID) -> Unit,
    onContentViewModeChanged: (ContentViewMode) -> Unit,
    mode: ContentViewMode,
    appUpdateUiState: ModusSyncUiState,
    onCheckForUpdates: (forceCheck: Boolean) -> Unit,
    onOpenUrl: (url: String) -> Unit,
    onOpenVpt: (sharingKey: String) -> Unit,
    runOnUiThread: (Runnable) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty backstack means no dialog is shown on first composition, and remembering keeps the
    // same controller across recompositions.
    val dialogNavController = rememberNavController<HomeDialogRouting>(emptyList())
    // Routes system back presses to the screen controller rather than the dialog controller.
    NavBackHandler(navController)
    // Descendants reach the same dialog controller through this local. HomeUiRootContent also
    // receives it as a parameter.
    CompositionLocalProvider(
        LocalHomeDialogController provides dialogNavController,
    ) {
        // The bottom bar slot gets only the navigation controller. The content slot gets every
        // callback and invokes the returned value with the scaffold padding, so the body is laid
        // out clear of the bottom bar.
        Scaffold(
            modifier = modifier,
            bottomBar = {
                HomeUiRootContent(navController = navController)
            },
            content = { contentPadding ->
                HomeUiRootContent(
                    navController = navController,
                    onRequestPushNotificationPermission = onRequestPushNotificationPermission,
                    onOpenNavigationDrawer = onOpenNavigationDrawer,
                    onOpenUrl = onOpenUrl,
                    onOpenMedia = onOpenMedia,
                    onOpenInMedia = onOpenInMedia,
                    dialogController = dialogNavController,
                    onOpenAddToCollection = onOpenAddToCollection,
                    onOpenCreateNewCollection = onOpenCreateNewCollection,
                    onOpenEditCollectionDetails = onOpenEditCollectionDetails,
                    onContentViewModeChanged = onContentViewModeChanged,
                    initContentViewMode = mode,
                    appUpdateUiState = appUpdateUiState,
                    onCheckForUpdates = onCheckForUpdates,
                    onOpenVpt = onOpenVpt,
                    onPrint = onPrint,
                    onOpenMediaInfo = onOpenMediaInfo,
                    runOnUiThread = runOnUiThread,
                    onDownloadMedias = onDownloadMedias,
                    onRemoveDownloadedMedias = onRemoveDownloadedMedias,
                )(contentPadding)
            },
        )
    }

    // The dialog host sits outside the CompositionLocalProvider, so the local provided above does
    // not reach it, and the controller is passed explicitly instead.
    HomeSnackbarHost {
        // Any coroutine started with this scope is cancelled when this block leaves composition.
        val scope = rememberCoroutineScope()
        // These locals are read inside HomeSnackbarHost, so they resolve to whatever that host and
        // its ancestors provide.
        val snackbarHostState = LocalSnackbarHostState.current
        val localizer = LocalLocalizer.current
        // Dialog downloads go through HomeUiRootDownload with the snackbar state, while
        // HomeUiRootContent receives the raw onDownloadMedias callback.
        HomeDialogNavHost(
            dialogController = dialogNavController,
            onOpenAddToCollection = onOpenAddToCollection,
            onDownloadMedias = HomeUiRootDownload(
                onDownloadMedias = onDownloadMedias,
                coroutineScope = scope,
                snackbarHostState = snackbarHostState,
                localizer = localizer,
                onRemoveDownloadedMedias = onRemoveDownloadedMedias,
            ),
            onOpenMediaInfo = HomeUiRootOpenInfo(onOpenMediaInfo),
            onCreateDsr = HomeUiRootNavigate(navController),
            onPrint = onPrint,
            onOpenIn = onOpenInMedia,
        )
    }
}

/**
 * Maps the five top-level destinations to their item, and every other HomeRouting value yields
 * null. For example, HomeRouting.Search gives HomeNavigationItem.Search.
 */
internal fun HomeRouting.toHomeNavigationItem(): HomeNavigationItem? {
    return when (this) {
        HomeRouting.Library -> HomeNavigationItem.Library
        HomeRouting.Search -> HomeNavigationItem.Search
        HomeRouting.DigitalSalesRoom -> HomeNavigationItem.DigitalSalesRoom
        HomeRouting.Basket -> HomeNavigationItem.Basket
        HomeRouting.Collections -> HomeNavigationItem.Collections
        else -> null
    }
}

/**
 * This is the inverse of toHomeNavigationItem. The when expression has no else branch, so adding a
 * HomeNavigationItem fails to compile until it gets a route here. For example, Basket maps to
 * HomeRouting.Basket, which maps back to Basket.
 */
internal fun HomeNavigationItem.getDefaultRouting() =
    when (this) {
        HomeNavigationItem.Library -> HomeRouting.Library
        HomeNavigationItem.Search -> HomeRouting.Search
        HomeNavigationItem.DigitalSalesRoom -> HomeRouting.DigitalSalesRoom
        HomeNavigationItem.Basket -> HomeRouting.Basket
        HomeNavigationItem.Collections -> HomeRouting.Collections
    }
