/*
 * Holds the url for the micro-learning page, or null when there is none.
 */
package com.melnelix.ui.microlearning

data class MicroLearningUiState(
    val url: String? = null
)
