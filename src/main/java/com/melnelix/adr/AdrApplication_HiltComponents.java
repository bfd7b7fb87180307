/*
 * Declares the Dagger component tree behind the app's Hilt setup: a singleton root, a retained
 * scope beneath it, and service, activity, ViewModel, fragment, view and view-with-fragment scopes
 * below those. Each parent reaches a child through a builder module that lists the child as a
 * subcomponent and binds its Builder to the matching Hilt builder interface. The Hilt component
 * managers then fetch that builder through the entry-point interfaces each parent implements.
 * Data, repository, use-case and coroutine modules sit on the root, so their bindings are visible
 * in every descendant scope.
 */
package com.melnelix.adr;

import com.melnelix.adr.ui.FormFillingActivity_GeneratedInjector;
import com.melnelix.adr.ui.MainActivityViewModel_HiltModules;
import com.melnelix.adr.ui.MainActivity_GeneratedInjector;
import com.melnelix.adr.ui.app.AdrAppNavHostViewModel_HiltModules;
import com.melnelix.adr.ui.app.drawer.NavigationDrawerViewModel_HiltModules;
import com.melnelix.adr.ui.app.home.HomeBottomNavigationViewModel_HiltModules;
import com.melnelix.base.CoroutineDispatcherModule;
import com.melnelix.base.CoroutineExternalScopeModule;
import com.melnelix.data.impl.local.di.DaoModule;
import com.melnelix.data.impl.local.di.DataStoreModule;
import com.melnelix.data.impl.local.di.DatabaseModule;
import com.melnelix.data.impl.remote.di.RetrofitModule;
import com.melnelix.data.impl.remote.di.ServiceModule;
import com.melnelix.data.impl.repository.di.FileDownloadModule;
import com.melnelix.data.impl.repository.di.RepositoryModule;
import com.melnelix.domain.impl.di.ObserverModule;
import com.melnelix.domain.impl.di.UseCaseModule;
import com.melnelix.ui.auth.AuthUiRootViewModel_HiltModules;
import com.melnelix.ui.auth.registration.RegistrationViewModel_HiltModules;
import com.melnelix.ui.auth.signin.password.PasswordViewModel_HiltModules;
import com.melnelix.ui.auth.signin.recovery.RecoveryViewModel_HiltModules;
import com.melnelix.ui.auth.signin.username.UsernameViewModel_HiltModules;
import com.melnelix.ui.auth.sync.SyncViewModel_HiltModules;
import com.melnelix.ui.basket.BasketViewModel_HiltModules;
import com.melnelix.ui.category.CategoryRootViewModel_HiltModules;
import com.melnelix.ui.category.view.CategoryViewModel_HiltModules;
import com.melnelix.ui.collections.CollectionsUiRootViewModel_HiltModules;
import com.melnelix.ui.collections.dialogs.addto.AddToCollectionViewModel_HiltModules;
import com.melnelix.ui.collections.dialogs.edit.EditCollectionViewModel_HiltModules;
import com.melnelix.ui.collections.view.CollectionViewModel_HiltModules;
import com.melnelix.ui.collections.view.CollectionsViewModel_HiltModules;
import com.melnelix.ui.common.components.contentselection.ContentSelectionViewModel_HiltModules;
import com.melnelix.ui.common.components.dialogs.collections.CollectionActionsViewModel_HiltModules;
import com.melnelix.ui.common.components.dialogs.media.MediaActionsViewModel_HiltModules;
import com.melnelix.ui.common.components.dialogs.share.ShareDialogViewModel_HiltModules;
import com.melnelix.ui.common.components.langaugeselection.LanguageSelectViewModel_HiltModules;
import com.melnelix.ui.downloads.DownloadsViewModel_HiltModules;
import com.melnelix.ui.dsr.DigitalSalesRoomViewModel_HiltModules;
import com.melnelix.ui.favorites.FavoritesViewModel_HiltModules;
import com.melnelix.ui.library.LibraryViewModel_HiltModules;
import com.melnelix.ui.media.MediaViewerActivity_GeneratedInjector;
import com.melnelix.ui.media.MediaViewerViewModel_HiltModules;
import com.melnelix.ui.media.viewers.PdfViewerViewModel_HiltModules;
import com.melnelix.ui.media.viewers.WebBundleJsViewModel_HiltModules;
import com.melnelix.ui.microlearning.MicroLearningViewModel_HiltModules;
import com.melnelix.ui.notifications.NotificationsViewModel_HiltModules;
import com.melnelix.ui.notifications.list.NotificationListScreenViewModel_HiltModules;
import com.melnelix.ui.notifications.whatsnew.WhatsNewViewModel_HiltModules;
import com.melnelix.ui.presentations.PresentationsViewModel_HiltModules;
import com.melnelix.ui.profile.AboutViewModel_HiltModules;
import com.melnelix.ui.profile.ProfileViewModel_HiltModules;
import com.melnelix.ui.search.SearchViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Only groups the components and builder modules as nested types; nothing reads instance state
 * from it.
 */
