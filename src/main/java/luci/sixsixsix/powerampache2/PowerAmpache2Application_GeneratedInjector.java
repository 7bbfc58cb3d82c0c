package luci.sixsixsix.powerampache2;

/**
 * Implemented by the singleton component; Hilt_PowerAmpache2Application calls it once, before
 * Application.onCreate.
 */
public interface PowerAmpache2Application_GeneratedInjector {
  void injectPowerAmpache2Application(PowerAmpache2Application powerAmpache2Application);
}
