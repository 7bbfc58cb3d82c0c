/*
 * Builds DonateViewModel instances for Dagger. create keeps the two providers, and each get call
 * asks both for their current values and passes them to newInstance. No instance is cached here,
 * so every get returns a new view model.
 */
package luci.sixsixsix.powerampache2.presentation.common.donate_btn;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;

public final class DonateViewModel_Factory implements Factory<DonateViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private DonateViewModel_Factory(Provider<Application> applicationProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.applicationProvider = applicationProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DonateViewModel get() {
    // Providers are read at call time, not in the constructor, so each view model gets whatever
    // the bindings supply at that moment.
    return newInstance(applicationProvider.get(), errorHandlerProvider.get());
  }

  public static DonateViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new DonateViewModel_Factory(applicationProvider, errorHandlerProvider);
  }

  /**
   * Calls the constructor directly with no checks; get goes through here too, so a constructor
   * change only touches this line and the parameter lists.
   */
  public static DonateViewModel newInstance(Application application,
      ErrorHandler errorHandler) {
    return new DonateViewModel(application, errorHandler);
  }
}
