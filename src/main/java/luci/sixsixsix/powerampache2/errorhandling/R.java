package luci.sixsixsix.powerampache2.errorhandling;

/**
 * R class for errorHandling module
 */
public final class R {
    private R() {}
}
