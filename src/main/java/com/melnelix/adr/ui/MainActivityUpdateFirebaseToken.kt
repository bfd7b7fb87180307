/*
 * Forwards the token and enabled flag to viewModel.postDevice with a fixed string identifier.
 */
package com.melnelix.adr.ui

internal suspend fun MainActivity.postFirebaseToken(token: String, enabled: Boolean) {
    viewModel.postDevice(token, "nextgen-android", enabled)
}
