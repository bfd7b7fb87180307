package com.melnelix.adr.ui

import android.content.Context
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
import com.melnelix.data.impl.local.di.DataStoreModule
import com.melnelix.stubs.server.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

    @After fun stop() = server.stop()

    private fun screenText() = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.joinToString(" | ")

    private fun waitFor(text: String) = try {
        compose.waitUntil(60_000) {
            runCatching { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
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
        waitFor("Brochures")
    }

    @Test fun withoutASessionItShowsTheAuthEntry() {
        waitFor("Login")
        compose.onNodeWithText("Login").assertIsDisplayed()
    }

    @Test fun signedInItShowsTheLibraryWithTheSeededContent() {
        signIn()
        compose.onNodeWithText("Brochures").assertIsDisplayed()
        compose.onNodeWithText("Videos").assertIsDisplayed()
    }

    @Test fun signingOutFromTheDrawerReturnsToTheAuthEntry() {
        signIn()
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
