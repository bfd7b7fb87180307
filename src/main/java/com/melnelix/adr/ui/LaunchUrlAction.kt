/*
 * Adapts the activity's launchUrl into a plain function taking a URL string.
 */
package com.melnelix.adr.ui

internal class LaunchUrlAction(private val activity: MainActivity) : Function1<String, Unit> {
    override fun invoke(url: String) {
        activity.launchUrl(url)
    }
}
