package com.melnelix.ui.common.components

/**
 * Represents a single item in a [BreadcrumbTrail]
 *
 * @property label The text label to display
 * @property onClick The optional callback invoked when this item is clicked.
 * If null, the item is treated as non interactive.
 */
data class Breadcrumb(
    val label: String,
    val onClick: (() -> Unit)? = null
)
