/*
 * Picks a thumbnail or website from a ContentItem by its type; any other type gives null.
 */
package com.melnelix.data.models

val ContentItem.thumbnailImage: FileRecord? get() = when (this) {
    is Category -> thumbnailFileRecord
    is Media -> thumbnailFileRecord
    else -> null
}

/**
 * A Category gives an empty string rather than null.
 */
val ContentItem.website: String? get() = when (this) {
    is Category -> ""
    is Media -> website
    else -> null
}
