/*
 * Builds the single Room database that DaoModule draws all its DAOs from.
 */
package com.melnelix.data.impl.local.di

import android.content.Context

import androidx.room.Room

import com.melnelix.data.impl.local.db.AdrDatabase

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
object DatabaseModule {

    /**
     * File name of the database on disk; changing it opens a new, empty database.
     */
    private const val DATABASE_NAME = "adr-db"

    @Provides
    @Singleton
    fun provideAdrDatabase(
        @ApplicationContext context: Context
    ): AdrDatabase {
        // Uses the application context, and fallbackToDestructiveMigration drops and recreates the
        // tables, losing stored rows, when a schema change has no migration.
        return Room.databaseBuilder(
            context,
            AdrDatabase::class.java,
            DATABASE_NAME
        )
            .fallbackToDestructiveMigration()
            .build()
    }

}
