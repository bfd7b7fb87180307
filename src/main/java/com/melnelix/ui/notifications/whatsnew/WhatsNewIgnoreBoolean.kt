/*
 * Shared no-op Boolean callback that discards every value it receives.
 */
package com.melnelix.ui.notifications.whatsnew

internal object WhatsNewIgnoreBoolean : (Boolean) -> Unit {
    override fun invoke(isSelectingContent: Boolean) {}
}
