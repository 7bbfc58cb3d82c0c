package luci.sixsixsix.powerampache2

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import java.io.File
import luci.sixsixsix.powerampache2.jobs.JobFixture
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The run command (README): starts the replacement server with its sample library on 127.0.0.1:8080
 * (the login screen's default demo server address) and MainActivity
 * with native graphics, writes the first screen to `<start.screens>-first.png` and, given
 * `start.user` and `start.password`, logs in through the login screen and writes the main screen to
 * `<start.screens>-main.png`. Not a test by name: `mvn test` leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : JobFixture(port = 8080) {
    /**
     * With no property, files go to target/start-first.png and target/start-main.png.
     */
    private val screens = System.getProperty("start.screens") ?: "target/start"
    /**
     * Matches any node that reports progress range info; the wait below needs none left.
     */
    private val isProgress = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)

    @Test
    fun start() {
        // The login button's text shows the login screen is ready for the first screenshot.
        waitForText(string(R.string.loginScreen_login))
        screenshot("first")
        // Without start.user the run ends after the first screenshot. A missing password becomes
        // an empty string.
        val user = System.getProperty("start.user") ?: return
        login(user, System.getProperty("start.password").orEmpty())
        // the home lists are in when no progress indicator is left
        compose.waitUntil(TIMEOUT_MS) { compose.onAllNodes(isProgress).fetchSemanticsNodes().isEmpty() }
        // time for the art to load
        repeat(30) {
            // 30 rounds of 100 ms give about 3 s. Each round idles Compose so loaded images get
            // drawn.
            Thread.sleep(100)
            compose.waitForIdle()
        }
        screenshot("main")
    }

    private fun screenshot(name: String) {
        compose.waitForIdle()
        val view = compose.activity.window.decorView
        // Sized to the decor view, so the whole window including system bars is captured.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // absoluteFile gives a bare file name a parent to create and prints the full path.
        val file = File("$screens-$name.png").absoluteFile
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $file")
    }
}
