package com.melnelix.data.repositories

/**
 * Performs CRUD operations with generic HTTP requests.
 */
interface GenericHttpRequestRepository {
    /**
     * Stores a generic HTTP request.
     *
     * @param url the url of the request
     * @param verb the verb of the request
     * @param body the body of the request
     */
    suspend fun insertRequest(
        url: String,
        verb: String,
        body: String
    )

    /**
     * Gets all stored generic HTTP requests and will try to send them.
     */
    suspend fun postAllRequests()
}
