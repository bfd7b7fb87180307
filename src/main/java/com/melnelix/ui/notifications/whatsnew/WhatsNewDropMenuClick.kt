package com.melnelix.ui.notifications.whatsnew

import com.melnelix.ui.common.components.ModusDropMenuItem
import com.melnelix.ui.notifications.list.NotificationDropMenuItem

internal class WhatsNewDropMenuClick(
    private val onOpenNotifications: () -> Unit,
    private val viewModel: WhatsNewViewModel,
) : (ModusDropMenuItem) -> Unit {
    override fun invoke(dropItem: ModusDropMenuItem) {
        // An item that is not a NotificationDropMenuItem throws ClassCastException; every item
        // except Notifications only toggles the menu.
        when (dropItem as NotificationDropMenuItem) {
            NotificationDropMenuItem.Notifications -> onOpenNotifications()
            else -> viewModel.toggleMenu()
        }
    }
}
