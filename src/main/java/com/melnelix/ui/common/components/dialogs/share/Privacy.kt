/*
 * Lists the three privacy levels, each with a display title.
 */
package com.melnelix.ui.common.components.dialogs.share

enum class Privacy(val title: String) {
    PUBLIC("Public"),
    SEMI_GATED("Semi-Gated"),
    GATED("Gated")
}
