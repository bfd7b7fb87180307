/*
 * Returns null as the content type for any item.
 */
package com.melnelix.ui.notifications.whatsnew

private object WhatsNewMediaContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
