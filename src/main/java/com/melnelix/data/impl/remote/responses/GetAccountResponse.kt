/*
 * Models a response that kotlinx.serialization decodes into an account paired with its user
 * record.
 */
package com.melnelix.data.impl.remote.responses

import com.melnelix.data.impl.remote.responses.dtos.AccountDto
import com.melnelix.data.impl.remote.responses.dtos.AccountUserDto
import kotlinx.serialization.Serializable

@Serializable
data class GetAccountResponse(
    val account: AccountDto,
    val user: AccountUserDto
)
