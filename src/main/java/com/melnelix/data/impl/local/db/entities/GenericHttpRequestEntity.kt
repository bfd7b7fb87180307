/*
 * Room row that stores an HTTP request's URL, verb and body under a generated id, and can be used
 * as a GenericHttpRequest.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.GenericHttpRequest

/**
 * With no ColumnInfo names, the columns take the property names url, verb and body.
 */
@Entity(tableName = "generic_http_requests")
data class GenericHttpRequestEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    override val url: String,
    override val verb: String,
    override val body: String,
) : BaseEntity, GenericHttpRequest
