package com.melnelix.adr.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.print.PrintHelper
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.melnelix.adr.R
import com.melnelix.data.util.MediaType
import com.melnelix.ui.common.util.LocalWindowSize
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.rememberWindowSizeClass
import com.melnelix.ui.media.MediaViewerActivity
import com.pspdfkit.document.download.DownloadJob
import com.pspdfkit.document.download.DownloadRequest
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The launcher activity: it waits until the session is known, then shows the app with the
 * localization and themes of the signed-in user.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    val viewModel: MainActivityViewModel by ViewModelLazy(
        MainActivityViewModel::class,
        MainActivityViewModelStore(this),
        MainActivityViewModelFactory(this),
        MainActivitySpecialInlinedViewModelsDefault3(null, this),
    )

    /**
     * The resources that screens look up by name (localizeResource), so that each build of the app
     * can bring its own logo, images, colours and texts.
     */
    val labelResIds: Map<String, Int> = mapOf(
        "app_name" to R.string.app_name,
        "step_three_tutorial_description" to R.string.step_three_tutorial_description,
        "step_four_tutorial_description" to R.string.step_four_tutorial_description,
        "sync_screen_download_description" to R.string.sync_screen_download_description,
        "intro_button_background" to R.color.intro_button_background,
        "theme_primary" to R.color.theme_primary,
        "theme_secondary" to R.color.theme_secondary,
        "all_set_img" to R.drawable.all_set_img,
        "auth_background_img" to R.drawable.auth_background_img,
        "content_img" to R.drawable.content_img,
        "contents_img" to R.drawable.contents_img,
        "experience_img" to R.drawable.experience_img,
        "insights_img" to R.drawable.insights_img,
        "modus_icon" to R.drawable.modus_icon,
        "modus_logo" to R.drawable.modus_logo,
        "story_main_container" to R.drawable.story_main_container,
        "welcome_img" to R.drawable.welcome_img,
    )

    private val rationalPermissionDialog = mutableStateOf(false)
    private val settingDialog = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The first screen depends on whether a user is signed in, so the content is set once the
        // session has been read; until then the starting theme's window is shown.
        lifecycleScope.launch {
            viewModel.activityState.first(ReadyStateCheck())
            setContent {
                val context = LocalContext.current
                val activityState = viewModel.activityState.collectAsState()
                val appUpdateUiState = viewModel.appUpdateUiState.collectAsState()
                // Notifications need a runtime permission from Android 13 on
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.POST_NOTIFICATIONS
                } else {
                    null
                }
                val launcher = rememberLauncherForActivityResult(
                    ActivityResultContracts.RequestPermission(),
                    MainActivityLauncherCallback(this@MainActivity),
                )

                // Screens read the window's size class (the library's carousel picks its image by it)
                CompositionLocalProvider(LocalWindowSize provides this@MainActivity.rememberWindowSizeClass()) {
                    MainActivityLocalizedContent(
                        activity = this@MainActivity,
                        context = context,
                        activityState = activityState,
                        appUpdateUiState = appUpdateUiState,
                        permission = permission,
                        launcher = launcher,
                    )()
                }

                // Ok leads on to the dialog that opens the app's settings page
                RationalPermissionDialog(rationalPermissionDialog) {
                    rationalPermissionDialog.value = false
                    settingDialog.value = true
                }
                SettingDialog(settingDialog, this@MainActivity)
            }
        }
    }

    /**
     * Opens the medias in the media viewer, starting at the configuration's initial item.
     */
    fun openMedia(mediaViewerConfiguration: MediaViewerConfiguration) {
        val intent = Intent(this, MediaViewerActivity::class.java)
            .putExtra(MediaViewerActivity.EXTRA_CONFIGURATION, mediaViewerConfiguration)
        startActivity(intent)
    }

    /**
     * Opens the media outside the media viewer: a PDF in the form-filling viewer (downloaded first
     * when there is no local copy), any other local file in an app that can show it.
     */
    fun openFile(context: Context, mediaViewerItem: MediaViewerItem) {
        when (mediaViewerItem.mediaType) {
            MediaType.Pdf -> PdfViewerLauncher(mediaViewerItem, context)
            else -> {
                val file = mediaViewerItem.uri?.path?.let { File(it) }
                if (file == null || !file.exists()) return
                val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file)
                val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(this, "There are no apps that can show this installed.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Prints an image media once it has been downloaded; other media types are not printed.
     */
    fun print(context: Context, mediaViewerItem: MediaViewerItem) {
        when (mediaViewerItem.mediaType) {
            MediaType.Image -> {
                val printHelper = PrintHelper(context)
                printHelper.scaleMode = PrintHelper.SCALE_MODE_FIT
                val downloadRequest = DownloadRequest.Builder(context)
                    .uri(mediaViewerItem.streamingUrl)
                    .build()
                DownloadJob.startDownload(downloadRequest)
                    .setProgressListener(PrintProgressListener(printHelper, mediaViewerItem))
            }
            else -> return
        }
    }

    /**
     * Sends this device's push token to the service, with whether notifications are enabled.
     */
    fun updateFirebaseToken() {
        // Without a configured Firebase app there is no token to send
        if (FirebaseApp.getApps(this).isEmpty()) return
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result else null
            if (token != null) {
                val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
                lifecycleScope.launch { postFirebaseToken(token, enabled) }
            }
        }
    }

    /**
     * Sends the token when the permission is held; after an earlier refusal explains why it is
     * needed; otherwise asks for it (the launcher then sends the token).
     */
    fun checkAndRequestLocationPermissions(
        context: Context,
        permission: String,
        launcher: ManagedActivityResultLauncher<String, Boolean>,
    ) {
        when {
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ->
                updateFirebaseToken()
            shouldShowRequestPermissionRationale(permission) -> rationalPermissionDialog.value = true
            else -> launcher.launch(permission)
        }
    }

    /**
     * Opens the URL in the browser or the app that handles it.
     */
    fun launchUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, "There are no apps that can open this link.", Toast.LENGTH_LONG).show()
        }
    }
}

@Composable
private fun SettingDialog(openDialog: MutableState<Boolean>, activity: MainActivity) {
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = SettingDialogDismissAction(openDialog),
            buttons = { SettingDialogButtons(openDialog, activity)() },
            title = ComposableSingletonsMainActivityKt.notificationPermissionTitle,
            text = ComposableSingletonsMainActivityKt.notificationPermissionSettingText,
        )
    }
}

@Composable
private fun RationalPermissionDialog(openDialog: MutableState<Boolean>, onclick: () -> Unit) {
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            buttons = { RationalPermissionDialogButtons(openDialog, onclick)() },
            title = ComposableSingletonsMainActivityKt.alertTitle,
            text = ComposableSingletonsMainActivityKt.notificationPermissionRationaleText,
        )
    }
}
