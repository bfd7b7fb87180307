/*
 * Wraps the view model's signOut as a no-argument callback for UI code.
 */
package com.melnelix.adr.ui

internal class SignOutAction(private val viewModel: MainActivityViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.signOut()
    }
}
