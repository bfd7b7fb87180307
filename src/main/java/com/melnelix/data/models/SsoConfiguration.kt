/*
 * Single sign-on settings for an account: its Long id, its name and a URL.
 */
package com.melnelix.data.models

interface SsoConfiguration {
    val accountID: Long
    val accountName: String
    val url: String
}
