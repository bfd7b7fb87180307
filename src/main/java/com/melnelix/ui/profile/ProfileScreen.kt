/*
 * Builds the profile screen in Compose from a ProfileViewModel. A public entry point collects the
 * view model's state, remembers one PagerState and one coroutine scope, and maps settings keys to
 * navigation callbacks. It then hands everything to a private overload that lays out the top bar,
 * an offline warning, a sync progress strip and the user header. The header composable owns the
 * tab row and a pager with one page per ProfilePage value; tabs and pages both use the enum
 * ordinal as their index. getBasicInfoItems and getSettingsItems turn the state into ordered
 * section maps for those pages, and edit or save actions go back through the view model.
 */
package com.melnelix.ui.profile

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.melnelix.data.models.update.UpdateUser
import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.util.ConnectionState
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.OfflineWarningMessage
import com.melnelix.ui.common.util.connectivityState
import com.melnelix.ui.common.util.localizeResource
import com.melnelix.ui.common.util.toPercentage
import com.melnelix.ui.common.util.snackbar.LocalSnackbarHostState
import com.melnelix.ui.profile.BasicInfoType.BIO
import com.melnelix.ui.profile.BasicInfoType.COMPANY
import com.melnelix.ui.profile.BasicInfoType.EMAIL
import com.melnelix.ui.profile.BasicInfoType.FIRST
import com.melnelix.ui.profile.BasicInfoType.LAST
import com.melnelix.ui.profile.BasicInfoType.PHONE
import com.melnelix.ui.profile.BasicInfoType.POSITION
import com.melnelix.ui.profile.SettingsItemType.ABOUT
import com.melnelix.ui.profile.SettingsItemType.BASIC_INFO
import com.melnelix.ui.profile.SettingsItemType.CONTENT_GROUP
import com.melnelix.ui.profile.SettingsItemType.DOWNLOADS
import com.melnelix.ui.profile.SettingsItemType.LANGUAGE_SELECT
import com.melnelix.ui.profile.SettingsItemType.UPDATES
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Stateful entry point. Pager state and scope are remembered here so that the settings callback
 * and the header share them. initialTab is a page index (a ProfilePage ordinal) that is used only
 * when the pager state is first created.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    onOpenNavigationDrawer: () -> Unit,
    onChooseContent: () -> Unit,
    onChooseLanguage: () -> Unit,
    initialTab: Int = 0,
    appUpdateUiState: ModusSyncUiState,
    onCheckForUpdates: (needsReset: Boolean) -> Unit,
    onChooseDownloadOption: () -> Unit,
    onOpenAbout: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val pagerState = rememberPagerState(initialPage = initialTab)
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    val snackbarHostState = LocalSnackbarHostState.current

    ProfileScreen(
        state = uiState,
        model = viewModel,
        onOpenNavigationDrawer = onOpenNavigationDrawer,
        modifier = modifier,
        onEditUpdated = viewModel::updateIsEditing,
        onFieldsValidated = { uiState.updateUser != null },
        onSaveProfileEdits = viewModel::saveUpdatedUser,
        onSettingsItemSelected = { selectedItem ->
            when (selectedItem.key) {
                // Basic Info is the one key handled inside the screen. scrollToPage is a suspend
                // function, so it runs in the remembered scope and jumps to the page without
                // animating; every other key is passed out to a caller callback.
                BASIC_INFO -> scope.launch {
                    // switch to Basic Info page
                    pagerState.scrollToPage(
                        ProfilePage.BasicInfo.ordinal
                    )
                }
                CONTENT_GROUP -> onChooseContent()
                LANGUAGE_SELECT -> onChooseLanguage()
                // Passes needsReset = false, so an update check started from settings never
                // requests a reset.
                UPDATES -> onCheckForUpdates(false)
                ABOUT -> onOpenAbout()
                DOWNLOADS -> onChooseDownloadOption()
            }
        },
        onInfoItemChanged = viewModel::updateUserInfo,
        pagerState = pagerState,
        appUpdateUiState = appUpdateUiState,
        scope = scope,
    )
}

