package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.LanguageLabelEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LanguageLabelDao: BaseDao<LanguageLabelEntity> {
    /**
     * Emits again on any label change, including changes to other languages.
     */
    @Query("SELECT * FROM language_labels WHERE language_id = :languageId")
    fun getLanguageLabelsForLanguageFlow(languageId: Int): Flow<List<LanguageLabelEntity?>>

    /**
     * Keyed by language_id, so it drops the labels of every language not in the list. An empty list
     * removes all labels.
     */
    @Query("DELETE FROM language_labels WHERE language_id NOT IN (:languageIds)")
    fun purgeLanguageLabelsById(languageIds: List<Int>)
}
