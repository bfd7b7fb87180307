/*
 * Lists the two sort orders offered as context dialog actions; each pairs the shared sort icon
 * with its own label.
 */
package com.melnelix.ui.downloads.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

internal enum class SortAction(
    override val iconResId: Int,
    override val labelResId: Int,
) : ContextDialogAction {
    Az(
        iconResId = R.drawable.ic_sort_by,
        labelResId = R.string.search_sort_a_z,
    ),
    Za(
        iconResId = R.drawable.ic_sort_by,
        labelResId = R.string.search_sort_z_a,
    );
}
