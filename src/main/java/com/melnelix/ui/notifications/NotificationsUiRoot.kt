/*
 * Shows the notifications area, with one navigation host switching between the notification list,
 * the what's-new feed, a notification's details and an in-app web page. A second dialog host,
 * composed on top, shows the actions dialog for new media. Both hosts use one
 * NotificationsViewModel: its collected state supplies the notifications, and clicks mark
 * notifications or new media as read through it. The starting screen depends on whether a
 * notification id is passed in. A helper renders an HTML string in a gray TextView capped at three
 * lines.
 */
package com.melnelix.ui.notifications

import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.melnelix.data.models.Media
import com.melnelix.ui.common.util.MediaViewerConfiguration
import com.melnelix.ui.common.util.hiltViewModel
import com.melnelix.ui.common.util.toMediaViewerConfiguration
import com.melnelix.ui.notifications.components.WhatsNewAction
import com.melnelix.ui.notifications.components.WhatsNewActionsDialog
import com.melnelix.ui.notifications.details.NotificationDetailsScreen
import com.melnelix.ui.notifications.details.NotificationWebViewScreen
import com.melnelix.ui.notifications.list.NotificationListScreen
import com.melnelix.ui.notifications.whatsnew.WhatsNew
import dev.olshevski.navigation.reimagined.DialogNavHost
import dev.olshevski.navigation.reimagined.NavBackHandler
import dev.olshevski.navigation.reimagined.NavController
import dev.olshevski.navigation.reimagined.NavHost
import dev.olshevski.navigation.reimagined.navigate
import dev.olshevski.navigation.reimagined.pop
import dev.olshevski.navigation.reimagined.rememberNavController

@Composable
fun NotificationsUiRoot(
    onOpenNavigationDrawer: () -> Unit,
    openUrl: (String) -> Unit,
    onOpenAddToCollection: (List<Int>) -> Unit,
    onOpenMedia: (MediaViewerConfiguration) -> Unit,
    notificationId: Int? = null,
    modifier: Modifier = Modifier,
) {
    // With a null id the stack starts at the list; with notificationId = 7 it starts with the
    // single entry Details(7).
    val navController = rememberNavController<NotificationRouting>(
        startDestination = if (notificationId == null) {
            NotificationRouting.List
        } else {
            NotificationRouting.Details(notificationId)
        }
    )
    val mainViewModel = hiltViewModel<NotificationsViewModel>()
    // collectAsState recomposes whenever the view model emits, so the list and the Details lookup
    // below rerun once notifications arrive.
    val mainState by mainViewModel.uiState.collectAsState()

    val context = LocalContext.current

    val notifications = mainState.notifications

    // The dialog stack starts empty, so no dialog shows until WhatsNewActions is pushed, and
    // popping on dismiss empties it again.
    val dialogNavController = rememberNavController<NotificationDialogRouting>(
        emptyList(),
    )

    NavBackHandler(navController)

    NavHost(
        controller = navController,
    ) {
        when (it) {
            NotificationRouting.List -> NotificationListScreen(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                onOpenWhatsNew = { navController.navigate(NotificationRouting.WhatsNew) },
                notifications = notifications,
                onNotificationItemClick = { notification ->
                    when (notification) {
                        else -> notification.url
                    }?.run {
                        // The when has only an else branch, so it just yields notification.url. A
                        // non-null url becomes `this` and opens the WebView route. Because
                        // navigate returns Unit, the elvis branch runs only for a null url and
                        // opens Details by id. Either way the notification is then marked read.
                        navController.navigate(NotificationRouting.WebView(this))
                    } ?: navController.navigate(
                        NotificationRouting.Details(
                            notification.id
                        )
                    )

                    mainViewModel.markNotificationAsRead(notification)
                }
            )

            // Only Media content opens the viewer, and other content is ignored. Opening
            // notifications pushes a new List entry rather than popping back.
            NotificationRouting.WhatsNew -> WhatsNew(
                onOpenNavigationDrawer = onOpenNavigationDrawer,
                onOpenContentItem = { content ->
                    if (content is Media) {
                        onOpenMedia(content.toMediaViewerConfiguration(context))
                    }
                },
                onOpenNotifications = {
                    navController.navigate(NotificationRouting.List)
                },
                onOpenWhatsNewActions = { newMediaIds ->
                    dialogNavController.navigate(NotificationDialogRouting.WhatsNewActions(newMediaIds))
                })

            is NotificationRouting.Details -> {
                // Nothing to show until the notifications have been loaded
                if (notifications.isEmpty()) {
                    // Nothing is drawn for this entry yet. The block reruns when mainState
                    // changes.
                    return@NavHost
                }
                val notification = notifications.firstOrNull { item -> item.id == it.notificationId }
                // An id missing from the loaded list falls back to the list screen while the route
                // stays Details.
                if (notification == null) {
                    NotificationList(notifications, onOpenNavigationDrawer, navController)
                    return@NavHost
                }
                // Back from details pops this entry, returning to whatever was beneath it.
                NotificationDetailsScreen(
                    onNavigateToParent = { navController.pop() },
                    notification = notification
                )
            }

            is NotificationRouting.WebView -> NotificationWebViewScreen(
                url = it.url,
                onNavigationBack = { navController.pop() })

            else -> Unit
        }
    }

    // Both dialog callbacks read newMediaIds from the route object `it`, so the ids travel with
    // the back stack entry rather than through the view model state.
    DialogNavHost(
        controller = dialogNavController
    ) {
        when (it) {
            is NotificationDialogRouting.WhatsNewActions -> WhatsNewActionsDialog(
                actions = WhatsNewAction.values().toList(),
                onMarkAsSeen = {
                    mainViewModel.markNewMediasAsRead(it.newMediaIds)
                },
                onOpenAddToCollection = {
                    onOpenAddToCollection(it.newMediaIds)
                },
                onDismissRequest = {
                    dialogNavController.pop()
                }
            )
        }
    }


}

/**
 * A list variant whose clicks always open Details by id, without checking url and without marking
 * the notification read.
 */
@Composable
private fun NotificationList(
    notifications: List<Notification>,
    onOpenNavigationDrawer: () -> Unit,
    navController: NavController<NotificationRouting>
) {
    NotificationListScreen(
        onOpenNavigationDrawer = onOpenNavigationDrawer,
        onOpenWhatsNew = { navController.navigate(NotificationRouting.WhatsNew) },
        notifications = notifications,
        onNotificationItemClick = { navController.navigate(NotificationRouting.Details(it.id)) }
    )
}

@Composable
fun HtmlText(html: String, modifier: Modifier = Modifier) {
    // The color is converted to an ARGB int once, outside the factory, because
    // TextView.setTextColor takes an int.
    val textColor = Color.Gray.toArgb()
    // The factory runs once to build the TextView. The update lambda sets the text on
    // recomposition, so a new html string replaces the shown one.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            TextView(context).apply {
                setTextColor(textColor);
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                maxLines = 3
            }
        },
        update = {
            it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    )
}
