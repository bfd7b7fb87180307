/*
 * Click-callback counterpart of ScrollToTabEffect, matching ScrollToPageOnClick line for line.
 */
package com.melnelix.ui.profile

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine that scrolls pagerState to index.
 */
@OptIn(ExperimentalPagerApi::class)
class ScrollToTabOnClick(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        // Each click launches its own coroutine and does not wait for earlier ones.
        coroutineScope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
