/*
 * Screen state: a user, null until known, and a count starting at zero.
 */
package com.melnelix.ui.profile

import com.melnelix.data.models.User

data class AboutUiState(
    val user: User? = null,
    val mediaCount: Int = 0,
)
