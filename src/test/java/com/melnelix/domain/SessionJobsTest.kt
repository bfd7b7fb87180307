package com.melnelix.domain

import com.melnelix.TestGraph
import com.melnelix.data.repositories.sessionUsers
import com.melnelix.domain.usecases.SignInUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in through the real use case, wired as the committed component wires it. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    private val graph = TestGraph()

    init {
        // the app keeps the session detail observed while it runs
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
    }

    @After fun close() = graph.close()

    private fun <T> Flow<T>.await(predicate: (T) -> Boolean): T = runBlocking {
        withTimeout(20_000) { first(predicate) }
    }

    private fun signIn(password: String = "Sunrise-2024") = runBlocking {
        graph.signInUseCase(SignInUseCase.Params("jordan.lee@example.com", password))
    }

    @Test fun passwordSignInHoldsAUserForEachSubdomain() {
        val response = signIn()
        assertTrue(response.reasonForFailure, response.success)
        val session = graph.sessionRepository.sessionFlow.await { it.sessionUsers.size == 2 }
        assertEquals(setOf(1, 2), session.sessionUsers.map { it.accountId }.toSet())
    }

    @Test fun wrongPasswordSignsNobodyIn() {
        assertFalse(signIn("wrong").success)
        assertTrue(graph.sessionRepository.sessionUsers.isEmpty())
    }
}