public final class AdrApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since every member is a
   * static nested type.
   */
  private AdrApplication_HiltComponents() {
  }

  /**
   * Installed on SingletonC. Listing ActivityRetainedC as a subcomponent is what makes it a child
   * of the singleton scope, so dropping this module from SingletonC's list would leave the
   * retained scope, and everything under it, without a parent.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the retained-scope builder under Hilt's generic builder type, which SingletonC hands
     * out through the ActivityRetainedComponentBuilderEntryPoint it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed on ActivityRetainedC, so each activity component is created from a retained
   * component and can use both retained and singleton bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets ActivityComponentManager obtain the activity builder through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint, knowing only the Hilt type.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed on ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
   * child. A ViewModel can therefore see retained and singleton bindings, but nothing bound only
   * in the activity scope.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory builds each ViewModelC through this Hilt-typed alias rather than
     * through the Dagger Builder directly.
     */
    @Binds
    ViewModelComponentBuilder bind(
        ViewModelC.Builder builder);
  }

  /**
   * Installed on ActivityC, which makes fragment components children of an activity component and
   * gives them its bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager looks up this type through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed on FragmentC, so ViewWithFragmentC sits under a fragment and sees fragment,
   * activity, retained and singleton bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Returned through FragmentC's ViewWithFragmentComponentBuilderEntryPoint when
     * ViewComponentManager needs a component for a view inside a fragment.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed on ActivityC, so plain view components hang directly off the activity and not off a
   * fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ViewComponentManager retrieves this builder through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed on SingletonC next to the retained-scope builder, so service components see only
   * singleton bindings.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * ServiceComponentManager obtains this builder through SingletonC's
     * ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * The service scope has no modules of its own, so everything it can supply comes from
   * SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this Builder. It must extend ServiceComponentBuilder for the binding in
     * ServiceCBuilderModule to type-check.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          CoroutineDispatcherModule.class,
          CoroutineExternalScopeModule.class,
          DaoModule.class,
          DataStoreModule.class,
          DatabaseModule.class,
          RetrofitModule.class,
          ServiceModule.class,
          FileDownloadModule.class,
          RepositoryModule.class,
          ObserverModule.class,
          UseCaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      }
  )
  @Singleton
  public abstract static class SingletonC implements AdrApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * The retained scope carries one KeyModule per ViewModel, marking that class as a Hilt ViewModel
   * for the factory. It also carries the lifecycle module that backs the
   * ActivityRetainedLifecycleEntryPoint. Any ViewModel listed here also needs its BindsModule in
   * ViewModelC, because the factory takes the keys from this side and the instances from that one.
   * Checked name by name, the two lists hold the same ViewModels in a different order.
   */
  @Subcomponent(
      modules = {
          AboutViewModel_HiltModules.KeyModule.class,
          AddToCollectionViewModel_HiltModules.KeyModule.class,
          AdrAppNavHostViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AuthUiRootViewModel_HiltModules.KeyModule.class,
          BasketViewModel_HiltModules.KeyModule.class,
          CategoryRootViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          CollectionActionsViewModel_HiltModules.KeyModule.class,
          CollectionViewModel_HiltModules.KeyModule.class,
          CollectionsUiRootViewModel_HiltModules.KeyModule.class,
          CollectionsViewModel_HiltModules.KeyModule.class,
          ContentSelectionViewModel_HiltModules.KeyModule.class,
          DigitalSalesRoomViewModel_HiltModules.KeyModule.class,
          DownloadsViewModel_HiltModules.KeyModule.class,
          EditCollectionViewModel_HiltModules.KeyModule.class,
          FavoritesViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeBottomNavigationViewModel_HiltModules.KeyModule.class,
          LanguageSelectViewModel_HiltModules.KeyModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MediaActionsViewModel_HiltModules.KeyModule.class,
          MediaViewerViewModel_HiltModules.KeyModule.class,
          MicroLearningViewModel_HiltModules.KeyModule.class,
          NavigationDrawerViewModel_HiltModules.KeyModule.class,
          NotificationListScreenViewModel_HiltModules.KeyModule.class,
          NotificationsViewModel_HiltModules.KeyModule.class,
          PasswordViewModel_HiltModules.KeyModule.class,
          PdfViewerViewModel_HiltModules.KeyModule.class,
          PresentationsViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RecoveryViewModel_HiltModules.KeyModule.class,
          RegistrationViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          ShareDialogViewModel_HiltModules.KeyModule.class,
          SyncViewModel_HiltModules.KeyModule.class,
          UsernameViewModel_HiltModules.KeyModule.class,
          WebBundleJsViewModel_HiltModules.KeyModule.class,
          WhatsNewViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Dagger implements this Builder, and ActivityRetainedCBuilderModule binds it.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The activity scope implements the injectors for FormFillingActivity, MainActivity and
   * MediaViewerActivity; those three are the activities it can inject. Its modules supply the
   * activity bindings and the default ViewModel factory wiring, and they add the fragment and view
   * builders beneath it. The ViewModel keys reach it from the retained parent through the activity
   * creator entry point.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements FormFillingActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MediaViewerActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through the binding in ActivityCBuilderModule; Dagger implements it.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The fragment scope implements DefaultViewModelFactories.FragmentEntryPoint, so fragments get
   * their ViewModel factory the same way activities do. It also adds the view-with-fragment
   * builder below it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this builder as FragmentComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A leaf scope with no modules, for views created inside a fragment.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this builder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A leaf scope with no modules, for views attached directly to an activity.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewCBuilderModule binds this builder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * HiltViewModelFactory creates this scope to construct ViewModels. Each BindsModule adds its
   * ViewModel to the providers that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. A ViewModel here can use retained and singleton bindings, but
   * not activity ones, because the scope's parent is ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          AboutViewModel_HiltModules.BindsModule.class,
          AddToCollectionViewModel_HiltModules.BindsModule.class,
          AdrAppNavHostViewModel_HiltModules.BindsModule.class,
          AuthUiRootViewModel_HiltModules.BindsModule.class,
          BasketViewModel_HiltModules.BindsModule.class,
          CategoryRootViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          CollectionActionsViewModel_HiltModules.BindsModule.class,
          CollectionViewModel_HiltModules.BindsModule.class,
          CollectionsUiRootViewModel_HiltModules.BindsModule.class,
          CollectionsViewModel_HiltModules.BindsModule.class,
          ContentSelectionViewModel_HiltModules.BindsModule.class,
          DigitalSalesRoomViewModel_HiltModules.BindsModule.class,
          DownloadsViewModel_HiltModules.BindsModule.class,
          EditCollectionViewModel_HiltModules.BindsModule.class,
          FavoritesViewModel_HiltModules.BindsModule.class,
          HomeBottomNavigationViewModel_HiltModules.BindsModule.class,
          LanguageSelectViewModel_HiltModules.BindsModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MediaActionsViewModel_HiltModules.BindsModule.class,
          MediaViewerViewModel_HiltModules.BindsModule.class,
          MicroLearningViewModel_HiltModules.BindsModule.class,
          NavigationDrawerViewModel_HiltModules.BindsModule.class,
          NotificationsViewModel_HiltModules.BindsModule.class,
          NotificationListScreenViewModel_HiltModules.BindsModule.class,
          PasswordViewModel_HiltModules.BindsModule.class,
          PdfViewerViewModel_HiltModules.BindsModule.class,
          PresentationsViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RecoveryViewModel_HiltModules.BindsModule.class,
          RegistrationViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          ShareDialogViewModel_HiltModules.BindsModule.class,
          SyncViewModel_HiltModules.BindsModule.class,
          UsernameViewModel_HiltModules.BindsModule.class,
          WebBundleJsViewModel_HiltModules.BindsModule.class,
          WhatsNewViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory receives this builder through the binding in ViewModelCBuilderModule.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }
}
