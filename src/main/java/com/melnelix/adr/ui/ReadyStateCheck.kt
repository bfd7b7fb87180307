/*
 * Suspend predicate that reports whether a MainActivityState is ready, reading isReady.
 */
package com.melnelix.adr.ui

internal class ReadyStateCheck() : suspend (MainActivityState) -> Boolean {
    override suspend fun invoke(state: MainActivityState): Boolean = state.isReady
}
