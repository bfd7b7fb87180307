/*
 * Composes AuthUiRoot in SSO mode inside a hosted screen and checks that Login shows the identity
 * provider's page and that a back press removes it, twice in a row. The page is found by walking
 * the activity window's views for a WebView, not through Compose semantics. The view model comes
 * from the test graph through a holding owner.
 */
package com.melnelix.ui.auth

import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.melnelix.HostedScreen
import com.melnelix.TestGraph
import com.melnelix.adr.ui.MainActivity
import com.melnelix.all
import com.melnelix.ownerHolding
import com.melnelix.registeringTestActivity
import com.melnelix.ui.common.util.ModusSyncUiState
import com.melnelix.ui.common.util.ProvideLocalizer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The auth flow of an app that signs in by SSO: the intro's Login opens the identity provider's page. */
@RunWith(RobolectricTestRunner::class)
class AuthUiRootTest {
    private val graph = TestGraph()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    @After fun close() = graph.close()

    /**
     * True while any view under the window's decor view is a WebView.
     */
    private fun ssoPageShown() = compose.activity.window.decorView.all().any { it is WebView }

    @Test fun theSsoPageOpensAgainAfterTheUserWentBackFromIt() {
        // A plain MainActivity instance, never started, is used only to read the app's label
        // resource ids.
        val labelResIds = MainActivity().labelResIds
        val owner = ownerHolding { AuthUiRootViewModel(graph.idpRepository, graph.signInUseCase, graph.observeSessionDetail) }
        compose.setContent {
            HostedScreen(owner) {
                // the resources that the intro looks up by name, as the app names them
                ProvideLocalizer(emptyMap(), labelResIds) {
                    AuthUiRoot(isUsingSso = true, subdomain = "southbay", onSignInComplete = {}, onOpenLegacyApp = {},
                        urlStartsWith = "https://web.vendor.example/", appUpdateUiState = ModusSyncUiState.Complete,
                        onDownloadFiles = {})
                }
            }
        }
        // The second pass is what checks that the page opens again after back.
        repeat(2) {
            compose.onNodeWithText("Login").performClick()
            compose.waitUntil(20_000) { ssoPageShown() }
            // Back is dispatched on the UI thread, where the activity's back dispatcher runs.
            compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
            compose.waitUntil(20_000) { !ssoPageShown() }
        }
    }
}
