/*
 * Supplies KeyModule's constant true through a Boolean factory. create returns one shared
 * instance, which the holder class builds on first access. Both get and provide delegate to
 * KeyModule.provide, so each call yields true.
 */
package luci.sixsixsix.powerampache2.presentation.screens_detail.artist_detail;

import dagger.internal.Factory;

public final class ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArtistDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArtistDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
