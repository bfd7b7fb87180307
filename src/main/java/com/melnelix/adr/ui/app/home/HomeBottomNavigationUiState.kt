/*
 * Holds the bottom navigation's basket badge count, which starts at zero.
 */
package com.melnelix.adr.ui.app.home

data class HomeBottomNavigationUiState(
    val basketCount: Int = 0
)
