/*
 * Gets the selected user by index, giving null when the index is out of range, which counts as
 * signed out.
 */
package com.melnelix.data.models

val Session.selectedSessionUser: SessionUser? get() = sessionUsers.getOrNull(selectedSessionUserIndex)

val Session.isSignedIn: Boolean get() = selectedSessionUser != null
