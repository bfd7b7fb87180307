/*
 * Shows a notifications screen made of an app bar, a total-count row, a date-grouped list with
 * sticky headers, and a filter dropdown drawn over the list. The caller supplies the notifications
 * and the navigation callbacks. A Hilt-built view model, scoped to the current
 * ViewModelStoreOwner, holds only whether the dropdown is open and which entry is active. Taps on
 * the app bar title, on a dropdown entry and dismissals all go through toggleMenu. Choosing
 * WhatsNew also calls onOpenWhatsNew.
 */
package com.melnelix.ui.notifications.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MarkEmailRead
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.AdrTopAppBar
import com.melnelix.ui.common.components.DropDownMenu
import com.melnelix.ui.common.components.DropDownTitle
import com.melnelix.ui.common.theme.color.AdrPaletteTokens
import com.melnelix.ui.common.util.getHiltViewModelFactory
import com.melnelix.ui.common.util.localizedStringResource
import com.melnelix.ui.notifications.HtmlText
import com.melnelix.ui.notifications.Notification

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Turns a group key in month-day-year form into a header showing the month name and the two-digit
 * day, with the year dropped.
 */
private fun formatHeaderForNotificationGroup(dateStr: String): String =
    try {
        val date =
            LocalDate.parse(
                dateStr,
                DateTimeFormatter.ofPattern("MM-dd-yyyy"),
            )
        // The month name comes from the default locale, because ofPattern without a locale uses
        // it.
        date.format(DateTimeFormatter.ofPattern("MMMM, dd"))
    } catch (e: Exception) {
        // Any parse or format failure returns the key unchanged, so a malformed date still gets a
        // header instead of crashing the list.
        dateStr
    }

@Composable
fun NotificationListScreen(
    notifications: List<Notification>,
    onOpenNavigationDrawer: () -> Unit,
    onOpenWhatsNew: () -> Unit,
    onNotificationItemClick: (Notification) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fails with IllegalStateException if the composition provides no owner, so this screen must
    // be hosted inside one, such as a NavHost entry or an activity.
    val viewModelStoreOwner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    // Because the view model is scoped to this owner, recompositions get the same instance and the
    // menu state survives them.
    val viewModel: NotificationListScreenViewModel =
        viewModel(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = getHiltViewModelFactory(viewModelStoreOwner),
        )
    // collectAsState re-runs this composable on every uiState emission, which is how the
    // open/closed menu state reaches DropDownMenu.
    val uiState by viewModel.uiState.collectAsState()
    // Counts unread items for the title badge. For example, five notifications with two where
    // viewed is false give a counter of 2.
    val newNotificationCount = notifications.count { !it.viewed }

    Scaffold(
        modifier = modifier,
        topBar = {
            NotificationsAppBar(
                onNavigationClick = onOpenNavigationDrawer,
                onTitleClick = viewModel::toggleMenu,
                newNotificationCount = newNotificationCount,
            )
        },
        content = {
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // The Column comes first in the Box and DropDownMenu second, so the menu is drawn
                // on top of the list at the top-start corner.
                Column {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Counts every notification, viewed or not, unlike the unread badge.
                        Text(
                            text = "${notifications.size} Items",
                            color = Color.White.copy(alpha = 0.5f),
                            style = MaterialTheme.typography.body2,
                        )
                    }
                    Divider(
                        color = Color.White.copy(alpha = 0.5f),
                        thickness = 0.5.dp,
                    )
                    // groupBy keeps keys in first-appearance order and items in input order, so
                    // sections follow the caller's ordering and are not sorted. For example, dates
                    // [A, B, A] give section A with two items, then section B.
                    NotificationList(
                        notificationMap = notifications.groupBy { it.date },
                        onNotificationClick = onNotificationItemClick,
                    )
                }
                // selectedFilter only marks the highlighted entry. The list above is built from
                // the unfiltered notifications.
                DropDownMenu(
                    expanded = uiState.isFilterMenuOpen,
                    menuItems = NotificationDropMenuItem.values().toList(),
                    activeItem = uiState.selectedFilter,
                    onItemSelected = { dropItem ->
                        when (dropItem as NotificationDropMenuItem) {
                            // Toggling first closes the open menu before leaving for the What's
                            // New screen.
                            NotificationDropMenuItem.WhatsNew -> {
                                viewModel.toggleMenu()
                                onOpenWhatsNew()
                            }

                            else -> {
                                // Other entries just close the menu. Nothing here changes
                                // selectedFilter.
                                viewModel.toggleMenu()
                            }
                        }
                    },
                    onDismissed = viewModel::toggleMenu,
                )
            }
        },
    )
}

