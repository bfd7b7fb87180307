/*
 * Renders a side navigation drawer in Compose. The public NavigationDrawer gets a
 * NavigationDrawerViewModel through the Hilt factory and collects its uiState. While it stays in
 * composition, it also asks the ViewModel to sync stale items every 30 seconds. It then hands the
 * state to a private stateless overload that lays out a header with a close button, a clickable
 * user preview, a scrollable list of actions with optional count badges, and a pinned footer with
 * settings, help and sign out. The user preview and each action row only forward a
 * NavigationDrawerAction to onActionClick, and toBadgeText turns counts into badge labels.
 */
package com.melnelix.adr.ui.app.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding
import com.melnelix.adr.R
import com.melnelix.ui.common.theme.AdrTheme
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.localizedStringResource
import kotlinx.coroutines.delay

@Composable
fun NavigationDrawer(
    onClose: () -> Unit,
    onActionClick: (NavigationDrawerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // checkNotNull throws IllegalStateException with this message when no owner is in composition;
    // the owner is needed both to scope the ViewModel and to build the Hilt factory.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The ViewModel is stored in this owner's ViewModelStore, so recompositions get the same
    // instance back. The owner's default creation extras are passed when it offers them; otherwise
    // the factory gets empty extras.
    val viewModel = viewModel<NavigationDrawerViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        factory = getHiltViewModelFactory(viewModelStoreOwner),
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        },
    )
    // Delegating with by makes every new uiState emission recompose the stateless drawer below.
    val uiState by viewModel.uiState.collectAsState()

    // Periodically sync stale items while the drawer is shown.
    LaunchedEffect(Unit) {
        // LaunchedEffect keyed on Unit starts this loop once, so the first sync runs immediately
        // and later ones follow every 30 seconds. When the drawer leaves composition the coroutine
        // is cancelled inside delay, which ends the otherwise endless loop.
        while (true) {
            viewModel.syncStaleDatabaseItems()
            delay(30_000L)
        }
    }

    // Named uiState selects the private stateless overload, which holds no ViewModel and can be
    // driven by any state value.
    NavigationDrawer(
        uiState = uiState,
        onClose = onClose,
        onActionClick = onActionClick,
        modifier = modifier,
    )
}

@Composable
private fun NavigationDrawer(
    uiState: NavigationDrawerUiState,
    onClose: () -> Unit,
    onActionClick: (NavigationDrawerAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // weight(1f) gives this column all height left after the footer, which pins the footer
        // Surface to the bottom; statusBarsPadding keeps the header clear of the status bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .statusBarsPadding(),
        ) {
            Spacer(modifier = Modifier.height(18.dp))
            HeaderRow(onCloseClick = onClose)
            Spacer(modifier = Modifier.height(18.dp))
            UserPreviewRow(
                userName = uiState.userName,
                userTitle = uiState.userTitle,
                userImage = uiState.userImage,
                onClick = { onActionClick(NavigationDrawerAction.Profile) },
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Only the action list scrolls; the header and user preview above it stay fixed.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
            ) {
                DrawerAction(
                    action = NavigationDrawerAction.Profile,
                    onClick = { onActionClick(NavigationDrawerAction.Profile) },
                )
                // The notification count becomes the badge text, so a count of 0 shows no badge
                // and 150 shows "99+".
                DrawerAction(
                    action = NavigationDrawerAction.Notifications,
                    onClick = { onActionClick(NavigationDrawerAction.Notifications) },
                    badgeText = uiState.notificationCount.toBadgeText(),
                )
                // The Microlearning row is omitted entirely, not disabled, when the flag is false.
                if (uiState.microlearningEnabled) {
                    DrawerAction(
                        action = NavigationDrawerAction.Microlearning,
                        onClick = { onActionClick(NavigationDrawerAction.Microlearning) },
                    )
                }
                DrawerAction(
                    action = NavigationDrawerAction.Favorites,
                    onClick = { onActionClick(NavigationDrawerAction.Favorites) },
                    badgeText = uiState.favoritesCount.toBadgeText(),
                )
                DrawerAction(
                    action = NavigationDrawerAction.Presentations,
                    onClick = { onActionClick(NavigationDrawerAction.Presentations) },
                )
                DrawerAction(
                    action = NavigationDrawerAction.Downloads,
                    onClick = { onActionClick(NavigationDrawerAction.Downloads) },
                    badgeText = uiState.downloadsCount.toBadgeText(),
                )
            }
        }

        // navigationBarsPadding sits inside the Surface, so the footer colour extends under the
        // navigation bar while its rows stay above it.
        Surface(color = AdrTheme.colorScheme.surfaceVariant) {
            Column(
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(vertical = 12.dp),
            ) {
                DrawerAction(
                    action = NavigationDrawerAction.Settings,
                    onClick = { onActionClick(NavigationDrawerAction.Settings) },
                )
                DrawerAction(
                    action = NavigationDrawerAction.HelpCenter,
                    onClick = { onActionClick(NavigationDrawerAction.HelpCenter) },
                )
                DrawerAction(
                    action = NavigationDrawerAction.SignOut,
                    onClick = { onActionClick(NavigationDrawerAction.SignOut) },
                )
            }
        }
    }
}

