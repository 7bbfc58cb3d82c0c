package luci.sixsixsix.powerampache2.data;

public final class R {
  private R() {
  }
}
