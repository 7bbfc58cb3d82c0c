/*
 * Supplies WorkerHelperImpl instances from an Android Context. The create method stores the
 * provider; get reads it on each call and hands the Context to newInstance, which calls the
 * constructor.
 */
package luci.sixsixsix.powerampache2.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkerHelperImpl_Factory implements Factory<WorkerHelperImpl> {
  private final Provider<Context> contextProvider;

  private WorkerHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkerHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static WorkerHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new WorkerHelperImpl_Factory(contextProvider);
  }

  public static WorkerHelperImpl newInstance(Context context) {
    return new WorkerHelperImpl(context);
  }
}
