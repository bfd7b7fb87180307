/*
 * Defines the only dialog action for removing media from a collection, pairing the collections
 * icon with its removal label.
 */
package com.melnelix.ui.common.components.dialogs.media

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class CollectionMediaAction(override val iconResId: Int, override val labelResId: Int) :
    ContextDialogAction {

    RemoveFromCollection(
        iconResId = R.drawable.ic_collections,
        labelResId = R.string.collection_remove_button
    ),

}
