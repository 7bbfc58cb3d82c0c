/*
 * Builds AmpacheUserPreferencesViewModel instances for Dagger by keeping one Provider for each
 * constructor dependency. create() wires the three providers into a factory once. Each get() then
 * pulls a repository, a user-flow use case and a Context and hands them to newInstance(), which
 * calls the constructor directly, so the same construction can be done without providers.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings.ampache_preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.AmpachePreferencesRepository;
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase;

public final class AmpacheUserPreferencesViewModel_Factory implements Factory<AmpacheUserPreferencesViewModel> {
  private final Provider<AmpachePreferencesRepository> repositoryProvider;

  private final Provider<UserFlowUseCase> userFlowUseCaseProvider;

  private final Provider<Context> contextProvider;

  private AmpacheUserPreferencesViewModel_Factory(
      Provider<AmpachePreferencesRepository> repositoryProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider, Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userFlowUseCaseProvider = userFlowUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AmpacheUserPreferencesViewModel get() {
    // Every call asks each provider again, so whether two ViewModels share a dependency depends on
    // the scope behind that provider, and the argument order must match the constructor.
    return newInstance(repositoryProvider.get(), userFlowUseCaseProvider.get(), contextProvider.get());
  }

  public static AmpacheUserPreferencesViewModel_Factory create(
      Provider<AmpachePreferencesRepository> repositoryProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider, Provider<Context> contextProvider) {
    return new AmpacheUserPreferencesViewModel_Factory(repositoryProvider, userFlowUseCaseProvider, contextProvider);
  }

  public static AmpacheUserPreferencesViewModel newInstance(AmpachePreferencesRepository repository,
      UserFlowUseCase userFlowUseCase, Context context) {
    return new AmpacheUserPreferencesViewModel(repository, userFlowUseCase, context);
  }
}
