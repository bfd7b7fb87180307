/*
 * Holds media_tag_cross_refs rows, with a full read and a purge against a keep list.
 */
package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.MediaTagCrossRef

@Dao
interface MediaTagDao : BaseDao<MediaTagCrossRef> {
    @Query("SELECT * FROM media_tag_cross_refs")
    suspend fun fetchAll(): List<MediaTagCrossRef>

    suspend fun purgeMediaTags(validRefs: List<MediaTagCrossRef>) {
        val fetched = fetchAll()
        // Any stored tag ref without an equal in validRefs is deleted; an empty list clears the
        // table.
        val invalidRefs = fetched.minus(validRefs)

        delete(invalidRefs)
    }
}
