package com.melnelix.ui.common.components.content

/**
 * A button offered by [ContentNoResults]: its label and what a tap does.
 */
data class Action(
    val label: String,
    val onAction: () -> Unit,
)
