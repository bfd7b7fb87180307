/*
 * Handles a tap on one media tile. While selection mode is on, it adds or removes that media's ID
 * in the selected set. Otherwise it opens the media through onContentItemClick. Every input is
 * captured at construction, so each instance reflects one snapshot of the selection state.
 */
package com.melnelix.ui.notifications.whatsnew

import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class WhatsNewMediaClick(
    private val isSelectingContent: Boolean,
    private val coroutineScope: CoroutineScope,
    private val onContentItemClick: (ContentItem) -> Unit,
    private val media: Media,
    private val isSelected: Boolean,
    private val onSelectedMediaIdsChange: (Set<Int>) -> Unit,
    private val selectedMediaIds: Set<Int>,
) : () -> Unit {
    override fun invoke() {
        if (isSelectingContent) {
            // The toggle is launched in a coroutine because toggleSelection suspends. It applies
            // the captured isSelected and selectedMediaIds, so an instance built before a
            // selection change would work from the outdated set.
            coroutineScope.launch {
                WhatsNewToggleMediaSelection(isSelected, onSelectedMediaIdsChange, selectedMediaIds, media).toggleSelection()
            }
        } else {
            onContentItemClick(media)
        }
    }
}
