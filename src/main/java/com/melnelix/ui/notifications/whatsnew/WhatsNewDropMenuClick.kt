package com.melnelix.ui.notifications.whatsnew

import com.melnelix.ui.common.components.ModusDropMenuItem
import com.melnelix.ui.notifications.list.NotificationDropMenuItem

internal class WhatsNewDropMenuClick(
    private val onOpenNotifications: () -> Unit,
    private val viewModel: WhatsNewViewModel,
) : (ModusDropMenuItem) -> Unit {
    override fun invoke(dropItem: ModusDropMenuItem) {
        // An item that is not a NotificationDropMenuItem throws ClassCastException; every item
        // toggles the menu, and Notifications also opens the notifications.
        when (dropItem as NotificationDropMenuItem) {
            NotificationDropMenuItem.Notifications -> {
                viewModel.toggleMenu()
                onOpenNotifications()
            }
            else -> viewModel.toggleMenu()
        }
    }
}
