/*
 * A content group of an account, with its size and whether it is downloaded.
 */
package com.melnelix.data.models

interface ContentGroup {
    val id: Int
    val accountId: Int
    val name: String
    val description: String
    val isDownloaded: Boolean
    val size: Long
}
