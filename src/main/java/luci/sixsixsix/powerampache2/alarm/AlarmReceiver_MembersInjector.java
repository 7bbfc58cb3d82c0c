/*
 * Fills four dependency fields of an AlarmReceiver by writing them straight onto the instance. The
 * static create method stores one provider per dependency. Later, injectMembers pulls a value from
 * each provider and passes it to the matching static setter. Each setter can also be called on its
 * own when a value is already at hand.
 */
package luci.sixsixsix.powerampache2.alarm;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.PingUseCase;

public final class AlarmReceiver_MembersInjector implements MembersInjector<AlarmReceiver> {
  private final Provider<PingUseCase> pingUseCaseProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<SleepTimerEventBus> sleepTimerEventBusProvider;

  /**
   * The constructor only stores the providers and queries none of them. Nothing is resolved until
   * injectMembers runs, so the providers may exist before their bindings can supply values.
   */
  private AlarmReceiver_MembersInjector(Provider<PingUseCase> pingUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<SleepTimerEventBus> sleepTimerEventBusProvider) {
    this.pingUseCaseProvider = pingUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.sleepTimerEventBusProvider = sleepTimerEventBusProvider;
  }

  @Override
  public void injectMembers(AlarmReceiver instance) {
    // Each call asks every provider once, in this order: ping use case, error handler, scope,
    // event bus. If one get() throws, the fields assigned before it stay set and the later fields
    // keep whatever values they had.
    injectPingUseCase(instance, pingUseCaseProvider.get());
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplicationCoroutineScope(instance, applicationCoroutineScopeProvider.get());
    injectSleepTimerEventBus(instance, sleepTimerEventBusProvider.get());
  }

  public static MembersInjector<AlarmReceiver> create(Provider<PingUseCase> pingUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<SleepTimerEventBus> sleepTimerEventBusProvider) {
    return new AlarmReceiver_MembersInjector(pingUseCaseProvider, errorHandlerProvider, applicationCoroutineScopeProvider, sleepTimerEventBusProvider);
  }

  /**
   * Writes the field directly, so AlarmReceiver must keep it non-private and visible to this
   * package. A null instance throws NullPointerException here.
   */
  public static void injectPingUseCase(AlarmReceiver instance, PingUseCase pingUseCase) {
    instance.pingUseCase = pingUseCase;
  }

  public static void injectErrorHandler(AlarmReceiver instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplicationCoroutineScope(AlarmReceiver instance,
      CoroutineScope applicationCoroutineScope) {
    instance.applicationCoroutineScope = applicationCoroutineScope;
  }

  public static void injectSleepTimerEventBus(AlarmReceiver instance,
      SleepTimerEventBus sleepTimerEventBus) {
    instance.sleepTimerEventBus = sleepTimerEventBus;
  }
}
