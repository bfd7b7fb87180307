/*
 * Creates ShareDialogViewModel objects for Dagger from six providers: four repositories and two
 * observers. create() and the constructor only store the providers. get() resolves each provider
 * once per call, in constructor order, and passes the results to newInstance, which invokes the
 * view model constructor.
 */
package com.melnelix.ui.common.components.dialogs.share;

import com.melnelix.data.repositories.CategoryRepository;
import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.data.repositories.EmailTemplateRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.domain.observers.ObserveLanguageDetail;
import com.melnelix.domain.observers.ObserveSessionDetail;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDialogViewModel_Factory implements Factory<ShareDialogViewModel> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<EmailTemplateRepository> emailTemplateRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  private final Provider<ObserveLanguageDetail> observeLanguageDetailProvider;

  private final Provider<ObserveSessionDetail> observeSessionDetailProvider;

  /**
   * The parameter order here, the order in which get() reads the providers, and the order
   * newInstance forwards them all match the view model constructor. A new dependency has to be
   * added in all three places.
   */
  public ShareDialogViewModel_Factory(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<EmailTemplateRepository> emailTemplateRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<ObserveLanguageDetail> observeLanguageDetailProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.emailTemplateRepositoryProvider = emailTemplateRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
    this.observeLanguageDetailProvider = observeLanguageDetailProvider;
    this.observeSessionDetailProvider = observeSessionDetailProvider;
  }

  @Override
  public ShareDialogViewModel get() {
    // Each call builds a new view model from six freshly requested values. Whether those
    // repositories and observers are shared between view models depends only on how their
    // providers are bound.
    return newInstance(mediaRepositoryProvider.get(), emailTemplateRepositoryProvider.get(), categoryRepositoryProvider.get(), collectionRepositoryProvider.get(), observeLanguageDetailProvider.get(), observeSessionDetailProvider.get());
  }

  /**
   * Static hook for wiring code. It stores the providers without resolving them, so a failing
   * provider surfaces only when get() runs.
   */
  public static ShareDialogViewModel_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<EmailTemplateRepository> emailTemplateRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider,
      Provider<ObserveLanguageDetail> observeLanguageDetailProvider,
      Provider<ObserveSessionDetail> observeSessionDetailProvider) {
    return new ShareDialogViewModel_Factory(mediaRepositoryProvider, emailTemplateRepositoryProvider, categoryRepositoryProvider, collectionRepositoryProvider, observeLanguageDetailProvider, observeSessionDetailProvider);
  }

  /**
   * Usable without providers when all six dependencies are already at hand. Each parameter has a
   * distinct type, so passing them in the wrong order fails compilation rather than mixing up the
   * repositories.
   */
  public static ShareDialogViewModel newInstance(MediaRepository mediaRepository,
      EmailTemplateRepository emailTemplateRepository, CategoryRepository categoryRepository,
      CollectionRepository collectionRepository, ObserveLanguageDetail observeLanguageDetail,
      ObserveSessionDetail observeSessionDetail) {
    return new ShareDialogViewModel(mediaRepository, emailTemplateRepository, categoryRepository, collectionRepository, observeLanguageDetail, observeSessionDetail);
  }
}
