/*
 * Lists the channels a share can go to, each with an icon and a label resource; getShareIntent
 * builds a different intent for each constant.
 */
package com.melnelix.ui.common.components.dialogs.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnelix.ui.common.R

enum class ShareTarget(
    @DrawableRes
    val iconResId: Int,
    @StringRes
    val labelResId: Int,
) {
    Outlook(R.drawable.ic_envelope, R.string.dialog_share_action_outlook),
    WhatsApp(R.drawable.ic_envelope, R.string.dialog_share_action_whatsapp),
    Email(R.drawable.ic_envelope, R.string.dialog_share_action_email),
    Sms(R.drawable.ic_envelope, R.string.dialog_share_action_sms)
}
