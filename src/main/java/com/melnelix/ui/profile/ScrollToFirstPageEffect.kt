/*
 * Suspending effect that jumps the pager to page zero without animation; it must run inside a
 * coroutine.
 */
package com.melnelix.ui.profile

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
class ScrollToFirstPageEffect(
    private val pagerState: PagerState,
) {

    suspend operator fun invoke() {
        pagerState.scrollToPage(0)
    }
}
