/*
 * Supplies every ConfigProvider value from JVM system properties, falling back to loopback
 * addresses and fixed demo credentials. All fields are evaluated once, when the instance is
 * constructed, so a property set later has no effect on an existing instance.
 */
package luci.sixsixsix.powerampache2.data.remote

import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider

/**
 * Each setting is the system property `config.<name>` (e.g. `-Dconfig.demoServerUrl=...`), by
 * default an address on this machine.
 */
class ConfigProviderImpl : ConfigProvider {
    /**
     * The demo server and the public server share the same local default unless their own
     * properties are set.
     */
    override val demoServerUrl = setting("demoServerUrl", LOCAL_AMPACHE)
    override val demoUsername = setting("demoUsername", "demo")
    override val demoPassword = setting("demoPassword", "demo-pass")
    override val publicServerUrl = setting("publicServerUrl", LOCAL_AMPACHE)
    override val errorReportUrl = setting("errorReportUrl", "http://127.0.0.1:8081/report")
    override val bitcoinAddress = setting("bitcoinAddress", "local-bitcoin-address")
    override val paypalUrl = setting("paypalUrl", "$LOCAL_WEB/paypal")
    override val bmacUrl = setting("bmacUrl", "$LOCAL_WEB/bmac")
    override val sourceCodeUrl = setting("sourceCodeUrl", "$LOCAL_WEB/source")
    override val websiteUrl = setting("websiteUrl", LOCAL_WEB)
    override val mastodonUrl = setting("mastodonUrl", "$LOCAL_WEB/mastodon")
    override val matrixUrl = setting("matrixUrl", "$LOCAL_WEB/matrix")
    override val telegramUrl = setting("telegramUrl", "$LOCAL_WEB/telegram")
    override val telegramChatUrl = setting("telegramChatUrl", "$LOCAL_WEB/telegram-chat")
    override val patreonUrl = setting("patreonUrl", "$LOCAL_WEB/patreon")
    /**
     * Parsed eagerly, so a non-numeric property throws NumberFormatException at construction. For
     * example, config.okHttpTimeoutSeconds=45 gives 45L.
     */
    override val okHttpTimeoutSeconds = setting("okHttpTimeoutSeconds", "30").toLong()

    /**
     * The property key is built by prefixing config. to the name, so demoUsername is read from
     * config.demoUsername.
     */
    private fun setting(name: String, default: String): String = System.getProperty("config.$name", default)

    /**
     * These are base addresses: LOCAL_WEB is joined with path suffixes such as /source, and
     * LOCAL_AMPACHE is used as it stands.
     */
    private companion object {
        const val LOCAL_AMPACHE = "http://127.0.0.1:8080"
        const val LOCAL_WEB = "http://localhost:8082"
    }
}
