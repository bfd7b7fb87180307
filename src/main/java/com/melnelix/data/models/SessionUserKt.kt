/*
 * Expiry is last refresh plus lifetime, so 1000 plus 3600 gives 4600; bearerToken puts Bearer
 * before the token.
 */
package com.melnelix.data.models

val SessionUser.accessTokenExpiresAt: Long get() = accessTokenLastRefresh + accessTokenExpiresIn

val SessionUser.bearerToken: String get() = "Bearer $accessToken"
