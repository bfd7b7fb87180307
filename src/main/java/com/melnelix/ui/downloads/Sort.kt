/*
 * Alphabetical orders for media names: Az ascending, Za descending.
 */
package com.melnelix.ui.downloads

enum class Sort { Az, Za }
