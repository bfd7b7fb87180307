/*
 * Presents an untyped flow as a Flow of SessionUser. Every collect call starts a fresh collection
 * of the source, with SessionUserMapCollector4 casting each element.
 */
package com.melnelix.adr.ui

import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionUserMapFlow4(
    private val flow: Flow<Any?>,
) : Flow<SessionUser> {
    override suspend fun collect(collector: FlowCollector<SessionUser>) {
        flow.collect(SessionUserMapCollector4(collector))
    }
}
