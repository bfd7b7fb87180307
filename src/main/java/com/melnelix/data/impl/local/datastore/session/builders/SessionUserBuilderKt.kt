/*
 * Top-level SessionUser factories: one runs a builder block over a copy of an optional existing
 * user, and the other maps a SessionProto.SessionUser onto that block.
 */
@file:JvmName("SessionUserBuilderKt")

package com.melnelix.data.impl.local.datastore.session.builders

import com.melnelix.data.impl.proto.SessionProto
import com.melnelix.data.models.SessionUser

fun SessionUser(
    from:SessionUser? = null,
    builderAction: SessionUserBuilder.() -> Unit
): SessionUser =
    SessionUserBuilder(from).apply(builderAction).build()


/**
 * Starts from no source user, so all six fields come from the proto, and unset proto fields read
 * as protobuf defaults.
 */
fun SessionUser(
    sessionUserProto: SessionProto.SessionUser
): SessionUser = SessionUser {
    accessToken = sessionUserProto.accessToken
    accessTokenExpiresIn = sessionUserProto.accessTokenExpiresIn
    accessTokenLastRefresh = sessionUserProto.accessTokenLastRefresh
    accountId = sessionUserProto.accountId
    userId = sessionUserProto.userId
    selectedContentGroupId = sessionUserProto.selectedContentGroupId
}
