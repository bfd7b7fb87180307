package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.services.IdpService
import com.melnelix.data.repositories.IdpRepository
import com.melnelix.data.repositories.IdpResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class IdpRepositoryImpl @Inject constructor(
    private val service: IdpService,
    private val ioDispatcher: CoroutineDispatcher,
) : IdpRepository {
    /**
     * Every non-success response maps to the same failure with an empty ssoLink and a fixed
     * message, so callers should check success rather than ssoLink.
     */
    override suspend fun getSsoLink(subdomain: String) = withContext(ioDispatcher) {
        service.getSsoUrl(subdomain).let { response ->
            when (response) {
                is NetworkResponse.Success -> IdpResponse(
                    success = true,
                    ssoLink = response.body.url
                )

                else -> IdpResponse(
                    success = false,
                    ssoLink = "",
                    reasonForFailure = "Link not found."
                )
            }
        }
    }
}
