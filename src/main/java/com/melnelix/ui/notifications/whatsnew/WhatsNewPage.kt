/*
 * Lists the three What's New pages, each tied to its title string resource.
 */
package com.melnelix.ui.notifications.whatsnew

import com.melnelix.ui.common.R

enum class WhatsNewPage(val titleResId: Int) {
    Media(R.string.new_media_title),
    Categories(R.string.new_category_title),
    Collections(R.string.new_collections_title)
}
