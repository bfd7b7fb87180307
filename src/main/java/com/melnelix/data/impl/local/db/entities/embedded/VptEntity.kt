/*
 * Wraps a single public URL, stored in the public_url column when embedded.
 */
package com.melnelix.data.impl.local.db.entities.embedded

import androidx.room.ColumnInfo
import com.melnelix.data.models.Vpt

data class VptEntity(
    @ColumnInfo(name = "public_url") override val publicUrl: String
) : Vpt
