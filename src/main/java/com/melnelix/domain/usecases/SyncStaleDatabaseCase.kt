package com.melnelix.domain.usecases

import com.melnelix.domain.Interactor

/**
 * Syncs a stale database
 */
abstract class SyncStaleDatabaseCase : Interactor<Unit, Boolean>()
