/*
 * Parcelable dialog routes for notifications; the single case carries a list of media ids.
 */
package com.melnelix.ui.notifications

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface NotificationDialogRouting : Parcelable {

    @Parcelize
    data class WhatsNewActions(val newMediaIds: List<Int>) : NotificationDialogRouting
}
