package com.melnelix.domain

import kotlinx.coroutines.flow.Flow

/**
 * A use case which runs a cold [Flow].
 */
abstract class FlowInteractor<in P, out T> {
    /**
     * Called on every invoke; nothing is cached between calls.
     */
    protected abstract fun createFlow(params: P): Flow<T>

    operator fun invoke(params: P): Flow<T> = createFlow(params)
}
