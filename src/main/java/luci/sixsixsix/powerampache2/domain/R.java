package luci.sixsixsix.powerampache2.domain;

public final class R {
    private R() {}
}
