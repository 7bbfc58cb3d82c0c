/*
 * Builds PingScheduler objects from five dependencies: an Android Context, the sleep-timer
 * end-timestamp flow, the use cases that set and reset that timestamp, and an application
 * coroutine scope. The static create method wraps a provider for each. The get method resolves all
 * five and passes them to newInstance, which calls the PingScheduler constructor with the same
 * argument order.
 */
package luci.sixsixsix.powerampache2.alarm;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerSetEndTimestampUseCase;

public final class PingScheduler_Factory implements Factory<PingScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider;

  private final Provider<SleepTimerSetEndTimestampUseCase> sleepTimerSetEndTimestampUseCaseProvider;

  private final Provider<SleepTimerResetUseCase> sleepTimerResetUseCaseProvider;

  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  /**
   * The providers are only stored here; none is queried until get is called. This means
   * construction cannot fail because a dependency is unavailable.
   */
  private PingScheduler_Factory(Provider<Context> contextProvider,
      Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider,
      Provider<SleepTimerSetEndTimestampUseCase> sleepTimerSetEndTimestampUseCaseProvider,
      Provider<SleepTimerResetUseCase> sleepTimerResetUseCaseProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider) {
    this.contextProvider = contextProvider;
    this.sleepTimerEndTimestampFlowProvider = sleepTimerEndTimestampFlowProvider;
    this.sleepTimerSetEndTimestampUseCaseProvider = sleepTimerSetEndTimestampUseCaseProvider;
    this.sleepTimerResetUseCaseProvider = sleepTimerResetUseCaseProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
  }

  @Override
  public PingScheduler get() {
    // This method keeps no instance of its own, so each call constructs a new PingScheduler and
    // asks each of the five providers once. Whether the Context or the scope is shared between two
    // results depends on what the providers return.
    return newInstance(contextProvider.get(), sleepTimerEndTimestampFlowProvider.get(), sleepTimerSetEndTimestampUseCaseProvider.get(), sleepTimerResetUseCaseProvider.get(), applicationCoroutineScopeProvider.get());
  }

  public static PingScheduler_Factory create(Provider<Context> contextProvider,
      Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider,
      Provider<SleepTimerSetEndTimestampUseCase> sleepTimerSetEndTimestampUseCaseProvider,
      Provider<SleepTimerResetUseCase> sleepTimerResetUseCaseProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider) {
    return new PingScheduler_Factory(contextProvider, sleepTimerEndTimestampFlowProvider, sleepTimerSetEndTimestampUseCaseProvider, sleepTimerResetUseCaseProvider, applicationCoroutineScopeProvider);
  }

  /**
   * Skips the providers entirely, so code already holding the five values can build a
   * PingScheduler directly. The arguments are forwarded in the same position, so their order must
   * keep matching the PingScheduler constructor.
   */
  public static PingScheduler newInstance(Context context,
      SleepTimerEndTimestampFlow sleepTimerEndTimestampFlow,
      SleepTimerSetEndTimestampUseCase sleepTimerSetEndTimestampUseCase,
      SleepTimerResetUseCase sleepTimerResetUseCase,
      CoroutineScope applicationCoroutineScope) {
    return new PingScheduler(context, sleepTimerEndTimestampFlow, sleepTimerSetEndTimestampUseCase, sleepTimerResetUseCase, applicationCoroutineScope);
  }
}