/**
 * Stateless layout: everything it shows comes from its arguments, apart from the connectivity flow
 * and the composition locals it reads.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalComposeUiApi::class)
@Composable
private fun ProfileScreen(
    state: ProfileUiState,
    model: ProfileViewModel,
    onOpenNavigationDrawer: () -> Unit,
    modifier: Modifier = Modifier,
    onEditUpdated: (updated: Boolean) -> Unit,
    onFieldsValidated: () -> Boolean,
    onSaveProfileEdits: () -> Unit,
    onSettingsItemSelected: (SettingsItem) -> Unit,
    onInfoItemChanged: (BasicInfoItem) -> Unit,
    pagerState: PagerState,
    appUpdateUiState: ModusSyncUiState,
    scope: CoroutineScope,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val connectionState by connectivityState()
    // Uses an identity check against Available, so every other connection state counts as offline;
    // that shows the warning and removes the online-only settings.
    val isConnected = connectionState === ConnectionState.Available

    Scaffold(modifier = modifier,
        topBar = {
            ProfileTopBar(
                onNavigationClick = onOpenNavigationDrawer,
            )
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            if (!isConnected) {
                OfflineWarningMessage()
            }

            if (appUpdateUiState is ModusSyncUiState.SyncFiles) {
                // A NaN progress is shown as 0f, so both the bar and the percentage text get a
                // real number to display.
                val progress = if (appUpdateUiState.progress.isNaN()) {
                    0f
                } else {
                    appUpdateUiState.progress
                }
                SyncFilesPopout(
                    progress = progress,
                    modifier = modifier,
                )
            }

            val user = state.user
            val updateUser = state.updateUser
            // Nothing below the banners appears until both the loaded user and its editable copy
            // exist. The header text reads the saved user, while the form reads updateUser, so
            // typed edits do not change the name or email in the header.
            if (user != null && updateUser != null) {
                UserHeaderRow(
                    userName = "${user.firstName} ${user.lastName}",
                    userTitle = user.position,
                    userEmail = user.email,
                    userImage = state.userImage,
                    isEditing = state.isEditing,
                    basicInfoItems = getBasicInfoItems(updateUser),
                    onSaveEdits = {
                        onSaveProfileEdits()
                        keyboardController?.hide()
                    },
                    onFieldsValidated = onFieldsValidated,
                    settingsItems = getSettingsItems(
                        state,
                        isConnected,
                        state.selectedDownloadOption
                    ),
                    onInfoItemChanged = { item, value ->
                        onInfoItemChanged(item.copy(value = value))
                    },
                    onSettingsItemSelected = onSettingsItemSelected,
                    onEditUpdated = onEditUpdated,
                    pagerState = pagerState,
                    scope = scope,
                )
            }
        }
    }
}

/**
 * Black app bar with a menu icon that opens the navigation drawer. The title is marked as a
 * heading for accessibility services.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ProfileTopBar(
    onNavigationClick: () -> Unit,
    onTitleClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    AdrTopAppBar(navigationIcon = {
        IconButton(onClick = onNavigationClick) {
            Icon(Icons.Default.Menu, contentDescription = null)
        }
    }, title = {
        Text(
            stringResource(R.string.title_profile),
            maxLines = 1,
            style = MaterialTheme.typography.h2,
            modifier = Modifier.semantics { heading() },
        )
    }, actions = {}, backgroundColor = Color.Black
    )
}

/**
 * Emits three siblings into the caller's Column: the header row, the tab row and the pager. Edit
 * mode, the tab lock and the header widths all depend on pagerState.currentPage.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPagerApi::class)
@Composable
private fun UserHeaderRow(
    userName: String,
    userTitle: String,
    userEmail: String,
    userImage: Any?,
    isEditing: Boolean,
    basicInfoItems: Map<String, List<BasicInfoItem>>,
    onSaveEdits: () -> Unit,
    onFieldsValidated: () -> Boolean,
    settingsItems: Map<String, List<SettingsItem>>,
    onInfoItemChanged: (BasicInfoItem, String) -> Unit,
    onSettingsItemSelected: (SettingsItem) -> Unit,
    onEditUpdated: (updated: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    scope: CoroutineScope,
) {
    val connectionState by connectivityState()
    // Connectivity is collected again here, separately from the caller, and decides whether the
    // edit button is shown.
    val isConnected = connectionState === ConnectionState.Available
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp)
            .background(Color(0x29CCCDCE)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(17.dp))
        val context = LocalContext.current
        // userImage is passed to Coil as untyped data. When that data is null, the placeholder
        // drawable is drawn instead.
        val avatar = rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(userImage)
                .fallback(R.drawable.user_image_placeholder)
                .build()
        )
        Image(
            painter = avatar,
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .fillMaxWidth()
                .weight(1f),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start, modifier = modifier
                .fillMaxWidth()
                .weight(if (pagerState.currentPage == 0) 3f else 5f)
        ) {
            Text(
                text = userName,
                style = MaterialTheme.typography.h4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = userEmail,
                style = MaterialTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = userTitle,
                color = Color(0x85FFFFFF),
                style = MaterialTheme.typography.body1,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        Spacer(modifier = Modifier.width(20.dp))
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.End,
            modifier = modifier
                .fillMaxWidth()
                .weight(2.4f)
                .padding(10.dp)
        ) {
            // Editing is only offered online and on the Basic Info page
            if (isConnected && pagerState.currentPage == 0) {
                // The label follows isEditing, so the same button both starts editing and saves.
                val buttonText = if (!isEditing) "Edit Profile" else "Save Changes"
                // In edit mode, failed validation returns early: isEditing stays true and nothing
                // is saved. Passing validation saves first and then turns editing off. Outside
                // edit mode, the click only turns editing on.
                EditProfileButton(buttonText, {
                    if (isEditing) {
                        if (onFieldsValidated()) onSaveEdits()
                        else return@EditProfileButton
                    }

                    onEditUpdated(!isEditing)
                })
            }
        }
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.pagerTabIndicatorOffset(
                        pagerState = pagerState,
                        tabPositions = tabPositions
                    ),
                    color = colorResource(localizeResource("theme_secondary"))
                )
            }
        ) {
            ProfilePage.values().forEachIndexed { index, page ->
                // While editing, the other tabs are disabled
                if (isEditing && index != pagerState.currentPage) {
                    // A disabled tab keeps its click handler, but with enabled = false the tab
                    // never invokes it. Its dimmed title color marks it as locked.
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        enabled = false,
                        text = { TabTitleText(page)() },
                        unselectedContentColor = SnackbarDefaults.backgroundColor.copy(alpha = ContentAlpha.disabled),
                    )
                } else {
                    // Normal tab: tapping it animates the shared pager to that index, and the
                    // indicator follows the pager through pagerTabIndicatorOffset.
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = { TabTitleText(page)() },
                    )
                }
            }
        }
    }

    // The page count and index mapping come from ProfilePage.values(), which is the same ordinal
    // scheme the tab row and the Basic Info scroll use, so all three stay aligned.
    HorizontalPager(
        count = ProfilePage.values().size,
        modifier = modifier.fillMaxHeight(), state = pagerState
    ) { page ->
        when (ProfilePage.values()[page]) {
            ProfilePage.BasicInfo -> {
                // Receives isEditing, which decides whether the info fields can be edited; each
                // change comes back through onInfoItemChanged.
                BasicInfoView(
                    infoListItems = basicInfoItems,
                    isEditing = isEditing,
                    onInfoItemChanged = onInfoItemChanged,
                    modifier = modifier,
                )
            }
            ProfilePage.Settings -> {
                SettingsView(
                    settingsListItems = settingsItems,
                    onSettingsItemSelected = onSettingsItemSelected,
                    modifier = modifier
                )
            }
        }
    }
}

/**
 * Builds the settings sections in display order. LinkedHashMap keeps insertion order, so Account
 * always comes before General. Section and item titles are fixed English strings, and the values
 * shown beside items come from the UI state.
 */
