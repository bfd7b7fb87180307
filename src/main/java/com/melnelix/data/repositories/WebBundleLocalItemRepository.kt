/*
 * Contract for local web bundle items: a non-suspending read by key and optional media id, and a
 * suspending write.
 */
package com.melnelix.data.repositories

import com.melnelix.data.models.WebBundleLocalItem

interface WebBundleLocalItemRepository {

    fun getLocalItem(key: String, mediaId: Int?): WebBundleLocalItem?

    suspend fun setLocalItem(item: WebBundleLocalItem)
}
