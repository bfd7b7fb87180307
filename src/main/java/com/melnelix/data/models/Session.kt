/*
 * Holds the session's users, content languages, selected index and counts; iterating a session
 * walks its users.
 */
package com.melnelix.data.models

interface Session : Iterable<SessionUser> {

    val sessionUsers: List<SessionUser>
    val contentSelectionLanguageIds: List<Int>

    val selectedSessionUserIndex: Int
    val selectedLanguageId: Int

    val followupCount: Int
    val tokenCount: Int

    /**
     * The empty session: index 0 finds no user in the empty list, so isSignedIn is false for it.
     */
    object Default : Session {
        override val sessionUsers: List<SessionUser> = emptyList()

        override val contentSelectionLanguageIds: List<Int> = emptyList()

        override fun iterator(): Iterator<SessionUser> = sessionUsers.iterator()

        override val followupCount: Int = 0
        override val selectedLanguageId: Int = 0
        override val selectedSessionUserIndex: Int = 0
        override val tokenCount: Int = 0
    }
}
