/*
 * Copies the theme stored for the given user's account into the main activity state; run suspends
 * while collecting, and each emitted theme replaces the previous one.
 */
package com.melnelix.adr.ui

import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class ThemeObserver(
    private val viewModel: MainActivityViewModel,
    private val user: SessionUser,
) {
    suspend fun run() {
        viewModel.themeRepository
            .getAccountThemeWhere(accountId = user.accountId)
            .collectLatest { theme ->
                viewModel._activityState
                    .update { state -> state.copy(accountTheme = theme) }
            }
    }
}
