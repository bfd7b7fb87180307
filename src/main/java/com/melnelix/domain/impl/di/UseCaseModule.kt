/*
 * Dagger module that binds eleven use case interfaces to their implementation classes, letting
 * callers depend on the interface while Dagger hands over the Impl.
 */
package com.melnelix.domain.impl.di

import com.melnelix.domain.impl.usecases.DownloadFilesUseCaseImpl
import com.melnelix.domain.impl.usecases.PasswordResetUseCaseImpl
import com.melnelix.domain.impl.usecases.PostUserUseCaseImpl
import com.melnelix.domain.impl.usecases.SearchUseCaseImpl
import com.melnelix.domain.impl.usecases.SignInUseCaseImpl
import com.melnelix.domain.impl.usecases.SignOutUseCaseImpl
import com.melnelix.domain.impl.usecases.SyncFilesUseCaseImpl
import com.melnelix.domain.impl.usecases.SyncStaleDatabaseCaseImpl
import com.melnelix.domain.impl.usecases.SyncUseCaseImpl
import com.melnelix.domain.impl.usecases.UpdateMediaInBasketUseCaseImpl
import com.melnelix.domain.impl.usecases.UpdateMediaInFavoritesUseCaseImpl
import com.melnelix.domain.usecases.DownloadFilesUseCase
import com.melnelix.domain.usecases.PasswordResetUseCase
import com.melnelix.domain.usecases.PostUserUseCase
import com.melnelix.domain.usecases.SearchUseCase
import com.melnelix.domain.usecases.SignInUseCase
import com.melnelix.domain.usecases.SignOutUseCase
import com.melnelix.domain.usecases.SyncFilesUseCase
import com.melnelix.domain.usecases.SyncStaleDatabaseCase
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase

import dagger.Binds
import dagger.Module

@Module
interface UseCaseModule {
    /**
     * Dagger ignores the method and parameter names, and only the parameter type and the return
     * type decide which binding is made.
     */
    @Binds fun bindSyncFilesUseCase(useUseCase: SyncFilesUseCaseImpl): SyncFilesUseCase

    @Binds fun bindDownloadFilesUseCase(useUseCase: DownloadFilesUseCaseImpl): DownloadFilesUseCase

    @Binds fun bindSearchUseCase(useUseCase: SearchUseCaseImpl): SearchUseCase

    @Binds fun bindPasswordResetUseCase(useCase: PasswordResetUseCaseImpl) : PasswordResetUseCase

    @Binds fun bindPostUserUseCase(useCase: PostUserUseCaseImpl) : PostUserUseCase

    /**
     * A second binding for the same interface, here or in another module of the same component,
     * makes Dagger fail at compile time with a duplicate binding error.
     */
    @Binds fun bindSignInUseCase(useCase: SignInUseCaseImpl): SignInUseCase

    @Binds fun bindSignOutUseCase(useCase: SignOutUseCaseImpl): SignOutUseCase

    @Binds fun bindUpdateMediaInBasketUseCase(useCase: UpdateMediaInBasketUseCaseImpl) : UpdateMediaInBasketUseCase

    @Binds fun bindUpdateMediaInFavoritesUseCase(useCase: UpdateMediaInFavoritesUseCaseImpl) : UpdateMediaInFavoritesUseCase

    @Binds fun bindSyncUseCase(useCase: SyncUseCaseImpl): SyncUseCase

    /**
     * As with the others, SyncStaleDatabaseCaseImpl has to be constructible by Dagger, or the
     * graph fails to build when SyncStaleDatabaseCase is requested.
     */
    @Binds fun bindSyncStaleDatabaseCase(syncUseCase: SyncStaleDatabaseCaseImpl): SyncStaleDatabaseCase
}
