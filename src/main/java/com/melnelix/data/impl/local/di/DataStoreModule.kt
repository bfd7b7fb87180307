/*
 * Supplies the session Proto DataStore, taken from the sessionDataStore extension on the
 * application context.
 */
package com.melnelix.data.impl.local.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.melnelix.data.impl.local.datastore.session.sessionDataStore
import com.melnelix.data.impl.proto.SessionProto

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object DataStoreModule {
    @Provides
    @Singleton
    fun provideSessionDataStore(
        @ApplicationContext context: Context
    ): DataStore<SessionProto.Session> = context.sessionDataStore
}
