package com.melnelix.adr.ui

import com.melnelix.data.models.isSignedIn
import com.melnelix.domain.models.SessionDetail
import com.melnelix.domain.observers.ObserveSessionDetail
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

internal class SessionDetailObserver(
    private val observeSessionDetail: ObserveSessionDetail,
    private val viewModel: MainActivityViewModel,
) {
    /**
     * Suspends while the flow is collected. Placeholder details are skipped, so
     * isReady stays false until a real detail arrives; after that it is never cleared
     * here, while the signed-in flag follows every later detail.
     */
    suspend fun run() {
        observeSessionDetail.flow
            // The default detail is a placeholder until the session has been loaded.
            .filter { sessionDetail -> sessionDetail != SessionDetail.Default }
            .collectLatest { sessionDetail ->
                viewModel._activityState
                    .update { state ->
                        state.copy(
                            isReady = true,
                            isSignedIn = sessionDetail.isSignedIn,
                        )
                    }
            }
    }
}
