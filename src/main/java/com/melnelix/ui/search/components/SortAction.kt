/*
 * Sort options for the search sort dialog; all three share one sort icon and differ only in their
 * label string resource.
 */
package com.melnelix.ui.search.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class SortAction(override val iconResId: Int, override val labelResId: Int) :
    ContextDialogAction {
    Az(R.drawable.ic_sort_by, R.string.search_sort_a_z),
    Za(R.drawable.ic_sort_by, R.string.search_sort_z_a),
    MostRelevant(R.drawable.ic_sort_by, R.string.search_sort_most_relevant)
}
