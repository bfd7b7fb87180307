/*
 * Room row for the events table that also implements the Event model. Each row is keyed by a
 * generated id.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.Event
import java.util.HashMap

/**
 * Room can store the params HashMap only through a type converter on the database. The default id
 * of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "events")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    @ColumnInfo(name = "parameters") override val params: HashMap<String, String>,
    @ColumnInfo(name = "account_id") override val accountId: Int,
) : BaseEntity, Event
