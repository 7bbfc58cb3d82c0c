/*
 * Supplies the KeyModule marker for AddToPlaylistOrQueueDialogViewModel. create always returns one
 * shared factory, built on first access through the nested holder class.
 */
package luci.sixsixsix.powerampache2.presentation.dialogs;

import dagger.internal.Factory;

public final class AddToPlaylistOrQueueDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true from provide to satisfy Factory<Boolean>.
    return provide();
  }

  public static AddToPlaylistOrQueueDialogViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddToPlaylistOrQueueDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddToPlaylistOrQueueDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToPlaylistOrQueueDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
