package com.melnelix.ui.auth.download

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnelix.ui.auth.download.options.DownloadAllScreen
import com.melnelix.ui.auth.download.options.InfoScreen
import com.melnelix.ui.auth.download.options.SkipDownloadScreen
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController

/**
 * Outer callbacks fire only from the confirm actions of SkipDownloadScreen and DownloadAllScreen;
 * Info only navigates to those screens.
 */
@Composable
fun DownloadOptionsUiRoot(
    onDownloadEverything: () -> Unit,
    onSkipDownload: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Info is the start entry and the two choice screens are pushed over it, so their pop returns
    // to Info.
    val navController = rememberNavController<DownloadOptionsRouting>(startDestination = DownloadOptionsRouting.Info)
    // Back presses pop this stack; on Info alone, back passes outward.
    NavBackHandler(controller = navController)
    NavHost(
        controller = navController
    ) { destination ->
        when (destination) {
            DownloadOptionsRouting.Info -> InfoScreen(
                onDownloadEverything = { navController.navigate(DownloadOptionsRouting.DownloadAll) },
                onSkipDownload = { navController.navigate(DownloadOptionsRouting.SkipDownload) }
            )
            DownloadOptionsRouting.SkipDownload -> SkipDownloadScreen(
                onDownloadEverything = { navController.pop() },
                onSkipDownload = { onSkipDownload() }
            )
            DownloadOptionsRouting.DownloadAll -> DownloadAllScreen(
                onDownloadEverything = { onDownloadEverything() },
                onSkipDownload = { navController.pop() }
            )
        }
    }
}
