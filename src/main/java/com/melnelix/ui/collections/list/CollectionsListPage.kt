/*
 * Names the two tabs of the collections list, each with its label resource.
 */
package com.melnelix.ui.collections.list

import com.melnelix.ui.common.R

enum class CollectionsListPage(val labelResId: Int) {
    Local(R.string.my_collections_button),
    Shared(R.string.promoted_collections_button);
}
