/*
 * Callback that calls viewModel.toggleMenu once for each invocation.
 */
package com.melnelix.ui.notifications.whatsnew

private class WhatsNewToggleMenu(
    private val viewModel: WhatsNewViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleMenu()
    }
}
