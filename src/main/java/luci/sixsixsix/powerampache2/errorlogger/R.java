package luci.sixsixsix.powerampache2.errorlogger;

/**
 * R class for errorLogger module
 */
public final class R {
    private R() {}
}
