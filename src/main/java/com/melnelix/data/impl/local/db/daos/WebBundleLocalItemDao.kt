package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.WebBundleLocalItemEntity

@Dao
interface WebBundleLocalItemDao : BaseDao<WebBundleLocalItemEntity> {
    /**
     * IS compares NULL as a value, so a null mediaId finds the item stored without media. This call
     * is blocking.
     */
    @Query("SELECT * FROM web_bundle_local_items WHERE `key` = :key AND media_id IS :mediaId")
    fun getWebBundleLocalItem(key: String, mediaId: Int?): WebBundleLocalItemEntity?
}
