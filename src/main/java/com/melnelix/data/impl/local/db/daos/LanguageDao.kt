/*
 * Room lookups of languages by one id, several ids or all, each as a one-shot or observed read,
 * plus a blocking purge of ids not supplied.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.LanguageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LanguageDao: BaseDao<LanguageEntity> {
    @Query("SELECT * FROM languages WHERE language_id = :languageId")
    fun getLanguageFlow(languageId: Int): Flow<LanguageEntity?>

    @Query("SELECT * FROM languages WHERE language_id = :languageId")
    suspend fun getLanguage(languageId: Int): LanguageEntity?

    @Query("SELECT * FROM languages WHERE language_id IN (:languageIds)")
    fun getLanguagesFlow(languageIds: List<Int>): Flow<List<LanguageEntity?>>

    /**
     * Unknown ids are skipped, so the result can be shorter than languageIds and does not follow
     * its order.
     */
    @Query("SELECT * FROM languages WHERE language_id IN (:languageIds)")
    suspend fun getLanguages(languageIds: List<Int>): List<LanguageEntity?>

    @Query("SELECT * FROM languages")
    fun getAllLanguagesFlow(): Flow<List<LanguageEntity?>>

    @Query("DELETE FROM languages WHERE language_id NOT IN (:validIds)")
    fun purgeLanguages(validIds: List<Int>)
}
