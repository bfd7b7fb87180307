/*
 * Builds LibraryViewModel instances for Dagger from four providers, one for each constructor
 * argument. The constructor only stores the providers. Each call to get asks every provider for a
 * value and passes the results to newInstance, so every call constructs a new view model. create
 * is the static way to obtain a factory, and newInstance holds the single constructor call.
 */
package com.melnelix.ui.library;

import com.melnelix.data.repositories.EventRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.ThemeRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  public LibraryViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public LibraryViewModel get() {
    // Dependencies are fetched in constructor order: session detail, media, event, then theme. If
    // one provider throws, the later ones are never asked and no view model is built.
    return newInstance(observeSessionDetailProvider.get(), mediaRepositoryProvider.get(), eventRepositoryProvider.get(), themeRepositoryProvider.get());
  }

  public static LibraryViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new LibraryViewModel_Factory(observeSessionDetailProvider, mediaRepositoryProvider, eventRepositoryProvider, themeRepositoryProvider);
  }

  /**
   * Takes plain values rather than providers, so code that already holds the dependencies builds
   * the view model the same way get does.
   */
  public static LibraryViewModel newInstance(ObserveSessionDetail observeSessionDetail,
      MediaRepository mediaRepository, EventRepository eventRepository,
      ThemeRepository themeRepository) {
    return new LibraryViewModel(observeSessionDetail, mediaRepository, eventRepository, themeRepository);
  }
}
