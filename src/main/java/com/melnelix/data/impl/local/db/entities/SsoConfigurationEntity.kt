/*
 * Stores one SSO configuration row per accountID in Room; being a plain class, it lacks data-class
 * equality and copy.
 */
package com.melnelix.data.impl.local.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnelix.data.models.SsoConfiguration

@androidx.annotation.Keep
@Entity(
    tableName = LocalTables.SSO_CONFIGURATIONS_TABLE,
)
class SsoConfigurationEntity (
    @PrimaryKey override val accountID: Long,
    override val url: String,
    override val accountName: String
) : SsoConfiguration
