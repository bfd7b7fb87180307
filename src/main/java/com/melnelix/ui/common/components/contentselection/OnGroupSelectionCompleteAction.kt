/*
 * Forwards to the completion callback, which selectNewContentGroup runs only after the group is
 * marked downloaded and set in the session.
 */
package com.melnelix.ui.common.components.contentselection

/**
 * @see [ContentSelectionViewModel.selectNewContentGroup]
 */

internal class OnGroupSelectionCompleteAction(
    private val onGroupSelectionComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onGroupSelectionComplete()
    }
}
