package com.melnelix.data.repositories

import com.melnelix.data.models.Language
import com.melnelix.data.models.LanguageLabel
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow

/**
 * Performs CRUD operations with languages.
 */
interface LanguageRepository {
    /**
     * Populates the database with [Language]s associated with the given [sessionUsers].
     *
     * @param sessionUsers list of [SessionUser]s to fetch languages for
     * @return list of [Language]s downloaded
     */
    suspend fun fetchLanguages(sessionUsers: Iterable<SessionUser>): List<Language>

    /**
     * Returns a [Flow] of [Language] associated with the given [languageId].
     *
     * @param languageId The id of the associated [Language]
     * @return The desired [Language]
     */
    fun getLanguageFlow(languageId: Int): Flow<Language?>

    /**
     * Returns a List of [LanguageLabel] associated with the attached [languageId].
     *
     * @param languageId The id of the associated [Language]
     * @return The list of [LanguageLabel]
     */
    fun getLanguageLabelsForLanguageFlow(languageId: Int): Flow<List<LanguageLabel>>

    /**
     * Gets the [Language] with the given [languageId].
     *
     * @param languageId the ID of the desired [Language]
     * @return The [Language]s
     */
    suspend fun getLanguage(languageId: Int): Language?

    /**
     * Returns a list of [Language]s associated with the attached [languageIds].
     *
     * @param languageIds The ids of the associated [Language]s
     * @return The desired [Language]s
     */
    suspend fun getLanguages(languageIds: List<Int>): List<Language?>

    /**
     * Returns a [Flow] of all [Language]s.
     *
     * @return The desired [Language]s
     */
    fun getAllLanguagesFlow(): Flow<List<Language?>>

    /**
     * Returns a [Flow] of the [Language]s associated with the given [languageIds].
     *
     * @param languageIds The ids of the associated [Language]s
     * @return The desired [Language]s
     */
    fun getLanguagesFlow(languageIds: List<Int>): Flow<List<Language>>
}
