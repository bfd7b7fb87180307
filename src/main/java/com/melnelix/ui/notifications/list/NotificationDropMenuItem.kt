/*
 * Defines two dropdown menu entries, each pairing a title string resource with an icon drawable,
 * which it exposes through the ModusDropMenuItem properties.
 */
package com.melnelix.ui.notifications.list

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.ModusDropMenuItem

enum class NotificationDropMenuItem(
    override val titleResId: Int,
    override val iconResId: Int,
) : ModusDropMenuItem {
    /**
     * NotificationListUiState uses this entry as its default selectedFilter.
     */
    Notifications(
        titleResId = R.string.notification_title,
        iconResId = R.drawable.ic_bell,
    ),
    WhatsNew(
        titleResId = R.string.whats_new_title,
        iconResId = R.drawable.ic_info,
    )
}
