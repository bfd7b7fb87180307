/*
 * Provides the Default, IO and Main coroutine dispatchers to Dagger, each under its own qualifier,
 * so classes can inject a dispatcher by annotation.
 */
package com.melnelix.base

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object CoroutineDispatcherModule {

    @DefaultDispatcher
    @Provides
    @Singleton
    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @IoDispatcher
    @Provides
    @Singleton
    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @MainDispatcher
    @Provides
    @Singleton
    fun provideMainDispatcher(): CoroutineDispatcher {
        // Dispatchers.Main only works when a main-thread dispatcher, such as the Android one, is
        // on the classpath.
        return Dispatchers.Main
    }
}
