/*
 * Writes a two-user session into the proto DataStore and reads it back through the Session
 * wrapper. The test then checks the derived signed-in state, the selected user and the bearer
 * token. The store is reset to its default instance first, so the signed-out check holds whatever
 * earlier tests wrote.
 */
package com.melnelix.data.impl.local

import org.robolectric.RuntimeEnvironment
import com.melnelix.data.impl.local.datastore.session.builders.Session
import com.melnelix.data.impl.local.di.DataStoreModule
import com.melnelix.data.impl.proto.SessionProto
import com.melnelix.data.models.bearerToken
import com.melnelix.data.models.isSignedIn
import com.melnelix.data.models.selectedSessionUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionDataStoreTest {
    /**
     * Obtained from the same provider the app uses, so the test shares the process-wide store.
     */
    private val dataStore = DataStoreModule.provideSessionDataStore(RuntimeEnvironment.getApplication())

    @Test fun signedInUserIsWrittenAndReadBack() = runBlocking {
        // one store per process: other tests may have signed in
        dataStore.updateData { it.defaultInstanceForType }
        assertFalse(Session(dataStore.data.first()).isSignedIn)
        // Index 1 selects the second user added (account 2, token "t-2", group 20), not the first.
        dataStore.updateData {
            it.toBuilder()
                .addSessionUsers(SessionProto.SessionUser.newBuilder().setAccessToken("t-1").setAccountId(1).setUserId(7))
                .addSessionUsers(SessionProto.SessionUser.newBuilder().setAccessToken("t-2").setAccountId(2).setUserId(7).setSelectedContentGroupId(20))
                .setSelectedSessionUserIndex(1)
                .build()
        }
        val session = Session(dataStore.data.first())
        assertTrue(session.isSignedIn)
        assertEquals(2, session.sessionUsers.size)
        assertEquals(2, session.selectedSessionUser!!.accountId)
        assertEquals(20, session.selectedSessionUser!!.selectedContentGroupId)
        // The bearer token is the selected user's access token with the "Bearer " prefix: "t-2"
        // becomes "Bearer t-2".
        assertEquals("Bearer t-2", session.selectedSessionUser!!.bearerToken)
    }
}
