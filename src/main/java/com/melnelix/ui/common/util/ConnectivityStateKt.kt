/*
 * Exposes network connectivity as Compose state. The value starts from a synchronous check of the
 * active network, then default-network callbacks switch it. produceState ties the callback to the
 * caller's time in composition.
 */
package com.melnelix.ui.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext

/**
 * Follows the device's default network: Available while there is one, Unavailable otherwise.
 * The callback is unregistered when the caller leaves the composition.
 */
@Composable
fun connectivityState(): State<ConnectionState> {
    val context = LocalContext.current
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The first value is computed during composition, so the first frame already shows the current
    // state before any callback fires.
    return produceState(initialValue = connectivityManager.currentConnectionState()) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                value = ConnectionState.Available
            }

            override fun onLost(network: Network) {
                value = ConnectionState.Unavailable
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // awaitDispose suspends until the caller leaves composition and produceState's coroutine
        // is cancelled; only then is the callback unregistered.
        awaitDispose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}

/**
 * activeNetwork is null when the device has no default network, which maps to Unavailable.
 */
private fun ConnectivityManager.currentConnectionState(): ConnectionState =
    if (activeNetwork != null) ConnectionState.Available else ConnectionState.Unavailable
