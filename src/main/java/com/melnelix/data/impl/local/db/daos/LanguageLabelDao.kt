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
    @Query("SELECT * FROM LanguageLabelEntity WHERE languageId = :languageId")
    fun getLanguageLabelsForLanguageFlow(languageId: Int): Flow<List<LanguageLabelEntity?>>

    /**
     * Keyed by languageId, so it drops the labels of every language not in the list. An empty list
     * removes all labels.
     */
    @Query("DELETE FROM LanguageLabelEntity WHERE languageId Not IN(:languageIds)")
    fun purgeLanguageLabelsById(languageIds: List<Int>)
}
