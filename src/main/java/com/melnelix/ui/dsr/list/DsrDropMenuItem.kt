/*
 * Lists the four filter choices for the drop menu, each pairing a title string with an icon
 * drawable to meet ModusDropMenuItem; UpdateFilterAction casts selected menu items back to this
 * enum.
 */
package com.melnelix.ui.dsr.list

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.ModusDropMenuItem

enum class DsrDropMenuItem(
    override val titleResId: Int,
    override val iconResId: Int,
) : ModusDropMenuItem {
    AllFollowUps(
        titleResId = R.string.dsr_title,
        iconResId = R.drawable.ic_envelope,
    ),
    Shared(
        titleResId = R.string.dsr_filter_shared,
        iconResId = R.drawable.ic_share,
    ),
    Archived(
        titleResId = R.string.dsr_filter_archived,
        iconResId = R.drawable.ic_clock,
    ),
    Deleted(
        titleResId = R.string.dsr_filter_deleted,
        iconResId = R.drawable.ic_trash,
    )
}
