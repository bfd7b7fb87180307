/*
 * Supplies ObserveUserDetailImpl objects built from user, presentation, carousel and media
 * repositories plus carousel and media detail observers. The constructor and create store six
 * providers. get pulls one value from each, in the order listed, and passes them through
 * newInstance to the constructor. No instance is retained, so each get produces a new
 * ObserveUserDetailImpl even when the underlying providers return shared dependencies.
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.CarouselRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.PresentationRepository;
import com.melnelix.data.repositories.UserRepository;
import com.melnelix.domain.observers.ObserveCarouselDetail;
import com.melnelix.domain.observers.ObserveMediaDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveUserDetailImpl_Factory implements Factory<ObserveUserDetailImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PresentationRepository> presentationRepositoryProvider;

  private final Provider<CarouselRepository> carouselRepositoryProvider;

  /**
   * The carousel detail observer is injected separately from the carousel repository, so the built
   * object receives both the repository and the observer.
   */
  private final Provider<ObserveCarouselDetail> observeCarouselDetailProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  /**
   * Media follows the same pairing: mediaRepositoryProvider comes just before this one in every
   * argument list, matching the constructor's order.
   */
  private final Provider<ObserveMediaDetail> observeMediaDetailProvider;

  public ObserveUserDetailImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PresentationRepository> presentationRepositoryProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<ObserveCarouselDetail> observeCarouselDetailProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.presentationRepositoryProvider = presentationRepositoryProvider;
    this.carouselRepositoryProvider = carouselRepositoryProvider;
    this.observeCarouselDetailProvider = observeCarouselDetailProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.observeMediaDetailProvider = observeMediaDetailProvider;
  }

  @Override
  public ObserveUserDetailImpl get() {
    // Arguments are evaluated left to right, so userRepositoryProvider is asked first and
    // observeMediaDetailProvider last. A failure in any provider aborts the call.
    return newInstance(userRepositoryProvider.get(), presentationRepositoryProvider.get(), carouselRepositoryProvider.get(), observeCarouselDetailProvider.get(), mediaRepositoryProvider.get(), observeMediaDetailProvider.get());
  }

  public static ObserveUserDetailImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<PresentationRepository> presentationRepositoryProvider,
      Provider<CarouselRepository> carouselRepositoryProvider,
      Provider<ObserveCarouselDetail> observeCarouselDetailProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<ObserveMediaDetail> observeMediaDetailProvider) {
    return new ObserveUserDetailImpl_Factory(userRepositoryProvider, presentationRepositoryProvider, carouselRepositoryProvider, observeCarouselDetailProvider, mediaRepositoryProvider, observeMediaDetailProvider);
  }

  /**
   * Can be called without any providers by passing the six dependencies directly. It does nothing
   * beyond invoking the constructor.
   */
  public static ObserveUserDetailImpl newInstance(UserRepository userRepository,
      PresentationRepository presentationRepository, CarouselRepository carouselRepository,
      ObserveCarouselDetail observeCarouselDetail, MediaRepository mediaRepository,
      ObserveMediaDetail observeMediaDetail) {
    return new ObserveUserDetailImpl(userRepository, presentationRepository, carouselRepository, observeCarouselDetail, mediaRepository, observeMediaDetail);
  }
}
