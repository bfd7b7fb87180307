/*
 * Builds DigitalSalesUserRepositoryImpl instances from a single DigitalSalesUserDao provider.
 * get() resolves the provider and passes the DAO to newInstance, which calls the constructor, so
 * every get() returns a new repository.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.DigitalSalesUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DigitalSalesUserRepositoryImpl_Factory implements Factory<DigitalSalesUserRepositoryImpl> {
  private final Provider<DigitalSalesUserDao> digitalSalesUserDaoProvider;

  public DigitalSalesUserRepositoryImpl_Factory(
      Provider<DigitalSalesUserDao> digitalSalesUserDaoProvider) {
    this.digitalSalesUserDaoProvider = digitalSalesUserDaoProvider;
  }

  @Override
  public DigitalSalesUserRepositoryImpl get() {
    return newInstance(digitalSalesUserDaoProvider.get());
  }

  public static DigitalSalesUserRepositoryImpl_Factory create(
      Provider<DigitalSalesUserDao> digitalSalesUserDaoProvider) {
    return new DigitalSalesUserRepositoryImpl_Factory(digitalSalesUserDaoProvider);
  }

  /**
   * Use this when a DAO is already at hand. No provider is involved, and the argument is not
   * null-checked here.
   */
  public static DigitalSalesUserRepositoryImpl newInstance(
      DigitalSalesUserDao digitalSalesUserDao) {
    return new DigitalSalesUserRepositoryImpl(digitalSalesUserDao);
  }
}
