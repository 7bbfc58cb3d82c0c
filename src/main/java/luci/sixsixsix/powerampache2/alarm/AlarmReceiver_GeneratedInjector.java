/*
 * Declares the hook through which an AlarmReceiver gets its dependencies injected.
 */
package luci.sixsixsix.powerampache2.alarm;

public interface AlarmReceiver_GeneratedInjector {
  void injectAlarmReceiver(AlarmReceiver alarmReceiver);
}
