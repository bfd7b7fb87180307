/*
 * Converts the stored bytes to a SessionProto.Session and back for DataStore.
 */
package com.melnelix.data.impl.local.datastore.session

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.melnelix.data.impl.proto.SessionProto
import java.io.InputStream
import java.io.OutputStream

internal object SessionSerializer : Serializer<SessionProto.Session> {
	/**
	 * DataStore returns this empty session when the file does not exist yet.
	 */
	override val defaultValue: SessionProto.Session = SessionProto.Session.getDefaultInstance()

	override suspend fun readFrom(input: InputStream): SessionProto.Session {
		return try {
			SessionProto.Session.parseFrom(input)
		} catch (exception: InvalidProtocolBufferException) {
			defaultValue
		}
	}

	override suspend fun writeTo(t: SessionProto.Session, output: OutputStream) {
		t.writeTo(output)
	}
}
