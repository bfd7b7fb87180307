/*
 * Adapts viewModel.toggleMenu into a no-argument callback that toggles once per call.
 */
package com.melnelix.ui.notifications.whatsnew

private class WhatsNewDropToggleMenu(
    private val viewModel: WhatsNewViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleMenu()
    }
}
