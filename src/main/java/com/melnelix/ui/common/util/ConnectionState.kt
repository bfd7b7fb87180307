/*
 * Models connectivity as exactly two singleton states, available or unavailable.
 */
package com.melnelix.ui.common.util

sealed class ConnectionState {
    object Available : ConnectionState()
    object Unavailable : ConnectionState()
}
