/*
 * Builds EmailTemplateRepositoryImpl objects for Dagger from five providers: the email template
 * DAO, the email template and digital sales room remote services, the session repository and a
 * coroutine dispatcher. The constructor and the static create only store the providers, so nothing
 * is resolved until get() runs. Each get() call asks every provider for a value and passes the
 * results to newInstance, which calls the repository constructor in the same positional order.
 */
package com.melnelix.data.impl.repository.repositories;

import com.melnelix.data.impl.local.db.daos.EmailTemplateDao;
import com.melnelix.data.impl.remote.services.DigitalSalesRoomService;
import com.melnelix.data.impl.remote.services.EmailTemplateService;
import com.melnelix.data.repositories.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EmailTemplateRepositoryImpl_Factory implements Factory<EmailTemplateRepositoryImpl> {
  private final Provider<EmailTemplateDao> emailTemplateDaoProvider;

  private final Provider<EmailTemplateService> emailTemplateServiceProvider;

  private final Provider<DigitalSalesRoomService> digitalSalesRoomServiceProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EmailTemplateRepositoryImpl_Factory(Provider<EmailTemplateDao> emailTemplateDaoProvider,
      Provider<EmailTemplateService> emailTemplateServiceProvider,
      Provider<DigitalSalesRoomService> digitalSalesRoomServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Plain assignments with no null check, so a null provider only shows up as a
    // NullPointerException when get() dereferences it.
    this.emailTemplateDaoProvider = emailTemplateDaoProvider;
    this.emailTemplateServiceProvider = emailTemplateServiceProvider;
    this.digitalSalesRoomServiceProvider = digitalSalesRoomServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EmailTemplateRepositoryImpl get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are never asked and no repository is built. Every successful call yields a new
    // EmailTemplateRepositoryImpl.
    return newInstance(emailTemplateDaoProvider.get(), emailTemplateServiceProvider.get(), digitalSalesRoomServiceProvider.get(), sessionRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static EmailTemplateRepositoryImpl_Factory create(
      Provider<EmailTemplateDao> emailTemplateDaoProvider,
      Provider<EmailTemplateService> emailTemplateServiceProvider,
      Provider<DigitalSalesRoomService> digitalSalesRoomServiceProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EmailTemplateRepositoryImpl_Factory(emailTemplateDaoProvider, emailTemplateServiceProvider, digitalSalesRoomServiceProvider, sessionRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers that already hold the five objects build the repository directly, without
   * providers. The parameter order must match the repository constructor.
   */
  public static EmailTemplateRepositoryImpl newInstance(EmailTemplateDao emailTemplateDao,
      EmailTemplateService emailTemplateService,
      DigitalSalesRoomService digitalSalesRoomService, SessionRepository sessionRepository,
      CoroutineDispatcher ioDispatcher) {
    return new EmailTemplateRepositoryImpl(emailTemplateDao, emailTemplateService, digitalSalesRoomService, sessionRepository, ioDispatcher);
  }
}
