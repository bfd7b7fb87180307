/*
 * Parcelable routes within the notifications area: Details holds a notification id, WebView a URL,
 * and List and WhatsNew hold no data.
 */
package com.melnelix.ui.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface NotificationRouting : Parcelable {

    @Parcelize
    object List : NotificationRouting

    @Parcelize
    data class Details(val notificationId: Int) : NotificationRouting

    @Parcelize
    data class WebView(val url: String) : NotificationRouting

    @Parcelize
    object WhatsNew : NotificationRouting

}
