/*
 * Drives ModusWebBundleBridgeInterface without a loaded page. Each call is a JSON-bridge URL
 * handed to callFromJS on a background thread. The scripts the bridge would evaluate and the
 * emails it would send are captured in two synchronized lists. Storage and HTTP calls go to a
 * WebBundleJsViewModel built from the test graph after sign-in. A call's answer is the single
 * script it adds, and asynchronous results are polled for up to 20 seconds.
 */
package com.melnelix.ui.media.javascriptInterfaces

import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.melnelix.TestGraph
import com.melnelix.data.impl.local.di.DaoModule
import com.melnelix.ui.media.viewers.WebBundleJsViewModel
import com.melnelix.ui.media.viewers.WebBundleState
import java.util.Collections
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web bundle's calls through the JavaScript bridge, answered by calling its success callback. */
@RunWith(RobolectricTestRunner::class)
class ModusWebBundleBridgeInterfaceTest {
    private val graph = TestGraph()

    init {
        // the app keeps the session detail observed while it runs
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
    }

    private val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
    /**
     * Synchronized because the bridge may append from a thread other than the test's while the
     * test reads.
     */
    private val scripts: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val emails: MutableList<ModusEmail> = Collections.synchronizedList(mutableListOf())
    private lateinit var bridge: ModusWebBundleBridgeInterface

    @Before fun openABundle() {
        runBlocking { graph.signInToFirstGroup() }
        val viewModel = ViewModelProvider(owner, viewModelFactory {
            initializer {
                WebBundleJsViewModel(graph.userRepository, graph.webBundleLocalItemRepository,
                    graph.genericHttpRequestRepository, graph.observeSessionDetail)
            }
        })[WebBundleJsViewModel::class.java]
        bridge = ModusWebBundleBridgeInterface(
            ctx = graph.context,
            evaluateJavascript = { _, script -> scripts += script },
            createLocalItem = viewModel::createLocalItem,
            getLocalItemValueFor = viewModel::getLocalItem,
            insertGenericHttpRequest = viewModel::insertGenericHttpRequest,
            sendEmail = { emails += it },
            state = WebBundleState(),
            webView = WebView(graph.context),
            mediaId = 110,
        )
    }

    @After fun close() {
        owner.viewModelStore.clear()
        graph.close()
    }

    /** Calls the bridge as a page does, from the WebView's own thread. */
    private fun sendFromJs(function: String, vararg args: String) {
        // Each argument is wrapped in double quotes with its inner quotes escaped, so "visitor",
        // "Dr. Reyes" becomes "visitor","Dr. Reyes" inside args, with ok and failed as the
        // callbacks.
        val arguments = args.joinToString(",") { "\"" + it.replace("\"", "\\\"") + "\"" }
        // join() makes the call finish before the main looper is idled, so work the bridge posted
        // to the main thread runs before the test looks.
        thread { bridge.callFromJS("""adrJSBridge://jsonbridge.com/{"functionname":"$function","success":"ok","error":"failed","args":[$arguments]}""") }.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Calls the bridge as [sendFromJs] does; returns the script it answers with. */
    private fun callFromJs(function: String, vararg args: String): String {
        // Only scripts added after this count are read; single() fails if the call answered with
        // none or with several.
        val count = scripts.size
        sendFromJs(function, *args)
        return scripts.drop(count).single()
    }

    @Test fun anItemSetByTheBundleIsGivenBackToIt() {
        assertEquals("ok('{\"result\":\"\"}');", callFromJs("setItem", "visitor", "Dr. Reyes"))
        val end = System.currentTimeMillis() + 20_000
        var answer = callFromJs("getItem", "visitor")
        // getItem can answer with the error callback until the stored item can be read, so it is
        // retried every 10 ms until 20 seconds have passed.
        while (answer == "window.failed();" && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            answer = callFromJs("getItem", "visitor")
        }
        assertEquals("ok('{\"result\":\"Dr. Reyes\"}');", answer)
        // An item stored with setItem is not returned by getGlobalItem, which answers with the
        // error callback.
        assertEquals("window.failed();", callFromJs("getGlobalItem", "visitor"))
    }

    @Test fun aCallWithTooFewArgumentsGetsTheErrorCallback() {
        assertEquals("window.failed();", callFromJs("logEvent", "opened", "page 2"))
    }

    @Test fun aBase64PdfIsAttachedWhole() {
        // "////" in the base64: the payload holds slashes, as base64 often does
        val pdf = "%PDF-1.4 ".toByteArray() + byteArrayOf(-1, -1, -1)
        val dataUrl = "data:application/pdf;base64," + Base64.encodeToString(pdf, Base64.NO_WRAP)
        sendFromJs("sendEmailWithFileAttachmentFromBase64", "a@b.example", "Brochure", "See attached", "", dataUrl)
        // The attachment is compared byte for byte, so a cut or altered payload fails.
        assertEquals(pdf.toList(), emails.single().attachmentFile!!.readBytes().toList())
    }

    @Test fun anHttpRequestReachesTheServerWithItsBodyAsGiven() {
        val url = graph.server.baseUrl + "bundle-data/visit"
        val body = """{"clinic":"St. Mary"}"""
        // The success callback comes back at once with an empty string; the request itself reaches
        // the server later.
        assertEquals("ok('');", callFromJs("asyncHttpRequest", url, "PUT", "{}", body))

        // what the server keeps, read back as the bundle's user
        val end = System.currentTimeMillis() + 20_000
        var stored: String? = null
        // Each round idles the main looper so posted work runs, then reads the body back as the
        // signed-in user, until it is found or 20 seconds pass.
        while (stored == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            stored = graph.readAsSelectedUser(url)
            Thread.sleep(10)
        }
        assertEquals(body, stored)
    }

    @Test fun anHttpRequestMadeOfflineIsQueued() {
        val url = graph.server.baseUrl + "bundle-data/visits"
        // With the server stopped, the request cannot be sent and must end up in the database.
        graph.server.stop()
        assertEquals("ok('');", callFromJs("asyncHttpRequest", url, "POST", "{}", """{"visits":3}"""))

        val dao = DaoModule.provideGenericHttpRequestDao(graph.db)
        // first suspends until the DAO's flow emits a non-empty list; single() requires exactly
        // one queued request.
        val queued = runBlocking { dao.getAllRequests().first { it.isNotEmpty() } }.single()
        assertEquals(listOf(url, "POST", """{"visits":3}"""), listOf(queued.url, queued.verb, queued.body))
        // the view model tries to send what is queued at once; offline, it stays queued
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // After 50 rounds of idling and 10 ms sleeps, about half a second, the one request must
        // still be queued.
        assertEquals(1, runBlocking { dao.getAllRequests().first() }.size)
    }
}
