/*
 * Produces PostUserUseCaseImpl from a UserRepository fetched through a Dagger provider at each get
 * call, not when the factory is built.
 */
package com.melnelix.domain.impl.usecases;

import com.melnelix.data.repositories.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostUserUseCaseImpl_Factory implements Factory<PostUserUseCaseImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PostUserUseCaseImpl_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PostUserUseCaseImpl get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static PostUserUseCaseImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PostUserUseCaseImpl_Factory(userRepositoryProvider);
  }

  /**
   * This is the direct construction path that get uses. Callers already holding a UserRepository
   * can use it without any provider.
   */
  public static PostUserUseCaseImpl newInstance(UserRepository userRepository) {
    return new PostUserUseCaseImpl(userRepository);
  }
}
