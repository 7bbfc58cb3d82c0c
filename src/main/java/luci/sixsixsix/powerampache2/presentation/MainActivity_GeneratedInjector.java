/*
 * Declares the Hilt entry point that injects a MainActivity's fields.
 */
package luci.sixsixsix.powerampache2.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
