package com.melnelix.data.repositories

/**
 *  Performs CRUD operations with IDP applications.
 */
interface IdpRepository {
    /**
     * Gets the SSO link.
     *
     * @param subdomain The associated subdomain
     * @return an [IdpResponse] object containing the SSO link
     */
    suspend fun getSsoLink(subdomain: String): IdpResponse
}
