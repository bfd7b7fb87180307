/*
 * Mirrors the session's selected language into the main activity state as a localization map; run
 * suspends while collecting and writes each new map into the view model's state.
 */
package com.melnelix.adr.ui

import com.melnelix.data.models.toLocalizationMap
import com.melnelix.domain.models.labels
import com.melnelix.domain.observers.ObserveSessionDetail
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

internal class LocalizationObserver(
    private val observeSessionDetail: ObserveSessionDetail,
    private val viewModel: MainActivityViewModel,
) {
    suspend fun run() {
        // Details without a selected language yield null and are dropped, keeping the previous
        // map; equal consecutive maps are skipped.
        observeSessionDetail.flow
            .map { sessionDetail ->
                sessionDetail.selectedLanguage
                    ?.labels
                    ?.toLocalizationMap()
            }
            .filterNotNull()
            .distinctUntilChanged()
            .collectLatest { localizationMap ->
                viewModel._activityState
                    .update { state ->
                        state.copy(
                            localizationMap = localizationMap,
                        )
                    }
            }
    }
}
