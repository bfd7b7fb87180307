/*
 * Turns a page jump into a plain click callback. Each call launches a coroutine in coroutineScope
 * that moves the pager straight to index through WhatsNewScrollToPage, with no animated scroll.
 */
package com.melnelix.ui.notifications.whatsnew

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
private class WhatsNewScrollLauncher(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { WhatsNewScrollToPage(pagerState, index).scrollToPage() }
    }
}
