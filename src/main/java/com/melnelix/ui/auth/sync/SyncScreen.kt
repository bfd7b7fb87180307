/*
 * Drives the sign-in sync screen. The public SyncScreen gets a SyncViewModel through a Hilt
 * factory and collects its state. When the sync completes, it stores the download option and
 * reports the choice to the caller. It also calls onSyncComplete once the separate file-sync state
 * reports FileSyncComplete. The private overload picks what to draw from the view-model state, and
 * adds a progress overlay while files are syncing. It remembers the user's name from the Sync
 * state so that overlay can still greet them later.
 */
package com.melnelix.ui.auth.sync

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnelix.ui.auth.components.AuthBackground
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.localizeResource
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.toPercentage

@Composable
fun SyncScreen(
    downloadAsYouGo: Boolean,
    appUpdateUiState: ModusSyncUiState,
    onDownloadFiles: (Boolean) -> Unit,
    onSyncComplete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Throws IllegalStateException with this message when no owner is in composition, because the
    // view model cannot be scoped without one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Scoping to this owner makes recompositions reuse the same SyncViewModel instance instead of
    // creating a new one.
    val viewModel: SyncViewModel = viewModel(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner)
    )
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    // Keyed on uiState, so the block restarts only when the state value changes; an unchanged
    // Complete state does not run the download handling again.
    LaunchedEffect(uiState) {
        if (uiState is SyncUiState.Complete) {
            viewModel.updateDownloadOption(context, !downloadAsYouGo)
            onDownloadFiles(downloadAsYouGo)
        }
    }

    // SideEffect runs after every successful recomposition, so onSyncComplete can fire several
    // times while appUpdateUiState stays FileSyncComplete; the caller must tolerate repeated
    // calls.
    SideEffect {
        if (appUpdateUiState is ModusSyncUiState.FileSyncComplete) {
            onSyncComplete()
        }
    }

    // An always-enabled handler with an empty body swallows back presses, keeping the user on this
    // screen during sync.
    BackHandler(true) {
        // Do nothing
    }

    SyncScreen(
        uiState = uiState,
        appUpdateUiState = appUpdateUiState,
        modifier = modifier
    )
}

@Composable
private fun SyncScreen(
    uiState: SyncUiState,
    appUpdateUiState: ModusSyncUiState,
    modifier: Modifier = Modifier
) {
    AuthBackground(alpha = 0.5f)
    // Starts empty and survives recomposition; if SyncFiles arrives before any Sync state, the
    // greeting shows an empty name.
    val name = remember { mutableStateOf("") }
    when (uiState) {
        is SyncUiState.Loading -> {
            // Do nothing
        }

        is SyncUiState.Sync -> {
            // Copies the name during composition so the file-sync overlay below keeps it after
            // uiState moves past Sync.
            name.value = uiState.userName
            SyncScreen(
                userName = uiState.userName,
                modifier = modifier
            )
        }

        SyncUiState.Complete -> {

        }

        SyncUiState.Error -> {

        }
    }
    // Checked independently of uiState, so the progress view is emitted alongside whatever the
    // branch above drew.
    if (appUpdateUiState is ModusSyncUiState.SyncFiles) {
        SyncFilesScreen(
            name.value,
            appUpdateUiState.progress,
            modifier
        )
    }
}

/**
 * Shows a centred greeting with an indeterminate spinner, inset 50dp on each side.
 */
@Composable
fun SyncScreen(
    userName: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Let's set up your account, $userName!",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.h2,
            color = Color.White,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))
        CircularProgressIndicator(
            modifier = Modifier.size(40.dp),
            color = AdrPaletteTokens.darkTeal,
            strokeWidth = 3.dp
        )
    }
}

@Composable
private fun SyncFilesScreen(
    userName: String,
    progress: Float,
    modifier: Modifier = Modifier
) {
    // Eases the bar toward each new progress value instead of jumping to it.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )
    val progressColorRes = localizeResource("theme_secondary")
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Hi, $userName!\nLet's set up your account!",
            style = MaterialTheme.typography.h2,
            color = Color.White,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(localizeResource("sync_screen_download_description")),
            style = MaterialTheme.typography.body2,
            color = Color.White
        )
        Spacer(modifier = Modifier.height(24.dp))
        // If the animated value is NaN, the bar is drawn empty instead.
        LinearProgressIndicator(
            progress = if (animatedProgress.isNaN()) 0f else animatedProgress,
            color = colorResource(progressColorRes)
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Uses the raw progress rather than the animated one, so the text jumps to the new value
        // while the bar is still catching up.
        Text(
            text = progress.toPercentage(),
            style = MaterialTheme.typography.body2,
            color = Color.White
        )
    }
}
