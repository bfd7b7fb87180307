/*
 * Shared no-op callback taking a Media and a flag, ignoring both.
 */
package com.melnelix.ui.notifications.whatsnew

import com.melnelix.data.models.Media

internal object WhatsNewIgnoreMediaToggle : (Media, Boolean) -> Unit {
    override fun invoke(media: Media, isSelected: Boolean) {}
}
