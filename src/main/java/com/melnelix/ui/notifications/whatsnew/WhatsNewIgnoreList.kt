/*
 * Shared no-op callback that discards any list of media IDs.
 */
package com.melnelix.ui.notifications.whatsnew

internal object WhatsNewIgnoreList : (List<Int>) -> Unit {
    override fun invoke(mediaIds: List<Int>) {}
}
