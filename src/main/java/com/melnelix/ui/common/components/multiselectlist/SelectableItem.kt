/*
 * Selectable item compared and hashed by id alone, so SelectableItem(1, "a") equals
 * SelectableItem(1, "b").
 */
package com.melnelix.ui.common.components.multiselectlist

open class SelectableItem(val id: Int, var value: String = "") {
    override fun equals(other: Any?): Boolean = (other is SelectableItem && other.id == id)
    override fun hashCode(): Int {
        return id
    }
}
