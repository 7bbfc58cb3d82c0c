/*
 * Builds a MusicController from nine Dagger providers: an application Context, a weak reference to
 * a Context, the sleep-timer event bus and its use cases, the application coroutine scope, the
 * playlist manager and the error handler. create stores the providers once. Each get then resolves
 * every provider and passes the results to newInstance, which calls the constructor. Whether a
 * dependency is fresh or shared depends on how its provider was bound, not on this class.
 */
package luci.sixsixsix.powerampache2.player;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.CoroutineScope;

import luci.sixsixsix.powerampache2.domain.SleepTimerEventBus;
import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerResetUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerWaitSongEnd;

public final class MusicController_Factory implements Factory<MusicController> {
  /**
   * The providers are only stored here and never resolved, so building the factory constructs no
   * dependency; resolution waits until get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WeakReference<Context>> weakContextProvider;

  private final Provider<SleepTimerEventBus> sleepTimerEventBusProvider;

  private final Provider<SleepTimerWaitSongEnd> sleepTimerWaitSongEndProvider;

  private final Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider;

  private final Provider<SleepTimerResetUseCase> sleepTimerResetUseCaseProvider;

  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<MusicPlaylistManager> playlistManagerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Private so that instances come only from create. The parameter order mirrors the
   * MusicController constructor and must stay in step with it.
   */
  private MusicController_Factory(Provider<Context> contextProvider,
      Provider<WeakReference<Context>> weakContextProvider,
      Provider<SleepTimerEventBus> sleepTimerEventBusProvider,
      Provider<SleepTimerWaitSongEnd> sleepTimerWaitSongEndProvider,
      Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider,
      Provider<SleepTimerResetUseCase> sleepTimerResetUseCaseProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.contextProvider = contextProvider;
    this.weakContextProvider = weakContextProvider;
    this.sleepTimerEventBusProvider = sleepTimerEventBusProvider;
    this.sleepTimerWaitSongEndProvider = sleepTimerWaitSongEndProvider;
    this.sleepTimerEndTimestampFlowProvider = sleepTimerEndTimestampFlowProvider;
    this.sleepTimerResetUseCaseProvider = sleepTimerResetUseCaseProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public MusicController get() {
    // Providers are resolved left to right in constructor order, so a dependency with construction
    // side effects is created before the ones after it. Every call repeats all nine lookups and
    // calls new, so each get yields a distinct MusicController.
    return newInstance(contextProvider.get(), weakContextProvider.get(), sleepTimerEventBusProvider.get(), sleepTimerWaitSongEndProvider.get(), sleepTimerEndTimestampFlowProvider.get(), sleepTimerResetUseCaseProvider.get(), applicationCoroutineScopeProvider.get(), playlistManagerProvider.get(), errorHandlerProvider.get());
  }

  public static MusicController_Factory create(Provider<Context> contextProvider,
      Provider<WeakReference<Context>> weakContextProvider,
      Provider<SleepTimerEventBus> sleepTimerEventBusProvider,
      Provider<SleepTimerWaitSongEnd> sleepTimerWaitSongEndProvider,
      Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider,
      Provider<SleepTimerResetUseCase> sleepTimerResetUseCaseProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<MusicPlaylistManager> playlistManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new MusicController_Factory(contextProvider, weakContextProvider, sleepTimerEventBusProvider, sleepTimerWaitSongEndProvider, sleepTimerEndTimestampFlowProvider, sleepTimerResetUseCaseProvider, applicationCoroutineScopeProvider, playlistManagerProvider, errorHandlerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a MusicController directly, without
   * providers. Because the argument order matches the constructor, a new constructor parameter
   * means updating this method, get and create together.
   */
  public static MusicController newInstance(Context context, WeakReference<Context> weakContext,
      SleepTimerEventBus sleepTimerEventBus, SleepTimerWaitSongEnd sleepTimerWaitSongEnd,
      SleepTimerEndTimestampFlow sleepTimerEndTimestampFlow,
      SleepTimerResetUseCase sleepTimerResetUseCase, CoroutineScope applicationCoroutineScope,
      MusicPlaylistManager playlistManager, ErrorHandler errorHandler) {
    return new MusicController(context, weakContext, sleepTimerEventBus, sleepTimerWaitSongEnd, sleepTimerEndTimestampFlow, sleepTimerResetUseCase, applicationCoroutineScope, playlistManager, errorHandler);
  }
}
