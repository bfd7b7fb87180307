/*
 * Turns pushed parameters into one output Flow: invoke records the latest value, and flow switches
 * to the Flow that createFlow returns for each new distinct parameter, cancelling the previous
 * one.
 */
package com.melnelix.domain

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

abstract class SubjectInteractor<in P : Any, T : Any> {
    /**
     * Replays the last parameters to new collectors, and DROP_OLDEST means tryEmit never fails.
     */
    private val paramState = MutableSharedFlow<P>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    open val flow: Flow<T> = paramState
        .distinctUntilChanged()
        .flatMapLatest(::createFlow)
        .distinctUntilChanged()

    protected abstract fun createFlow(params: P): Flow<T>

    operator fun invoke(params: P) {
        paramState.tryEmit(params)
    }
}
