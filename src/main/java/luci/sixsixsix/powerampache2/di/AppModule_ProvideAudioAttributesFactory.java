/*
 * Supplies the app's AudioAttributes by delegating to AppModule's provider method and rejecting a
 * null result with a NullPointerException. The factory needs no inputs, so one shared instance
 * serves every caller.
 */
package luci.sixsixsix.powerampache2.di;

import androidx.media3.common.AudioAttributes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAudioAttributesFactory implements Factory<AudioAttributes> {
  @Override
  public AudioAttributes get() {
    return provideAudioAttributes();
  }

  public static AppModule_ProvideAudioAttributesFactory create() {
    // Returns the single holder instance; no new factory is created per call.
    return InstanceHolder.INSTANCE;
  }

  public static AudioAttributes provideAudioAttributes() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAudioAttributes());
  }

  /**
   * Creates the shared factory only when create() first touches this class, and relies on JVM
   * class initialization to do that once.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideAudioAttributesFactory INSTANCE = new AppModule_ProvideAudioAttributesFactory();
  }
}
