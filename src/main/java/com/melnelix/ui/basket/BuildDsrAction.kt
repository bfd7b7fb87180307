/*
 * Passes the selected media ids to the build callback while selection mode is on, and every basket
 * media id otherwise, reading the state when invoked.
 */
package com.melnelix.ui.basket

import androidx.compose.runtime.State

internal class BuildDsrAction(
    private val onBuildDsr: (selectedNumeVidList: List<Int>) -> Unit,
    private val uiState: State<BasketUiState>
): () -> Unit {
    override fun invoke() {
        val mids: List<Int> = if (uiState.value.selectingMedias) {
            uiState.value.selectedMedias.map { it.toInt() }
        } else {
            uiState.value.basketMedias.map { it.id }
        }
        onBuildDsr(mids)
    }
}
