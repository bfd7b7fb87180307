/*
 * Holds the boolean access permissions of ExternalAccessOptions in a plain class, without
 * data-class equality.
 */
package com.melnelix.data.impl.local.db.entities.embedded

import com.melnelix.data.models.ExternalAccessOptions

class ExternalAccessOptionsEntity(
    override val share: Boolean,
    override val download: Boolean,
    override val print: Boolean,
    override val addToPresentation: Boolean
) : ExternalAccessOptions
