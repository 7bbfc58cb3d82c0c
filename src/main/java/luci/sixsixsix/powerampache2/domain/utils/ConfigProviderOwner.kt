package luci.sixsixsix.powerampache2.domain.utils

/**
 * Implemented by the Application (its injected `configProvider`), for the view models that get
 * only the Application.
 */
interface ConfigProviderOwner {
    /**
     * The same instance Hilt injects elsewhere, reached through the Application.
     */
    val configProvider: ConfigProvider
}