@Composable
private fun HeaderRow(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(
            onClick = onCloseClick,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = null,
                )
            },
        )
    }
}

@Composable
private fun UserPreviewRow(
    userName: String,
    userTitle: String,
    userImage: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 28dp padding sits outside the clip and the click area, and the 8dp padding sits inside
    // it. The rounded ripple therefore covers the avatar and text plus an 8dp margin.
    Row(
        modifier = modifier
            .padding(horizontal = 28.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // userImage is passed to Coil as-is; when it is null, Coil shows the fallback placeholder
        // instead of loading anything.
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current).data(data = userImage).apply {
                    fallback(R.drawable.profile_image_placeholder)
                }.build(),
            ),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(verticalArrangement = Arrangement.SpaceEvenly) {
            Text(
                text = userName,
                maxLines = 1,
                style = AdrTheme.typography.h4,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = userTitle,
                fontStyle = FontStyle.Normal,
                maxLines = 1,
                style = AdrTheme.typography.body1,
            )
        }
    }
}

@Composable
private fun DrawerAction(
    action: NavigationDrawerAction,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badgeText: String? = null,
) {
    // Padding is applied after clickable, so the ripple spans the full width and the 52dp height,
    // while the content is inset by 24dp.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(52.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 12dp padding around an 18dp icon gives a 42dp footprint, aligning labels across rows.
        Icon(
            painter = painterResource(id = action.iconResId),
            contentDescription = null,
            modifier = Modifier
                .padding(12.dp)
                .size(18.dp),
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) lets the label take the remaining width, which pushes any badge to the row's
        // end and keeps its one line from overlapping it.
        Text(
            text = localizedStringResource(action.labelResId),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            style = AdrTheme.typography.body1,
        )
        // Both null and blank text skip the badge; toBadgeText yields null for counts of zero or
        // less.
        if (!badgeText.isNullOrBlank()) {
            BadgeBubble(badgeText = badgeText)
        }
    }
}

@Composable
private fun BadgeBubble(
    badgeText: String,
    modifier: Modifier = Modifier,
) {
    // Clipping before background makes the red fill take the circle shape; with wide text the
    // horizontal padding stretches it into a pill.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(AdrPaletteTokens.modusRed)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = badgeText,
            maxLines = 1,
            style = AdrTheme.typography.body2.copy(fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * Maps counts to badge labels: -3 and 0 give null (no badge), 7 gives "7", 99 gives "99", and 100
 * or more gives "99+", so the bubble never shows more than three characters.
 */
private fun Int.toBadgeText(): String? = when {
    this <= 0 -> null
    this > 99 -> "99+"
    else -> "$this"
}
