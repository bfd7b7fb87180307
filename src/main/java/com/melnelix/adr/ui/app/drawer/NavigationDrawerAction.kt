/*
 * Enumerates the navigation drawer's entries, pairing each with a string resource for its label
 * and a drawable resource for its icon; the annotations let lint reject an id of the wrong
 * resource type.
 */
package com.melnelix.adr.ui.app.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melnelix.ui.common.R

/**
 * Declaration order is the order values() returns, so reordering entries changes any list built
 * from it.
 */
enum class NavigationDrawerAction(
    @StringRes val labelResId: Int,
    @DrawableRes val iconResId: Int,
) {
    Favorites(
        labelResId = R.string.drawer_action_favorites,
        iconResId = com.melnelix.ui.common.R.drawable.ic_heart,
    ),
    Presentations(
        labelResId = R.string.drawer_action_my_presentations,
        iconResId = com.melnelix.ui.common.R.drawable.ic_presentation,
    ),
    Downloads(
        labelResId = R.string.drawer_action_my_downloads,
        iconResId = com.melnelix.ui.common.R.drawable.ic_download,
    ),
    Notifications(
        labelResId = R.string.drawer_action_notifications,
        iconResId = com.melnelix.ui.common.R.drawable.ic_bell,
    ),
    Profile(
        labelResId = R.string.drawer_action_profile,
        iconResId = com.melnelix.ui.common.R.drawable.ic_profile,
    ),
    /**
     * From here on the icons use the imported R; both forms name com.melnelix.ui.common.R.
     */
    Microlearning(
        labelResId = R.string.drawer_action_micro_learning,
        iconResId = R.drawable.ic_graduation_cap,
    ),
    /**
     * Settings, HelpCenter and SignOut are the values that the fixed click forwarders in this
     * package pass to their callback.
     */
    Settings(
        labelResId = R.string.drawer_action_settings,
        iconResId = R.drawable.ic_gear,
    ),
    HelpCenter(
        labelResId = R.string.drawer_action_help_center,
        iconResId = R.drawable.ic_question_mark,
    ),
    SignOut(
        labelResId = R.string.drawer_action_sign_out,
        iconResId = R.drawable.ic_sign_out,
    ),
}
