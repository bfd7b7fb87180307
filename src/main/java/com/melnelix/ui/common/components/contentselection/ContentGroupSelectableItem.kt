/*
 * Adds a description and a size to a selectable item; the value defaults to an empty string.
 */
package com.melnelix.ui.common.components.contentselection

import com.melnelix.ui.common.components.multiselectlist.SelectableItem

class ContentGroupSelectableItem(
    id: Int,
    value: String = "",
    val description: String,
    val size: Long,
): SelectableItem(id, value)
