/*
 * Dagger qualifier that selects the Dispatchers.Main binding for injection.
 */
package com.melnelix.base

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
