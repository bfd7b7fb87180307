/*
 * Room reads of web bundle resources keyed by a string key, singly or in full, as one-shot or
 * observed calls, plus a blocking purge.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.WebBundleResourceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WebBundleResourceDao : BaseDao<WebBundleResourceEntity> {
    /**
     * `key` is quoted because KEY is an SQL keyword.
     */
    @Query("SELECT * FROM web_bundle_resources WHERE `key` = :key")
    fun getWebBundleResourceFlow(key: String): Flow<WebBundleResourceEntity?>

    @Query("SELECT * FROM web_bundle_resources")
    fun getWebBundleResourcesFlow(): Flow<List<WebBundleResourceEntity>>

    @Query("SELECT * FROM web_bundle_resources WHERE `key` = :key")
    suspend fun getWebBundleResource(key: String): WebBundleResourceEntity?

    @Query("SELECT * FROM web_bundle_resources")
    suspend fun getWebBundleResources(): List<WebBundleResourceEntity>

    /**
     * Deletes every resource whose key is not in validKeys, so an empty list deletes all of them.
     */
    @Query("DELETE FROM web_bundle_resources WHERE `key` NOT IN (:validKeys)")
    fun purgeDigitalSalesRooms(validKeys: List<String>)
}
