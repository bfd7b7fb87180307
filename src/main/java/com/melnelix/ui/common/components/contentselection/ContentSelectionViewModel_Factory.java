/*
 * Creates ContentSelectionViewModel objects for Dagger. The factory keeps one Provider for each
 * constructor dependency, and create() only stores them. Nothing is resolved until get() asks each
 * provider for a value and hands the three results to newInstance, which calls the constructor.
 */
package com.melnelix.ui.common.components.contentselection;

import com.melnelix.data.repositories.ContentGroupRepository;
import com.melnelix.data.repositories.SessionRepository;
import com.melnelix.domain.observers.ObserveSelectableContentGroups;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentSelectionViewModel_Factory implements Factory<ContentSelectionViewModel> {
  private final Provider<ObserveSelectableContentGroups> observeSelectableContentGroupsProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ContentGroupRepository> groupRepositoryProvider;

  public ContentSelectionViewModel_Factory(
      Provider<ObserveSelectableContentGroups> observeSelectableContentGroupsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ContentGroupRepository> groupRepositoryProvider) {
    this.observeSelectableContentGroupsProvider = observeSelectableContentGroupsProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public ContentSelectionViewModel get() {
    // Every call queries the providers again, so each get() yields a new view model. Whether the
    // observer and the two repositories are shared or new objects is decided by each provider, not
    // here.
    return newInstance(observeSelectableContentGroupsProvider.get(), sessionRepositoryProvider.get(), groupRepositoryProvider.get());
  }

  public static ContentSelectionViewModel_Factory create(
      Provider<ObserveSelectableContentGroups> observeSelectableContentGroupsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ContentGroupRepository> groupRepositoryProvider) {
    return new ContentSelectionViewModel_Factory(observeSelectableContentGroupsProvider, sessionRepositoryProvider, groupRepositoryProvider);
  }

  /**
   * Callers that already hold the dependencies can use this without any providers. The three
   * parameter types all differ, so an argument-order mistake fails to compile instead of silently
   * swapping values.
   */
  public static ContentSelectionViewModel newInstance(
      ObserveSelectableContentGroups observeSelectableContentGroups,
      SessionRepository sessionRepository, ContentGroupRepository groupRepository) {
    return new ContentSelectionViewModel(observeSelectableContentGroups, sessionRepository, groupRepository);
  }
}
