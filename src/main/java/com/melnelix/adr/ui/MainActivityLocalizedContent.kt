/*
 * Builds the activity's Compose content by nesting the app root inside localization, window-inset
 * and theme providers, each fed from the current activity state. The app root gets plain values
 * from state and resources, plus callbacks that send user actions back to the activity or its view
 * model: opening, printing, downloading and removing media, update checks, URL launching and
 * permission requests. Because activityState.value and appUpdateUiState.value are read inside the
 * composable, a change in either state recomposes the tree. Every callback captures the activity,
 * context and launcher given at construction.
 */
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
 * When permission is null, the app's permission request callback does nothing. The launcher takes
 * a permission string and reports whether it was granted.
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
     * read localized strings and the resources looked up by name.
     */
    @Composable
    operator fun invoke() {
        // The localization map is read from the current state, so a new map recomposes everything
        // nested inside.
        ProvideLocalizer (
            localizationMap = activityState.value.localizationMap,
            labelResIds = activity.labelResIds,
        ) {

            // Window insets are provided without being consumed.
            ProvideWindowInsets(consumeWindowInsets = false) {

                // Both the account theme and the group theme come from the same state snapshot, so
                // a theme change in state restyles the whole app.
                AdrTheme(
                    accountTheme = activityState.value.accountTheme,
                    groupTheme = activityState.value.groupTheme,
                ) {

                    // Arguments are re-evaluated on each recomposition, including isFirstRun and
                    // the resource lookups. Media is marked seen before it is opened. The sync
                    // date is stored before the update that the file-download choice starts. The
                    // notification permission is requested only when a permission string was
                    // supplied.
                    AdrApp(
                        isFirstRun = activity.viewModel.isFirstRun(context = context),
                        isSignedIn = activityState.value.isSignedIn,
                        isUsingSso = activity.resources.getBoolean(R.bool.isUsingSSO),
                        subdomain = activity.resources.getString(R.string.subdomain),
                        onSignOut = SignOutAction(activity.viewModel),
                        onUpdatePushPreferences = { activity.updateFirebaseToken() },
                        onOpenMedia = { mediaViewerConfiguration ->
                            activity.viewModel.markMediaSeen(mediaViewerConfiguration.mediaViewerItems.map { it.mediaId })
                            activity.openMedia(mediaViewerConfiguration)
                        },
                        onOpenInMedia = {
                                mediaViewerItem -> activity.openFile(context = context, mediaViewerItem = mediaViewerItem)
                        },
                        onPrint = {
                                mediaViewerItem -> activity.print(context = context, mediaViewerItem = mediaViewerItem)
                        },
                        onDownloadMedias = { mediaViewerItems ->
                            activity.viewModel.downloadMedias(mediaIds = mediaViewerItems.map { it.mediaId })
                        },
                        onRemoveDownloadedMedias = { mediaViewerItems ->
                            activity.viewModel.removeDownloadedMedias(
                                context = context,
                                mediaIds = mediaViewerItems.map { it.mediaId }
                            )
                        },
                        appUpdateUiState = appUpdateUiState.value,
                        onCheckForUpdates = { updatedMediaWhenReconnected ->
                            if (updatedMediaWhenReconnected) {
                                // Taken when the callback gets true. The resume-time update
                                // receives the context, while the plain update below does not.
                                activity.viewModel.updateOnResume(context = context)
                            } else {
                                // This is a plain update with default arguments. The file-download
                                // choice makes the same call but sets isDownloadAsYouGo.
                                activity.viewModel.update()
                            }
                        },
                        // The sign-in flow passes whether the user skips the file downloads.
                        onDownloadFiles = { skipFilesDownload ->
                            AppPreferencesUtils.updateSyncDate(context = context)
                            activity.viewModel.update(
                                isDownloadAsYouGo = skipFilesDownload,
                            )
                        },
                        onOpenUrl = LaunchUrlAction(activity),
                        runOnUiThread = RunOnUiThreadAction(activity),
                        onRequestPushNotificationPermission = {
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
