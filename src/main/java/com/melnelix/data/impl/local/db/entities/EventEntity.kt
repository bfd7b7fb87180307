package com.melnelix.data.impl.local.db.entities

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.melnelix.data.models.Event
import java.util.HashMap

/**
 * accountId must match an existing LearningActivityEntity id, or the insert fails the foreign-key
 * check.
 */
@Entity(foreignKeys = [ForeignKey(entity = LearningActivityEntity::class, parentColumns = arrayOf("id"), childColumns = arrayOf("accountId"))])
internal data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    override val params: HashMap<String, String>,
    override val accountId: Int,
) : BaseEntity, Event
