/*
 * Moves the pager to the captured index. Because scrollToPage suspends, it has to be called from a
 * coroutine.
 */
package com.melnelix.ui.notifications.whatsnew

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
internal class WhatsNewScrollToPage(
    private val pagerState: PagerState,
    private val index: Int,
) {
    suspend fun scrollToPage() {
        pagerState.scrollToPage(index)
    }
}
