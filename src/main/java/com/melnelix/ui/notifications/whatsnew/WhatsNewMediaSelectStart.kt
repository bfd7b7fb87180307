/*
 * Enters selection mode with exactly this media's ID selected.
 */
package com.melnelix.ui.notifications.whatsnew

import com.melnelix.data.models.Media

private class WhatsNewMediaSelectStart(
    private val isSelectingContent: Boolean,
    private val onIsSelectingContentChange: (Boolean) -> Unit,
    private val onSelectedMediaIdsChange: (Set<Int>) -> Unit,
    private val media: Media,
) : () -> Unit {
    override fun invoke() {
        // If selection mode is already on, this does nothing, so the current selection is kept
        // rather than reset.
        if (!isSelectingContent) {
            onIsSelectingContentChange(true)
            onSelectedMediaIdsChange(setOf(media.id))
        }
    }
}
