/*
 * Room DAO for stored generic HTTP requests. getAllRequests emits every row again, in no set
 * order, whenever generic_http_requests changes.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.GenericHttpRequestEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface GenerichHttpRequestDao: BaseDao<GenericHttpRequestEntity> {
    @Query("SELECT * FROM generic_http_requests")
    fun getAllRequests(): Flow<List<GenericHttpRequestEntity>>
}
