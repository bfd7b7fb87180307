package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.EmailTemplateEntity

@Dao
interface EmailTemplateDao: BaseDao<EmailTemplateEntity> {
    /**
     * The return type is non-null, so callers must pass an id that exists.
     */
    @Query("Select * from EmailTemplateEntity where id = :emailTemplateId")
    suspend fun getEmailTemplate(emailTemplateId: Int): EmailTemplateEntity

    @Query("Select * from EmailTemplateEntity where mediaId = :mediaId")
    suspend fun getEmailTemplatesForMedia(mediaId: Int): List<EmailTemplateEntity>
}
