/*
 * Ignores the permission result and always refreshes the push token through the activity.
 */
package com.melnelix.adr.ui

class MainActivityLauncherCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        activity.updateFirebaseToken()
    }
}
