/*
 * Immutable state holding readiness and sign-in flags, a string-to-string localization map and two
 * optional themes; defaults are false, empty and null.
 */
package com.melnelix.adr.ui

import com.melnelix.data.models.ModusTheme

data class MainActivityState(
    val isReady: Boolean = false,
    val isSignedIn: Boolean = false,
    val localizationMap: Map<String, String> = mapOf(),
    val accountTheme: ModusTheme? = null,
    val groupTheme: ModusTheme? = null,
)
