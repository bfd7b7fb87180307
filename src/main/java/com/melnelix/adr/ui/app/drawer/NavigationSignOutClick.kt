/*
 * Adapts a drawer action callback into a no-argument click handler that always reports SignOut.
 */
package com.melnelix.adr.ui.app.drawer

private class NavigationSignOutClick(
    private val onActionClick: (NavigationDrawerAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionClick(NavigationDrawerAction.SignOut)
    }
}
