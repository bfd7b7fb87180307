/*
 * Holds the drawer's user details and counts; the defaults give an empty state with blank text, no
 * image and zero counts.
 */
package com.melnelix.adr.ui.app.drawer

data class NavigationDrawerUiState(
    val userName: String = "",
    val userTitle: String = "",
    val userImage: Any? = null,
    val notificationCount: Int = 0,
    val favoritesCount: Int = 0,
    val downloadsCount: Int = 0,
    val basketCount: Int = 0,
    val microlearningEnabled: Boolean = false,
)
