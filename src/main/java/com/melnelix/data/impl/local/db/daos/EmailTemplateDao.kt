/*
 * Room lookups of email templates, either one by id or every template linked to a media item
 * through media_email_template_cross_refs.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.EmailTemplateEntity

@Dao
interface EmailTemplateDao: BaseDao<EmailTemplateEntity> {
    @Query("SELECT * FROM email_templates WHERE email_template_id = :emailTemplateId")
    suspend fun getEmailTemplate(emailTemplateId: Int): EmailTemplateEntity

    /**
     * The list has no set order, and an unknown mediaId gives an empty list.
     */
    @Query("SELECT email_templates.* FROM media_email_template_cross_refs JOIN email_templates ON email_templates.email_template_id = media_email_template_cross_refs.email_template_id WHERE media_email_template_cross_refs.media_id = :mediaId")
    suspend fun getEmailTemplatesForMedia(mediaId: Int): List<EmailTemplateEntity>
}
