/*
 * Callable that forwards each invocation to the given dismiss callback.
 */
package com.melnelix.ui.common.components.contentselection

private class DismissAction(
    private val onDismissRequest: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
