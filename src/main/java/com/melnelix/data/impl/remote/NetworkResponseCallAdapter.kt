/*
 * Wraps Retrofit calls so that a suspend service method declared to return NetworkResponse<T> gets
 * every outcome as a value, not an exception. Factory accepts only Call<NetworkResponse<T>> return
 * types and hands T to the adapter. The adapter wraps each Call<T> in NetworkResponseCall, which
 * always hands Retrofit a successful Response whose body is the NetworkResponse built from the
 * real response or the thrown error. The remaining Call methods pass straight to the wrapped call.
 */
package com.melnelix.data.impl.remote

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Lets a suspend service function return NetworkResponse<T> instead of throwing.
 */
class NetworkResponseCallAdapter<T>(
    private val successType: Type
) : CallAdapter<T, Call<NetworkResponse<T>>> {

    /**
     * Retrofit decodes the body as T, the type inside NetworkResponse, not as NetworkResponse
     * itself.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<T>): Call<NetworkResponse<T>> = NetworkResponseCall(call, successType)

    class Factory : CallAdapter.Factory() {
        // Returns null for any other return type, so Retrofit tries its other factories; e.g.
        // Call<NetworkResponse<UserDto>> yields an adapter with successType UserDto.
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // A suspend function returning NetworkResponse<T> reaches here as Call<NetworkResponse<T>>.
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
            val responseType = getParameterUpperBound(0, returnType)
            if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
            return NetworkResponseCallAdapter<Any>(getParameterUpperBound(0, responseType))
        }
    }
}

private class NetworkResponseCall<T>(
    private val delegate: Call<T>,
    private val successType: Type
) : Call<NetworkResponse<T>> {

    override fun enqueue(callback: Callback<NetworkResponse<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Non-2xx responses also land here and become ApiError rather than going to
                // onFailure.
                callback.onResponse(this@NetworkResponseCall, Response.success(response.toNetworkResponse()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Failures are passed to onResponse, so a suspending caller resumes with a value
                // instead of an exception.
                callback.onResponse(this@NetworkResponseCall, Response.success(t.toNetworkResponse()))
            }
        })
    }

    /**
     * Any throwable from the synchronous call is turned into a NetworkResponse, not rethrown.
     */
    override fun execute(): Response<NetworkResponse<T>> = Response.success(
        try {
            delegate.execute().toNetworkResponse()
        } catch (t: Throwable) {
            t.toNetworkResponse()
        }
    )

    @Suppress("UNCHECKED_CAST")
    private fun Response<T>.toNetworkResponse(): NetworkResponse<T> {
        // The error body is read here; it is null when the response has none.
        if (!isSuccessful) return NetworkResponse.ApiError(code(), errorBody()?.string())
        val body = body()
        // With a null body, only a Unit successType counts as success; the same empty 204 for a
        // UserDto call gives UnknownError.
        return when {
            body != null -> NetworkResponse.Success(body)
            // 204/205 and other empty bodies are a success for calls that expect Unit.
            successType == Unit::class.java -> NetworkResponse.Success(Unit as T)
            else -> NetworkResponse.UnknownError(IllegalStateException("Empty body, HTTP ${code()}"))
        }
    }

    private fun Throwable.toNetworkResponse(): NetworkResponse<T> =
        if (this is IOException) NetworkResponse.NetworkError(this) else NetworkResponse.UnknownError(this)

    /**
     * The delegate is cloned as well, because a Retrofit Call can run only once.
     */
    override fun clone(): Call<NetworkResponse<T>> = NetworkResponseCall(delegate.clone(), successType)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