fun getSettingsItems(
    uiState: ProfileUiState,
    isConnected: Boolean,
    selectedDownloadOption: String,
): Map<String, List<SettingsItem>> {
    val settingsItems = LinkedHashMap<String, List<SettingsItem>>()

    // Shows the name of the first language when the list is non-null and non-empty, and an empty
    // string otherwise.
    val languageValue = if (uiState.languages.isNullOrEmpty()) {
        ""
    } else {
        uiState.languages.first().name
    }
    // Account items are added whether or not the device is online. A missing current group is
    // shown with an empty value.
    settingsItems["Account"] = listOf(
        SettingsItem(
            key = BASIC_INFO,
            title = "Basic Info",
            iconResId = R.drawable.ic_person,
            value = ""
        ),
        SettingsItem(
            key = CONTENT_GROUP,
            title = "Choose Group",
            iconResId = R.drawable.ic_group,
            value = uiState.currentGroup?.name ?: ""
        )
    )

    // UPDATES and ABOUT give no value, so they keep SettingsItem's default. Downloads shows the
    // option passed in by the caller.
    val onlineItems = listOf(
        SettingsItem(
            key = LANGUAGE_SELECT,
            title = "Pick Language",
            iconResId = R.drawable.ic_language_selection,
            value = languageValue
        ),
        SettingsItem(
            key = UPDATES,
            title = "Check for updates",
            iconResId = R.drawable.ic_sync
        ),
        SettingsItem(
            key = ABOUT,
            title = "About",
            iconResId = R.drawable.ic_info
        ),
        SettingsItem(
            key = DOWNLOADS,
            title = "Downloads",
            iconResId = R.drawable.ic_download,
            value = selectedDownloadOption
        ),
    )
    val offlineItems = emptyList<SettingsItem>()

    // The general items are only shown while connected
    val generalItems = ArrayList<SettingsItem>()
    if (isConnected) {
        generalItems.addAll(onlineItems)
    }
    generalItems.addAll(offlineItems)
    // The General key is always written, so when offline it maps to an empty list instead of being
    // absent from the map.
    settingsItems["General"] = generalItems

    return settingsItems
}

