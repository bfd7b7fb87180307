/*
 * Shared no-op callback that discards any set of selected IDs.
 */
package com.melnelix.ui.notifications.whatsnew

internal object WhatsNewIgnoreSet : (Set<Int>) -> Unit {
    override fun invoke(selectedMediaIds: Set<Int>) {}
}
