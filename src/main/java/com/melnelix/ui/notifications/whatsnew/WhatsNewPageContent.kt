/*
 * Fills a lazy column for the page at the given index. The Media page becomes a media grid whose
 * items can only be opened, and every other page adds nothing.
 */
package com.melnelix.ui.notifications.whatsnew

import androidx.compose.foundation.lazy.LazyListScope
import com.melnelix.data.models.ContentItem
import com.melnelix.data.models.Media

internal class WhatsNewPageContent(
    private val index: Int,
    private val media: List<Media>,
    private val onOpenMediaItem: (ContentItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The index is looked up in WhatsNewPage.values(), so it must be in 0 until the page
        // count. Otherwise the lookup throws ArrayIndexOutOfBoundsException.
        when (WhatsNewPage.values()[index]) {
            // Selection is disabled here, so the selection callbacks do nothing
            WhatsNewPage.Media -> lazyColumn.whatsNewMediaGridView(
                media,
                onOpenMediaItem,
                false,
                WhatsNewIgnoreBoolean,
                setOf(),
                WhatsNewIgnoreSet,
                WhatsNewIgnoreMediaToggle,
                WhatsNewIgnoreList,
                2,
            )
            else -> { }
        }
    }
}
