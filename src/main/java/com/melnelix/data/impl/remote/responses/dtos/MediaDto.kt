/*
 * Holds one media item decoded from remote JSON with kotlinx.serialization, where @SerialName maps
 * server keys such as title or thumb_url onto local property names, and categories, tags, the file
 * and external access options decode into nested DTOs.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with a default may be missing from the JSON; under default Json settings the rest,
 * including nullable link and externalAccessOptions, must appear. available_offline decodes as an
 * Int, not a Boolean.
 */
@Serializable
data class MediaDto(
    val id: Int,
    @SerialName("title")
    val name: String,
    @SerialName("app_notes")
    val description: String,
    @SerialName("categories")
    val mediaCategories: List<MediaCategoryDto>,
    @SerialName("tag_objects")
    val mediaTags: List<MediaTagDto>,
    @SerialName("followup_templates")
    val emailTemplateIds: List<Int>,
    @SerialName("file")
    val mediaFile: MediaFileDto,
    @SerialName("thumb_url")
    val thumbnailUrl: String? = null,
    @SerialName("thumb_bytes")
    val thumbnailSize: Long = 0,
    val link: String?,
    val website: String? = "",
    val created: String = "",
    val updated: String = "",
    @SerialName("downloadable")
    val isDownloadable: Boolean,
    @SerialName("available_offline")
    val isAvailableOffline: Int,
    val subject: String = "",
    val to: String = "",
    @SerialName("external_access_options")
    val externalAccessOptions: ExternalAccessOptionsDto?
)
