/*
 * Stores and looks up web-bundle items through a DAO, keyed by a string and an optional media id.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.WebBundleLocalItemDao
import com.melnelix.data.impl.local.db.entities.WebBundleLocalItemEntity
import com.melnelix.data.models.WebBundleLocalItem
import com.melnelix.data.repositories.WebBundleLocalItemRepository

import javax.inject.Inject

internal class WebBundleLocalItemRepositoryImpl @Inject constructor(
    private val webLocalDao: WebBundleLocalItemDao,
) : WebBundleLocalItemRepository {

    override fun getLocalItem(key: String, mediaId: Int?) = webLocalDao.getWebBundleLocalItem(key, mediaId)

    /**
     * The cast means callers must pass a WebBundleLocalItemEntity; any other WebBundleLocalItem
     * implementation throws ClassCastException.
     */
    override suspend fun setLocalItem(item: WebBundleLocalItem) = webLocalDao.insert(item as WebBundleLocalItemEntity)
}
