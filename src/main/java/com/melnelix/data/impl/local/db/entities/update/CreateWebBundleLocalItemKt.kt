/*
 * Maps a CreateWebBundleLocalItem onto a WebBundleLocalItemEntity, copying key, value and mediaId
 * unchanged.
 */
@file:JvmName("CreateWebBundleLocalItemKt")

package com.melnelix.data.impl.local.db.entities.update

import com.melnelix.data.impl.local.db.entities.WebBundleLocalItemEntity

fun CreateWebBundleLocalItem.toEntity() = WebBundleLocalItemEntity(
    key = key,
    value = value,
    mediaId = mediaId
)
