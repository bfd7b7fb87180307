/*
 * Runs RecoveryViewModel's password reset through the graph's use case and checks the view model's
 * state flags together with the reset requests the server records.
 */
package com.melnelix.ui.auth.signin.recovery

import com.melnelix.TestGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.melnelix.await
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Password recovery against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecoveryStepTest {
    private val graph = TestGraph()
    private val viewModel = RecoveryViewModel(graph.passwordResetUseCase)

    @After fun close() = graph.close()

    /**
     * No username is set, so the email sent is empty. The test waits for a failure message, then
     * checks that no reset is marked complete and the server recorded none.
     */
    @Test fun anEmptyEmailIsRefused() {
        viewModel.sendPasswordReset()
        val state = viewModel.uiState.await { it.passwordResetFailed.isNotEmpty() }
        assertFalse(state.passwordResetComplete)
        assertTrue(graph.server.recordedPasswordResets.isEmpty())
    }

    @Test fun aKnownEmailGetsAResetLink() {
        viewModel.updateUsername("jordan.lee@example.com")
        viewModel.sendPasswordReset()
        viewModel.uiState.await { it.passwordResetComplete }
        // Exactly one reset reached the server, and it carried the entered email.
        assertEquals(listOf("jordan.lee@example.com"), graph.server.recordedPasswordResets.map { it.toString() })
    }
}
