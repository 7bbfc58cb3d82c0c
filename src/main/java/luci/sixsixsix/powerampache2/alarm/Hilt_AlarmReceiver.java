package luci.sixsixsix.powerampache2.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for AlarmReceiver, written by hand since no annotation processor runs. The first
 * onReceive injects the receiver's fields from the application's component, so AlarmReceiver must
 * call super.onReceive before it reads them.
 */
public abstract class Hilt_AlarmReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    // Double-checked locking. The volatile flag makes injection happen once per instance across
    // threads.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((AlarmReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectAlarmReceiver(UnsafeCasts.<AlarmReceiver>unsafeCast(this));
          // The flag is set only after injection succeeds, so a failed injection is tried again on
          // the next broadcast.
          injected = true;
        }
      }
    }
  }
}
