/*
 * Supplies an ErrorHandlerApi to Dagger by delegating to the singleton ErrorHandlerModule and
 * rejecting a null result. The factory holds no state, so one shared instance serves every caller.
 */
package luci.sixsixsix.powerampache2.errorlogger.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import luci.sixsixsix.powerampache2.errorlogger.remote.ErrorHandlerApi;

public final class ErrorHandlerModule_ProvideErrorHandlerApiFactory implements Factory<ErrorHandlerApi> {
  @Override
  public ErrorHandlerApi get() {
    return provideErrorHandlerApi();
  }

  public static ErrorHandlerModule_ProvideErrorHandlerApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorHandlerApi provideErrorHandlerApi() {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // null never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(ErrorHandlerModule.INSTANCE.provideErrorHandlerApi());
  }

  private static final class InstanceHolder {
    static final ErrorHandlerModule_ProvideErrorHandlerApiFactory INSTANCE = new ErrorHandlerModule_ProvideErrorHandlerApiFactory();
  }
}
