package com.melnelix.data.impl.local.db

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Room conversions for column types it cannot store itself. UUIDs need none: Room stores them as
 * BLOB on its own.
 */
class Converters {
    // Event parameters are kept as one JSON object in a TEXT column.
    @TypeConverter
    fun fromStringMap(map: HashMap<String, String>): String = Json.encodeToString(map)

    @TypeConverter
    fun toStringMap(json: String): HashMap<String, String> = Json.decodeFromString(json)
}
