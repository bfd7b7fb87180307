/*
 * Builds the app's whole object graph with Dagger and Hilt. A root singleton component owns the
 * long-lived objects: the Room database, the session DataStore, the OkHttp and Retrofit stack, the
 * Retrofit services and the repositories. It hands out builders for nested components for retained
 * activities, activities, fragments, views, ViewModels and services, and each nested component
 * keeps references to its ancestors so it can reach their providers. Objects are made lazily by
 * SwitchingProvider instances that dispatch on an integer id: one wrapped in DoubleCheck memoizes
 * its first result, and an unwrapped one builds a new object on every get(). The root must be
 * built through Builder with an ApplicationContextModule before anything else can be requested.
 */
package com.melnelix.adr;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.melnelix.adr.ui.FormFillingActivity;
import com.melnelix.adr.ui.MainActivity;
import com.melnelix.adr.ui.MainActivityViewModel;
import com.melnelix.adr.ui.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.adr.ui.app.AdrAppNavHostViewModel;
import com.melnelix.adr.ui.app.AdrAppNavHostViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.adr.ui.app.drawer.NavigationDrawerViewModel;
import com.melnelix.adr.ui.app.drawer.NavigationDrawerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.adr.ui.app.home.HomeBottomNavigationViewModel;
import com.melnelix.adr.ui.app.home.HomeBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.base.CoroutineDispatcherModule;
import com.melnelix.base.CoroutineDispatcherModule_ProvideIoDispatcherFactory;
import com.melnelix.base.CoroutineExternalScopeModule;
import com.melnelix.base.CoroutineExternalScopeModule_ProvideExternalScopeFactory;
import com.melnelix.data.impl.local.db.AdrDatabase;
import com.melnelix.data.impl.local.db.daos.AccountDao;
import com.melnelix.data.impl.local.db.daos.CarouselDao;
import com.melnelix.data.impl.local.db.daos.CategoryDao;
import com.melnelix.data.impl.local.db.daos.CollectionDao;
import com.melnelix.data.impl.local.db.daos.ContentGroupDao;
import com.melnelix.data.impl.local.db.daos.DigitalSalesRoomDao;
import com.melnelix.data.impl.local.db.daos.DigitalSalesUserDao;
import com.melnelix.data.impl.local.db.daos.DownloadRecordDao;
import com.melnelix.data.impl.local.db.daos.EmailTemplateDao;
import com.melnelix.data.impl.local.db.daos.EventDao;
import com.melnelix.data.impl.local.db.daos.GenerichHttpRequestDao;
import com.melnelix.data.impl.local.db.daos.LanguageDao;
import com.melnelix.data.impl.local.db.daos.LanguageLabelDao;
import com.melnelix.data.impl.local.db.daos.MediaDao;
import com.melnelix.data.impl.local.db.daos.ModusThemeDao;
import com.melnelix.data.impl.local.db.daos.NotificationDao;
import com.melnelix.data.impl.local.db.daos.PresentationDao;
import com.melnelix.data.impl.local.db.daos.RecentSearchQueryDao;
import com.melnelix.data.impl.local.db.daos.TagDao;
import com.melnelix.data.impl.local.db.daos.UserDao;
import com.melnelix.data.impl.local.db.daos.WebBundleLocalItemDao;
import com.melnelix.data.impl.local.db.daos.WebBundleResourceDao;
import com.melnelix.data.impl.local.db.daos.relationships.BasketMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.CategoryMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionCategoryDao;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.ContentGroupCollectionDao;
import com.melnelix.data.impl.local.db.daos.relationships.FavoritesMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.MediaEmailTemplateDao;
import com.melnelix.data.impl.local.db.daos.relationships.MediaTagDao;
import com.melnelix.data.impl.local.db.daos.relationships.UserCarouselDao;
import com.melnelix.data.impl.local.di.DaoModule;
import com.melnelix.data.impl.local.di.DaoModule_ProvideAccountDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideBasketMediaDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideCarouselDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideCategoryDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideCategoryMediaDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideCollectionCategoryDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideCollectionDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideCollectionMediaDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideContentGroupCollectionDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideContentGroupDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideDigitalSalesRoomDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideDigitalSalesUserDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideDownloadRecordDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideEventDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideFavoritesMediaDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideFollowupTemplateDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideGenericHttpRequestDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideLanguageDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideLanguageLabelDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideMediaDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideMediaEmailTemplateDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideMediaTagDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideModusThemeDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideNotificationDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvidePresentationDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideRecentSearchQueryDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideTagDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideUserCarouselDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideUserDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideWebBundleLocalItemDaoFactory;
import com.melnelix.data.impl.local.di.DaoModule_ProvideWebBundleResourceDaoFactory;
import com.melnelix.data.impl.local.di.DataStoreModule;
import com.melnelix.data.impl.local.di.DataStoreModule_ProvideSessionDataStoreFactory;
import com.melnelix.data.impl.local.di.DatabaseModule;
import com.melnelix.data.impl.local.di.DatabaseModule_ProvideAdrDatabaseFactory;
import com.melnelix.data.impl.proto.SessionProto;
import com.melnelix.data.impl.remote.HostSelectionInterceptor;
import com.melnelix.data.impl.remote.NetworkResponseCallAdapter;
import com.melnelix.data.impl.remote.UserAgentInterceptor;
import com.melnelix.data.impl.remote.di.RetrofitModule;
import com.melnelix.data.impl.remote.di.RetrofitModule_ProvideHostSelectionInterceptorFactory;
import com.melnelix.data.impl.remote.di.RetrofitModule_ProvideHttpLoggingInterceptorFactory;
import com.melnelix.data.impl.remote.di.RetrofitModule_ProvideJsonConverterFactoryFactory;
import com.melnelix.data.impl.remote.di.RetrofitModule_ProvideNetworkResponseCallAdapterFactoryFactory;
import com.melnelix.data.impl.remote.di.RetrofitModule_ProvideRetrofitAuthFactory;
import com.melnelix.data.impl.remote.di.RetrofitModule_ProvideRetrofitClientFactory;
import com.melnelix.data.impl.remote.di.RetrofitModule_ProvideRetrofitFactory;
import com.melnelix.data.impl.remote.di.ServiceModule;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideAccountServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideAuthenticationServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideCarouselServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideCategoryServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideCollectionLegacyServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideCollectionServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideContentGroupServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideDeviceServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideDigitalSalesRoomServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideEmailServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideEventServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideFollowupTemplateServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideGenericHttpRequestServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideIdpServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideLanguageServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideMediaServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideNotificationServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvidePasswordResetServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvidePresentationServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideSearchServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideTagServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideThemeServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideUserServiceFactory;
import com.melnelix.data.impl.remote.di.ServiceModule_ProvideWebBundleResourceServiceFactory;
import com.melnelix.data.impl.remote.services.AccountService;
import com.melnelix.data.impl.remote.services.AuthenticationService;
import com.melnelix.data.impl.remote.services.CarouselService;
import com.melnelix.data.impl.remote.services.CategoryService;
import com.melnelix.data.impl.remote.services.CollectionLegacyService;
import com.melnelix.data.impl.remote.services.CollectionService;
import com.melnelix.data.impl.remote.services.ContentGroupService;
import com.melnelix.data.impl.remote.services.DeviceService;
import com.melnelix.data.impl.remote.services.DigitalSalesRoomService;
import com.melnelix.data.impl.remote.services.EmailService;
import com.melnelix.data.impl.remote.services.EmailTemplateService;
import com.melnelix.data.impl.remote.services.EventService;
import com.melnelix.data.impl.remote.services.GenericHttpRequestService;
import com.melnelix.data.impl.remote.services.IdpService;
import com.melnelix.data.impl.remote.services.LanguageService;
import com.melnelix.data.impl.remote.services.MediaService;
import com.melnelix.data.impl.remote.services.ModusThemeService;
import com.melnelix.data.impl.remote.services.NotificationService;
import com.melnelix.data.impl.remote.services.PasswordResetService;
import com.melnelix.data.impl.remote.services.PresentationsService;
import com.melnelix.data.impl.remote.services.SearchService;
import com.melnelix.data.impl.remote.services.TagService;
import com.melnelix.data.impl.remote.services.UserService;
import com.melnelix.data.impl.remote.services.WebBundleResourceService;
import com.melnelix.data.impl.repository.di.FileDownloadModule;
import com.melnelix.data.impl.repository.di.FileDownloadModule_ProvideDownloadManagerFactory;
import com.melnelix.data.impl.repository.repositories.AccountRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.AuthenticationRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.CarouselRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.CategoryRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.CollectionRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.ContentGroupRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.DigitalSalesRoomRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.DigitalSalesUserRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.DownloadRequestRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.EmailTemplateRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.EventRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.GenericHttpRequestRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.IdpRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.LanguageRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.MediaRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.NotificationRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.PresentationRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.SearchRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.SessionRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.TagRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.ThemeRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.UserRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.WebBundleLocalItemRepositoryImpl;
import com.melnelix.data.impl.repository.repositories.WebBundleResourceImpl;
import com.melnelix.data.repositories.AccountRepository;
import com.melnelix.data.repositories.AuthenticationRepository;
import com.melnelix.data.repositories.CarouselRepository;
import com.melnelix.data.repositories.CategoryRepository;
import com.melnelix.data.repositories.CollectionRepository;
import com.melnelix.data.repositories.ContentGroupRepository;
import com.melnelix.data.repositories.DigitalSalesRoomRepository;
import com.melnelix.data.repositories.DigitalSalesUserRepository;
import com.melnelix.data.repositories.DownloadRequestRepository;
import com.melnelix.data.repositories.EmailTemplateRepository;
import com.melnelix.data.repositories.EventRepository;
import com.melnelix.data.repositories.GenericHttpRequestRepository;
import com.melnelix.data.repositories.IdpRepository;
import com.melnelix.data.repositories.LanguageRepository;
import com.melnelix.data.repositories.MediaRepository;
import com.melnelix.data.repositories.NotificationRepository;
import com.melnelix.data.repositories.PresentationRepository;
import com.melnelix.data.repositories.SearchRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.data.repositories.TagRepository;
import com.melnelix.data.repositories.ThemeRepository;
import com.melnelix.data.repositories.UserRepository;
import com.melnelix.data.repositories.WebBundleLocalItemRepository;
import com.melnelix.data.repositories.WebBundleResourceRepository;
import com.melnelix.domain.impl.observers.ObserveCarouselDetailImpl;
import com.melnelix.domain.impl.observers.ObserveCategoryDetailImpl;
import com.melnelix.domain.impl.observers.ObserveCollectionDetailImpl;
import com.melnelix.domain.impl.observers.ObserveContentGroupDetailImpl;
import com.melnelix.domain.impl.observers.ObserveLanguageDetailImpl;
import com.melnelix.domain.impl.observers.ObserveMediaDetailImpl;
import com.melnelix.domain.impl.observers.ObserveSearchResultsImpl;
import com.melnelix.domain.impl.observers.ObserveSelectableContentGroupsImpl;
import com.melnelix.domain.impl.observers.ObserveSessionDetailImpl;
import com.melnelix.domain.impl.observers.ObserveUserDetailImpl;
import com.melnelix.domain.impl.usecases.DownloadFilesUseCaseImpl;
import com.melnelix.domain.impl.usecases.PasswordResetUseCaseImpl;
import com.melnelix.domain.impl.usecases.PostUserUseCaseImpl;
import com.melnelix.domain.impl.usecases.SignInUseCaseImpl;
import com.melnelix.domain.impl.usecases.SignOutUseCaseImpl;
import com.melnelix.domain.impl.usecases.SyncFilesUseCaseImpl;
import com.melnelix.domain.impl.usecases.SyncStaleDatabaseCaseImpl;
import com.melnelix.domain.impl.usecases.SyncUseCaseImpl;
import com.melnelix.domain.impl.usecases.UpdateMediaInBasketUseCaseImpl;
import com.melnelix.domain.impl.usecases.UpdateMediaInFavoritesUseCaseImpl;
import com.melnelix.domain.observers.ObserveSessionDetail;
import com.melnelix.download.DownloadManager;
import com.melnelix.ui.auth.AuthUiRootViewModel;
import com.melnelix.ui.auth.AuthUiRootViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.auth.registration.RegistrationViewModel;
import com.melnelix.ui.auth.registration.RegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.auth.signin.password.PasswordViewModel;
import com.melnelix.ui.auth.signin.password.PasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.auth.signin.recovery.RecoveryViewModel;
import com.melnelix.ui.auth.signin.recovery.RecoveryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.auth.signin.username.UsernameViewModel;
import com.melnelix.ui.auth.signin.username.UsernameViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.auth.sync.SyncViewModel;
import com.melnelix.ui.auth.sync.SyncViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.basket.BasketViewModel;
import com.melnelix.ui.basket.BasketViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.category.CategoryRootViewModel;
import com.melnelix.ui.category.CategoryRootViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.category.view.CategoryViewModel;
import com.melnelix.ui.category.view.CategoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.collections.CollectionsUiRootViewModel;
import com.melnelix.ui.collections.CollectionsUiRootViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.collections.dialogs.addto.AddToCollectionViewModel;
import com.melnelix.ui.collections.dialogs.addto.AddToCollectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.collections.dialogs.edit.EditCollectionViewModel;
import com.melnelix.ui.collections.dialogs.edit.EditCollectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.collections.view.CollectionViewModel;
import com.melnelix.ui.collections.view.CollectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.collections.view.CollectionsViewModel;
import com.melnelix.ui.collections.view.CollectionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.common.components.contentselection.ContentSelectionViewModel;
import com.melnelix.ui.common.components.contentselection.ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.common.components.dialogs.collections.CollectionActionsViewModel;
import com.melnelix.ui.common.components.dialogs.collections.CollectionActionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.common.components.dialogs.media.MediaActionsViewModel;
import com.melnelix.ui.common.components.dialogs.media.MediaActionsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.common.components.dialogs.share.ShareDialogViewModel;
import com.melnelix.ui.common.components.dialogs.share.ShareDialogViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.common.components.langaugeselection.LanguageSelectViewModel;
import com.melnelix.ui.common.components.langaugeselection.LanguageSelectViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.downloads.DownloadsViewModel;
import com.melnelix.ui.downloads.DownloadsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.dsr.DigitalSalesRoomViewModel;
import com.melnelix.ui.dsr.DigitalSalesRoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.favorites.FavoritesViewModel;
import com.melnelix.ui.favorites.FavoritesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.library.LibraryViewModel;
import com.melnelix.ui.library.LibraryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.media.MediaViewerActivity;
import com.melnelix.ui.media.MediaViewerViewModel;
import com.melnelix.ui.media.MediaViewerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.media.viewers.PdfViewerViewModel;
import com.melnelix.ui.media.viewers.PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.media.viewers.WebBundleJsViewModel;
import com.melnelix.ui.media.viewers.WebBundleJsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.microlearning.MicroLearningViewModel;
import com.melnelix.ui.microlearning.MicroLearningViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.notifications.NotificationsViewModel;
import com.melnelix.ui.notifications.NotificationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.notifications.list.NotificationListScreenViewModel;
import com.melnelix.ui.notifications.list.NotificationListScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.notifications.whatsnew.WhatsNewViewModel;
import com.melnelix.ui.notifications.whatsnew.WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.presentations.PresentationsViewModel;
import com.melnelix.ui.presentations.PresentationsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.profile.AboutViewModel;
import com.melnelix.ui.profile.AboutViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.profile.ProfileViewModel;
import com.melnelix.ui.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.melnelix.ui.search.SearchViewModel;
import com.melnelix.ui.search.SearchViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Only entry point is the static builder(). The private constructor keeps this outer class from
 * being instantiated, and every component class is a private nested type that callers reach only
 * through the AdrApplication_HiltComponents interfaces it implements or extends.
 */
