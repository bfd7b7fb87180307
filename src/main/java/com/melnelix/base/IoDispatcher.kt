/*
 * Dagger qualifier that selects the Dispatchers.IO binding for injection.
 */
package com.melnelix.base

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
