package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

/**
 * Web Bundle资源DTO
 */
@Serializable
data class WebBundleResourceDto(
    /** 资源键值 */
    val key: String,
    /** 资源地址 */
    val url: String,
    /** 资源大小 */
    val size: Long,
    /** 资源类型 */
    val type: String,
    /** 文件名 */
    val fileName: String
)
