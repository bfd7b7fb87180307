/*
 * Carries a key and value pair with an optional media id, which defaults to null.
 */
package com.melnelix.data.impl.local.db.entities.update

data class CreateWebBundleLocalItem(
    val key: String,
    val value: String,
    val mediaId: Int? = null
)
