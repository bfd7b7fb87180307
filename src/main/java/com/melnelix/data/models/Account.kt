/*
 * An account's id and name, plus flags for micro learning and content downloads.
 */
package com.melnelix.data.models

interface Account {
    val id: Int
    val name: String
    val microLearningEnabled: Boolean
    val downloadAsIGo: Boolean
    val downloadAllContent: Boolean
}
