/*
 * Lazily creates one ServiceComponentManager per service instance and uses its component to inject
 * the subclass. componentManager() builds the manager, generatedComponent() reads the component
 * through it, and inject() casts that component to the injector interface to fill
 * SimpleMediaService's fields.
 */
package luci.sixsixsix.powerampache2.player;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaSessionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for SimpleMediaService (the form its Gradle plugin would otherwise write): injects
 * the service's fields from the service component before MediaSessionService.onCreate runs.
 */
public abstract class Hilt_SimpleMediaService extends MediaSessionService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_SimpleMediaService() {
    super();
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second null check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // The flag makes every call after the first do nothing, so fields are injected at most once
    // per service instance.
    if (!injected) {
      injected = true;
      ((SimpleMediaService_GeneratedInjector) this.generatedComponent()).injectSimpleMediaService(UnsafeCasts.<SimpleMediaService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }
}
