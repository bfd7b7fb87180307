package com.melnelix.data.impl.remote

import java.io.IOException

/**
 * Result of a service call: the decoded body, or why there is none.
 */
sealed class NetworkResponse<out T> {
    /** A 2xx response; the body is Unit for calls that expect no content. */
    data class Success<T>(val body: T) : NetworkResponse<T>()

    /** A non-2xx response from the API, with its HTTP code and raw error body. */
    data class ApiError(val code: Int, val body: String?) : NetworkResponse<Nothing>()

    /** The request did not reach the API or the response was cut off. */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing>()

    /** Anything else, e.g. a body that does not decode. */
    data class UnknownError(val error: Throwable) : NetworkResponse<Nothing>()
}

fun NetworkResponse<*>.asLog(): String = when (this) {
    is NetworkResponse.Success -> "Success: $body"
    is NetworkResponse.ApiError -> "ApiError $code: $body"
    is NetworkResponse.NetworkError -> "NetworkError: ${error.stackTraceToString()}"
    is NetworkResponse.UnknownError -> "UnknownError: ${error.stackTraceToString()}"
}
