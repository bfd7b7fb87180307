/*
 * Gives Hilt one singleton implementation per remote service interface, each made by
 * Retrofit.create from an injected Retrofit. The created proxy carries that Retrofit's client,
 * interceptors, call adapter and converters. So every call goes through host selection and the
 * User-Agent header, and methods declared to return NetworkResponse get their results as values.
 */
package com.melnelix.data.impl.remote.di

import com.melnelix.data.impl.remote.services.AccountService
import com.melnelix.data.impl.remote.services.AuthenticationService
import com.melnelix.data.impl.remote.services.CarouselService
import com.melnelix.data.impl.remote.services.CategoryService
import com.melnelix.data.impl.remote.services.CollectionLegacyService
import com.melnelix.data.impl.remote.services.CollectionService
import com.melnelix.data.impl.remote.services.ContentGroupService
import com.melnelix.data.impl.remote.services.DeviceService
import com.melnelix.data.impl.remote.services.DigitalSalesRoomService
import com.melnelix.data.impl.remote.services.EmailService
import com.melnelix.data.impl.remote.services.EmailTemplateService
import com.melnelix.data.impl.remote.services.EventService
import com.melnelix.data.impl.remote.services.GenericHttpRequestService
import com.melnelix.data.impl.remote.services.IdpService
import com.melnelix.data.impl.remote.services.LanguageService
import com.melnelix.data.impl.remote.services.MediaService
import com.melnelix.data.impl.remote.services.ModusThemeService
import com.melnelix.data.impl.remote.services.NotificationService
import com.melnelix.data.impl.remote.services.PasswordResetService
import com.melnelix.data.impl.remote.services.PresentationsService
import com.melnelix.data.impl.remote.services.SearchService
import com.melnelix.data.impl.remote.services.TagService
import com.melnelix.data.impl.remote.services.UserService
import com.melnelix.data.impl.remote.services.WebBundleResourceService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import javax.inject.Named
import javax.inject.Singleton

/**
 * Every service is built on the default Retrofit except AuthenticationService, which takes the
 * auth one.
 */
@Module
object ServiceModule {

    /**
     * Retrofit.create checks that the type is an interface, while each method's annotations are
     * parsed on its first call, so a faulty endpoint declaration shows up then, not when Hilt
     * builds the service.
     */
    @Provides
    @Singleton
    fun provideAccountService(retrofit: Retrofit): AccountService = retrofit.create(AccountService::class.java)

    /**
     * The qualifier picks the Retrofit from provideRetrofitAuth; without it the default instance
     * would be bound instead.
     */
    @Provides
    @Singleton
    fun provideAuthenticationService(@Named("auth") retrofit: Retrofit): AuthenticationService = retrofit.create(AuthenticationService::class.java)

    @Provides
    @Singleton
    fun provideCarouselService(retrofit: Retrofit): CarouselService = retrofit.create(CarouselService::class.java)

    @Provides
    @Singleton
    fun provideCategoryService(retrofit: Retrofit): CategoryService = retrofit.create(CategoryService::class.java)

    @Provides
    @Singleton
    fun provideCollectionLegacyService(retrofit: Retrofit): CollectionLegacyService = retrofit.create(CollectionLegacyService::class.java)

    @Provides
    @Singleton
    fun provideCollectionService(retrofit: Retrofit): CollectionService = retrofit.create(CollectionService::class.java)

    @Provides
    @Singleton
    fun provideContentGroupService(retrofit: Retrofit): ContentGroupService = retrofit.create(ContentGroupService::class.java)

    @Provides
    @Singleton
    fun provideDeviceService(retrofit: Retrofit): DeviceService = retrofit.create(DeviceService::class.java)

    @Provides
    @Singleton
    fun provideDigitalSalesRoomService(retrofit: Retrofit): DigitalSalesRoomService = retrofit.create(DigitalSalesRoomService::class.java)

    @Provides
    @Singleton
    fun provideEmailService(retrofit: Retrofit): EmailService = retrofit.create(EmailService::class.java)

    @Provides
    @Singleton
    fun provideEventService(retrofit: Retrofit): EventService = retrofit.create(EventService::class.java)

    /**
     * Hilt binds by return type, so injection sites ask for EmailTemplateService whatever this
     * function is called.
     */
    @Provides
    @Singleton
    fun provideFollowupTemplateService(retrofit: Retrofit): EmailTemplateService = retrofit.create(EmailTemplateService::class.java)

    /**
     * Shares the scalars converter, so a String request body goes out exactly as given.
     */
    @Provides
    @Singleton
    fun provideGenericHttpRequestService(retrofit: Retrofit): GenericHttpRequestService = retrofit.create(GenericHttpRequestService::class.java)

    @Provides
    @Singleton
    fun provideIdpService(retrofit: Retrofit): IdpService = retrofit.create(IdpService::class.java)

    @Provides
    @Singleton
    fun provideLanguageService(retrofit: Retrofit): LanguageService = retrofit.create(LanguageService::class.java)

    @Provides
    @Singleton
    fun provideMediaService(retrofit: Retrofit): MediaService = retrofit.create(MediaService::class.java)

    @Provides
    @Singleton
    fun provideNotificationService(retrofit: Retrofit): NotificationService = retrofit.create(NotificationService::class.java)

    @Provides
    @Singleton
    fun providePasswordResetService(retrofit: Retrofit): PasswordResetService = retrofit.create(PasswordResetService::class.java)

    /**
     * Bound as PresentationsService, the type returned.
     */
    @Provides
    @Singleton
    fun providePresentationService(retrofit: Retrofit): PresentationsService = retrofit.create(PresentationsService::class.java)

    @Provides
    @Singleton
    fun provideSearchService(retrofit: Retrofit): SearchService = retrofit.create(SearchService::class.java)

    @Provides
    @Singleton
    fun provideTagService(retrofit: Retrofit): TagService = retrofit.create(TagService::class.java)

    /**
     * Bound as ModusThemeService, the type returned.
     */
    @Provides
    @Singleton
    fun provideThemeService(retrofit: Retrofit): ModusThemeService = retrofit.create(ModusThemeService::class.java)

    @Provides
    @Singleton
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    /**
     * A service interface becomes injectable only through a provider like these.
     */
    @Provides
    @Singleton
    fun provideWebBundleResourceService(retrofit: Retrofit): WebBundleResourceService = retrofit.create(WebBundleResourceService::class.java)
}
