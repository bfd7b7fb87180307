package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.CategoryEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface CategoryDao : BaseDao<CategoryEntity> {
    /**
     * Emits null while no category has this id, and emits again when one is inserted.
     */
    @Query("SELECT * FROM category WHERE id = :categoryId")
    fun getCategoryFlow(categoryId: Int): Flow<CategoryEntity?>

    @Query("SELECT * FROM category WHERE id = :categoryId")
    suspend fun getCategory(categoryId: Int): CategoryEntity?

    @Query("SELECT * FROM category WHERE id IN(:parentCategoryIds) And contentGroupId IN(:contentGroupIds)")
    fun getCategoriesFlow(contentGroupIds:List<Int>,parentCategoryIds: List<Int>): Flow<List<CategoryEntity?>>

    /**
     * The parentCategoryIds values are matched against id, not parentId. A row needs a match in
     * both lists, so an empty list in either returns nothing.
     */
    @Query("SELECT * FROM category WHERE id IN(:parentCategoryIds) And contentGroupId IN(:contentGroupIds)")
    suspend fun getCategories(contentGroupIds:List<Int>,parentCategoryIds: List<Int>): List<CategoryEntity?>

    /**
     * Returns every category of the given content groups, at all levels of nesting.
     */
    @Query("SELECT * FROM category WHERE contentGroupId IN(:contentGroupIds)")
    fun getContentGroupCategoriesFlow(contentGroupIds: List<Int>): Flow<List<CategoryEntity?>>

    @Query("SELECT * FROM category WHERE contentGroupId IN(:contentGroupIds)")
    suspend fun getContentGroupCategories(contentGroupIds: List<Int>): List<CategoryEntity?>

    @Query("SELECT * FROM category")
    suspend fun getAllCategories(): List<CategoryEntity?>

    @Query("SELECT * FROM category")
    fun getAllCategoriesFlow(): Flow<List<CategoryEntity?>>

    /**
     * Link rows with deletedAt set are excluded. The category rows themselves are not filtered.
     */
    @Query("SELECT category.* FROM collection_content_items INNER JOIN category ON category.id = collection_content_items.categoryId WHERE collectionId = :collectionId AND collection_content_items.deletedAt is NULL")
    fun getCollectionCategoriesFlow(collectionId: UUID): Flow<List<CategoryEntity?>>

    /**
     * Returns direct children only, one level below the given parents.
     */
    @Query("Select * from category Where parentId IN(:parentCategoryIds)")
    suspend fun getSubCategories(parentCategoryIds: List<Int>): List<CategoryEntity?>

    @Query("Select * from category Where parentId IN(:parentCategoryIds)")
    fun getSubCategoriesFlow(parentCategoryIds: List<Int>): Flow<List<CategoryEntity?>>

    /**
     * Deletes every category not listed, so an empty list empties the table. Each id is bound as a
     * separate SQLite variable.
     */
    @Query("DELETE FROM category WHERE id Not IN(:validIds)")
    fun purgeCategories(validIds: List<Int>)

    /**
     * The caller supplies the wildcards, e.g. "%bag%" for names containing "bag". SQLite LIKE
     * ignores ASCII case, and a null likeParam matches no row.
     */
    @Query("Select * from category Where name LIKE :likeParam AND contentGroupId = :contentGroupId ")
    fun searchCategoriesByNameFlow(contentGroupId: Int, likeParam: String?): Flow<List<CategoryEntity?>>

    @Query("Select * from category Where name LIKE :likeParam AND contentGroupId = :contentGroupId ")
    suspend fun searchCategoriesByName(contentGroupId: Int, likeParam: String?): List<CategoryEntity?>

}
