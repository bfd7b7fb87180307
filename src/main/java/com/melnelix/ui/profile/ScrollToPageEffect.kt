package com.melnelix.ui.profile

import com.google.accompanist.pager.PagerState

/**
 * Scrolls pagerState to index.
 */
class ScrollToPageEffect(
    private val pagerState: PagerState,
    private val index: Int,
) {

    /**
     * Suspends until the jump is done, so call it from a coroutine.
     */
    suspend operator fun invoke() {
        pagerState.scrollToPage(index)
    }
}
