package luci.sixsixsix.powerampache2;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for PowerAmpache2Application (the form its Gradle plugin would otherwise write):
 * owns the singleton component, built on first use, and injects the application before
 * Application.onCreate runs.
 */
public abstract class Hilt_PowerAmpache2Application extends Application implements GeneratedComponentManagerHolder {
  /**
   * Keeps injection to one call, even if a subclass calls hiltInternalInject itself.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // ApplicationContextModule supplies this application wherever the graph asks for the
      // application context.
      return DaggerPowerAmpache2Application_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_PowerAmpache2Application.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the subclass's @Inject fields are set before any
    // Application.onCreate work runs.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe in the only correct use: PowerAmpache2Application extends this class.
      ((PowerAmpache2Application_GeneratedInjector) generatedComponent()).injectPowerAmpache2Application(UnsafeCasts.<PowerAmpache2Application>unsafeCast(this));
    }
  }
}
