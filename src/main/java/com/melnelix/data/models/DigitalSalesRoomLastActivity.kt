/*
 * The last recorded action in a digital sales room, with its timestamp and optional plain text.
 */
package com.melnelix.data.models

interface DigitalSalesRoomLastActivity {
    val action: String
    val timestamp: String
    val plaintext: String?
}
