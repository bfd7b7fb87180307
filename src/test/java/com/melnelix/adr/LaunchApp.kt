package com.melnelix.adr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.melnelix.adr.ui.MainActivity
import com.melnelix.stubs.server.ApiServer
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as the host starts it: the API server stand-in, then AdrApplication and
 * MainActivity launched by Robolectric with real (native) graphics. Prints the first screen's text
 * and writes what it draws to target/screenshot.png. Not a test that surefire picks up by itself:
 * run with -Dtest=LaunchApp (README, "Start").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    private val server = ApiServer()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule val rules: TestRule = RuleChain.outerRule { base, _ ->
        val url = server.start()
        println("API server stand-in at $url")
        RuntimeEnvironment.getApplication().getSharedPreferences("API_PREF", Context.MODE_PRIVATE).edit()
            .putString("apiHost", url).commit()
        base
    }.around(compose)

    /** The texts on screen (the closed navigation drawer is composed too, left of the screen). */
    private fun screenText() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().filter { it.boundsInRoot.right > 0f }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.filter { it.isNotBlank() }

    @Test fun launch() {
        // the content is set once the session has been read
        compose.waitUntil(60_000) { runCatching { screenText().isNotEmpty() }.getOrDefault(false) }
        compose.waitForIdle()
        println("First screen: " + screenText().joinToString(" | "))

        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val out = File(System.getProperty("user.dir"), "target/screenshot.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot ${view.width}x${view.height} -> $out")
        server.stop()
    }
}
