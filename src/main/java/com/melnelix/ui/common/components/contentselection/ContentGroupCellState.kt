/*
 * Lists the three states a content group cell can take.
 */
package com.melnelix.ui.common.components.contentselection

enum class ContentGroupCellState {
    DOWNLOADED, SELECTED, UNSELECTED
}
