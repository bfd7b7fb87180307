/*
 * Behaves exactly like ScrollToPageEffect: a suspending jump without animation to the index fixed
 * at construction.
 */
package com.melnelix.ui.profile

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * Scrolls pagerState to index.
 */
@OptIn(ExperimentalPagerApi::class)
class ScrollToTabEffect(
    private val pagerState: PagerState,
    private val index: Int,
) {

    suspend operator fun invoke() {
        pagerState.scrollToPage(index)
    }
}
