/*
 * Holds string event parameters together with the account id they belong to.
 */
package com.melnelix.data.impl.remote.services

data class PostEvent(
    val params: HashMap<String, String>,
    val accountId: Int
)
