/*
 * Casts each incoming value to AppUpdateState and forwards its toUiState result, so the wrapped
 * collector receives ModusSyncUiState. Values of other types make the cast throw.
 */
package com.melnelix.adr.ui

import com.melnelix.ui.common.util.AppUpdateState
import com.melnelix.ui.common.util.ModusSyncUiState
import kotlinx.coroutines.flow.FlowCollector

class SyncStateMapCollector<T>(
    private val collector: FlowCollector<ModusSyncUiState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as AppUpdateState).toUiState())
    }
}
