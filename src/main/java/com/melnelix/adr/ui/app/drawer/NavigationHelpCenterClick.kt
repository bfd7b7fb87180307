/*
 * Adapts a drawer action callback into a no-argument click handler that always reports HelpCenter.
 */
package com.melnelix.adr.ui.app.drawer

private class NavigationHelpCenterClick(
    private val onActionClick: (NavigationDrawerAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionClick(NavigationDrawerAction.HelpCenter)
    }
}
