/*
 * Builds the OkHttp client and the auth and notification services through the app's Retrofit and
 * Service modules, then calls them against the in-process API server. Each test checks which
 * NetworkResponse branch a call lands in: Success, ApiError with its HTTP code, or NetworkError
 * when the connection is gone.
 */
package com.melnelix.data.impl.remote

import android.content.Context
import com.melnelix.data.impl.remote.di.RetrofitModule
import com.melnelix.data.impl.remote.di.ServiceModule
import com.melnelix.stubs.server.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Services built as the Dagger component builds them, against the API server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class RemoteLayerTest {
    private val server = ApiServer()
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Kotlin runs initializers in textual order, so the server is started and its URL stored under
     * apiHost before the client and services below are built.
     */
    init {
        context.getSharedPreferences("API_PREF", Context.MODE_PRIVATE).edit()
            .putString("apiHost", server.start()).commit()
    }

    @After fun stop() = server.stop()

    private val client = RetrofitModule.provideRetrofitClient(
        RetrofitModule.provideHttpLoggingInterceptor(),
        UserAgentInterceptor(context),
        RetrofitModule.provideHostSelectionInterceptor(context),
    )
    private val adapter = RetrofitModule.provideNetworkResponseCallAdapterFactory()
    private val converter = RetrofitModule.provideJsonConverterFactory()
    /**
     * Authentication goes through the auth Retrofit instance and notifications through the general
     * one. Both share the same client, call adapter and converter.
     */
    private val auth = ServiceModule.provideAuthenticationService(RetrofitModule.provideRetrofitAuth(client, adapter, converter))
    private val notifications = ServiceModule.provideNotificationService(RetrofitModule.provideRetrofit(client, adapter, converter))

    /**
     * Any response other than Success fails the cast here, so a refused sign-in fails the calling
     * test at this point.
     */
    private fun signIn(subdomain: String) = runBlocking {
        (auth.getToken("jordan.lee@example.com", "Sunrise-2024", subdomain) as NetworkResponse.Success).body.accessToken
    }

    @Test fun passwordIsValidOnTwoSubdomainsAndATokenIsIssuedForEach() = runBlocking {
        val subdomains = auth.getSubdomains("jordan.lee@example.com", "Sunrise-2024")
        assertEquals(2, (subdomains as NetworkResponse.Success).body.size)
        // The same credentials must yield a different access token for each subdomain.
        assertTrue(signIn("northwind") != signIn("southbay"))
    }

    @Test fun wrongPasswordTakesTheErrorBranch() = runBlocking {
        val response = auth.getToken("jordan.lee@example.com", "wrong", "northwind")
        assertEquals(401, (response as NetworkResponse.ApiError).code)
    }

    @Test fun authenticatedListCallAndUnknownToken() = runBlocking {
        val list = notifications.getNotifications("Bearer ${signIn("northwind")}")
        assertTrue((list as NetworkResponse.Success).body.isNotEmpty())
        val refused = notifications.getNotifications("Bearer not-a-token")
        assertEquals(401, (refused as NetworkResponse.ApiError).code)
    }

    @Test fun droppedConnectionTakesTheNetworkErrorBranch() = runBlocking {
        val token = signIn("northwind")
        // Stopping the server makes the next call fail at the connection. The call adapter must
        // turn that failure into NetworkError rather than throw.
        server.stop()
        assertTrue(notifications.getNotifications("Bearer $token") is NetworkResponse.NetworkError)
    }
}
