/*
 * Builds MainActivityViewModel instances for Dagger from ten dependencies, each reached through a
 * javax.inject Provider. The constructor and create only hold the providers without calling them.
 * get asks each provider for one value and passes all ten to newInstance, which calls the view
 * model constructor. newInstance can also be called directly with ready values, skipping the
 * providers. The parameter order is the same in all four signatures and must match the
 * MainActivityViewModel constructor, so adding or reordering a dependency means changing every one
 * of them together.
 */
package com.melnelix.adr.ui;

import com.melnelix.data.impl.local.db.daos.MediaDao;
import com.melnelix.data.repositories.DownloadRequestRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.ThemeRepository;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.domain.usecases.DownloadFilesUseCase;
import com.melnelix.domain.usecases.SignOutUseCase;
import com.melnelix.domain.usecases.SyncFilesUseCase;
import com.melnelix.domain.usecases.SyncUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  /**
   * Providers are stored rather than resolved values, so each dependency is fetched again on every
   * get call; whether that yields a shared or a fresh object is decided by the provider, not by
   * this class.
   */
  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<SyncUseCase> syncUseCaseProvider;

  private final Provider<SyncFilesUseCase> syncFilesUseCaseProvider;

  private final Provider<ThemeRepository> themeRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  /**
   * Only stores the references; no provider is called here, so building the factory constructs
   * none of the ten dependencies and cannot fail because one of them fails.
   */
  public MainActivityViewModel_Factory(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<SyncFilesUseCase> syncFilesUseCaseProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<MediaDao> mediaDaoProvider) {
    this.observeSessionDetailProvider = observeSessionDetailProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.syncUseCaseProvider = syncUseCaseProvider;
    this.syncFilesUseCaseProvider = syncFilesUseCaseProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.downloadFilesUseCaseProvider = downloadFilesUseCaseProvider;
    this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
    this.mediaDaoProvider = mediaDaoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in constructor
    // order, once each per get; if one throws, the providers after it are not called and no view
    // model is returned.
    return newInstance(observeSessionDetailProvider.get(), signOutUseCaseProvider.get(), syncUseCaseProvider.get(), syncFilesUseCaseProvider.get(), themeRepositoryProvider.get(), mediaRepositoryProvider.get(), sessionRepositoryProvider.get(), downloadFilesUseCaseProvider.get(), downloadRequestRepositoryProvider.get(), mediaDaoProvider.get());
  }

  /**
   * Same effect as the constructor, and it returns a new factory on every call, unlike the
   * dependency-free factories here, which share one cached instance.
   */
  public static MainActivityViewModel_Factory create(
      Provider<ObserveSessionDetail> observeSessionDetailProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<SyncUseCase> syncUseCaseProvider, Provider<SyncFilesUseCase> syncFilesUseCaseProvider,
      Provider<ThemeRepository> themeRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DownloadFilesUseCase> downloadFilesUseCaseProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<MediaDao> mediaDaoProvider) {
    return new MainActivityViewModel_Factory(observeSessionDetailProvider, signOutUseCaseProvider, syncUseCaseProvider, syncFilesUseCaseProvider, themeRepositoryProvider, mediaRepositoryProvider, sessionRepositoryProvider, downloadFilesUseCaseProvider, downloadRequestRepositoryProvider, mediaDaoProvider);
  }

  /**
   * Shared by get and any caller that already holds the ten values; no argument is checked for
   * null here, so a null reaches the view model constructor unchanged.
   */
  public static MainActivityViewModel newInstance(
      ObserveSessionDetail observeSessionDetail, SignOutUseCase signOutUseCase,
      SyncUseCase syncUseCase, SyncFilesUseCase syncFilesUseCase,
      ThemeRepository themeRepository, MediaRepository mediaRepository,
      SessionRepository sessionRepository, DownloadFilesUseCase downloadFilesUseCase,
      DownloadRequestRepository downloadRequestRepository, MediaDao mediaDao) {
    return new MainActivityViewModel(observeSessionDetail, signOutUseCase, syncUseCase, syncFilesUseCase, themeRepository, mediaRepository, sessionRepository, downloadFilesUseCase, downloadRequestRepository, mediaDao);
  }
}
