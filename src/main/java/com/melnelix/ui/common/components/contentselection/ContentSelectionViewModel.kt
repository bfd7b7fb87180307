package com.melnelix.ui.common.components.contentselection

import com.melnelix.data.models.ContentGroup

/**
 * Maps name to value. id, description and size are passed across as they are.
 */
fun ContentGroup.toSelectableItem(): ContentGroupSelectableItem {
    return ContentGroupSelectableItem(
        id = id,
        value = name,
        description = description,
        size = size
    )
}
