/*
 * Supplies the DateMapper from DataModule with no inputs and checks the result for null. create()
 * always returns the same lazily built factory.
 */
package luci.sixsixsix.powerampache2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import luci.sixsixsix.powerampache2.domain.mappers.DateMapper;

public final class DataModule_ProvideDateMapperFactory implements Factory<DateMapper> {
  @Override
  public DateMapper get() {
    return provideDateMapper();
  }

  public static DataModule_ProvideDateMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateMapper provideDateMapper() {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideDateMapper());
  }

  /**
   * Creates the single factory on first access to create(), relying on JVM class-initialization
   * rules.
   */
  private static final class InstanceHolder {
    static final DataModule_ProvideDateMapperFactory INSTANCE = new DataModule_ProvideDateMapperFactory();
  }
}
