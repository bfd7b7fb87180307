/*
 * Immutable state for the library screen; every field defaults to an empty list or null, so
 * LibraryUiState() describes a screen with no content.
 */
package com.melnelix.ui.library

import com.melnelix.data.models.Carousel
import com.melnelix.data.models.Category
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.Media

/**
 * Changes are made with copy(), which leaves fields it is not given unchanged.
 */
data class LibraryUiState(
    val carousels: List<Carousel> = emptyList(),
    val categories: List<Category> = emptyList(),
    val favoriteMedias: List<Media> = emptyList(),
    val defaultBackgroundImage: FileRecord? = null,
)
