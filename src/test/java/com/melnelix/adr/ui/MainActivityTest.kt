package com.melnelix.adr.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.melnelix.all
import com.melnelix.mainFrameRequest
import com.melnelix.data.impl.local.di.DataStoreModule
import com.melnelix.stubs.server.ApiServer
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app as it is joined: AdrApplication and its committed component, MainActivity launched by
 * Robolectric, the API server stand-in in this process.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = ApiServer()
    private val compose = createAndroidComposeRule<MainActivity>()

    /** Before the activity starts: the app points at the server, signed out, onboarding done. */
    @get:Rule val rules: TestRule = RuleChain.outerRule { base, _ ->
        val context = RuntimeEnvironment.getApplication()
        context.getSharedPreferences("API_PREF", Context.MODE_PRIVATE).edit()
            .putString("apiHost", server.start()).commit()
        context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE).edit()
            .putBoolean("firstRun", false).commit()
        // the DataStore delegate keeps one store per process: start signed out
        runBlocking { DataStoreModule.provideSessionDataStore(context).updateData { it.defaultInstanceForType } }
        base
    }.around(compose)

    /** Waits until the app's own syncs are over: the server has had no request for two seconds. */
    private fun settle() = compose.waitUntil(60_000) { System.currentTimeMillis() - server.lastRequestAt > 2_000 }

    @After fun stop() {
        // no sync of this test may run on into the next one, which starts signed out
        settle()
        server.stop()
    }

    private fun screenText() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString(" | ")

    private fun waitFor(text: String, substring: Boolean = false) = try {
        compose.waitUntil(60_000) {
            runCatching { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
        }
    } catch (e: Throwable) {
        throw AssertionError("'$text' not shown; the screen shows: ${runCatching { screenText() }.getOrNull()}", e)
    }

    private fun click(text: String) {
        waitFor(text)
        compose.onAllNodes(hasText(text) and hasClickAction())[0].performClick()
    }

    private fun type(text: String) = compose.onAllNodes(hasSetTextAction())[0].performTextInput(text)

    private fun signIn() {
        click("Login")
        waitFor("Next")
        type("riley.ng@example.com")
        click("Next")
        waitFor("Not you?")
        type("Harbor-77")
        click("Login")
        click("Sales Essentials")
        click("Done")
        // the sync screen shows the sign-in's sync before the library opens
        waitFor("Let's set up your account", substring = true)
        waitFor("Brochures")
    }

    /** The web view that the SSO sign-in opens, once it has loaded a page. */
    private fun ssoWebView(): WebView {
        var webView: WebView? = null
        compose.waitUntil(60_000) {
            webView = compose.activity.window.decorView.all().filterIsInstance<WebView>().firstOrNull { shadowOf(it).lastLoadedUrl != null }
            webView != null
        }
        return webView!!
    }

    @Test fun withoutASessionItShowsTheAuthEntry() {
        waitFor("Login")
        compose.onNodeWithText("Login").assertIsDisplayed()
    }

    @Test fun signedInItShowsTheLibraryWithTheSeededContent() {
        signIn()
        compose.onNodeWithText("Brochures").assertIsDisplayed()
        compose.onNodeWithText("Videos").assertIsDisplayed()
        // the carousel, written by the sync a little later
        waitFor("Meet the CM-200")
    }

    @Test fun anSsoUserSignsInThroughTheIdentityProvidersRedirect() = signInBySso { it }

    @Test fun anSsoRedirectCarryingTheTokenOnlyAsAnArrayParameterSignsIn() =
        signInBySso { redirect -> redirect.replace("token=", "token[]=") }

    /** jordan signs in by SSO; [asRedirected] gives the redirect as the identity provider words it. */
    private fun signInBySso(asRedirected: (String) -> String) {
        click("Login")
        waitFor("Next")
        // jordan's southbay account signs in by SSO (the northwind one by password)
        type("jordan.lee@example.com")
        click("Next")
        click("Southbay Instruments")
        // the identity provider's page; the user signs in on it and it redirects with the token
        val webView = ssoWebView()
        val redirect = (URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection).run {
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("username=jordan.lee%40example.com&password=Sunrise-2024".toByteArray()) }
            getHeaderField("Location")
        }
        webView.webViewClient.shouldOverrideUrlLoading(webView, mainFrameRequest(asRedirected(redirect), redirect = true))
        click("Field Kit")
        click("Done")
        waitFor("Catalogs")
    }

    @Test fun aboutHasTheAppVersionToShow() {
        // what the About screen shows as "App Version"
        assertEquals("1.0", compose.activity.packageManager.getPackageInfo(compose.activity.packageName, 0).versionName)
    }

    @Test fun signingOutFromTheDrawerReturnsToTheAuthEntry() {
        signIn()
        // the library's own sync on opening ends first (a sync needs the signed-in user)
        settle()
        // the drawer opens from the top bar's navigation icon: the top-left clickable on screen
        // (the closed drawer's items lie left of it)
        val nodes = compose.onAllNodes(hasClickAction())
        val menu = nodes.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.left >= 0f }
            .minBy { (_, n) -> n.boundsInRoot.top + n.boundsInRoot.left }.index
        nodes[menu].performClick()
        click("Sign out")
        waitFor("Login")
        compose.onNodeWithText("Login").assertIsDisplayed()
    }
}
