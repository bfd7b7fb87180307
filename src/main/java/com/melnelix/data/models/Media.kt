/*
 * A media item as a ContentItem, with optional file and thumbnail records, email fields, string
 * timestamps, new, download and offline flags, and its external access options.
 */
package com.melnelix.data.models

interface Media : ContentItem {
    override val id: Int
    override val accountId: Int
    override val description: String
    override val name: String

    val fileRecord: FileRecord?
    val thumbnailFileRecord: FileRecord?

    val website: String?
    val emailSubject: String
    val emailTo: String
    val lastUpdated: String
    val createdOn: String
    val link: String?

    val isNew: Boolean
    val isDownloadable: Boolean
    val isAvailableOffline: Boolean

    val externalAccessOptions: ExternalAccessOptions
}
