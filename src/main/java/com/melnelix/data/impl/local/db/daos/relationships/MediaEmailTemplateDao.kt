/*
 * Holds the media-email template link rows and a purge that keeps only the refs the caller lists.
 */
package com.melnelix.data.impl.local.db.daos.relationships

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.daos.BaseDao
import com.melnelix.data.impl.local.db.entities.relationships.MediaEmailTemplateCrossRef

@Dao
interface MediaEmailTemplateDao : BaseDao<MediaEmailTemplateCrossRef> {
    @Query("SELECT * FROM media_email_template_cross_refs")
    suspend fun getAllMediaEmailTemplateCrossRefs(): List<MediaEmailTemplateCrossRef>

    suspend fun purgeMediaEmailTemplateCrossRefs(except: List<MediaEmailTemplateCrossRef>) {
        val saved = getAllMediaEmailTemplateCrossRefs()
        val exceptSet = except.toSet()

        // Matching is by equals; for example, stored X, Y with except [Y] deletes only X, and an
        // empty except deletes both.
        val diff = saved.minus(exceptSet)

        delete(diff)
    }
}
