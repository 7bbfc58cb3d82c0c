/*
 * Tests ErrorHandlerImpl, which turns a label and an exception into a user message and records it
 * in errorLogs. When remote logging is on, it also posts a report to the local error report
 * server. The config proxy answers every ConfigProvider call with the server url. The settings
 * stub reads remoteLogging on each call, so a test can switch logging on midway. handle waits for
 * the jobs the handler launched in scope, so report checks see finished requests.
 */
package luci.sixsixsix.powerampache2.data.error

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import errorreport.ErrorReportServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import luci.sixsixsix.powerampache2.R
import luci.sixsixsix.powerampache2.common.DataStringsProviderImpl
import luci.sixsixsix.powerampache2.domain.datasource.DbDataSource
import luci.sixsixsix.powerampache2.domain.errors.MusicException
import luci.sixsixsix.powerampache2.domain.models.settings.LocalSettings
import luci.sixsixsix.powerampache2.domain.utils.ConfigProvider
import luci.sixsixsix.powerampache2.errorlogger.di.ErrorHandlerModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.lang.reflect.Proxy
import java.net.ConnectException

@RunWith(AndroidJUnit4::class)
class ErrorHandlerImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = ErrorReportServer().start()
    private val scope = CoroutineScope(Dispatchers.IO)
    private var remoteLogging = false

    /**
     * The dynamic proxy implements ConfigProvider by returning server.url from every method.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigProvider::class.java)) { _, _, _ ->
        server.url
    } as ConfigProvider
    // the current user's settings (DbDataSourceImpl comes with the local data layer)
    private val db = object : DbDataSource {
        // The stub is read on each call, so changing remoteLogging later affects the next report
        // decision.
        override suspend fun getLocalSettings() = LocalSettings(username = "demo", enableRemoteLogging = remoteLogging)
    }
    private val errorHandler = ErrorHandlerImpl(
        db, ErrorHandlerModule.provideErrorHandlerApi(), config, DataStringsProviderImpl(app), scope
    )

    @After
    fun stop() = server.stop()

    private fun handle(label: String, e: Throwable) = errorHandler(label, e).also {
        // CoroutineScope adds a Job when given none, so this is the scope's own job. Joining its
        // children waits for every report the handler launched.
        runBlocking { scope.coroutineContext[Job]!!.children.toList().joinAll() }
    }

    @Test
    fun messagesComeFromTheErrorStringsOrTheServer() {
        assertEquals(app.getString(R.string.error_cannotConnect), handle("login", ConnectException("refused")))
        // Pins the English text of the connect error, so the list checked below is known.
        assertEquals("Cannot connect to the server", app.getString(R.string.error_cannotConnect))
        assertEquals(app.getString(R.string.error_user_notEnabled), handle("login", MusicException(MusicException.Reason.USER_NOT_ENABLED)))
        // A server error carries its own message, which is returned as it is.
        assertEquals("Wrong password", handle("login", MusicException(MusicException.Reason.SERVER, "Wrong password", 4701)))
        // errorLogs lists the newest entry first, so the three messages appear in reverse order of
        // handling.
        assertEquals(listOf("Wrong password", "User not enabled", "Cannot connect to the server"), errorHandler.errorLogs.value.map { it.message })
    }

    @Test
    fun reportIsSentOnlyWithRemoteLoggingOn() {
        handle("like song", ConnectException())
        // Remote logging starts off, so the first error sends nothing.
        assertTrue(server.reports.isEmpty())
        remoteLogging = true
        handle("like song", MusicException(MusicException.Reason.OFFLINE))
        val report = server.reports.single()
        // The report JSON carries the label and the message for the offline reason.
        assertTrue(report, report.contains("\"label\":\"like song\"") && report.contains("Not available in offline mode"))
    }
}
