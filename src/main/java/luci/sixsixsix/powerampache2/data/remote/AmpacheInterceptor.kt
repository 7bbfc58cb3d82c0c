package luci.sixsixsix.powerampache2.data.remote

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import luci.sixsixsix.powerampache2.data.local.MusicDatabase
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each [MainNetwork] request to the server of its [MainNetwork.SERVER_URL_HEADER] (login,
 * sign-up), else to the stored credentials' server (keeping the server URL's path, e.g.
 * `https://host/ampache`), and adds the stored session's token as `auth` to every action but
 * `handshake` and `register`. Runs on OkHttp's threads, so it reads the database blocking.
 * [configProvider] is part of the graph's constructor; nothing here reads it.
 */
@Singleton
class AmpacheInterceptor @Inject constructor(
    private val db: MusicDatabase,
    configProvider: ConfigProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val dao = db.getDao()
        // The header wins over stored credentials, so login and sign-up can reach a server that is
        // not saved yet.
        val serverUrl = request.header(MainNetwork.SERVER_URL_HEADER) ?: dao.getCredentialsBlocking()?.serverUrl
        // Throws IOException when neither source is present or the stored URL does not parse.
        val server = serverUrl?.toHttpUrlOrNull() ?: throw IOException("No valid server URL: $serverUrl")
        val url = request.url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .encodedPath(server.encodedPath.trimEnd('/') + request.url.encodedPath)
        if (request.url.queryParameter("action") !in setOf("handshake", "register")) {
            // With no stored session the request goes out without `auth`.
            dao.getSessionBlocking()?.let { url.addQueryParameter("auth", it.auth) }
        }
        return chain.proceed(
            request.newBuilder().url(url.build()).removeHeader(MainNetwork.SERVER_URL_HEADER).build()
        )
    }
}
