/*
 * Mutates the given item's value in place, then passes that same item to the change callback.
 */
package com.melnelix.ui.profile

class InfoItemEditAction(
    private val onInfoItemChanged: (infoItem: BasicInfoItem) -> Unit,
) : (BasicInfoItem, String) -> Unit {

    override fun invoke(
        item: BasicInfoItem,
        newValue: String,
    ) {
        item.value = newValue
        onInfoItemChanged(item)
    }
}