public final class DaggerAdrApplication_HiltComponents_SingletonC {
  private DaggerAdrApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call, so two calls can produce two independent graphs, each with
   * its own database provider, HTTP client and repositories. The singletons below are single only
   * within one built SingletonCImpl, not across the process.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The only module instance the graph keeps, because the Application and Context providers read
     * it at get() time. It stays null until the setter runs, and build() refuses to continue while
     * it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once with NullPointerException from Preconditions.checkNotNull, so a bad
      // argument fails at the setter rather than later inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is checked for null and then dropped. The providers in SingletonCImpl call this
     * module's factory methods statically, so the instance would never be read. Each deprecated
     * setter below behaves the same way.
     */
    @Deprecated
    public Builder coroutineDispatcherModule(CoroutineDispatcherModule coroutineDispatcherModule) {
      Preconditions.checkNotNull(coroutineDispatcherModule);
      return this;
    }

    @Deprecated
    public Builder coroutineExternalScopeModule(
        CoroutineExternalScopeModule coroutineExternalScopeModule) {
      Preconditions.checkNotNull(coroutineExternalScopeModule);
      return this;
    }

    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    @Deprecated
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Deprecated
    public Builder fileDownloadModule(FileDownloadModule fileDownloadModule) {
      Preconditions.checkNotNull(fileDownloadModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * A RetrofitModule passed here cannot change the HTTP setup, because the instance is
     * discarded. The client, Retrofit instances and converters come from static RetrofitModule_*
     * factory calls inside SingletonCImpl.SwitchingProvider.
     */
    @Deprecated
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    @Deprecated
    public Builder serviceModule(ServiceModule serviceModule) {
      Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Throws IllegalStateException from checkBuilderRequirement if applicationContextModule was
     * never set. Otherwise it constructs the root, whose constructor only assigns providers. No
     * database, client or repository exists until something first calls get() on one of them.
     */
    public AdrApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Needs no seed value, so build() can run at once. Each call creates a new retained component
   * with its own lifecycle provider, and the only parent it shares is the singleton component it
   * was given.
   */
  private static final class ActivityRetainedCBuilder implements AdrApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AdrApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Collects the Activity seed for one activity component. activity(...) must be called before
   * build(), or build() throws IllegalStateException naming Activity.class.
   */
  private static final class ActivityCBuilder implements AdrApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AdrApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries all three ancestors so the fragment component can reach singleton, retained and
   * activity bindings. The Fragment seed must be supplied through fragment(...) before build(), or
   * build() throws IllegalStateException.
   */
  private static final class FragmentCBuilder implements AdrApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AdrApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * A view component made here has an activity ancestor but no fragment ancestor.
   * ViewWithFragmentCBuilder is the variant that also carries a FragmentCImpl.
   */
  private static final class ViewCBuilder implements AdrApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AdrApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Reached only from FragmentCImpl.viewWithFragmentComponentBuilder, which passes that fragment
   * component as the last ancestor. A view built through here can therefore see every scope from
   * singleton down to fragment.
   */
  private static final class ViewWithFragmentCBuilder implements AdrApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AdrApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Holds the SavedStateHandle seed for one ViewModel component. Each build() yields a separate
   * ViewModelCImpl, so ViewModel providers and per-ViewModel use cases are not shared between two
   * builds. Both ActivityCImpl methods that hand out this builder create a new one on every call.
   */
  private static final class ViewModelCBuilder implements AdrApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AdrApplication_HiltComponents.ViewModelC build() {
      // Fails with IllegalStateException when savedStateHandle(...) was skipped, because a
      // ViewModel component cannot be built without its handle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Service components hang directly off the singleton, with no retained or activity ancestor, so
   * only singleton bindings are within their reach.
   */
  private static final class ServiceCBuilder implements AdrApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AdrApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Exposes no bindings or builders of its own. It only records its four ancestors in the same
   * shape as the other components.
   */
  private static final class ViewWithFragmentCImpl extends AdrApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept in the same form the other components use, where such a field is what
     * gets passed to child builders and SwitchingProvider instances.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Adds no bindings. It forwards ViewModel factory creation to its activity and can create
   * view-with-fragment components below itself.
   */
  private static final class FragmentCImpl extends AdrApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment's Hilt ViewModel factory uses the same
      // key set and a ViewModelCBuilder tied to the same retained component as its activity's
      // factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the last ancestor, so every view component built from
      // here sees the fragment's ancestors as well. A new builder is returned on each call.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Holds only its ancestors. The view component defines no bindings beyond what it can reach
   * through them.
   */
  private static final class ViewCImpl extends AdrApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Holds no bindings of its own. It builds the ViewModel factory support objects and the child
   * builders for fragments, views and ViewModels, all tied to the same retained component.
   */
  private static final class ActivityCImpl extends AdrApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The body is empty, so injecting a MainActivity assigns nothing on it. The two inject methods
     * that follow are empty in the same way.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectFormFillingActivity(FormFillingActivity formFillingActivity) {
    }

    @Override
    public void injectMediaViewerActivity(MediaViewerActivity mediaViewerActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new InternalFactoryFactory on each call from three parts: the Application taken
      // from the singleton's context module, the key set from getViewModelKeys, and a new
      // ViewModelCBuilder bound to this activity's retained component. Hilt's default ViewModel
      // factories use the keys to decide which ViewModel classes they handle, and use the builder
      // to make a ViewModel component for the ViewModel they create.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns one key per ViewModel, 38 in all, each taken from that ViewModel's KeyModule.
      // These must line up with the map keys in ViewModelCImpl.getHiltViewModelMap: a key listed
      // here with no map entry would leave the factory no provider for that class. ImmutableSet.of
      // keeps only the first of any duplicate, so a repeated key would shrink the set without an
      // error.
      return ImmutableSet.<String>of(AboutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddToCollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AdrAppNavHostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AuthUiRootViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BasketViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryRootViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CategoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CollectionActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CollectionsUiRootViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CollectionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ContentSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DigitalSalesRoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DownloadsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditCollectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FavoritesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeBottomNavigationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LanguageSelectViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LibraryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MediaViewerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MicroLearningViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NavigationDrawerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationListScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PresentationsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RecoveryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShareDialogViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SyncViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UsernameViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WebBundleJsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WhatsNewViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Another new builder per call, and nothing is cached in the activity component. Two
      // ViewModels requested from the same activity therefore get two different ViewModelCImpl
      // instances.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component built from here shares this activity component and its retained
      // parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Creates a builder for a view whose only UI ancestor is this activity.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  /**
   * Holds one unscoped provider per Hilt ViewModel, plus small factory methods that build use
   * cases fresh for each ViewModel. Repositories and other long-lived objects come from the
   * singleton's DoubleCheck providers. Two ViewModels built here therefore share repository
   * instances but receive separate use-case objects.
   */
  private static final class ViewModelCImpl extends AdrApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each ViewModel provider below is a plain SwitchingProvider, not wrapped in DoubleCheck, so
     * every get() constructs a new ViewModel. Keeping one instance per screen depends on the
     * androidx ViewModelStore that asks for it, not on this component.
     */
    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<AddToCollectionViewModel> addToCollectionViewModelProvider;

    private Provider<AdrAppNavHostViewModel> adrAppNavHostViewModelProvider;

    private Provider<AuthUiRootViewModel> authUiRootViewModelProvider;

    private Provider<BasketViewModel> basketViewModelProvider;

    private Provider<CategoryRootViewModel> categoryRootViewModelProvider;

    private Provider<CategoryViewModel> categoryViewModelProvider;

    private Provider<CollectionActionsViewModel> collectionActionsViewModelProvider;

    private Provider<CollectionViewModel> collectionViewModelProvider;

    private Provider<CollectionsUiRootViewModel> collectionsUiRootViewModelProvider;

    private Provider<CollectionsViewModel> collectionsViewModelProvider;

    private Provider<ContentSelectionViewModel> contentSelectionViewModelProvider;

    private Provider<DigitalSalesRoomViewModel> digitalSalesRoomViewModelProvider;

    private Provider<DownloadsViewModel> downloadsViewModelProvider;

    private Provider<EditCollectionViewModel> editCollectionViewModelProvider;

    private Provider<FavoritesViewModel> favoritesViewModelProvider;

    private Provider<HomeBottomNavigationViewModel> homeBottomNavigationViewModelProvider;

    private Provider<LanguageSelectViewModel> languageSelectViewModelProvider;

    private Provider<LibraryViewModel> libraryViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MediaActionsViewModel> mediaActionsViewModelProvider;

    private Provider<MediaViewerViewModel> mediaViewerViewModelProvider;

    private Provider<MicroLearningViewModel> microLearningViewModelProvider;

    private Provider<NavigationDrawerViewModel> navigationDrawerViewModelProvider;

    private Provider<NotificationListScreenViewModel> notificationListScreenViewModelProvider;

    private Provider<NotificationsViewModel> notificationsViewModelProvider;

    private Provider<PasswordViewModel> passwordViewModelProvider;

    private Provider<PdfViewerViewModel> pdfViewerViewModelProvider;

    private Provider<PresentationsViewModel> presentationsViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RecoveryViewModel> recoveryViewModelProvider;

    private Provider<RegistrationViewModel> registrationViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ShareDialogViewModel> shareDialogViewModelProvider;

    private Provider<SyncViewModel> syncViewModelProvider;

    private Provider<UsernameViewModel> usernameViewModelProvider;

    private Provider<WebBundleJsViewModel> webBundleJsViewModelProvider;

    private Provider<WhatsNewViewModel> whatsNewViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize must run inside the constructor before any provider is handed out.
      // getHiltViewModelMap reads these provider fields, and ImmutableMap.Builder.put throws
      // NullPointerException on a null value, so a field left unassigned would break the whole map
      // lookup.
      initialize(savedStateHandleParam);

    }

    /**
     * Builds a new use case on each call. Only the repositories it receives are shared, because
     * they come from the singleton's DoubleCheck providers. BasketViewModel, for example, calls
     * this method and the basket variant once each, so it gets two use-case objects over the same
     * SessionRepository and MediaRepository.
     */
    private UpdateMediaInFavoritesUseCaseImpl updateMediaInFavoritesUseCaseImpl() {
      return new UpdateMediaInFavoritesUseCaseImpl((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get());
    }

    /**
     * Same shape as the favorites use case: a new object per call over shared repositories.
     * SearchViewModel, DownloadsViewModel, FavoritesViewModel and PresentationsViewModel each
     * request both variants and each get their own pair.
     */
    private UpdateMediaInBasketUseCaseImpl updateMediaInBasketUseCaseImpl() {
      return new UpdateMediaInBasketUseCaseImpl((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get());
    }

    private SyncFilesUseCaseImpl syncFilesUseCaseImpl() {
      // Takes the singleton's downloadFilesUseCaseImpl, not this component's method of the same
      // name. Both build a DownloadFilesUseCaseImpl around the one scoped DownloadManager, so the
      // objects differ but the manager is shared. Only MainActivityViewModel requests this use
      // case, and the context passed is the one from the application module.
      return new SyncFilesUseCaseImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.downloadFilesUseCaseImpl(), (DownloadRequestRepository) singletonCImpl.bindDownloadRequestRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (CategoryRepository) singletonCImpl.bindCategoryRepositoryProvider.get(), (CarouselRepository) singletonCImpl.bindCarouselRepositoryProvider.get(), (ThemeRepository) singletonCImpl.bindThemeRepositoryProvider.get());
    }

    private SyncStaleDatabaseCaseImpl syncStaleDatabaseCaseImpl() {
      // Combines the event and generic HTTP request repositories with the shared IO dispatcher.
      // NavigationDrawerViewModel is its only consumer, and it gets a new instance each time it is
      // built.
      return new SyncStaleDatabaseCaseImpl((EventRepository) singletonCImpl.bindEventRepositoryProvider.get(), (GenericHttpRequestRepository) singletonCImpl.bindGenericHttpRequestRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());
    }

    private SyncUseCaseImpl syncUseCaseImpl() {
      // Takes fifteen repositories plus the IO dispatcher, all shared singletons. The first call
      // therefore forces creation of every one of those repositories and, through them, the
      // database, the DataStore and the main Retrofit stack if they do not exist yet.
      // MainActivityViewModel and SyncViewModel each receive their own SyncUseCaseImpl.
      return new SyncUseCaseImpl((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (CarouselRepository) singletonCImpl.bindCarouselRepositoryProvider.get(), (CategoryRepository) singletonCImpl.bindCategoryRepositoryProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (CollectionRepository) singletonCImpl.bindCollectionRepositoryProvider.get(), (ContentGroupRepository) singletonCImpl.bindContentGroupRepositoryProvider.get(), (LanguageRepository) singletonCImpl.bindLanguageRepositoryProvider.get(), (TagRepository) singletonCImpl.bindTagRepositoryProvider.get(), (NotificationRepository) singletonCImpl.bindNotificationRepositoryProvider.get(), (DigitalSalesRoomRepository) singletonCImpl.bindDigitalSalesRoomRepositoryProvider.get(), (PresentationRepository) singletonCImpl.bindPresentationsRepositoryProvider.get(), (WebBundleResourceRepository) singletonCImpl.bindWebBundleResourceRepositoryProvider.get(), (ThemeRepository) singletonCImpl.bindThemeRepositoryProvider.get(), (EventRepository) singletonCImpl.bindEventRepositoryProvider.get(), (EmailTemplateRepository) singletonCImpl.bindEmailTemplateRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());
    }

    private SignOutUseCaseImpl signOutUseCaseImpl() {
      // Wraps only the session repository. MainActivityViewModel is the one caller.
      return new SignOutUseCaseImpl((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get());
    }

    private PostUserUseCaseImpl postUserUseCaseImpl() {
      // Wraps only the user repository, and only ProfileViewModel requests it.
      return new PostUserUseCaseImpl((UserRepository) singletonCImpl.bindUserRepositoryProvider.get());
    }

    private DownloadFilesUseCaseImpl downloadFilesUseCaseImpl() {
      // Same body as SingletonCImpl.downloadFilesUseCaseImpl. This copy serves
      // MainActivityViewModel and MediaViewerViewModel directly, while SyncFilesUseCaseImpl gets
      // the singleton's copy. Either way the single DownloadManager sits behind it.
      return new DownloadFilesUseCaseImpl((DownloadManager) singletonCImpl.provideDownloadManagerProvider.get());
    }

    private SignInUseCaseImpl signInUseCaseImpl() {
      // Needs the authentication, content group, user, session and language repositories plus the
      // IO dispatcher. AuthUiRootViewModel and PasswordViewModel each get a separate instance.
      // Through AuthenticationRepositoryImpl this is a path that reaches the second Retrofit
      // instance, id 39.
      return new SignInUseCaseImpl((AuthenticationRepository) singletonCImpl.bindAuthenticationRepositoryProvider.get(), (ContentGroupRepository) singletonCImpl.bindContentGroupRepositoryProvider.get(), (UserRepository) singletonCImpl.bindUserRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (LanguageRepository) singletonCImpl.bindLanguageRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());
    }

    private PasswordResetUseCaseImpl passwordResetUseCaseImpl() {
      // Built from the authentication repository and IO dispatcher. RecoveryViewModel is its only
      // consumer.
      return new PasswordResetUseCaseImpl((AuthenticationRepository) singletonCImpl.bindAuthenticationRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());
    }

    private ObserveSearchResultsImpl observeSearchResultsImpl() {
      // Unscoped search results observer over the shared session and search repositories.
      // SearchViewModel is its only consumer, and it also receives a media detail observer from
      // the singleton.
      return new ObserveSearchResultsImpl((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (SearchRepository) singletonCImpl.bindSearchRepositoryProvider.get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Each id selects one case in the nested SwitchingProvider.get. The numbers follow the
      // alphabetical order of the ViewModel class names, the same order used by the key set and
      // the map, and must stay in step with the switch or a key would hand back the wrong
      // ViewModel. An id outside 0..37 ends in AssertionError when get() runs, not here.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addToCollectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.adrAppNavHostViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.authUiRootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.basketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.categoryRootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.categoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.collectionActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.collectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.collectionsUiRootViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.collectionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.contentSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.digitalSalesRoomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.downloadsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.editCollectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.favoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.homeBottomNavigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.languageSelectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.mediaActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.mediaViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.microLearningViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.navigationDrawerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.notificationListScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.passwordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.pdfViewerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.presentationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.recoveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.registrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.shareDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.syncViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.usernameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.webBundleJsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.whatsNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each ViewModel's fully qualified class name to its provider. The raw Provider casts
      // let Provider<AboutViewModel> and the others sit in a Map<String, Provider<ViewModel>>. The
      // map is rebuilt on every call and sized for 38 entries, and ImmutableMap.Builder.build
      // throws IllegalArgumentException if two puts share a key, so a repeated class name fails
      // the call instead of silently shadowing an entry.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(38).put("com.melnelix.ui.profile.AboutViewModel", ((Provider) aboutViewModelProvider)).put("com.melnelix.ui.collections.dialogs.addto.AddToCollectionViewModel", ((Provider) addToCollectionViewModelProvider)).put("com.melnelix.adr.ui.app.AdrAppNavHostViewModel", ((Provider) adrAppNavHostViewModelProvider)).put("com.melnelix.ui.auth.AuthUiRootViewModel", ((Provider) authUiRootViewModelProvider)).put("com.melnelix.ui.basket.BasketViewModel", ((Provider) basketViewModelProvider)).put("com.melnelix.ui.category.CategoryRootViewModel", ((Provider) categoryRootViewModelProvider)).put("com.melnelix.ui.category.view.CategoryViewModel", ((Provider) categoryViewModelProvider)).put("com.melnelix.ui.common.components.dialogs.collections.CollectionActionsViewModel", ((Provider) collectionActionsViewModelProvider)).put("com.melnelix.ui.collections.view.CollectionViewModel", ((Provider) collectionViewModelProvider)).put("com.melnelix.ui.collections.CollectionsUiRootViewModel", ((Provider) collectionsUiRootViewModelProvider)).put("com.melnelix.ui.collections.view.CollectionsViewModel", ((Provider) collectionsViewModelProvider)).put("com.melnelix.ui.common.components.contentselection.ContentSelectionViewModel", ((Provider) contentSelectionViewModelProvider)).put("com.melnelix.ui.dsr.DigitalSalesRoomViewModel", ((Provider) digitalSalesRoomViewModelProvider)).put("com.melnelix.ui.downloads.DownloadsViewModel", ((Provider) downloadsViewModelProvider)).put("com.melnelix.ui.collections.dialogs.edit.EditCollectionViewModel", ((Provider) editCollectionViewModelProvider)).put("com.melnelix.ui.favorites.FavoritesViewModel", ((Provider) favoritesViewModelProvider)).put("com.melnelix.adr.ui.app.home.HomeBottomNavigationViewModel", ((Provider) homeBottomNavigationViewModelProvider)).put("com.melnelix.ui.common.components.langaugeselection.LanguageSelectViewModel", ((Provider) languageSelectViewModelProvider)).put("com.melnelix.ui.library.LibraryViewModel", ((Provider) libraryViewModelProvider)).put("com.melnelix.adr.ui.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("com.melnelix.ui.common.components.dialogs.media.MediaActionsViewModel", ((Provider) mediaActionsViewModelProvider)).put("com.melnelix.ui.media.MediaViewerViewModel", ((Provider) mediaViewerViewModelProvider)).put("com.melnelix.ui.microlearning.MicroLearningViewModel", ((Provider) microLearningViewModelProvider)).put("com.melnelix.adr.ui.app.drawer.NavigationDrawerViewModel", ((Provider) navigationDrawerViewModelProvider)).put("com.melnelix.ui.notifications.list.NotificationListScreenViewModel", ((Provider) notificationListScreenViewModelProvider)).put("com.melnelix.ui.notifications.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).put("com.melnelix.ui.auth.signin.password.PasswordViewModel", ((Provider) passwordViewModelProvider)).put("com.melnelix.ui.media.viewers.PdfViewerViewModel", ((Provider) pdfViewerViewModelProvider)).put("com.melnelix.ui.presentations.PresentationsViewModel", ((Provider) presentationsViewModelProvider)).put("com.melnelix.ui.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.melnelix.ui.auth.signin.recovery.RecoveryViewModel", ((Provider) recoveryViewModelProvider)).put("com.melnelix.ui.auth.registration.RegistrationViewModel", ((Provider) registrationViewModelProvider)).put("com.melnelix.ui.search.SearchViewModel", ((Provider) searchViewModelProvider)).put("com.melnelix.ui.common.components.dialogs.share.ShareDialogViewModel", ((Provider) shareDialogViewModelProvider)).put("com.melnelix.ui.auth.sync.SyncViewModel", ((Provider) syncViewModelProvider)).put("com.melnelix.ui.auth.signin.username.UsernameViewModel", ((Provider) usernameViewModelProvider)).put("com.melnelix.ui.media.viewers.WebBundleJsViewModel", ((Provider) webBundleJsViewModelProvider)).put("com.melnelix.ui.notifications.whatsnew.WhatsNewViewModel", ((Provider) whatsNewViewModelProvider)).build();
    }

    /**
     * One class serves all 38 ViewModel providers: the id picks the constructor call, so the
     * component needs one Provider type rather than a separate class per ViewModel. It holds three
     * component references so each case can reach singleton bindings and this component's use-case
     * methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once by ViewModelCImpl.initialize and never changed, so a given provider always builds
       * the same ViewModel type.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each call builds a new ViewModel and, for use-case arguments, new use cases. Singleton
        // arguments come from DoubleCheck providers and are the same objects across calls. The (T)
        // casts are unchecked because of erasure, so a wrong id is not caught here.
        switch (id) {
          case 0: // com.melnelix.ui.profile.AboutViewModel 
          return (T) new AboutViewModel((UserRepository) singletonCImpl.bindUserRepositoryProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get());

          case 1: // com.melnelix.ui.collections.dialogs.addto.AddToCollectionViewModel 
          return (T) new AddToCollectionViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), (CollectionRepository) singletonCImpl.bindCollectionRepositoryProvider.get());

          case 2: // com.melnelix.adr.ui.app.AdrAppNavHostViewModel 
          // Needs no dependencies, so each get() is a bare constructor call. Cases 24 and 31 are
          // the same.
          return (T) new AdrAppNavHostViewModel();

          case 3: // com.melnelix.ui.auth.AuthUiRootViewModel 
          // signInUseCaseImpl() is called on the ViewModel component, so this ViewModel gets its
          // own SignInUseCaseImpl. The ObserveSessionDetail it receives is the singleton one
          // shared with every other screen.
          return (T) new AuthUiRootViewModel((IdpRepository) singletonCImpl.bindIdpRepositoryProvider.get(), viewModelCImpl.signInUseCaseImpl(), (ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get());

          case 4: // com.melnelix.ui.basket.BasketViewModel 
          // Receives one new basket use case and one new favorites use case, both over the same
          // shared repositories it also gets directly.
          return (T) new BasketViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), viewModelCImpl.updateMediaInBasketUseCaseImpl(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get());

          case 5: // com.melnelix.ui.category.CategoryRootViewModel 
          return (T) new CategoryRootViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), (ThemeRepository) singletonCImpl.bindThemeRepositoryProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get());

          case 6: // com.melnelix.ui.category.view.CategoryViewModel 
          // observeCategoryDetailImpl() is unscoped on the singleton, so each CategoryViewModel
          // gets a new category observer, and that observer builds its own ObserveMediaDetailImpl.
          return (T) new CategoryViewModel(singletonCImpl.observeCategoryDetailImpl(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl());

          case 7: // com.melnelix.ui.common.components.dialogs.collections.CollectionActionsViewModel 
          // Only the basket use case is made per instance here. The media, collection and session
          // repositories are the shared singletons.
          return (T) new CollectionActionsViewModel(viewModelCImpl.updateMediaInBasketUseCaseImpl(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (CollectionRepository) singletonCImpl.bindCollectionRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get());

          case 8: // com.melnelix.ui.collections.view.CollectionViewModel 
          return (T) new CollectionViewModel((MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get());

          case 9: // com.melnelix.ui.collections.CollectionsUiRootViewModel 
          // Shares the session detail observer with other screens, but the favorites use case is
          // made fresh for this ViewModel.
          return (T) new CollectionsUiRootViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl(), (CollectionRepository) singletonCImpl.bindCollectionRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get());

          case 10: // com.melnelix.ui.collections.view.CollectionsViewModel 
          return (T) new CollectionsViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl(), (CollectionRepository) singletonCImpl.bindCollectionRepositoryProvider.get());

          case 11: // com.melnelix.ui.common.components.contentselection.ContentSelectionViewModel 
          // observeSelectableContentGroupsImpl() likewise makes a new observer per call, over the
          // shared session, content group and account repositories.
          return (T) new ContentSelectionViewModel(singletonCImpl.observeSelectableContentGroupsImpl(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (ContentGroupRepository) singletonCImpl.bindContentGroupRepositoryProvider.get());

          case 12: // com.melnelix.ui.dsr.DigitalSalesRoomViewModel 
          return (T) new DigitalSalesRoomViewModel((DigitalSalesRoomRepository) singletonCImpl.bindDigitalSalesRoomRepositoryProvider.get(), (ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get());

          case 13: // com.melnelix.ui.downloads.DownloadsViewModel 
          // Gets new favorites and basket use cases, while the session detail observer is the
          // shared one.
          return (T) new DownloadsViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl(), viewModelCImpl.updateMediaInBasketUseCaseImpl());

          case 14: // com.melnelix.ui.collections.dialogs.edit.EditCollectionViewModel 
          return (T) new EditCollectionViewModel((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (CollectionRepository) singletonCImpl.bindCollectionRepositoryProvider.get(), (UserRepository) singletonCImpl.bindUserRepositoryProvider.get());

          case 15: // com.melnelix.ui.favorites.FavoritesViewModel 
          return (T) new FavoritesViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl(), viewModelCImpl.updateMediaInBasketUseCaseImpl());

          case 16: // com.melnelix.adr.ui.app.home.HomeBottomNavigationViewModel 
          // Depends only on the shared session detail observer. Building it forces that observer,
          // and with it the whole observer tree in the singleton, into existence on first use.
          return (T) new HomeBottomNavigationViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get());

          case 17: // com.melnelix.ui.common.components.langaugeselection.LanguageSelectViewModel 
          return (T) new LanguageSelectViewModel((LanguageRepository) singletonCImpl.bindLanguageRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get());

          case 18: // com.melnelix.ui.library.LibraryViewModel 
          return (T) new LibraryViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (EventRepository) singletonCImpl.bindEventRepositoryProvider.get(), (ThemeRepository) singletonCImpl.bindThemeRepositoryProvider.get());

          case 19: // com.melnelix.adr.ui.MainActivityViewModel 
          // Builds four use cases locally (sign-out, sync, file sync and file download), and the
          // file sync one builds one more download use case through the singleton. It also
          // receives a MediaDao straight from the database through singletonCImpl.mediaDao(). Its
          // first get() forces creation of most singleton providers, because the sync use case
          // alone reads fifteen repositories.
          return (T) new MainActivityViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), viewModelCImpl.signOutUseCaseImpl(), viewModelCImpl.syncUseCaseImpl(), viewModelCImpl.syncFilesUseCaseImpl(), (ThemeRepository) singletonCImpl.bindThemeRepositoryProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), viewModelCImpl.downloadFilesUseCaseImpl(), (DownloadRequestRepository) singletonCImpl.bindDownloadRequestRepositoryProvider.get(), singletonCImpl.mediaDao());

          case 20: // com.melnelix.ui.common.components.dialogs.media.MediaActionsViewModel 
          // Both use cases are made fresh for this dialog ViewModel. The session detail observer
          // is the shared one.
          return (T) new MediaActionsViewModel(viewModelCImpl.updateMediaInBasketUseCaseImpl(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl(), (ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get());

          case 21: // com.melnelix.ui.media.MediaViewerViewModel 
          // Receives its own DownloadFilesUseCaseImpl from this component alongside the shared
          // download request repository, so both reach the same scoped DownloadManager.
          return (T) new MediaViewerViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), (DownloadRequestRepository) singletonCImpl.bindDownloadRequestRepositoryProvider.get(), viewModelCImpl.downloadFilesUseCaseImpl(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (EventRepository) singletonCImpl.bindEventRepositoryProvider.get());

          case 22: // com.melnelix.ui.microlearning.MicroLearningViewModel 
          return (T) new MicroLearningViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), (WebBundleResourceRepository) singletonCImpl.bindWebBundleResourceRepositoryProvider.get());

          case 23: // com.melnelix.adr.ui.app.drawer.NavigationDrawerViewModel 
          // Gets a fresh stale-database sync use case, while the notification repository and
          // session observer are shared.
          return (T) new NavigationDrawerViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), (NotificationRepository) singletonCImpl.bindNotificationRepositoryProvider.get(), viewModelCImpl.syncStaleDatabaseCaseImpl());

          case 24: // com.melnelix.ui.notifications.list.NotificationListScreenViewModel 
          return (T) new NotificationListScreenViewModel();

          case 25: // com.melnelix.ui.notifications.NotificationsViewModel 
          return (T) new NotificationsViewModel((NotificationRepository) singletonCImpl.bindNotificationRepositoryProvider.get(), (MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get());

          case 26: // com.melnelix.ui.auth.signin.password.PasswordViewModel 
          return (T) new PasswordViewModel(viewModelCImpl.signInUseCaseImpl());

          case 27: // com.melnelix.ui.media.viewers.PdfViewerViewModel 
          return (T) new PdfViewerViewModel((MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get());

          case 28: // com.melnelix.ui.presentations.PresentationsViewModel 
          return (T) new PresentationsViewModel((ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl(), viewModelCImpl.updateMediaInBasketUseCaseImpl());

          case 29: // com.melnelix.ui.profile.ProfileViewModel 
          // Mixes one fresh PostUserUseCaseImpl with five shared singletons, including the user
          // repository that the use case also wraps.
          return (T) new ProfileViewModel((UserRepository) singletonCImpl.bindUserRepositoryProvider.get(), viewModelCImpl.postUserUseCaseImpl(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (LanguageRepository) singletonCImpl.bindLanguageRepositoryProvider.get(), (ContentGroupRepository) singletonCImpl.bindContentGroupRepositoryProvider.get(), (ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get());

          case 30: // com.melnelix.ui.auth.signin.recovery.RecoveryViewModel 
          return (T) new RecoveryViewModel(viewModelCImpl.passwordResetUseCaseImpl());

          case 31: // com.melnelix.ui.auth.registration.RegistrationViewModel 
          return (T) new RegistrationViewModel();

          case 32: // com.melnelix.ui.search.SearchViewModel 
          // Receives two distinct observers, the ViewModel-level search results observer and a new
          // singleton-level media detail observer, plus fresh favorites and basket use cases.
          return (T) new SearchViewModel((SearchRepository) singletonCImpl.bindSearchRepositoryProvider.get(), viewModelCImpl.observeSearchResultsImpl(), singletonCImpl.observeMediaDetailImpl(), viewModelCImpl.updateMediaInFavoritesUseCaseImpl(), (ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (TagRepository) singletonCImpl.bindTagRepositoryProvider.get(), viewModelCImpl.updateMediaInBasketUseCaseImpl());

          case 33: // com.melnelix.ui.common.components.dialogs.share.ShareDialogViewModel 
          // observeLanguageDetailImpl() is unscoped, so each ShareDialogViewModel gets its own
          // language observer over the shared LanguageRepository.
          return (T) new ShareDialogViewModel((MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (EmailTemplateRepository) singletonCImpl.bindEmailTemplateRepositoryProvider.get(), (CategoryRepository) singletonCImpl.bindCategoryRepositoryProvider.get(), (CollectionRepository) singletonCImpl.bindCollectionRepositoryProvider.get(), singletonCImpl.observeLanguageDetailImpl(), (ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get());

          case 34: // com.melnelix.ui.auth.sync.SyncViewModel 
          // SyncViewModel gets its own SyncUseCaseImpl, so creating it forces the fifteen
          // repositories that use case needs.
          return (T) new SyncViewModel(viewModelCImpl.syncUseCaseImpl(), (UserRepository) singletonCImpl.bindUserRepositoryProvider.get());

          case 35: // com.melnelix.ui.auth.signin.username.UsernameViewModel 
          return (T) new UsernameViewModel((UserRepository) singletonCImpl.bindUserRepositoryProvider.get());

          case 36: // com.melnelix.ui.media.viewers.WebBundleJsViewModel 
          // The only ViewModel that reads WebBundleLocalItemRepository, which is why that
          // repository's provider exists in the singleton.
          return (T) new WebBundleJsViewModel((UserRepository) singletonCImpl.bindUserRepositoryProvider.get(), (WebBundleLocalItemRepository) singletonCImpl.bindWebBundleLocalItemRepositoryProvider.get(), (GenericHttpRequestRepository) singletonCImpl.bindGenericHttpRequestRepositoryProvider.get(), (ObserveSessionDetail) singletonCImpl.observeSessionDetailImplProvider.get());

          case 37: // com.melnelix.ui.notifications.whatsnew.WhatsNewViewModel 
          return (T) new WhatsNewViewModel((MediaRepository) singletonCImpl.bindMediaRepositoryProvider.get(), (CategoryRepository) singletonCImpl.bindCategoryRepositoryProvider.get());

          // Reached only if an id outside 0..37 is assigned. The AssertionError carries the id so
          // the bad value appears in the stack trace.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Parent of both activity components and ViewModel components built from the same activity. Its
   * only binding is the ActivityRetainedLifecycle.
   */
  private static final class ActivityRetainedCImpl extends AdrApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single, lazily created instance per retained component,
      // so every call to getActivityRetainedLifecycle returns the same object.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built here shares this retained component, and through it the
      // ViewModel builders that activity hands out.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Only one id exists here, and it is dispatched in the same switch form the other components
     * use.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Made by a library factory with no arguments. The DoubleCheck wrapper in initialize is
          // what keeps it single.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Any id other than 0 is a wiring error and fails loudly with the id attached.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Declares no bindings or inject methods and only holds the singleton parent.
   */
  private static final class ServiceCImpl extends AdrApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Objects meant to exist once come from DoubleCheck-wrapped SwitchingProviders. DAOs, the user
   * agent interceptor and every Observe*Detail helper except session detail are made by plain
   * methods that create a new object on each call. Each repository has an unwrapped impl provider
   * and a wrapped bind provider, and every consumer in this class reads the bind one.
   */
  private static final class SingletonCImpl extends AdrApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Scoped, so the database object is made once on first get(). Every DAO method below reads it
     * from here.
     */
    private Provider<AdrDatabase> provideAdrDatabaseProvider;

    /**
     * Scoped. SessionRepositoryImpl is its only reader, so the session DataStore has one access
     * point in this graph.
     */
    private Provider<DataStore<SessionProto.Session>> provideSessionDataStoreProvider;

    private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

    private Provider<HostSelectionInterceptor> provideHostSelectionInterceptorProvider;

    /**
     * Single OkHttpClient shared by both Retrofit instances, so they use the same interceptors.
     */
    private Provider<OkHttpClient> provideRetrofitClientProvider;

    private Provider<NetworkResponseCallAdapter.Factory> provideNetworkResponseCallAdapterFactoryProvider;

    private Provider<Converter.Factory> provideJsonConverterFactoryProvider;

    /**
     * Main Retrofit instance, id 5. Every service except AuthenticationService is created from it.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Shared by SessionRepositoryImpl and EmailTemplateRepositoryImpl, each of which gets the same
     * service object.
     */
    private Provider<EmailTemplateService> provideFollowupTemplateServiceProvider;

    private Provider<DeviceService> provideDeviceServiceProvider;

    /**
     * Single IO dispatcher handed to most repositories, the DownloadManager and several use cases.
     */
    private Provider<CoroutineDispatcher> provideIoDispatcherProvider;

    /**
     * Single CoroutineScope, read only by SessionRepositoryImpl and ObserveSessionDetailImpl.
     */
    private Provider<CoroutineScope> provideExternalScopeProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<MediaService> provideMediaServiceProvider;

    private Provider<EmailService> provideEmailServiceProvider;

    /**
     * Calling get() on this impl provider directly would build a second MediaRepositoryImpl.
     * bindMediaRepositoryProvider wraps it, so the graph holds one. The same pairing applies to
     * every *RepositoryImplProvider field and its bind* counterpart.
     */
    private Provider<MediaRepositoryImpl> mediaRepositoryImplProvider;

    private Provider<LanguageService> provideLanguageServiceProvider;

    private Provider<LanguageRepositoryImpl> languageRepositoryImplProvider;

    private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

    private Provider<PresentationsService> providePresentationServiceProvider;

    private Provider<PresentationRepositoryImpl> presentationRepositoryImplProvider;

    private Provider<CarouselService> provideCarouselServiceProvider;

    private Provider<CarouselRepositoryImpl> carouselRepositoryImplProvider;

    private Provider<CategoryService> provideCategoryServiceProvider;

    private Provider<CategoryRepositoryImpl> categoryRepositoryImplProvider;

    private Provider<TagService> provideTagServiceProvider;

    private Provider<TagRepositoryImpl> tagRepositoryImplProvider;

    private Provider<CollectionService> provideCollectionServiceProvider;

    private Provider<CollectionLegacyService> provideCollectionLegacyServiceProvider;

    private Provider<CollectionRepositoryImpl> collectionRepositoryImplProvider;

    private Provider<ContentGroupService> provideContentGroupServiceProvider;

    private Provider<ContentGroupRepositoryImpl> contentGroupRepositoryImplProvider;

    /**
     * Scoped, unlike the other Observe*Detail helpers, so the nested observer tree built in case
     * 20 is made once and shared by every ViewModel that asks for ObserveSessionDetail.
     */
    private Provider<ObserveSessionDetailImpl> observeSessionDetailImplProvider;

    private Provider<IdpService> provideIdpServiceProvider;

    private Provider<IdpRepositoryImpl> idpRepositoryImplProvider;

    private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImplProvider;

    private Provider<ModusThemeService> provideThemeServiceProvider;

    private Provider<ThemeRepositoryImpl> themeRepositoryImplProvider;

    private Provider<DigitalSalesUserRepositoryImpl> digitalSalesUserRepositoryImplProvider;

    private Provider<DigitalSalesRoomService> provideDigitalSalesRoomServiceProvider;

    private Provider<DigitalSalesRoomRepositoryImpl> digitalSalesRoomRepositoryImplProvider;

    private Provider<EventService> provideEventServiceProvider;

    private Provider<EventRepositoryImpl> eventRepositoryImplProvider;

    private Provider<NotificationService> provideNotificationServiceProvider;

    private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

    private Provider<WebBundleResourceService> provideWebBundleResourceServiceProvider;

    private Provider<WebBundleResourceImpl> webBundleResourceImplProvider;

    private Provider<EmailTemplateRepositoryImpl> emailTemplateRepositoryImplProvider;

    private Provider<DownloadManager> provideDownloadManagerProvider;

    private Provider<DownloadRequestRepositoryImpl> downloadRequestRepositoryImplProvider;

    private Provider<GenericHttpRequestService> provideGenericHttpRequestServiceProvider;

    private Provider<GenericHttpRequestRepositoryImpl> genericHttpRequestRepositoryImplProvider;

    private Provider<SearchService> provideSearchServiceProvider;

    private Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    private Provider<AuthenticationService> provideAuthenticationServiceProvider;

    /**
     * Second Retrofit instance, id 39, built from the same client, call adapter factory and
     * converter factory as the main one. Only AuthenticationService is created from it.
     */
    private Provider<Retrofit> provideRetrofitAuthProvider;

    private Provider<AccountService> provideAccountServiceProvider;

    private Provider<PasswordResetService> providePasswordResetServiceProvider;

    private Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

    /**
     * Interface-typed provider that consumers read. DoubleCheck over the raw impl provider is what
     * yields a single SessionRepositoryImpl.
     */
    private Provider<SessionRepository> bindSessionRepositoryProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<UserRepository> bindUserRepositoryProvider;

    private Provider<MediaRepository> bindMediaRepositoryProvider;

    private Provider<LanguageRepository> bindLanguageRepositoryProvider;

    private Provider<AccountRepository> bindAccountRepositoryProvider;

    private Provider<PresentationRepository> bindPresentationsRepositoryProvider;

    private Provider<CarouselRepository> bindCarouselRepositoryProvider;

    private Provider<CategoryRepository> bindCategoryRepositoryProvider;

    private Provider<TagRepository> bindTagRepositoryProvider;

    private Provider<CollectionRepository> bindCollectionRepositoryProvider;

    private Provider<ContentGroupRepository> bindContentGroupRepositoryProvider;

    private Provider<IdpRepository> bindIdpRepositoryProvider;

    private Provider<AuthenticationRepository> bindAuthenticationRepositoryProvider;

    private Provider<ThemeRepository> bindThemeRepositoryProvider;

    private Provider<DigitalSalesRoomRepository> bindDigitalSalesRoomRepositoryProvider;

    private Provider<DigitalSalesUserRepository> bindDigitalSalesUserRepositoryProvider;

    private Provider<EventRepository> bindEventRepositoryProvider;

    private Provider<NotificationRepository> bindNotificationRepositoryProvider;

    private Provider<WebBundleResourceRepository> bindWebBundleResourceRepositoryProvider;

    private Provider<EmailTemplateRepository> bindEmailTemplateRepositoryProvider;

    private Provider<DownloadRequestRepository> bindDownloadRequestRepositoryProvider;

    private Provider<GenericHttpRequestRepository> bindGenericHttpRequestRepositoryProvider;

    private Provider<SearchRepository> bindSearchRepositoryProvider;

    private Provider<WebBundleLocalItemRepositoryImpl> webBundleLocalItemRepositoryImplProvider;

    private Provider<WebBundleLocalItemRepository> bindWebBundleLocalItemRepositoryProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize only assigns providers, and no object is built until something calls get().
      // Constructing the root therefore touches neither disk nor network.
      initialize(applicationContextModuleParam);

    }

    private UserDao userDao() {
      // DAO accessors are unscoped: each call asks the single database for a DAO through
      // DaoModule. MediaRepositoryImpl, for example, calls ten of these methods in one
      // construction.
      return DaoModule_ProvideUserDaoFactory.provideUserDao(provideAdrDatabaseProvider.get());
    }

    private UserAgentInterceptor userAgentInterceptor() {
      // Makes a new interceptor per call, but it is called only while building the scoped
      // OkHttpClient in case 6, so one instance ends up in use.
      return new UserAgentInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private MediaDao mediaDao() {
      // Besides the repositories, this is also handed straight to MainActivityViewModel, the one
      // ViewModel that receives a DAO.
      return DaoModule_ProvideMediaDaoFactory.provideMediaDao(provideAdrDatabaseProvider.get());
    }

    private CategoryDao categoryDao() {
      return DaoModule_ProvideCategoryDaoFactory.provideCategoryDao(provideAdrDatabaseProvider.get());
    }

    private CategoryMediaDao categoryMediaDao() {
      return DaoModule_ProvideCategoryMediaDaoFactory.provideCategoryMediaDao(provideAdrDatabaseProvider.get());
    }

    private TagDao tagDao() {
      return DaoModule_ProvideTagDaoFactory.provideTagDao(provideAdrDatabaseProvider.get());
    }

    private MediaTagDao mediaTagDao() {
      return DaoModule_ProvideMediaTagDaoFactory.provideMediaTagDao(provideAdrDatabaseProvider.get());
    }

    private BasketMediaDao basketMediaDao() {
      return DaoModule_ProvideBasketMediaDaoFactory.provideBasketMediaDao(provideAdrDatabaseProvider.get());
    }

    private CollectionMediaDao collectionMediaDao() {
      return DaoModule_ProvideCollectionMediaDaoFactory.provideCollectionMediaDao(provideAdrDatabaseProvider.get());
    }

    private FavoritesMediaDao favoritesMediaDao() {
      return DaoModule_ProvideFavoritesMediaDaoFactory.provideFavoritesMediaDao(provideAdrDatabaseProvider.get());
    }

    private EmailTemplateDao emailTemplateDao() {
      // Read by both MediaRepositoryImpl and EmailTemplateRepositoryImpl constructions, each of
      // which gets its own call.
      return DaoModule_ProvideFollowupTemplateDaoFactory.provideFollowupTemplateDao(provideAdrDatabaseProvider.get());
    }

    private MediaEmailTemplateDao mediaEmailTemplateDao() {
      return DaoModule_ProvideMediaEmailTemplateDaoFactory.provideMediaEmailTemplateDao(provideAdrDatabaseProvider.get());
    }

    private LanguageDao languageDao() {
      return DaoModule_ProvideLanguageDaoFactory.provideLanguageDao(provideAdrDatabaseProvider.get());
    }

    private LanguageLabelDao languageLabelDao() {
      return DaoModule_ProvideLanguageLabelDaoFactory.provideLanguageLabelDao(provideAdrDatabaseProvider.get());
    }

    private AccountDao accountDao() {
      return DaoModule_ProvideAccountDaoFactory.provideAccountDao(provideAdrDatabaseProvider.get());
    }

    private PresentationDao presentationDao() {
      return DaoModule_ProvidePresentationDaoFactory.providePresentationDao(provideAdrDatabaseProvider.get());
    }

    private CarouselDao carouselDao() {
      return DaoModule_ProvideCarouselDaoFactory.provideCarouselDao(provideAdrDatabaseProvider.get());
    }

    private UserCarouselDao userCarouselDao() {
      return DaoModule_ProvideUserCarouselDaoFactory.provideUserCarouselDao(provideAdrDatabaseProvider.get());
    }

    private ObserveMediaDetailImpl observeMediaDetailImpl() {
      // Each call makes a new observer over the shared media, tag and session repositories. It is
      // the leaf of the observer tree, and every detail observer below rebuilds it whenever it is
      // built.
      return new ObserveMediaDetailImpl((MediaRepository) bindMediaRepositoryProvider.get(), (TagRepository) bindTagRepositoryProvider.get(), (SessionRepository) bindSessionRepositoryProvider.get());
    }

    private ObserveCategoryDetailImpl observeCategoryDetailImpl() {
      // Builds a new ObserveMediaDetailImpl as part of each call, so one category observer brings
      // one extra media observer with it.
      return new ObserveCategoryDetailImpl((CategoryRepository) bindCategoryRepositoryProvider.get(), (MediaRepository) bindMediaRepositoryProvider.get(), observeMediaDetailImpl());
    }

    private CollectionDao collectionDao() {
      return DaoModule_ProvideCollectionDaoFactory.provideCollectionDao(provideAdrDatabaseProvider.get());
    }

    private ContentGroupCollectionDao contentGroupCollectionDao() {
      return DaoModule_ProvideContentGroupCollectionDaoFactory.provideContentGroupCollectionDao(provideAdrDatabaseProvider.get());
    }

    private ContentGroupDao contentGroupDao() {
      return DaoModule_ProvideContentGroupDaoFactory.provideContentGroupDao(provideAdrDatabaseProvider.get());
    }

    private CollectionCategoryDao collectionCategoryDao() {
      return DaoModule_ProvideCollectionCategoryDaoFactory.provideCollectionCategoryDao(provideAdrDatabaseProvider.get());
    }

    private ObserveCollectionDetailImpl observeCollectionDetailImpl() {
      // Each call builds one category observer, which carries its own media observer, plus a
      // second media observer. One collection observer therefore costs one category observer and
      // two media observers.
      return new ObserveCollectionDetailImpl((CollectionRepository) bindCollectionRepositoryProvider.get(), (CategoryRepository) bindCategoryRepositoryProvider.get(), observeCategoryDetailImpl(), (MediaRepository) bindMediaRepositoryProvider.get(), observeMediaDetailImpl());
    }

    private ObserveCarouselDetailImpl observeCarouselDetailImpl() {
      // Composes three other observers. Traced through the methods above, one call creates 1
      // collection, 2 category and 4 media observers: the direct category adds 1 category and 1
      // media, the direct media adds 1, and the collection adds 1 category and 2 media.
      return new ObserveCarouselDetailImpl((CarouselRepository) bindCarouselRepositoryProvider.get(), observeCategoryDetailImpl(), observeMediaDetailImpl(), observeCollectionDetailImpl());
    }

    private ObserveUserDetailImpl observeUserDetailImpl() {
      // Adds one carousel observer, which carries 2 category, 1 collection and 4 media observers,
      // and one more media observer. A single call therefore yields 5 media observers in total.
      return new ObserveUserDetailImpl((UserRepository) bindUserRepositoryProvider.get(), (PresentationRepository) bindPresentationsRepositoryProvider.get(), (CarouselRepository) bindCarouselRepositoryProvider.get(), observeCarouselDetailImpl(), (MediaRepository) bindMediaRepositoryProvider.get(), observeMediaDetailImpl());
    }

    private ObserveContentGroupDetailImpl observeContentGroupDetailImpl() {
      // One call yields 2 category, 1 collection and 3 media observers: the direct category brings
      // 1 media, and the collection brings 1 category and 2 media.
      return new ObserveContentGroupDetailImpl((ContentGroupRepository) bindContentGroupRepositoryProvider.get(), (CategoryRepository) bindCategoryRepositoryProvider.get(), observeCategoryDetailImpl(), (CollectionRepository) bindCollectionRepositoryProvider.get(), observeCollectionDetailImpl());
    }

    private ObserveLanguageDetailImpl observeLanguageDetailImpl() {
      // Made fresh per call. ObserveSessionDetailImpl uses it once, since that observer is scoped,
      // and ShareDialogViewModel gets a new one on each creation.
      return new ObserveLanguageDetailImpl((LanguageRepository) bindLanguageRepositoryProvider.get());
    }

    private ModusThemeDao modusThemeDao() {
      return DaoModule_ProvideModusThemeDaoFactory.provideModusThemeDao(provideAdrDatabaseProvider.get());
    }

    private ObserveSelectableContentGroupsImpl observeSelectableContentGroupsImpl() {
      // Made fresh per call, and ContentSelectionViewModel is its only consumer.
      return new ObserveSelectableContentGroupsImpl((SessionRepository) bindSessionRepositoryProvider.get(), (ContentGroupRepository) bindContentGroupRepositoryProvider.get(), (AccountRepository) bindAccountRepositoryProvider.get());
    }

    private DigitalSalesRoomDao digitalSalesRoomDao() {
      return DaoModule_ProvideDigitalSalesRoomDaoFactory.provideDigitalSalesRoomDao(provideAdrDatabaseProvider.get());
    }

    private DigitalSalesUserDao digitalSalesUserDao() {
      return DaoModule_ProvideDigitalSalesUserDaoFactory.provideDigitalSalesUserDao(provideAdrDatabaseProvider.get());
    }

    private EventDao eventDao() {
      return DaoModule_ProvideEventDaoFactory.provideEventDao(provideAdrDatabaseProvider.get());
    }

    private NotificationDao notificationDao() {
      return DaoModule_ProvideNotificationDaoFactory.provideNotificationDao(provideAdrDatabaseProvider.get());
    }

    private WebBundleResourceDao webBundleResourceDao() {
      return DaoModule_ProvideWebBundleResourceDaoFactory.provideWebBundleResourceDao(provideAdrDatabaseProvider.get());
    }

    private DownloadFilesUseCaseImpl downloadFilesUseCaseImpl() {
      // Same body as ViewModelCImpl.downloadFilesUseCaseImpl. This copy is the one
      // SyncFilesUseCaseImpl receives.
      return new DownloadFilesUseCaseImpl((DownloadManager) provideDownloadManagerProvider.get());
    }

    private DownloadRecordDao downloadRecordDao() {
      return DaoModule_ProvideDownloadRecordDaoFactory.provideDownloadRecordDao(provideAdrDatabaseProvider.get());
    }

    private GenerichHttpRequestDao generichHttpRequestDao() {
      return DaoModule_ProvideGenericHttpRequestDaoFactory.provideGenericHttpRequestDao(provideAdrDatabaseProvider.get());
    }

    private RecentSearchQueryDao recentSearchQueryDao() {
      return DaoModule_ProvideRecentSearchQueryDaoFactory.provideRecentSearchQueryDao(provideAdrDatabaseProvider.get());
    }

    private WebBundleLocalItemDao webBundleLocalItemDao() {
      return DaoModule_ProvideWebBundleLocalItemDaoFactory.provideWebBundleLocalItemDao(provideAdrDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Providers read each other's fields only inside get(), never while being assigned, so the
      // order here need not follow dependency order. Every field just has to be non-null before
      // the first get(), which holds because initialize finishes inside the constructor. The ids
      // are labels that must match a case in SwitchingProvider.get; for example, the database is
      // id 1 even though it is assigned first.
      this.provideAdrDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AdrDatabase>(singletonCImpl, 1));
      this.provideSessionDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<SessionProto.Session>>(singletonCImpl, 3));
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 7));
      this.provideHostSelectionInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HostSelectionInterceptor>(singletonCImpl, 8));
      this.provideRetrofitClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 6));
      this.provideNetworkResponseCallAdapterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<NetworkResponseCallAdapter.Factory>(singletonCImpl, 9));
      this.provideJsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<Converter.Factory>(singletonCImpl, 10));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 5));
      this.provideFollowupTemplateServiceProvider = DoubleCheck.provider(new SwitchingProvider<EmailTemplateService>(singletonCImpl, 4));
      this.provideDeviceServiceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceService>(singletonCImpl, 11));
      this.provideIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 12));
      this.provideExternalScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 13));
      // Impl provider left unwrapped. The wrapped copy on the next line is the one every reader
      // uses.
      this.sessionRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 2);
      // The raw Provider cast lets a Provider<SessionRepositoryImpl> be wrapped where a
      // Provider<SessionRepository> is expected. Readers then cast each result back to the
      // interface type.
      this.bindSessionRepositoryProvider = DoubleCheck.provider((Provider) sessionRepositoryImplProvider);
      this.provideUserServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 14));
      this.userRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 0);
      this.bindUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
      this.provideMediaServiceProvider = DoubleCheck.provider(new SwitchingProvider<MediaService>(singletonCImpl, 16));
      this.provideEmailServiceProvider = DoubleCheck.provider(new SwitchingProvider<EmailService>(singletonCImpl, 17));
      this.provideLanguageServiceProvider = DoubleCheck.provider(new SwitchingProvider<LanguageService>(singletonCImpl, 19));
      this.languageRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.bindLanguageRepositoryProvider = DoubleCheck.provider((Provider) languageRepositoryImplProvider);
      this.mediaRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 15);
      this.bindMediaRepositoryProvider = DoubleCheck.provider((Provider) mediaRepositoryImplProvider);
      this.accountRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 21);
      this.bindAccountRepositoryProvider = DoubleCheck.provider((Provider) accountRepositoryImplProvider);
      this.providePresentationServiceProvider = DoubleCheck.provider(new SwitchingProvider<PresentationsService>(singletonCImpl, 23));
      this.presentationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 22);
      this.bindPresentationsRepositoryProvider = DoubleCheck.provider((Provider) presentationRepositoryImplProvider);
      this.provideCarouselServiceProvider = DoubleCheck.provider(new SwitchingProvider<CarouselService>(singletonCImpl, 25));
      this.carouselRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 24);
      this.bindCarouselRepositoryProvider = DoubleCheck.provider((Provider) carouselRepositoryImplProvider);
      this.provideCategoryServiceProvider = DoubleCheck.provider(new SwitchingProvider<CategoryService>(singletonCImpl, 27));
      this.categoryRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 26);
      this.bindCategoryRepositoryProvider = DoubleCheck.provider((Provider) categoryRepositoryImplProvider);
      this.provideTagServiceProvider = DoubleCheck.provider(new SwitchingProvider<TagService>(singletonCImpl, 29));
      this.tagRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 28);
      this.bindTagRepositoryProvider = DoubleCheck.provider((Provider) tagRepositoryImplProvider);
      this.provideCollectionServiceProvider = DoubleCheck.provider(new SwitchingProvider<CollectionService>(singletonCImpl, 31));
      this.provideCollectionLegacyServiceProvider = DoubleCheck.provider(new SwitchingProvider<CollectionLegacyService>(singletonCImpl, 32));
      this.collectionRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 30);
      this.bindCollectionRepositoryProvider = DoubleCheck.provider((Provider) collectionRepositoryImplProvider);
      this.provideContentGroupServiceProvider = DoubleCheck.provider(new SwitchingProvider<ContentGroupService>(singletonCImpl, 34));
      this.contentGroupRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 33);
      this.bindContentGroupRepositoryProvider = DoubleCheck.provider((Provider) contentGroupRepositoryImplProvider);
      // Wraps id 20, whose get() reads the session, account and language repositories and builds
      // the user and content group observer trees. All the providers it reads are assigned before
      // the first get() can happen.
      this.observeSessionDetailImplProvider = DoubleCheck.provider(new SwitchingProvider<ObserveSessionDetailImpl>(singletonCImpl, 20));
      this.provideIdpServiceProvider = DoubleCheck.provider(new SwitchingProvider<IdpService>(singletonCImpl, 36));
      this.idpRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 35);
      this.bindIdpRepositoryProvider = DoubleCheck.provider((Provider) idpRepositoryImplProvider);
      // The auth Retrofit and the three services AuthenticationRepositoryImpl needs are all
      // assigned before that repository's providers. Since nothing is built here, the order is not
      // required.
      this.provideRetrofitAuthProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 39));
      this.provideAuthenticationServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationService>(singletonCImpl, 38));
      this.provideAccountServiceProvider = DoubleCheck.provider(new SwitchingProvider<AccountService>(singletonCImpl, 40));
      this.providePasswordResetServiceProvider = DoubleCheck.provider(new SwitchingProvider<PasswordResetService>(singletonCImpl, 41));
      this.authenticationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 37);
      this.bindAuthenticationRepositoryProvider = DoubleCheck.provider((Provider) authenticationRepositoryImplProvider);
      this.provideThemeServiceProvider = DoubleCheck.provider(new SwitchingProvider<ModusThemeService>(singletonCImpl, 43));
      this.themeRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 42);
      this.bindThemeRepositoryProvider = DoubleCheck.provider((Provider) themeRepositoryImplProvider);
      this.digitalSalesUserRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 45);
      this.bindDigitalSalesUserRepositoryProvider = DoubleCheck.provider((Provider) digitalSalesUserRepositoryImplProvider);
      this.provideDigitalSalesRoomServiceProvider = DoubleCheck.provider(new SwitchingProvider<DigitalSalesRoomService>(singletonCImpl, 46));
      this.digitalSalesRoomRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 44);
      this.bindDigitalSalesRoomRepositoryProvider = DoubleCheck.provider((Provider) digitalSalesRoomRepositoryImplProvider);
      this.provideEventServiceProvider = DoubleCheck.provider(new SwitchingProvider<EventService>(singletonCImpl, 48));
      this.eventRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 47);
      this.bindEventRepositoryProvider = DoubleCheck.provider((Provider) eventRepositoryImplProvider);
      this.provideNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationService>(singletonCImpl, 50));
      this.notificationRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 49);
      this.bindNotificationRepositoryProvider = DoubleCheck.provider((Provider) notificationRepositoryImplProvider);
      this.provideWebBundleResourceServiceProvider = DoubleCheck.provider(new SwitchingProvider<WebBundleResourceService>(singletonCImpl, 52));
      this.webBundleResourceImplProvider = new SwitchingProvider<>(singletonCImpl, 51);
      this.bindWebBundleResourceRepositoryProvider = DoubleCheck.provider((Provider) webBundleResourceImplProvider);
      this.emailTemplateRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 53);
      this.bindEmailTemplateRepositoryProvider = DoubleCheck.provider((Provider) emailTemplateRepositoryImplProvider);
      this.provideDownloadManagerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadManager>(singletonCImpl, 54));
      this.downloadRequestRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 55);
      this.bindDownloadRequestRepositoryProvider = DoubleCheck.provider((Provider) downloadRequestRepositoryImplProvider);
      this.provideGenericHttpRequestServiceProvider = DoubleCheck.provider(new SwitchingProvider<GenericHttpRequestService>(singletonCImpl, 57));
      this.genericHttpRequestRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 56);
      this.bindGenericHttpRequestRepositoryProvider = DoubleCheck.provider((Provider) genericHttpRequestRepositoryImplProvider);
      this.provideSearchServiceProvider = DoubleCheck.provider(new SwitchingProvider<SearchService>(singletonCImpl, 59));
      this.searchRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 58);
      this.bindSearchRepositoryProvider = DoubleCheck.provider((Provider) searchRepositoryImplProvider);
      this.webBundleLocalItemRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 60);
      // Last provider assigned. After this line every field read by any SwitchingProvider case is
      // non-null.
      this.bindWebBundleLocalItemRepositoryProvider = DoubleCheck.provider((Provider) webBundleLocalItemRepositoryImplProvider);
    }

    /**
     * The body is empty, so nothing is assigned on the application object here.
     */
    @Override
    public void injectAdrApplication(AdrApplication adrApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set contributes no value for this Hilt flag, so the library's default behaviour
      // applies.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call starts a new retained component that shares this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder for a service component whose only parent is this
      // singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Root-level dispatcher for the 61 ids 0..60. Each case builds one object by reading sibling
     * providers through singletonCImpl. Holding the component rather than the dependencies lets it
     * be created in initialize before any dependency exists.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Chosen once in initialize and never changed.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases behind a DoubleCheck wrapper run at most once per graph. The repository impl
        // cases, such as 0, 2 and 15, run once only because every reader goes through the matching
        // bind provider.
        switch (id) {
          case 0: // com.melnelix.data.impl.repository.repositories.UserRepositoryImpl 
          // Reading bindSessionRepositoryProvider here means that building the user repository
          // first builds the session repository and, through it, the DataStore, the main Retrofit
          // and the OkHttpClient, if they do not exist yet.
          return (T) new UserRepositoryImpl(singletonCImpl.userDao(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (UserService) singletonCImpl.provideUserServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 1: // com.melnelix.data.impl.local.db.AdrDatabase 
          // Uses the context from the application module, so the database is built from the
          // application context and not from any activity.
          return (T) DatabaseModule_ProvideAdrDatabaseFactory.provideAdrDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.melnelix.data.impl.repository.repositories.SessionRepositoryImpl 
          // Needs two Retrofit services, so the first session lookup builds the whole main HTTP
          // stack: the DataStore (id 3), then EmailTemplateService (id 4), then Retrofit (id 5),
          // which needs OkHttpClient (id 6) with its interceptors (ids 7 and 8), the call adapter
          // (id 9) and the converter (id 10), and then DeviceService (id 11).
          return (T) new SessionRepositoryImpl((DataStore<SessionProto.Session>) singletonCImpl.provideSessionDataStoreProvider.get(), (EmailTemplateService) singletonCImpl.provideFollowupTemplateServiceProvider.get(), (DeviceService) singletonCImpl.provideDeviceServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get(), (CoroutineScope) singletonCImpl.provideExternalScopeProvider.get());

          case 3: // androidx.datastore.core.DataStore<com.melnelix.data.impl.proto.SessionProto.Session> 
          return (T) DataStoreModule_ProvideSessionDataStoreFactory.provideSessionDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.melnelix.data.impl.remote.services.EmailTemplateService 
          return (T) ServiceModule_ProvideFollowupTemplateServiceFactory.provideFollowupTemplateService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 5: // retrofit2.Retrofit 
          // Composes the three scoped parts. Because they are scoped, the auth Retrofit in case 39
          // receives the same client, call adapter factory and converter factory objects.
          return (T) RetrofitModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonCImpl.provideRetrofitClientProvider.get(), (NetworkResponseCallAdapter.Factory) singletonCImpl.provideNetworkResponseCallAdapterFactoryProvider.get(), (Converter.Factory) singletonCImpl.provideJsonConverterFactoryProvider.get());

          case 6: // okhttp3.OkHttpClient 
          // Takes the logging, user agent and host selection interceptors. The client is scoped,
          // so these stay fixed for the life of the graph.
          return (T) RetrofitModule_ProvideRetrofitClientFactory.provideRetrofitClient((HttpLoggingInterceptor) singletonCImpl.provideHttpLoggingInterceptorProvider.get(), singletonCImpl.userAgentInterceptor(), (HostSelectionInterceptor) singletonCImpl.provideHostSelectionInterceptorProvider.get());

          case 7: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) RetrofitModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

          case 8: // com.melnelix.data.impl.remote.HostSelectionInterceptor 
          // The interceptor receives the application context, and being scoped it is the same
          // object the client holds.
          return (T) RetrofitModule_ProvideHostSelectionInterceptorFactory.provideHostSelectionInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.melnelix.data.impl.remote.NetworkResponseCallAdapter.Factory 
          return (T) RetrofitModule_ProvideNetworkResponseCallAdapterFactoryFactory.provideNetworkResponseCallAdapterFactory();

          case 10: // retrofit2.Converter.Factory 
          return (T) RetrofitModule_ProvideJsonConverterFactoryFactory.provideJsonConverterFactory();

          case 11: // com.melnelix.data.impl.remote.services.DeviceService 
          return (T) ServiceModule_ProvideDeviceServiceFactory.provideDeviceService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 12: // kotlinx.coroutines.CoroutineDispatcher 
          // Made once with no arguments and then shared by every reader of the dispatcher
          // provider.
          return (T) CoroutineDispatcherModule_ProvideIoDispatcherFactory.provideIoDispatcher();

          case 13: // kotlinx.coroutines.CoroutineScope 
          // Made once with no arguments, and the session repository and session detail observer
          // both receive this same scope.
          return (T) CoroutineExternalScopeModule_ProvideExternalScopeFactory.provideExternalScope();

          case 14: // com.melnelix.data.impl.remote.services.UserService 
          return (T) ServiceModule_ProvideUserServiceFactory.provideUserService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 15: // com.melnelix.data.impl.repository.repositories.MediaRepositoryImpl 
          // Ten DAO calls, two services and two repositories. Reading LanguageRepository here
          // builds LanguageRepositoryImpl (id 18) first if needed.
          return (T) new MediaRepositoryImpl(singletonCImpl.mediaDao(), (MediaService) singletonCImpl.provideMediaServiceProvider.get(), (EmailService) singletonCImpl.provideEmailServiceProvider.get(), singletonCImpl.categoryDao(), singletonCImpl.categoryMediaDao(), singletonCImpl.tagDao(), singletonCImpl.mediaTagDao(), singletonCImpl.basketMediaDao(), singletonCImpl.collectionMediaDao(), singletonCImpl.favoritesMediaDao(), singletonCImpl.emailTemplateDao(), singletonCImpl.mediaEmailTemplateDao(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (LanguageRepository) singletonCImpl.bindLanguageRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 16: // com.melnelix.data.impl.remote.services.MediaService 
          return (T) ServiceModule_ProvideMediaServiceFactory.provideMediaService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 17: // com.melnelix.data.impl.remote.services.EmailService 
          return (T) ServiceModule_ProvideEmailServiceFactory.provideEmailService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 18: // com.melnelix.data.impl.repository.repositories.LanguageRepositoryImpl 
          return (T) new LanguageRepositoryImpl((LanguageService) singletonCImpl.provideLanguageServiceProvider.get(), singletonCImpl.languageDao(), singletonCImpl.languageLabelDao(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 19: // com.melnelix.data.impl.remote.services.LanguageService 
          return (T) ServiceModule_ProvideLanguageServiceFactory.provideLanguageService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 20: // com.melnelix.domain.impl.observers.ObserveSessionDetailImpl 
          // Builds the whole observer tree once: 8 media, 4 category, 2 collection and 1 carousel
          // observer, plus the user, content group and language observers. The user detail
          // observer brings 5 media, 2 category, 1 collection and the carousel; the content group
          // observer brings 3 media, 2 category and 1 collection. It also forces the session,
          // account and language repositories into existence.
          return (T) new ObserveSessionDetailImpl((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (AccountRepository) singletonCImpl.bindAccountRepositoryProvider.get(), (LanguageRepository) singletonCImpl.bindLanguageRepositoryProvider.get(), singletonCImpl.observeUserDetailImpl(), singletonCImpl.observeContentGroupDetailImpl(), singletonCImpl.observeLanguageDetailImpl(), (CoroutineScope) singletonCImpl.provideExternalScopeProvider.get());

          case 21: // com.melnelix.data.impl.repository.repositories.AccountRepositoryImpl 
          // Needs only its DAO, no service or dispatcher.
          return (T) new AccountRepositoryImpl(singletonCImpl.accountDao());

          case 22: // com.melnelix.data.impl.repository.repositories.PresentationRepositoryImpl 
          // The presentation service comes from the main Retrofit, like the services in most other
          // repository cases.
          return (T) new PresentationRepositoryImpl(singletonCImpl.presentationDao(), (PresentationsService) singletonCImpl.providePresentationServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 23: // com.melnelix.data.impl.remote.services.PresentationsService 
          return (T) ServiceModule_ProvidePresentationServiceFactory.providePresentationService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 24: // com.melnelix.data.impl.repository.repositories.CarouselRepositoryImpl 
          // Takes two DAOs, one for carousels and one for the user-carousel relationship, plus the
          // carousel service.
          return (T) new CarouselRepositoryImpl(singletonCImpl.carouselDao(), singletonCImpl.userCarouselDao(), (CarouselService) singletonCImpl.provideCarouselServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 25: // com.melnelix.data.impl.remote.services.CarouselService 
          return (T) ServiceModule_ProvideCarouselServiceFactory.provideCarouselService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 26: // com.melnelix.data.impl.repository.repositories.CategoryRepositoryImpl 
          return (T) new CategoryRepositoryImpl(singletonCImpl.categoryDao(), (CategoryService) singletonCImpl.provideCategoryServiceProvider.get(), singletonCImpl.categoryMediaDao(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 27: // com.melnelix.data.impl.remote.services.CategoryService 
          return (T) ServiceModule_ProvideCategoryServiceFactory.provideCategoryService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 28: // com.melnelix.data.impl.repository.repositories.TagRepositoryImpl 
          return (T) new TagRepositoryImpl((TagService) singletonCImpl.provideTagServiceProvider.get(), singletonCImpl.tagDao(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 29: // com.melnelix.data.impl.remote.services.TagService 
          return (T) ServiceModule_ProvideTagServiceFactory.provideTagService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 30: // com.melnelix.data.impl.repository.repositories.CollectionRepositoryImpl 
          // Needs seven DAOs, the collection and legacy collection services, and the session
          // repository. It is the most DAO-heavy construction after MediaRepositoryImpl.
          return (T) new CollectionRepositoryImpl(singletonCImpl.collectionDao(), (CollectionService) singletonCImpl.provideCollectionServiceProvider.get(), (CollectionLegacyService) singletonCImpl.provideCollectionLegacyServiceProvider.get(), singletonCImpl.contentGroupCollectionDao(), singletonCImpl.contentGroupDao(), singletonCImpl.collectionCategoryDao(), singletonCImpl.categoryDao(), singletonCImpl.collectionMediaDao(), singletonCImpl.mediaDao(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 31: // com.melnelix.data.impl.remote.services.CollectionService 
          return (T) ServiceModule_ProvideCollectionServiceFactory.provideCollectionService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 32: // com.melnelix.data.impl.remote.services.CollectionLegacyService 
          return (T) ServiceModule_ProvideCollectionLegacyServiceFactory.provideCollectionLegacyService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 33: // com.melnelix.data.impl.repository.repositories.ContentGroupRepositoryImpl 
          return (T) new ContentGroupRepositoryImpl(singletonCImpl.contentGroupDao(), (ContentGroupService) singletonCImpl.provideContentGroupServiceProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 34: // com.melnelix.data.impl.remote.services.ContentGroupService 
          return (T) ServiceModule_ProvideContentGroupServiceFactory.provideContentGroupService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 35: // com.melnelix.data.impl.repository.repositories.IdpRepositoryImpl 
          return (T) new IdpRepositoryImpl((IdpService) singletonCImpl.provideIdpServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 36: // com.melnelix.data.impl.remote.services.IdpService 
          return (T) ServiceModule_ProvideIdpServiceFactory.provideIdpService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 37: // com.melnelix.data.impl.repository.repositories.AuthenticationRepositoryImpl 
          // The only repository that mixes the two Retrofit instances: AuthenticationService comes
          // from the auth Retrofit (id 39), while AccountService and PasswordResetService come
          // from the main one.
          return (T) new AuthenticationRepositoryImpl((AuthenticationService) singletonCImpl.provideAuthenticationServiceProvider.get(), (AccountService) singletonCImpl.provideAccountServiceProvider.get(), (PasswordResetService) singletonCImpl.providePasswordResetServiceProvider.get(), singletonCImpl.accountDao(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 38: // com.melnelix.data.impl.remote.services.AuthenticationService 
          // Reads provideRetrofitAuthProvider, the one place the second Retrofit instance is
          // consumed.
          return (T) ServiceModule_ProvideAuthenticationServiceFactory.provideAuthenticationService((Retrofit) singletonCImpl.provideRetrofitAuthProvider.get());

          case 39: // retrofit2.Retrofit 
          // Same three inputs as case 5 but a different module method. Both Retrofit objects end
          // up sharing one OkHttpClient.
          return (T) RetrofitModule_ProvideRetrofitAuthFactory.provideRetrofitAuth((OkHttpClient) singletonCImpl.provideRetrofitClientProvider.get(), (NetworkResponseCallAdapter.Factory) singletonCImpl.provideNetworkResponseCallAdapterFactoryProvider.get(), (Converter.Factory) singletonCImpl.provideJsonConverterFactoryProvider.get());

          case 40: // com.melnelix.data.impl.remote.services.AccountService 
          return (T) ServiceModule_ProvideAccountServiceFactory.provideAccountService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 41: // com.melnelix.data.impl.remote.services.PasswordResetService 
          return (T) ServiceModule_ProvidePasswordResetServiceFactory.providePasswordResetService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 42: // com.melnelix.data.impl.repository.repositories.ThemeRepositoryImpl 
          // Reads the theme service and theme DAO. Several ViewModels and use cases share the
          // resulting repository through bindThemeRepositoryProvider.
          return (T) new ThemeRepositoryImpl((ModusThemeService) singletonCImpl.provideThemeServiceProvider.get(), singletonCImpl.modusThemeDao(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 43: // com.melnelix.data.impl.remote.services.ModusThemeService 
          return (T) ServiceModule_ProvideThemeServiceFactory.provideThemeService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 44: // com.melnelix.data.impl.repository.repositories.DigitalSalesRoomRepositoryImpl 
          // Reads DigitalSalesUserRepository through its bind provider and also takes the digital
          // sales user DAO directly, so that DAO is requested twice: once here and once inside
          // case 45.
          return (T) new DigitalSalesRoomRepositoryImpl(singletonCImpl.digitalSalesRoomDao(), singletonCImpl.digitalSalesUserDao(), (DigitalSalesUserRepository) singletonCImpl.bindDigitalSalesUserRepositoryProvider.get(), (DigitalSalesRoomService) singletonCImpl.provideDigitalSalesRoomServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 45: // com.melnelix.data.impl.repository.repositories.DigitalSalesUserRepositoryImpl 
          // Needs only its DAO. Building it is triggered through case 44 as well as through any
          // direct reader.
          return (T) new DigitalSalesUserRepositoryImpl(singletonCImpl.digitalSalesUserDao());

          case 46: // com.melnelix.data.impl.remote.services.DigitalSalesRoomService 
          return (T) ServiceModule_ProvideDigitalSalesRoomServiceFactory.provideDigitalSalesRoomService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 47: // com.melnelix.data.impl.repository.repositories.EventRepositoryImpl 
          // Reads the shared session repository, the event DAO and the event service on the IO
          // dispatcher.
          return (T) new EventRepositoryImpl(singletonCImpl.eventDao(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (EventService) singletonCImpl.provideEventServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 48: // com.melnelix.data.impl.remote.services.EventService 
          return (T) ServiceModule_ProvideEventServiceFactory.provideEventService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 49: // com.melnelix.data.impl.repository.repositories.NotificationRepositoryImpl 
          return (T) new NotificationRepositoryImpl(singletonCImpl.notificationDao(), (NotificationService) singletonCImpl.provideNotificationServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 50: // com.melnelix.data.impl.remote.services.NotificationService 
          return (T) ServiceModule_ProvideNotificationServiceFactory.provideNotificationService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 51: // com.melnelix.data.impl.repository.repositories.WebBundleResourceImpl 
          return (T) new WebBundleResourceImpl((WebBundleResourceService) singletonCImpl.provideWebBundleResourceServiceProvider.get(), singletonCImpl.webBundleResourceDao(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 52: // com.melnelix.data.impl.remote.services.WebBundleResourceService 
          return (T) ServiceModule_ProvideWebBundleResourceServiceFactory.provideWebBundleResourceService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 53: // com.melnelix.data.impl.repository.repositories.EmailTemplateRepositoryImpl 
          // Shares the DigitalSalesRoomService with the digital sales room repository, because
          // both read the same scoped provider.
          return (T) new EmailTemplateRepositoryImpl(singletonCImpl.emailTemplateDao(), (EmailTemplateService) singletonCImpl.provideFollowupTemplateServiceProvider.get(), (DigitalSalesRoomService) singletonCImpl.provideDigitalSalesRoomServiceProvider.get(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 54: // com.melnelix.download.DownloadManager 
          // The download manager depends only on the IO dispatcher. It is scoped, so every
          // download use case and the download request repository share it.
          return (T) FileDownloadModule_ProvideDownloadManagerFactory.provideDownloadManager((CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 55: // com.melnelix.data.impl.repository.repositories.DownloadRequestRepositoryImpl 
          // Takes the application context, the shared DownloadManager, the download record DAO and
          // the session repository.
          return (T) new DownloadRequestRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (DownloadManager) singletonCImpl.provideDownloadManagerProvider.get(), singletonCImpl.downloadRecordDao(), (SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 56: // com.melnelix.data.impl.repository.repositories.GenericHttpRequestRepositoryImpl 
          // Reads the generic HTTP request DAO through its own accessor, together with the
          // matching service from the main Retrofit.
          return (T) new GenericHttpRequestRepositoryImpl((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), singletonCImpl.generichHttpRequestDao(), (GenericHttpRequestService) singletonCImpl.provideGenericHttpRequestServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 57: // com.melnelix.data.impl.remote.services.GenericHttpRequestService 
          return (T) ServiceModule_ProvideGenericHttpRequestServiceFactory.provideGenericHttpRequestService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 58: // com.melnelix.data.impl.repository.repositories.SearchRepositoryImpl 
          // Reads four DAOs directly (category, media, tag and recent search query) instead of
          // going through their repositories, plus the search service.
          return (T) new SearchRepositoryImpl((SessionRepository) singletonCImpl.bindSessionRepositoryProvider.get(), singletonCImpl.categoryDao(), singletonCImpl.mediaDao(), singletonCImpl.tagDao(), singletonCImpl.recentSearchQueryDao(), (SearchService) singletonCImpl.provideSearchServiceProvider.get(), (CoroutineDispatcher) singletonCImpl.provideIoDispatcherProvider.get());

          case 59: // com.melnelix.data.impl.remote.services.SearchService 
          return (T) ServiceModule_ProvideSearchServiceFactory.provideSearchService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 60: // com.melnelix.data.impl.repository.repositories.WebBundleLocalItemRepositoryImpl 
          // Needs only its DAO, and only WebBundleJsViewModel reaches it through the bind
          // provider.
          return (T) new WebBundleLocalItemRepositoryImpl(singletonCImpl.webBundleLocalItemDao());

          // Any id outside 0..60 is a wiring error. The AssertionError carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
