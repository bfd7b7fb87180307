/*
 * Suspending variant that jumps without animation to an index fixed at construction; callers must
 * invoke it from a coroutine.
 */
package com.melnelix.ui.profile

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Scrolls pagerState to index.
 */
@OptIn(ExperimentalPagerApi::class)
class ScrollToPageEffect(
    private val pagerState: PagerState,
    private val index: Int,
) {

    suspend operator fun invoke() {
        pagerState.scrollToPage(index)
    }
}
