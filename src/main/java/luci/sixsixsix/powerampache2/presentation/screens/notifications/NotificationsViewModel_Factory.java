/*
 * Builds NotificationsViewModel from a single ErrorHandler provider. create wraps the provider,
 * and get resolves it on each call and hands the result to newInstance, which invokes the
 * constructor.
 */
package luci.sixsixsix.powerampache2.presentation.screens.notifications;

import dagger.internal.Factory;
import dagger.internal.Provider;

import luci.sixsixsix.powerampache2.domain.errors.ErrorHandler;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<ErrorHandler> errorHandlerProvider;

  private NotificationsViewModel_Factory(Provider<ErrorHandler> errorHandlerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // A new view model is built on every call; whether the ErrorHandler is shared between calls
    // depends on its provider.
    return newInstance(errorHandlerProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<ErrorHandler> errorHandlerProvider) {
    return new NotificationsViewModel_Factory(errorHandlerProvider);
  }

  public static NotificationsViewModel newInstance(ErrorHandler errorHandler) {
    return new NotificationsViewModel(errorHandler);
  }
}