/**
 * Builds the form sections from the editable copy of the user: General first, then Contact, again
 * kept in order by a LinkedHashMap. Each item repeats its section name in SECTION, matching its
 * map key.
 */
fun getBasicInfoItems(user: UpdateUser): Map<String, List<BasicInfoItem>> {
    val basicInfoItems = LinkedHashMap<String, List<BasicInfoItem>>()

    basicInfoItems["General"] = listOf(
        BasicInfoItem(
            FIRST,
            value = stateValueForKey(FIRST, user),
            SECTION = "General"
        ),
        BasicInfoItem(
            LAST,
            value = stateValueForKey(LAST, user),
            SECTION = "General"
        ),
        BasicInfoItem(
            POSITION,
            value = stateValueForKey(POSITION, user),
            SECTION = "General"
        ),
        BasicInfoItem(
            BIO,
            value = stateValueForKey(BIO, user),
            SECTION = "General"
        ),
        BasicInfoItem(
            COMPANY,
            value = stateValueForKey(COMPANY, user),
            SECTION = "General"
        ),
    )
    basicInfoItems["Contact"] = listOf(
        BasicInfoItem(
            EMAIL,
            value = stateValueForKey(EMAIL, user),
            SECTION = "Contact"
        ),
        BasicInfoItem(
            PHONE,
            true,
            stateValueForKey(PHONE, user),
            SECTION = "Contact"
        ),
    )

    return basicInfoItems
}

/**
 * This when is used as an expression with no else branch, so it has to cover every BasicInfoType.
 * Adding a type therefore fails to compile until its UpdateUser field is mapped here.
 */
private fun stateValueForKey(key: BasicInfoType, user: UpdateUser) = when (key) {
    POSITION -> user.position
    COMPANY -> user.company
    FIRST -> user.firstName
    LAST -> user.lastName
    EMAIL -> user.email
    PHONE -> user.phoneNumber
    BIO -> user.bio
}

/**
 * Outlined button with a transparent background. While loading is true, clicks are ignored but the
 * button still looks enabled; when disabled, the label drops to 25% white.
 */
@Composable
fun EditProfileButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
) {
    val modusEditProfileButtonColor = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        disabledBackgroundColor = SnackbarDefaults.backgroundColor.copy(alpha = ContentAlpha.disabled)
    )
    // The Int overload of RoundedCornerShape takes a percentage, so the corners are 10% of the
    // shorter side.
    val modusButtonShape = RoundedCornerShape(10)
    OutlinedButton(
        onClick = { if (!loading) onClick() },
        modifier = modifier,
        enabled = enabled,
        shape = modusButtonShape,
        border = BorderStroke(1.dp, Color(0x61ADADAD)),
        colors = modusEditProfileButtonColor,
    ) {
        Text(
            text = text,
            color = if (enabled) Color.White else Color.White.copy(alpha = 0.25f),
            style = MaterialTheme.typography.h4,
        )
    }
}

/**
 * Banner shown while files sync. The bar eases toward each new progress value using the standard
 * progress animation spec.
 */
@Composable
private fun SyncFilesPopout(progress: Float, modifier: Modifier = Modifier) {
    // The animated value feeds only the bar, and the label below reads the raw progress, so the
    // text can be ahead of the bar while it animates.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    )

    Row(
        modifier = modifier
            .background(colorResource(localizeResource("theme_secondary")))
            .fillMaxWidth()
            .height(55.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Syncing",
            color = Color.White,
            style = MaterialTheme.typography.h3
        )
        Spacer(modifier = Modifier.height(16.dp))
        LinearProgressIndicator(
            progress = animatedProgress,
            color = Color.White,
            backgroundColor = Color.LightGray
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Formatting is left to the toPercentage extension; since the NaN check happened upstream,
        // it always receives a number.
        Text(
            text = progress.toPercentage(),
            color = Color.White,
            style = MaterialTheme.typography.body2
        )
    }
}
