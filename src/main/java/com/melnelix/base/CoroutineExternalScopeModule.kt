/*
 * Provides one app-wide coroutine scope whose SupervisorJob keeps a failing child from cancelling
 * its siblings.
 */
package com.melnelix.base

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
object CoroutineExternalScopeModule {

    @ExternalScope
    @Provides
    @Singleton
    fun provideExternalScope(): CoroutineScope = CoroutineScope(SupervisorJob())
}
