/*
 * Reports a new selected set with this media's ID removed if isSelected is true, or added if it is
 * false. The captured set itself is left unchanged.
 */
package com.melnelix.ui.notifications.whatsnew

import com.melnelix.data.models.Media

internal class WhatsNewToggleMediaSelection(
    private val isSelected: Boolean,
    private val onSelectedMediaIdsChange: (Set<Int>) -> Unit,
    private val selectedMediaIds: Set<Int>,
    private val media: Media,
) {
    suspend fun toggleSelection() {
        // For example, with selectedMediaIds {3, 5} and media.id 5, true gives {3}. With media.id
        // 7, false gives {3, 5, 7}.
        if (isSelected) {
            onSelectedMediaIdsChange(selectedMediaIds - media.id)
        } else {
            onSelectedMediaIdsChange(selectedMediaIds + media.id)
        }
    }
}
