/*
 * Defines the two share options offered in the dialog, each pairing a drawable icon with a label
 * and a longer description string.
 */
package com.melnelix.ui.common.components.dialogs.share

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnelix.ui.common.R

/**
 * The resource annotations let lint check that each constant passes a drawable id and string ids
 * in the matching slots.
 */
enum class ShareOptionTarget(
    @DrawableRes
    val iconResId: Int,
    @StringRes
    val labelResId: Int,
    @StringRes
    val labelDescriptionResId: Int
) {
    ShareViaEmail(
        R.drawable.ic_envelope,
        R.string.dialog_option_share_email,
        R.string.dialog_option_share_email_description
    ),
    ShareLing(
        R.drawable.ic_asset_link,
        R.string.dialog_option_share_link,
        R.string.dialog_option_share_link_description
    )
}
