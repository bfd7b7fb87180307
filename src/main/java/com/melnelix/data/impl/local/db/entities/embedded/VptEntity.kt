package com.melnelix.data.impl.local.db.entities.embedded

import com.melnelix.data.models.Vpt

/**
 * Data class, so instances with the same publicUrl compare equal.
 */
data class VptEntity(
    override val publicUrl: String
) : Vpt
