package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.WebBundleLocalItemEntity

@Dao
interface WebBundleLocalItemDao : BaseDao<WebBundleLocalItemEntity> {
    /**
     * mediaContentId = NULL is never true in SQL, so a null mediaId always returns null. This call
     * is blocking.
     */
    @Query("SELECT * FROM WebBundleLocalItemEntity WHERE id = :key AND mediaContentId = :mediaId")
    fun getWebBundleLocalItem(key: String, mediaId: Int?): WebBundleLocalItemEntity?
}
