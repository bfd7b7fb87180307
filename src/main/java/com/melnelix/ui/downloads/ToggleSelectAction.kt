/*
 * Calls the view model's argument-less toggleSelectMedias on each call.
 */
package com.melnelix.ui.downloads

class ToggleSelectAction(
    private val viewModel: DownloadsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleSelectMedias()
    }
}