/**
 * Puts the drawer button, a title that opens the filter dropdown with the unread counter, and a
 * mark-read action on a black bar.
 */
@Composable
private fun NotificationsAppBar(
    onNavigationClick: () -> Unit,
    onTitleClick: () -> Unit,
    modifier: Modifier = Modifier,
    newNotificationCount: Int = 0,
) {
    AdrTopAppBar(
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(
                    imageVector = Icons.Default.Menu,
                    contentDescription = "Notification Button",
                )
            }
        },
        title = {
            DropDownTitle(
                title = localizedStringResource(R.string.notification_title),
                onClick = onTitleClick,
                counter = newNotificationCount,
            )
        },
        actions = {
            IconButton(onClick = { }) {
                Icon(
                    imageVector = Icons.Default.MarkEmailRead,
                    contentDescription = "Add Button",
                )
            }
        },
        backgroundColor = Color.Black,
    )
}

/**
 * The opt-in is required by stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun NotificationList(
    notificationMap: Map<String, List<Notification>>,
    onNotificationClick: (Notification) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        // Each group emits one header followed by its rows. The header stays pinned at the top
        // while that group's rows scroll under it, until the next header pushes it away.
        notificationMap.forEach { (date, notificationsForDate) ->
            stickyHeader {
                NotificationHeader(formatHeaderForNotificationGroup(date))
            }
            // No item keys are given, so rows are identified by position and state does not follow
            // an item when the list changes.
            items(notificationsForDate) { notification ->
                NotificationItem(
                    notification = notification,
                    onClick = onNotificationClick,
                )
            }
        }
    }
}

/**
 * A fixed 30dp grey band holding a single, non-wrapping line of header text.
 */
@Composable
private fun NotificationHeader(headerText: String) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(Color(0xFF363636)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = headerText,
            modifier = Modifier.padding(start = 16.dp),
            maxLines = 1,
            style = MaterialTheme.typography.h6,
        )
    }
}

/**
 * One row shows an unread dot, the title, the HTML body and the time, and the whole row reports
 * the notification on tap.
 */
@Composable
private fun NotificationItem(
    notification: Notification,
    onClick: (Notification) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // clickable comes after padding in the chain, so the tap and ripple area is the inset
        // content, not the padded margins.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 18.dp, end = 38.dp, bottom = 18.dp)
                    .clickable { onClick(notification) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This fixed 24dp column is present even with no dot, so titles line up for read and
            // unread rows.
            Column(modifier = Modifier.padding(top = 6.dp).width(24.dp)) {
                // The blue dot appears only while viewed is false.
                if (!notification.viewed) {
                    Box(
                        modifier =
                            Modifier
                                .size(8.dp)
                                .clip(CircleShape)
                                .background(AdrPaletteTokens.accentBlue),
                    )
                }
            }
            Column(modifier = Modifier.fillMaxWidth().padding(end = 30.dp)) {
                // Long titles are cut to two lines with an ellipsis. The body below has no line
                // limit here.
                Text(
                    text = notification.title,
                    style = MaterialTheme.typography.h4,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(Modifier.height(4.dp))
                // The body is handed to HtmlText as markup, not as plain text.
                HtmlText(html = notification.body)
                Spacer(Modifier.height(4.dp))
                // The time string is shown as given, with no formatting, in a smaller grey style.
                Text(
                    text = notification.time,
                    style = MaterialTheme.typography.body1,
                    fontSize = 12.sp,
                    lineHeight = 14.sp,
                    color = Color(0xFF9F9F9F),
                )
            }
        }
    }
}
