package com.melnelix.ui.auth.signin.recovery

import android.os.Looper
import com.melnelix.TestGraph
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Password recovery against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecoveryStepTest {
    private val graph = TestGraph()
    private val viewModel = RecoveryViewModel(graph.passwordResetUseCase)

    @After fun close() = graph.close()

    /** Runs the main looper, on which the view model works, until the state matches. */
    private fun <T> StateFlow<T>.await(predicate: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 20_000
        while (!predicate(value)) {
            check(System.currentTimeMillis() < end) { "still $value" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value
    }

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
        assertEquals(listOf("jordan.lee@example.com"), graph.server.recordedPasswordResets.map { it.toString() })
    }
}
