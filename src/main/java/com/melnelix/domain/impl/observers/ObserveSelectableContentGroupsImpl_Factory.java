/*
 * Produces ObserveSelectableContentGroupsImpl instances from session, content group and account
 * repositories held as Dagger providers. Storing providers rather than repositories defers every
 * lookup until get runs. get fetches all three in declared order and hands them to newInstance,
 * which invokes the constructor. Nothing is cached here, so repeated get calls return distinct
 * objects, while whether the repositories are shared depends on how each provider is bound.
 */
package com.melnelix.domain.impl.observers;

import com.melnelix.data.repositories.AccountRepository;
import com.melnelix.data.repositories.ContentGroupRepository;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveSelectableContentGroupsImpl_Factory implements Factory<ObserveSelectableContentGroupsImpl> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<ContentGroupRepository> contentGroupRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public ObserveSelectableContentGroupsImpl_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.contentGroupRepositoryProvider = contentGroupRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ObserveSelectableContentGroupsImpl get() {
    return newInstance(sessionRepositoryProvider.get(), contentGroupRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static ObserveSelectableContentGroupsImpl_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ContentGroupRepository> contentGroupRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ObserveSelectableContentGroupsImpl_Factory(sessionRepositoryProvider, contentGroupRepositoryProvider, accountRepositoryProvider);
  }

  /**
   * The argument order here must match the ObserveSelectableContentGroupsImpl constructor exactly,
   * and both get and create pass values in that same order.
   */
  public static ObserveSelectableContentGroupsImpl newInstance(SessionRepository sessionRepository,
      ContentGroupRepository contentGroupRepository, AccountRepository accountRepository) {
    return new ObserveSelectableContentGroupsImpl(sessionRepository, contentGroupRepository, accountRepository);
  }
}
