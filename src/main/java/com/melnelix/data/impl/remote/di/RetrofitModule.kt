/*
 * Provides the shared OkHttp client and three Retrofit singletons for Hilt. Each request goes
 * through host selection, then the User-Agent header, then BASIC logging, in the order the
 * interceptors are added. Every Retrofit gets the same client, the NetworkResponse call adapter,
 * and converters that are tried scalars first, then JSON.
 */
package com.melnelix.data.impl.remote.di

import android.content.Context

import com.melnelix.data.impl.remote.HostSelectionInterceptor
import com.melnelix.data.impl.remote.NetworkResponseCallAdapter
import com.melnelix.data.impl.remote.UserAgentInterceptor

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import javax.inject.Named
import javax.inject.Singleton

@Module
object RetrofitModule {

    /**
     * Placeholder only: HostSelectionInterceptor puts the chosen API host on every request.
     */
    private const val BASE_URL = "http://127.0.0.1/"

    /**
     * BASIC logs the request line and the response status and size, but no headers or bodies.
     */
    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }

    @Provides
    @Singleton
    fun provideHostSelectionInterceptor(
        @ApplicationContext context: Context
    ): HostSelectionInterceptor = HostSelectionInterceptor(context)

    /**
     * The host is chosen first, so the log shows the URL that is really called.
     */
    @Provides
    @Singleton
    fun provideRetrofitClient(
        loggingInterceptor: HttpLoggingInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        hostSelectionInterceptor: HostSelectionInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(hostSelectionInterceptor)
        .addInterceptor(userAgentInterceptor)
        .addInterceptor(loggingInterceptor)
        .build()

    /**
     * One factory instance is shared by all three Retrofits.
     */
    @Provides
    @Singleton
    fun provideNetworkResponseCallAdapterFactory(): NetworkResponseCallAdapter.Factory =
        NetworkResponseCallAdapter.Factory()

    /**
     * DTOs declare only the keys the app reads, so other keys are skipped.
     */
    @Provides
    @Singleton
    fun provideJsonConverterFactory(): Converter.Factory =
        Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType())

    @Provides
    @Singleton
    fun provideRetrofit(
        client: OkHttpClient,
        callAdapterFactory: NetworkResponseCallAdapter.Factory,
        converterFactory: Converter.Factory
    ): Retrofit = buildRetrofit(client, callAdapterFactory, converterFactory)

    /**
     * Built from the same client and factories as the default one, so it differs only by being a
     * separate instance under its own qualifier.
     */
    @Provides
    @Singleton
    @Named("auth")
    fun provideRetrofitAuth(
        client: OkHttpClient,
        callAdapterFactory: NetworkResponseCallAdapter.Factory,
        converterFactory: Converter.Factory
    ): Retrofit = buildRetrofit(client, callAdapterFactory, converterFactory)

    /**
     * Same configuration again, bound under the legacy qualifier.
     */
    @Provides
    @Singleton
    @Named("legacy")
    fun provideRetrofitLegacy(
        client: OkHttpClient,
        callAdapterFactory: NetworkResponseCallAdapter.Factory,
        converterFactory: Converter.Factory
    ): Retrofit = buildRetrofit(client, callAdapterFactory, converterFactory)

    /**
     * Retrofit asks converter factories in the order they are added: ScalarsConverterFactory takes
     * String and primitive types, so only other types reach the JSON converter. Retrofit requires
     * BASE_URL to end in / for relative paths to resolve; HostSelectionInterceptor later replaces
     * its scheme, host and port.
     */
    private fun buildRetrofit(
        client: OkHttpClient,
        callAdapterFactory: NetworkResponseCallAdapter.Factory,
        converterFactory: Converter.Factory
    ): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addCallAdapterFactory(callAdapterFactory)
        // Plain String bodies (the web bundles' requests) are sent as they are, not as JSON strings
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(converterFactory)
        .build()
}
