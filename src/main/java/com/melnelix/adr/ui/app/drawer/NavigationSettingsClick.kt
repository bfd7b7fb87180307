/*
 * Adapts a drawer action callback into a no-argument click handler that always reports Settings.
 */
package com.melnelix.adr.ui.app.drawer

private class NavigationSettingsClick(
    private val onActionClick: (NavigationDrawerAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onActionClick(NavigationDrawerAction.Settings)
    }
}
