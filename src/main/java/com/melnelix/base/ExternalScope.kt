/*
 * Dagger qualifier that selects the app-wide SupervisorJob CoroutineScope binding.
 */
package com.melnelix.base

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ExternalScope
