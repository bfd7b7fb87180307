package com.melnelix.adr.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.accompanist.insets.ProvideWindowInsets
import com.melnelix.adr.R
import com.melnelix.adr.ui.app.AdrApp
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.util.AppPreferencesUtils
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.ProvideLocalizer

/**
 * Holds the activity's Compose state objects. Reading their values inside invoke makes this
 * content recompose whenever either state changes.
 */
class MainActivityLocalizedContent(
    private val activity: MainActivity,
    private val context: Context,
    private val activityState: State<MainActivityState>,
    private val appUpdateUiState: State<ModusSyncUiState>,
    private val permission: String?,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    /**
     * Nesting order matters: localization wraps insets, theme and app, so every screen below can
     * read localized strings and date-time labels.
     */
    @Composable
    operator fun invoke() {
        ProvideLocalizer (
            localizationMap = activityState.value.localizationMap,
            dateTimeLabels = activity.labelResIds,
        ) {

            // Window insets are provided without being consumed.
            ProvideWindowInsets(consumeWindowInsets = false) {

                // Account colour is primary and group colour secondary. Both come from activity
                // state, so a theme change recomposes the whole app.
                AdrTheme(
                    accountPrimaryColor = activityState.value.accountTheme,
                    accountSecondaryColor = activityState.value.groupTheme,
                ) {

                    // Arguments are re-evaluated on each recomposition, including isFirstRun and
                    // the resource lookups. Media is marked seen before it is opened. The sync
                    // date is stored before the favourites-only update. Location permissions are
                    // requested only when a permission string was supplied.
                    AdrApp(
                        isFirstRun = activity.viewModel.isFirstRun(context = context),
                        isSignedIn = activityState.value.isSignedIn,
                        isUsingSSO = activity.resources.getBoolean(R.bool.isUsingSSO),
                        subDomain = activity.resources.getString(R.string.subdomain),
                        getAllMedias = activity.viewModel::getAllMedias,
                        getSyncSettings = { activity.updateFirebaseToken() },
                        downloadMedia = { mediaViewerConfiguration ->
                            activity.viewModel.markMediaSeen(mediaViewerConfiguration.mediaViewerItems.map { it.mediaId })
                            activity.openMedia(mediaViewerConfiguration)
                        },
                        openDownloadedMedia = {
                                mediaViewerItem -> activity.openFile(context = context, mediaViewerItem = mediaViewerItem)
                        },
                        printDownloadedMedia = {
                                mediaViewerItem -> activity.print(context = context, mediaViewerItem = mediaViewerItem)
                        },
                        downloadMedias = { mediaViewerItems ->
                            activity.viewModel.downloadMedias(mediaIds = mediaViewerItems.map { it.mediaId })
                        },
                        deleteDownloadedMedias = { mediaViewerItems ->
                            activity.viewModel.removeDownloadedMedias(
                                context = context,
                                mediaIds = mediaViewerItems.map { it.mediaId }
                            )
                        },
                        appUpdateUiState = appUpdateUiState.value,
                        toggleUpdateMediaWhenReconnected = { updatedMediaWhenReconnected ->
                            if (updatedMediaWhenReconnected) {
                                // The flag picks the update path: true goes through
                                // updateOnResume, which needs the context, and false calls the
                                // argument-free update.
                                activity.viewModel.updateOnResume(context = context)
                            } else {
                                activity.viewModel.update()
                            }
                        },
                        toggleSyncFavoritesAutomatically = { shouldSync ->
                            AppPreferencesUtils.updateSyncDate(context = context)
                            activity.viewModel.update(
                                syncOnlyFavorites = shouldSync,
                            )
                        },
                        onViewScreen = { screenName -> activity.onViewScreen(screenName) },
                        onEndViewScreen = { runnable -> activity.onEndViewScreen(runnable) },
                        checkLocationPermissions = {
                            if (permission != null)
                                activity.checkAndRequestLocationPermissions(context, permission, launcher)
                        },
                        urlStartsWith = activity.resources.getString(R.string.urlStartsWith),
                    )
                }
            }
        }
    }
}
