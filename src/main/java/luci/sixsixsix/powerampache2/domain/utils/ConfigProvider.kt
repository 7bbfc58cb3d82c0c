package luci.sixsixsix.powerampache2.domain.utils

/**
 * Outside addresses the app offers; by default each points at a server on this machine (see ConfigProviderImpl).
 */
interface ConfigProvider {
    /** The demo account of the login screen's demo button. */
    val demoServerUrl: String
    /**
     * Together with demoServerUrl and demoPassword these make the one demo login, and all three
     * must match that server.
     */
    val demoUsername: String
    val demoPassword: String

    /** The public server the login screen offers (`loginScreen_dogmazic_server`). */
    val publicServerUrl: String

    /** Full URL that `ErrorHandlerApi` posts error reports to. */
    val errorReportUrl: String

    /** Donate buttons. */
    val bitcoinAddress: String
    /**
     * These are full URLs, unlike bitcoinAddress, which is an address rather than a link.
     */
    val paypalUrl: String
    val bmacUrl: String

    /** About screen links. */
    val sourceCodeUrl: String
    val websiteUrl: String
    val mastodonUrl: String
    val matrixUrl: String
    val telegramUrl: String
    val telegramChatUrl: String
    val patreonUrl: String

    /** Connect, read and write timeout of the OkHttp clients. */
    val okHttpTimeoutSeconds: Long
}
