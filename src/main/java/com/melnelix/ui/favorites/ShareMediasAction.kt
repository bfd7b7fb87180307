/*
 * Collects the ids of every media in uiState's favoriteMedias and hands them to onShareMedias,
 * ignoring selectedMedias.
 */
package com.melnelix.ui.favorites

import androidx.compose.runtime.State

/**
 * Handles logic for sharing the favorite medias
 */
private class ShareMediasAction(
    private val onShareMedias: (List<Int>) -> Unit,
    private val uiState: State<FavoritesUiState>,
) : () -> Unit {
    override fun invoke() {
        val mediasToShare = uiState.value.favoriteMedias.map { it.id }
        onShareMedias(mediasToShare)
    }
}
