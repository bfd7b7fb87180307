package com.melnelix.domain

/**
 * An interactor class represents a use case in your application.
 *
 * Each class which extends from [Interactor] uses [P] (parameters) to execute
 * its work and return a result of type [R].
 */
abstract class Interactor<in P, out R> {
    protected abstract suspend fun doWork(params: P): R

    /**
     * Delegates straight to doWork, so its exceptions reach the caller unchanged.
     */
    suspend operator fun invoke(params: P): R = doWork(params)
}
