/*
 * Maps each repository interface the data layer exposes to its implementation class, so anything
 * that asks Dagger for an interface gets the matching Impl. Each method is abstract and only
 * declares the binding. Dagger generates the code, and it must be able to build every Impl
 * parameter type itself, for example through an injectable constructor. Every binding is scoped as
 * a singleton, so all consumers in one component share one instance of each repository. Any state
 * an Impl holds lives as long as that component.
 */
package com.melnelix.data.impl.repository.di

import com.melnelix.data.impl.repository.repositories.AccountRepositoryImpl
import com.melnelix.data.impl.repository.repositories.AuthenticationRepositoryImpl
import com.melnelix.data.impl.repository.repositories.CarouselRepositoryImpl
import com.melnelix.data.impl.repository.repositories.CategoryRepositoryImpl
import com.melnelix.data.impl.repository.repositories.CollectionRepositoryImpl
import com.melnelix.data.impl.repository.repositories.ContentGroupRepositoryImpl
import com.melnelix.data.impl.repository.repositories.DigitalSalesRoomRepositoryImpl
import com.melnelix.data.impl.repository.repositories.DigitalSalesUserRepositoryImpl
import com.melnelix.data.impl.repository.repositories.DownloadRequestRepositoryImpl
import com.melnelix.data.impl.repository.repositories.EmailTemplateRepositoryImpl
import com.melnelix.data.impl.repository.repositories.EventRepositoryImpl
import com.melnelix.data.impl.repository.repositories.GenericHttpRequestRepositoryImpl
import com.melnelix.data.impl.repository.repositories.IdpRepositoryImpl
import com.melnelix.data.impl.repository.repositories.LanguageRepositoryImpl
import com.melnelix.data.impl.repository.repositories.MediaRepositoryImpl
import com.melnelix.data.impl.repository.repositories.NotificationRepositoryImpl
import com.melnelix.data.impl.repository.repositories.PresentationRepositoryImpl
import com.melnelix.data.impl.repository.repositories.SearchRepositoryImpl
import com.melnelix.data.impl.repository.repositories.SessionRepositoryImpl
import com.melnelix.data.impl.repository.repositories.TagRepositoryImpl
import com.melnelix.data.impl.repository.repositories.ThemeRepositoryImpl
import com.melnelix.data.impl.repository.repositories.UserRepositoryImpl
import com.melnelix.data.impl.repository.repositories.WebBundleLocalItemRepositoryImpl
import com.melnelix.data.impl.repository.repositories.WebBundleResourceImpl
import com.melnelix.data.repositories.AccountRepository
import com.melnelix.data.repositories.AuthenticationRepository
import com.melnelix.data.repositories.CarouselRepository
import com.melnelix.data.repositories.CategoryRepository
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.ContentGroupRepository
import com.melnelix.data.repositories.DigitalSalesRoomRepository
import com.melnelix.data.repositories.DigitalSalesUserRepository
import com.melnelix.data.repositories.DownloadRequestRepository
import com.melnelix.data.repositories.EmailTemplateRepository
import com.melnelix.data.repositories.EventRepository
import com.melnelix.data.repositories.GenericHttpRequestRepository
import com.melnelix.data.repositories.IdpRepository
import com.melnelix.data.repositories.LanguageRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.NotificationRepository
import com.melnelix.data.repositories.PresentationRepository
import com.melnelix.data.repositories.SearchRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.TagRepository
import com.melnelix.data.repositories.ThemeRepository
import com.melnelix.data.repositories.UserRepository
import com.melnelix.data.repositories.WebBundleLocalItemRepository
import com.melnelix.data.repositories.WebBundleResourceRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal interface RepositoryModule {
    /**
     * Method names and order carry no meaning to Dagger; only the parameter type, the return type
     * and the scope annotation define a binding.
     */
    @Binds
    @Singleton
    fun bindAccountRepository(accountRepositoryImpl: AccountRepositoryImpl): AccountRepository

    @Binds
    @Singleton
    fun bindCarouselRepository(carouselRepositoryImpl: CarouselRepositoryImpl): CarouselRepository

    @Binds
    @Singleton
    fun bindEmailTemplateRepository(emailTemplateRepositoryImpl: EmailTemplateRepositoryImpl): EmailTemplateRepository

    @Binds
    @Singleton
    fun bindIdpRepository(idpRepository: IdpRepositoryImpl): IdpRepository

    @Binds
    @Singleton
    fun bindSessionRepository(sessionRepositoryImpl: SessionRepositoryImpl): SessionRepository

    @Binds
    @Singleton
    fun bindAuthenticationRepository(authenticationRepositoryImpl: AuthenticationRepositoryImpl): AuthenticationRepository

    @Binds
    @Singleton
    fun bindUserRepository(userRepositoryImpl: UserRepositoryImpl): UserRepository

    @Binds
    @Singleton
    fun bindTagRepository(tagRepositoryImpl: TagRepositoryImpl): TagRepository

    @Binds
    @Singleton
    fun bindCategoryRepository(categoryRepositoryImpl: CategoryRepositoryImpl): CategoryRepository

    @Binds
    @Singleton
    fun bindCollectionRepository(collectionRepositoryImpl: CollectionRepositoryImpl): CollectionRepository

    @Binds
    @Singleton
    fun bindThemeRepository(themeRepository: ThemeRepositoryImpl): ThemeRepository

    @Binds
    @Singleton
    fun bindContentGroupRepository(contentGroupRepositoryImpl: ContentGroupRepositoryImpl): ContentGroupRepository

    /**
     * Several parameters here are named resourcesRepository while holding unrelated
     * implementations; Dagger ignores parameter names, so only the declared types matter.
     */
    @Binds
    @Singleton
    fun bindGenericHttpRequestRepository(resourcesRepository: GenericHttpRequestRepositoryImpl): GenericHttpRequestRepository

    @Binds
    @Singleton
    fun bindDownloadRequestRepository(downloadRequestRepositoryImpl: DownloadRequestRepositoryImpl): DownloadRequestRepository

    /**
     * The plural in the method name changes nothing: the binding is for PresentationRepository.
     */
    @Binds
    @Singleton
    fun bindPresentationsRepository(presentationRepositoryImpl: PresentationRepositoryImpl): PresentationRepository

    /**
     * Each binding stands on its own: removing one breaks only the classes that inject that
     * interface.
     */
    @Binds
    @Singleton
    fun bindLanguageRepository(languageRepository: LanguageRepositoryImpl): LanguageRepository

    @Binds
    @Singleton
    fun bindNotificationRepository(notificationRepositoryImpl: NotificationRepositoryImpl): NotificationRepository

    @Binds
    @Singleton
    fun bindEventRepository(resourcesRepository: EventRepositoryImpl): EventRepository

    @Binds
    @Singleton
    fun bindDigitalSalesRoomRepository(digitalSalesRoomRepositoryImpl: DigitalSalesRoomRepositoryImpl): DigitalSalesRoomRepository

    @Binds
    @Singleton
    fun bindWebBundleLocalItemRepository(resourcesRepository: WebBundleLocalItemRepositoryImpl): WebBundleLocalItemRepository

    @Binds
    @Singleton
    fun bindSearchRepository(searchRepositoryImpl: SearchRepositoryImpl): SearchRepository

    @Binds
    @Singleton
    fun bindDigitalSalesUserRepository(digitalSalesUserRepositoryImpl: DigitalSalesUserRepositoryImpl): DigitalSalesUserRepository

    @Binds
    @Singleton
    fun bindWebBundleResourceRepository(resourcesRepository: WebBundleResourceImpl): WebBundleResourceRepository

    /**
     * Adding a repository means adding a method like these. A consumer that injects an interface
     * with no binding here or elsewhere fails at compile time rather than at runtime.
     */
    @Binds
    @Singleton
    fun bindMediaRepository(mediaRepositoryImpl: MediaRepositoryImpl): MediaRepository
}
