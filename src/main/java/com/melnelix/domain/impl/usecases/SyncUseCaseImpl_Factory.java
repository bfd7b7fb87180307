/*
 * Builds SyncUseCaseImpl objects from sixteen providers: fifteen repositories (sessions,
 * carousels, categories, media, collections, content groups, languages, tags, notifications,
 * digital sales rooms, presentations, web bundle resources, themes, events and email templates)
 * plus one CoroutineDispatcher. Control runs through create, then the constructor that stores the
 * providers, then get on each request. get resolves every provider and forwards the values in a
 * fixed order to newInstance, which calls the SyncUseCaseImpl constructor. The factory holds no
 * state beyond the sixteen final provider references, which never change after construction.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.CarouselRepository;
import com.melnelix.data.repositories.CategoryRepository;
import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.data.repositories.ContentGroupRepository;
import com.melnelix.data.repositories.DigitalSalesRoomRepository;
import com.melnelix.data.repositories.EmailTemplateRepository;
import com.melnelix.data.repositories.EventRepository;
import com.melnelix.data.repositories.LanguageRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.NotificationRepository;
import com.melnelix.data.repositories.PresentationRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.TagRepository;
import com.melnelix.data.repositories.ThemeRepository;
import com.melnelix.data.repositories.WebBundleResourceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncUseCaseImpl_Factory implements Factory<SyncUseCaseImpl> {
  /**
   * The field order matches the constructor parameter order and the order in which get resolves
   * the providers. Keeping all three lists aligned keeps each repository landing in the right
   * constructor slot.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CarouselRepository> carouselRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<ContentGroupRepository> contentGroupRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<DigitalSalesRoomRepository> digitalSalesRoomRepositoryProvider;

  private final Provider<PresentationRepository> presentationRepositoryProvider;

  /**
   * The field name says web resource while its type is WebBundleResourceRepository. It is the
   * twelfth argument passed on to newInstance.
   */
  private final Provider<WebBundleResourceRepository> webResourceRepositoryProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  /**
   * The event repository and dispatcher providers are also taken by
   * SyncStaleDatabaseCaseImpl_Factory. Whether both factories receive the same objects depends on
   * how those providers are bound.
   */
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<EmailTemplateRepository> emailTemplateRepositoryProvider;

  /**
   * The dispatcher comes last in every parameter list and is resolved after all fifteen
   * repositories.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SyncUseCaseImpl_Factory(Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DigitalSalesRoomRepository> digitalSalesRoomRepositoryProvider,
      Provider<PresentationRepository> presentationRepositoryProvider,
      Provider<WebBundleResourceRepository> webResourceRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<EmailTemplateRepository> emailTemplateRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // These assignments only store references: no provider is called and none is checked for null.
    // A null provider therefore surfaces as a NullPointerException on the first get call.
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.contentGroupRepositoryProvider = contentGroupRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.digitalSalesRoomRepositoryProvider = digitalSalesRoomRepositoryProvider;
    this.presentationRepositoryProvider = presentationRepositoryProvider;
    this.webResourceRepositoryProvider = webResourceRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.emailTemplateRepositoryProvider = emailTemplateRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SyncUseCaseImpl get() {
    // Java evaluates these sixteen get calls left to right, from the session repository to the
    // dispatcher. If, say, the fourth (media) provider throws, the remaining twelve are never
    // called and no SyncUseCaseImpl is built. Two calls to get make 32 provider calls and return
    // two separate instances.
    return newInstance(sessionRepositoryProvider.get(), carouselRepositoryProvider.get(), categoryRepositoryProvider.get(), mediaRepositoryProvider.get(), collectionRepositoryProvider.get(), contentGroupRepositoryProvider.get(), languageRepositoryProvider.get(), tagRepositoryProvider.get(), notificationRepositoryProvider.get(), digitalSalesRoomRepositoryProvider.get(), presentationRepositoryProvider.get(), webResourceRepositoryProvider.get(), themeRepositoryProvider.get(), eventRepositoryProvider.get(), emailTemplateRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * create is a plain static wrapper around the constructor. It returns a new factory on every
   * call, with the providers in the same order.
   */
  public static SyncUseCaseImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DigitalSalesRoomRepository> digitalSalesRoomRepositoryProvider,
      Provider<PresentationRepository> presentationRepositoryProvider,
      Provider<WebBundleResourceRepository> webResourceRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<EmailTemplateRepository> emailTemplateRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SyncUseCaseImpl_Factory(sessionRepositoryProvider, carouselRepositoryProvider, categoryRepositoryProvider, mediaRepositoryProvider, collectionRepositoryProvider, contentGroupRepositoryProvider, languageRepositoryProvider, tagRepositoryProvider, notificationRepositoryProvider, digitalSalesRoomRepositoryProvider, presentationRepositoryProvider, webResourceRepositoryProvider, themeRepositoryProvider, eventRepositoryProvider, emailTemplateRepositoryProvider, dispatcherProvider);
  }

  /**
   * newInstance takes already resolved dependencies, so callers holding real repositories can
   * build a SyncUseCaseImpl without any providers. It passes the sixteen values positionally, so
   * its order must match the SyncUseCaseImpl constructor.
   */
  public static SyncUseCaseImpl newInstance(SessionRepository sessionRepository,
      CarouselRepository carouselRepository, CategoryRepository categoryRepository,
      MediaRepository mediaRepository, CollectionRepository collectionRepository,
      ContentGroupRepository contentGroupRepository, LanguageRepository languageRepository,
      TagRepository tagRepository, NotificationRepository notificationRepository,
      DigitalSalesRoomRepository digitalSalesRoomRepository,
      PresentationRepository presentationRepository,
      WebBundleResourceRepository webResourceRepository, ThemeRepository themeRepository,
      EventRepository eventRepository, EmailTemplateRepository emailTemplateRepository,
      CoroutineDispatcher dispatcher) {
    return new SyncUseCaseImpl(sessionRepository, carouselRepository, categoryRepository, mediaRepository, collectionRepository, contentGroupRepository, languageRepository, tagRepository, notificationRepository, digitalSalesRoomRepository, presentationRepository, webResourceRepository, themeRepository, eventRepository, emailTemplateRepository, dispatcher);
  }
}
