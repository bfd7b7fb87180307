/*
 * Produces ObserveMediaDetailImpl objects for Dagger from media, tag and session repositories.
 * Several other observer factories here take an ObserveMediaDetail, so this graph is resolved
 * often. The providers are kept at construction and resolved on each get().
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.TagRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveMediaDetailImpl_Factory implements Factory<ObserveMediaDetailImpl> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  /**
   * Interface-typed, so the media observer depends on whichever SessionRepository the binding
   * supplies.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public ObserveMediaDetailImpl_Factory(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ObserveMediaDetailImpl get() {
    // Resolves media, tag and session repositories in that order and builds a new observer each
    // time.
    return newInstance(mediaRepositoryProvider.get(), tagRepositoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static ObserveMediaDetailImpl_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ObserveMediaDetailImpl_Factory(mediaRepositoryProvider, tagRepositoryProvider, sessionRepositoryProvider);
  }

  public static ObserveMediaDetailImpl newInstance(MediaRepository mediaRepository,
      TagRepository tagRepository, SessionRepository sessionRepository) {
    // The order must match ObserveMediaDetailImpl's constructor parameters.
    return new ObserveMediaDetailImpl(mediaRepository, tagRepository, sessionRepository);
  }
}
