/*
 * Gives each Context access to one DataStore that keeps the session protobuf in a file and reads
 * and writes it through SessionSerializer.
 */
package com.melnelix.data.impl.local.datastore.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.melnelix.data.impl.proto.SessionProto

val Context.sessionDataStore: DataStore<SessionProto.Session> by dataStore(
	fileName = "session_data_store.proto",
	serializer = SessionSerializer,
)
