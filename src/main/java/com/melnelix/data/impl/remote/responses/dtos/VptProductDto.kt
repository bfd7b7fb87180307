package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.Serializable

/**
 * VPT商品信息DTO
 */
@Serializable
data class VptProductDto(
    /** 产品公开地址 */
    val publicUrl: String
)
