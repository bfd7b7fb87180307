/*
 * Calls toggleSelectMedias with no argument, leaving the outcome to the view model.
 */
package com.melnelix.ui.presentations

internal class DeselectAllAction(
    private val viewModel: PresentationsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleSelectMedias()
    }
}
