/*
 * Follows the theme of the session user's selected content group and copies each theme it emits
 * into the activity state.
 */
package com.melnelix.adr.ui

import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal class SessionThemeLambda(
    private val viewModel: MainActivityViewModel,
) : suspend (SessionUser) -> Unit {
    override suspend fun invoke(user: SessionUser) {
        // collectLatest keeps invoke suspended until the theme flow completes.
        viewModel.themeRepository.getGroupThemeWhere(user.selectedContentGroupId).collectLatest { theme ->
            viewModel._activityState.update { it.copy(groupTheme = theme) }
        }
    }
}
