/*
 * Builds AuthViewModel instances for Dagger from nine providers. create stores them, and get
 * resolves each at call time and forwards the values to newInstance, which calls the constructor.
 * Besides the repository, user and session flows, error handling, preferences and ping use case,
 * the ViewModel receives an AlarmScheduler for pings, an application Context and a
 * SavedStateHandle.
 */
package luci.sixsixsix.powerampache2.presentation.screens.main;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.MusicRepository;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.PingUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.SessionFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase;
import luci.sixsixsix.powerampache2.domain.utils.AlarmScheduler;
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<MusicRepository> repositoryProvider;

  private final Provider<UserFlowUseCase> userFlowUseCaseProvider;

  private final Provider<SessionFlowUseCase> sessionFlowUseCaseProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<PingUseCase> pingUseCaseProvider;

  /**
   * Typed AlarmScheduler but named for pings, it feeds the pingScheduler constructor argument.
   */
  private final Provider<AlarmScheduler> pingSchedulerProvider;

  /**
   * Supplies the Context passed as the application argument.
   */
  private final Provider<Context> applicationProvider;

  /**
   * Read like the rest on each get call; the factory keeps no handle of its own.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create, which stores the providers without calling any of
   * them.
   */
  private AuthViewModel_Factory(Provider<MusicRepository> repositoryProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider,
      Provider<SessionFlowUseCase> sessionFlowUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PingUseCase> pingUseCaseProvider, Provider<AlarmScheduler> pingSchedulerProvider,
      Provider<Context> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userFlowUseCaseProvider = userFlowUseCaseProvider;
    this.sessionFlowUseCaseProvider = sessionFlowUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.pingUseCaseProvider = pingUseCaseProvider;
    this.pingSchedulerProvider = pingSchedulerProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AuthViewModel get() {
    // The nine providers are queried left to right in constructor order, and every call builds a
    // fresh AuthViewModel. A provider that throws stops construction before the constructor runs.
    return newInstance(repositoryProvider.get(), userFlowUseCaseProvider.get(), sessionFlowUseCaseProvider.get(), errorHandlerProvider.get(), sharedPreferencesManagerProvider.get(), pingUseCaseProvider.get(), pingSchedulerProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point for wiring the component, with a parameter order that mirrors the private
   * constructor.
   */
  public static AuthViewModel_Factory create(Provider<MusicRepository> repositoryProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider,
      Provider<SessionFlowUseCase> sessionFlowUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<PingUseCase> pingUseCaseProvider, Provider<AlarmScheduler> pingSchedulerProvider,
      Provider<Context> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AuthViewModel_Factory(repositoryProvider, userFlowUseCaseProvider, sessionFlowUseCaseProvider, errorHandlerProvider, sharedPreferencesManagerProvider, pingUseCaseProvider, pingSchedulerProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Direct construction path that skips providers; its argument order must stay aligned with get
   * and the AuthViewModel constructor.
   */
  public static AuthViewModel newInstance(MusicRepository repository,
      UserFlowUseCase userFlowUseCase, SessionFlowUseCase sessionFlowUseCase,
      ErrorHandler errorHandler, SharedPreferencesManager sharedPreferencesManager,
      PingUseCase pingUseCase, AlarmScheduler pingScheduler, Context application,
      SavedStateHandle savedStateHandle) {
    return new AuthViewModel(repository, userFlowUseCase, sessionFlowUseCase, errorHandler, sharedPreferencesManager, pingUseCase, pingScheduler, application, savedStateHandle);
  }
}
