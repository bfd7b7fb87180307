/*
 * Renders an About page in Jetpack Compose that shows app and account details and a toggle for the
 * stage API. AboutScreen reads the user and media count from AboutViewModel's uiState flow and the
 * version from the package manager. It passes these as plain strings to ItemAboutScreen rows. The
 * stage switch is seeded once from the view model, and each toggle writes through the view model
 * before updating local state. The top bar forwards its navigation click to the caller's
 * onNavigateToParent.
 */
package com.melnelix.ui.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.util.hiltViewModel

@Composable
internal fun AboutScreen(
    onNavigateToParent: () -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel: AboutViewModel = hiltViewModel()
    // collectAsState recomposes this function whenever uiState emits, so the account and media
    // rows below follow the latest user and count.
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Flags 0 asks for no extra package details, and this lookup runs again on every recomposition
    // of AboutScreen.
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    // orEmpty turns a null versionName into an empty string so the version row still renders.
    val appVersion = packageInfo.versionName.orEmpty()
    // remember has no keys, so isStageApi is read only on first composition. A change made
    // elsewhere shows only after the screen leaves and re-enters composition.
    val switchState = remember {
        mutableStateOf(viewModel.isStageApi(context))
    }
    val profileEmail = state.value.user?.email ?: ""
    Scaffold(
        topBar = {
            AboutScreenAppBar(
                onNavigationClick = onNavigateToParent
            )
        }
    ) { innerPadding ->
        Column(
            modifier = modifier.padding(innerPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {

            Spacer(
                modifier = Modifier.height(20.dp)
            )

            ItemAboutScreen("App Version:", appVersion)
            // When user is null, calling toString on the null id yields the text "null" rather
            // than an empty value.
            ItemAboutScreen("Account ID:", state.value.user?.id.toString())
            ItemAboutScreen("Email:", profileEmail)
            ItemAboutScreen("Media count:", state.value.mediaCount.toString())
            ItemAboutScreen("API Status:", " - ")
            ItemAboutScreen("Missing files:", " - ")
            // The screen's context is passed down so the switch handler can hand it to setStageApi
            // when storing the setting.
            ItemAboutStageApiScreen(switchState, viewModel, context)
        }
    }
}

@Composable
private fun ItemAboutStageApiScreen(
    switchState: MutableState<Boolean>,
    viewModel: AboutViewModel,
    context: Context
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Spacer(
            modifier = Modifier.height(12.dp)
        )

        Row(
            modifier = Modifier.height(50.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Stage Api: ",
                modifier = Modifier.width(100.dp),
                style = MaterialTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The switch is controlled and shows only switchState.value, so the handler must
            // assign the new value or the thumb snaps back. The setting is stored through
            // setStageApi before the local state changes.
            Switch(
                checked = switchState.value,
                onCheckedChange = {
                    viewModel.setStageApi(context, it)
                    switchState.value = it
                }
            )
        }

        Spacer(
            modifier = Modifier.height(12.dp)
        )
    }
}

@Composable
private fun ItemAboutScreen(displayData: String, selectData: String) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // Each item has a 12dp spacer above and below, so consecutive items sit 24dp apart.
        Spacer(
            modifier = Modifier.height(12.dp)
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Labels take a fixed 100dp column so values line up across rows. Text longer than its
            // column, or than the 200dp value column, is cut to one line with an ellipsis.
            Text(
                text = displayData,
                modifier = Modifier.width(100.dp),
                style = MaterialTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = selectData,
                modifier = Modifier.width(200.dp),
                style = MaterialTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(
            modifier = Modifier.height(12.dp)
        )
    }
}

@Composable
private fun AboutScreenAppBar(
    onNavigationClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    AdrTopAppBar(
        modifier,
        {
            // Tapping the navigation button calls onNavigationClick, which AboutScreen wires to
            // onNavigateToParent.
            IconButton(onClick = onNavigationClick)
            {
            }
        },
        {
        },
        backgroundColor = Color.Black
    )
}
