/*
 * Assembles MediaRepositoryImpl, the widest repository here, from fifteen providers. They are the
 * media, category, tag and email template DAOs, six DAOs from the relationships package, the media
 * and email remote services, the session and language repositories, and a coroutine dispatcher.
 * The relationship DAOs are named for media with categories, tags, basket, collection, favorites
 * and email templates. The constructor and create only store the providers. Each get() asks all
 * fifteen for values, left to right, and passes them to newInstance, which forwards them
 * positionally to the repository constructor.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.CategoryDao;
import com.melnelix.data.impl.local.db.daos.EmailTemplateDao;
import com.melnelix.data.impl.local.db.daos.MediaDao;
import com.melnelix.data.impl.local.db.daos.TagDao;
import com.melnelix.data.impl.local.db.daos.relationships.BasketMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.CategoryMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.FavoritesMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.MediaEmailTemplateDao;
import com.melnelix.data.impl.local.db.daos.relationships.MediaTagDao;
import com.melnelix.data.impl.remote.services.EmailService;
import com.melnelix.data.impl.remote.services.MediaService;
import com.melnelix.data.repositories.LanguageRepository;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MediaRepositoryImpl_Factory implements Factory<MediaRepositoryImpl> {
  /**
   * Field order follows the constructor parameters. It has no effect at run time, but keeping it
   * aligned makes the get() call easy to check against newInstance.
   */
  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<MediaService> mediaServiceProvider;

  private final Provider<EmailService> emailServiceProvider;

  private final Provider<CategoryDao> categoryDaoProvider;

  private final Provider<CategoryMediaDao> categoryMediaDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<MediaTagDao> mediaTagDaoProvider;

  private final Provider<BasketMediaDao> basketMediaDaoProvider;

  private final Provider<CollectionMediaDao> collectionMediaDaoProvider;

  private final Provider<FavoritesMediaDao> favoritesMediaDaoProvider;

  private final Provider<EmailTemplateDao> emailTemplateDaoProvider;

  private final Provider<MediaEmailTemplateDao> mediaEmailTemplateDaoProvider;

  /**
   * These two repositories are injected through their interfaces, so the media repository receives
   * whatever binding the graph supplies for SessionRepository and LanguageRepository.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MediaRepositoryImpl_Factory(Provider<MediaDao> mediaDaoProvider,
      Provider<MediaService> mediaServiceProvider, Provider<EmailService> emailServiceProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<CategoryMediaDao> categoryMediaDaoProvider, Provider<TagDao> tagDaoProvider,
      Provider<MediaTagDao> mediaTagDaoProvider, Provider<BasketMediaDao> basketMediaDaoProvider,
      Provider<CollectionMediaDao> collectionMediaDaoProvider,
      Provider<FavoritesMediaDao> favoritesMediaDaoProvider,
      Provider<EmailTemplateDao> emailTemplateDaoProvider,
      Provider<MediaEmailTemplateDao> mediaEmailTemplateDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Plain assignments with no null checks; a missing provider surfaces only as a
    // NullPointerException inside get().
    this.mediaDaoProvider = mediaDaoProvider;
    this.mediaServiceProvider = mediaServiceProvider;
    this.emailServiceProvider = emailServiceProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.categoryMediaDaoProvider = categoryMediaDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.mediaTagDaoProvider = mediaTagDaoProvider;
    this.basketMediaDaoProvider = basketMediaDaoProvider;
    this.collectionMediaDaoProvider = collectionMediaDaoProvider;
    this.favoritesMediaDaoProvider = favoritesMediaDaoProvider;
    this.emailTemplateDaoProvider = emailTemplateDaoProvider;
    this.mediaEmailTemplateDaoProvider = mediaEmailTemplateDaoProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MediaRepositoryImpl get() {
    // Resolves all fifteen providers on each call, in parameter order. If one throws, for example
    // the eighth (basket media DAO), the remaining seven are never asked and no repository is
    // built. Every successful call yields a new MediaRepositoryImpl.
    return newInstance(mediaDaoProvider.get(), mediaServiceProvider.get(), emailServiceProvider.get(), categoryDaoProvider.get(), categoryMediaDaoProvider.get(), tagDaoProvider.get(), mediaTagDaoProvider.get(), basketMediaDaoProvider.get(), collectionMediaDaoProvider.get(), favoritesMediaDaoProvider.get(), emailTemplateDaoProvider.get(), mediaEmailTemplateDaoProvider.get(), sessionRepositoryProvider.get(), languageRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Takes the same fifteen providers in the same order as the constructor. Every provider type
   * here is distinct, so swapping two arguments fails to compile instead of wiring the wrong
   * dependency.
   */
  public static MediaRepositoryImpl_Factory create(Provider<MediaDao> mediaDaoProvider,
      Provider<MediaService> mediaServiceProvider, Provider<EmailService> emailServiceProvider,
      Provider<CategoryDao> categoryDaoProvider,
      Provider<CategoryMediaDao> categoryMediaDaoProvider, Provider<TagDao> tagDaoProvider,
      Provider<MediaTagDao> mediaTagDaoProvider, Provider<BasketMediaDao> basketMediaDaoProvider,
      Provider<CollectionMediaDao> collectionMediaDaoProvider,
      Provider<FavoritesMediaDao> favoritesMediaDaoProvider,
      Provider<EmailTemplateDao> emailTemplateDaoProvider,
      Provider<MediaEmailTemplateDao> mediaEmailTemplateDaoProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MediaRepositoryImpl_Factory(mediaDaoProvider, mediaServiceProvider, emailServiceProvider, categoryDaoProvider, categoryMediaDaoProvider, tagDaoProvider, mediaTagDaoProvider, basketMediaDaoProvider, collectionMediaDaoProvider, favoritesMediaDaoProvider, emailTemplateDaoProvider, mediaEmailTemplateDaoProvider, sessionRepositoryProvider, languageRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers holding the fifteen objects build the repository without providers. The argument
   * list passes unchanged to the MediaRepositoryImpl constructor, so its order must track that
   * constructor.
   */
  public static MediaRepositoryImpl newInstance(MediaDao mediaDao, MediaService mediaService,
      EmailService emailService, CategoryDao categoryDao, CategoryMediaDao categoryMediaDao,
      TagDao tagDao, MediaTagDao mediaTagDao, BasketMediaDao basketMediaDao,
      CollectionMediaDao collectionMediaDao, FavoritesMediaDao favoritesMediaDao,
      EmailTemplateDao emailTemplateDao, MediaEmailTemplateDao mediaEmailTemplateDao,
      SessionRepository sessionRepository, LanguageRepository languageRepository,
      CoroutineDispatcher ioDispatcher) {
    return new MediaRepositoryImpl(mediaDao, mediaService, emailService, categoryDao, categoryMediaDao, tagDao, mediaTagDao, basketMediaDao, collectionMediaDao, favoritesMediaDao, emailTemplateDao, mediaEmailTemplateDao, sessionRepository, languageRepository, ioDispatcher);
  }
}
