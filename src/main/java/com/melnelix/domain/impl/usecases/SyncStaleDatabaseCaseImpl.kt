/*
 * Posts all events from the event repository first, then all requests from the generic HTTP
 * request repository, one after the other.
 */
package com.melnelix.domain.impl.usecases

import com.melnelix.data.repositories.EventRepository
import com.melnelix.data.repositories.GenericHttpRequestRepository
import com.melnelix.domain.usecases.SyncStaleDatabaseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class SyncStaleDatabaseCaseImpl @Inject constructor(
    private val eventRepository: EventRepository,
    private val genericHttpRequestRepository: GenericHttpRequestRepository,
    private val dispatcher: CoroutineDispatcher,
) : SyncStaleDatabaseCase() {
    override suspend fun doWork(params: Unit): Boolean {
        eventRepository.postAllEvents()
        genericHttpRequestRepository.postAllRequests()
        // True is returned whenever both calls finish, and an exception from either call
        // propagates instead.
        return true
    }
}
