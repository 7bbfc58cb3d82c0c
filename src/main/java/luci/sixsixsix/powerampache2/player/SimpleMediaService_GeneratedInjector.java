/*
 * Declares the single method through which a component injects a SimpleMediaService's fields.
 */
package luci.sixsixsix.powerampache2.player;

public interface SimpleMediaService_GeneratedInjector {
  void injectSimpleMediaService(SimpleMediaService simpleMediaService);
}
