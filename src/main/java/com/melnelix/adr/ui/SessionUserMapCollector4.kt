/*
 * Casts each value to SessionUser and hands it to the wrapped collector. Any other type makes the
 * cast throw and ends the collection.
 */
package com.melnelix.adr.ui

import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.FlowCollector

class SessionUserMapCollector4<T>(
    private val collector: FlowCollector<SessionUser>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as SessionUser)
    }
}
