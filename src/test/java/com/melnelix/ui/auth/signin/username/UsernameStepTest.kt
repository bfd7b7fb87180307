/*
 * Checks UsernameViewModel's lookup of SSO configurations for a user with SSO accounts and for one
 * without. It also composes UsernameScreen around that same view model to check that a blank
 * username neither enables Next nor opens a following step from the keyboard action. The view
 * model is put in a ViewModelStore that the composition receives through LocalViewModelStoreOwner.
 */
package com.melnelix.ui.auth.signin.username

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.melnelix.TestGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import com.melnelix.registeringTestActivity
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The username step: SSO or password from the server's SSO configurations; no blank usernames. */
@RunWith(RobolectricTestRunner::class)
class UsernameStepTest {
    private val graph = TestGraph()
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: TestRule = registeringTestActivity(compose)

    @After fun close() = graph.close()

    /**
     * One view model per test instance, shared by the direct calls and the composed screen.
     */
    private val viewModel = UsernameViewModel(graph.userRepository)

    @Test fun aUserWithSsoAccountsGetsTheirConfigurations() = runBlocking {
        val configurations = viewModel.getSsoConfigurations("jordan.lee@example.com")
        assertEquals(listOf("Southbay Instruments"), configurations.map { it.accountName })
        // single() also fails the test unless exactly one configuration came back.
        assertTrue(configurations.single().url.isNotEmpty())
    }

    @Test fun aUserWithoutSsoGetsNoneAndGoesOnWithAPassword() = runBlocking {
        assertTrue(viewModel.getSsoConfigurations("riley.ng@example.com").isEmpty())
    }

    @Test fun aBlankUsernameIsRefused() {
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Registers the existing instance in the store, so a UsernameViewModel lookup through this
        // owner returns it rather than a new one.
        ViewModelProvider(owner, viewModelFactory { initializer { viewModel } })[UsernameViewModel::class.java]
        val opened = mutableListOf<String>()
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                UsernameScreen(
                    onOpenPassword = { opened += "password" },
                    onOpenSso = {},
                    onOpenRecovery = {},
                    onOpenSsoConfigurations = { opened += "sso" },
                )
            }
        }
        // Three spaces, blank after trimming.
        viewModel.updateUsername("   ")
        compose.onNodeWithText("Next").assertIsNotEnabled()
        // The keyboard action is a second way to submit, separate from the disabled button.
        compose.onNode(hasSetTextAction()).performImeAction()
        // Without the refusal the server answers and the password step opens within this wait.
        runCatching { compose.waitUntil(timeoutMillis = 3_000) { opened.isNotEmpty() } }
        assertEquals(emptyList<String>(), opened)
    }
}
