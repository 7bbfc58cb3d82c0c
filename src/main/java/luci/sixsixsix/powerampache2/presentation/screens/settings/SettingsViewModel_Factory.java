/*
 * Supplies SettingsViewModel instances to Dagger. create() stores nineteen providers, one per
 * constructor parameter, and each get() resolves all of them and passes the results to
 * newInstance(), which runs the SettingsViewModel constructor. No provider is called before get(),
 * and the providers are the only state, so one factory can serve many view models. Positions must
 * stay aligned across the fields, the constructor, create(), get() and newInstance(), because
 * every hand-off between them is positional.
 */
package luci.sixsixsix.powerampache2.presentation.screens.settings;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;
import luci.sixsixsix.powerampache2.domain.usecase.ServerInfoStateFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.UserFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ClearCustomDownloadLocationUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.DeleteAllDownloadedSongsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.GetCustomDownloadLocationUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.GetLocalSettingsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.LocalSettingsFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.OfflineModeFlowUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SaveLocalSettingsUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SetCustomDownloadLocationUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerEndTimestampFlow;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerSetWaitSongEndUseCase;
import luci.sixsixsix.powerampache2.domain.usecase.settings.SleepTimerWaitSongEnd;
import luci.sixsixsix.powerampache2.domain.usecase.settings.ToggleOfflineModeUseCase;
import luci.sixsixsix.powerampache2.domain.utils.AlarmScheduler;
import luci.sixsixsix.powerampache2.domain.utils.SharedPreferencesManager;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Typed as a plain Context even though it is named for the application; it fills the first
   * newInstance() parameter, called application.
   */
  private final Provider<Context> applicationProvider;

  /**
   * The saved state handle is resolved like any other dependency, at get() time, so each view
   * model gets whatever this provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The save and get local settings use cases are arguments three and four, ahead of the offline
   * mode toggle and the delete-all-downloads use case in fifth and sixth place.
   */
  private final Provider<SaveLocalSettingsUseCase> saveLocalSettingsUseCaseProvider;

  private final Provider<GetLocalSettingsUseCase> getLocalSettingsUseCaseProvider;

  /**
   * Field names here end in Provider while newInstance() parameters end in UseCase, for example
   * toggleOfflineModeProvider feeding toggleOfflineModeUseCase; the types, not the names, show
   * which field goes where.
   */
  private final Provider<ToggleOfflineModeUseCase> toggleOfflineModeProvider;

  private final Provider<DeleteAllDownloadedSongsUseCase> deleteAllDownloadedSongsProvider;

  /**
   * The three sleep timer providers are passed together as arguments seven to nine, in this order.
   */
  private final Provider<SleepTimerWaitSongEnd> sleepTimerWaitSongEndProvider;

  private final Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider;

  private final Provider<SleepTimerSetWaitSongEndUseCase> sleepTimerSetWaitSongEndUseCaseProvider;

  /**
   * The three custom download location providers follow as arguments ten to twelve: clear, get,
   * then set.
   */
  private final Provider<ClearCustomDownloadLocationUseCase> clearCustomDownloadLocationUseCaseProvider;

  private final Provider<GetCustomDownloadLocationUseCase> getCustomDownloadLocationUseCaseProvider;

  private final Provider<SetCustomDownloadLocationUseCase> setCustomDownloadLocationUseCaseProvider;

  /**
   * Named localSettingsFlowProvider, it fills the localSettingsFlowUseCase parameter as argument
   * thirteen.
   */
  private final Provider<LocalSettingsFlowUseCase> localSettingsFlowProvider;

  /**
   * Arguments fourteen to sixteen come from the OfflineModeFlowUseCase, UserFlowUseCase and
   * ServerInfoStateFlowUseCase providers.
   */
  private final Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider;

  private final Provider<UserFlowUseCase> userFlowUseCaseProvider;

  private final Provider<ServerInfoStateFlowUseCase> serverInfoStateFlowUseCaseProvider;

  /**
   * The last three, the error handler, shared preferences manager and alarm scheduler, are
   * arguments seventeen to nineteen.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Last field and last argument; appending a new dependency after it leaves all earlier positions
   * unchanged.
   */
  private final Provider<AlarmScheduler> alarmSchedulerProvider;

  /**
   * Private, so instances only come from create(); nothing is checked here, so a null provider
   * only fails when get() calls it.
   */
  private SettingsViewModel_Factory(Provider<Context> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SaveLocalSettingsUseCase> saveLocalSettingsUseCaseProvider,
      Provider<GetLocalSettingsUseCase> getLocalSettingsUseCaseProvider,
      Provider<ToggleOfflineModeUseCase> toggleOfflineModeProvider,
      Provider<DeleteAllDownloadedSongsUseCase> deleteAllDownloadedSongsProvider,
      Provider<SleepTimerWaitSongEnd> sleepTimerWaitSongEndProvider,
      Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider,
      Provider<SleepTimerSetWaitSongEndUseCase> sleepTimerSetWaitSongEndUseCaseProvider,
      Provider<ClearCustomDownloadLocationUseCase> clearCustomDownloadLocationUseCaseProvider,
      Provider<GetCustomDownloadLocationUseCase> getCustomDownloadLocationUseCaseProvider,
      Provider<SetCustomDownloadLocationUseCase> setCustomDownloadLocationUseCaseProvider,
      Provider<LocalSettingsFlowUseCase> localSettingsFlowProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider,
      Provider<ServerInfoStateFlowUseCase> serverInfoStateFlowUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AlarmScheduler> alarmSchedulerProvider) {
    // Plain reference assignments: the providers are neither called nor copied, so the factory
    // shares them with whoever passed them in.
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.saveLocalSettingsUseCaseProvider = saveLocalSettingsUseCaseProvider;
    this.getLocalSettingsUseCaseProvider = getLocalSettingsUseCaseProvider;
    this.toggleOfflineModeProvider = toggleOfflineModeProvider;
    this.deleteAllDownloadedSongsProvider = deleteAllDownloadedSongsProvider;
    this.sleepTimerWaitSongEndProvider = sleepTimerWaitSongEndProvider;
    this.sleepTimerEndTimestampFlowProvider = sleepTimerEndTimestampFlowProvider;
    this.sleepTimerSetWaitSongEndUseCaseProvider = sleepTimerSetWaitSongEndUseCaseProvider;
    this.clearCustomDownloadLocationUseCaseProvider = clearCustomDownloadLocationUseCaseProvider;
    this.getCustomDownloadLocationUseCaseProvider = getCustomDownloadLocationUseCaseProvider;
    this.setCustomDownloadLocationUseCaseProvider = setCustomDownloadLocationUseCaseProvider;
    this.localSettingsFlowProvider = localSettingsFlowProvider;
    this.offlineModeFlowUseCaseProvider = offlineModeFlowUseCaseProvider;
    this.userFlowUseCaseProvider = userFlowUseCaseProvider;
    this.serverInfoStateFlowUseCaseProvider = serverInfoStateFlowUseCaseProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Builds a new view model per call. Java evaluates the nineteen arguments left to right, so if
    // the sixth provider throws, the thirteen after it are never asked and no view model exists.
    // The earlier providers have already run, and any side effect of resolving them is not undone.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), saveLocalSettingsUseCaseProvider.get(), getLocalSettingsUseCaseProvider.get(), toggleOfflineModeProvider.get(), deleteAllDownloadedSongsProvider.get(), sleepTimerWaitSongEndProvider.get(), sleepTimerEndTimestampFlowProvider.get(), sleepTimerSetWaitSongEndUseCaseProvider.get(), clearCustomDownloadLocationUseCaseProvider.get(), getCustomDownloadLocationUseCaseProvider.get(), setCustomDownloadLocationUseCaseProvider.get(), localSettingsFlowProvider.get(), offlineModeFlowUseCaseProvider.get(), userFlowUseCaseProvider.get(), serverInfoStateFlowUseCaseProvider.get(), errorHandlerProvider.get(), sharedPreferencesManagerProvider.get(), alarmSchedulerProvider.get());
  }

  /**
   * Keeps the providers as given, without resolving any, so building the factory is cheap and
   * cannot fail on a dependency; problems with a binding show up on the first get().
   */
  public static SettingsViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SaveLocalSettingsUseCase> saveLocalSettingsUseCaseProvider,
      Provider<GetLocalSettingsUseCase> getLocalSettingsUseCaseProvider,
      Provider<ToggleOfflineModeUseCase> toggleOfflineModeProvider,
      Provider<DeleteAllDownloadedSongsUseCase> deleteAllDownloadedSongsProvider,
      Provider<SleepTimerWaitSongEnd> sleepTimerWaitSongEndProvider,
      Provider<SleepTimerEndTimestampFlow> sleepTimerEndTimestampFlowProvider,
      Provider<SleepTimerSetWaitSongEndUseCase> sleepTimerSetWaitSongEndUseCaseProvider,
      Provider<ClearCustomDownloadLocationUseCase> clearCustomDownloadLocationUseCaseProvider,
      Provider<GetCustomDownloadLocationUseCase> getCustomDownloadLocationUseCaseProvider,
      Provider<SetCustomDownloadLocationUseCase> setCustomDownloadLocationUseCaseProvider,
      Provider<LocalSettingsFlowUseCase> localSettingsFlowProvider,
      Provider<OfflineModeFlowUseCase> offlineModeFlowUseCaseProvider,
      Provider<UserFlowUseCase> userFlowUseCaseProvider,
      Provider<ServerInfoStateFlowUseCase> serverInfoStateFlowUseCaseProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<AlarmScheduler> alarmSchedulerProvider) {
    return new SettingsViewModel_Factory(applicationProvider, savedStateHandleProvider, saveLocalSettingsUseCaseProvider, getLocalSettingsUseCaseProvider, toggleOfflineModeProvider, deleteAllDownloadedSongsProvider, sleepTimerWaitSongEndProvider, sleepTimerEndTimestampFlowProvider, sleepTimerSetWaitSongEndUseCaseProvider, clearCustomDownloadLocationUseCaseProvider, getCustomDownloadLocationUseCaseProvider, setCustomDownloadLocationUseCaseProvider, localSettingsFlowProvider, offlineModeFlowUseCaseProvider, userFlowUseCaseProvider, serverInfoStateFlowUseCaseProvider, errorHandlerProvider, sharedPreferencesManagerProvider, alarmSchedulerProvider);
  }

  /**
   * Takes resolved dependencies directly, which lets a caller build the view model without
   * providers. Adding a constructor parameter to SettingsViewModel means adding a field, a
   * parameter in the private constructor, in create() and here, and an argument in get(), all at
   * the same position.
   */
  public static SettingsViewModel newInstance(Context application, SavedStateHandle savedStateHandle,
      SaveLocalSettingsUseCase saveLocalSettingsUseCase,
      GetLocalSettingsUseCase getLocalSettingsUseCase,
      ToggleOfflineModeUseCase toggleOfflineModeUseCase,
      DeleteAllDownloadedSongsUseCase deleteAllDownloadedSongsUseCase,
      SleepTimerWaitSongEnd sleepTimerWaitSongEnd,
      SleepTimerEndTimestampFlow sleepTimerEndTimestampFlow,
      SleepTimerSetWaitSongEndUseCase sleepTimerSetWaitSongEndUseCase,
      ClearCustomDownloadLocationUseCase clearCustomDownloadLocationUseCase,
      GetCustomDownloadLocationUseCase getCustomDownloadLocationUseCase,
      SetCustomDownloadLocationUseCase setCustomDownloadLocationUseCase,
      LocalSettingsFlowUseCase localSettingsFlowUseCase,
      OfflineModeFlowUseCase offlineModeFlowUseCase, UserFlowUseCase userFlowUseCase,
      ServerInfoStateFlowUseCase serverInfoStateFlowUseCase, ErrorHandler errorHandler,
      SharedPreferencesManager sharedPreferencesManager, AlarmScheduler alarmScheduler) {
    // Every parameter type in this list is distinct, so swapping two arguments would not compile
    // unless one type is assignable to the other.
    return new SettingsViewModel(application, savedStateHandle, saveLocalSettingsUseCase, getLocalSettingsUseCase, toggleOfflineModeUseCase, deleteAllDownloadedSongsUseCase, sleepTimerWaitSongEnd, sleepTimerEndTimestampFlow, sleepTimerSetWaitSongEndUseCase, clearCustomDownloadLocationUseCase, getCustomDownloadLocationUseCase, setCustomDownloadLocationUseCase, localSettingsFlowUseCase, offlineModeFlowUseCase, userFlowUseCase, serverInfoStateFlowUseCase, errorHandler, sharedPreferencesManager, alarmScheduler);
  }
}
