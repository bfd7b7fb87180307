/*
 * Presents an untyped flow as a Flow of ModusSyncUiState. Each collect call collects the source
 * afresh and maps every element through SyncStateMapCollector.
 */
package com.melnelix.adr.ui

import com.melnelix.ui.common.util.ModusSyncUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncStateMapFlow(
    private val flow: Flow<Any?>,
) : Flow<ModusSyncUiState> {
    override suspend fun collect(collector: FlowCollector<ModusSyncUiState>) {
        flow.collect(SyncStateMapCollector(collector))
    }
}
