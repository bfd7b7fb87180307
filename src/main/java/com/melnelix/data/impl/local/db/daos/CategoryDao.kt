/*
 * Room queries over the categories table: single lookups by id, lists filtered by content group,
 * parent category or both, categories joined to a collection, and LIKE name search within one
 * content group. Most come in a suspend form for one-shot reads and a Flow form that re-emits when
 * the tables it reads change. Lists are ordered by sort only where the query says so.
 * purgeCategories removes every category outside a given id set.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.CategoryEntity
import kotlinx.coroutines.flow.Flow
import java.util.UUID

@Dao
interface CategoryDao : BaseDao<CategoryEntity> {
    @Query("SELECT * FROM categories WHERE category_id = :categoryId")
    fun getCategoryFlow(categoryId: Int): Flow<CategoryEntity?>

    @Query("SELECT * FROM categories WHERE category_id = :categoryId")
    suspend fun getCategory(categoryId: Int): CategoryEntity?

    @Query("SELECT * FROM categories WHERE parent_category_id IN (:parentCategoryIds) AND content_group_id IN (:contentGroupIds) ORDER BY sort")
    fun getCategoriesFlow(contentGroupIds:List<Int>,parentCategoryIds: List<Int>): Flow<List<CategoryEntity?>>

    /**
     * The parentCategoryIds values are matched against parent_category_id. A row needs a match in
     * both lists, so an empty list in either returns nothing.
     */
    @Query("SELECT * FROM categories WHERE parent_category_id IN (:parentCategoryIds) AND content_group_id IN (:contentGroupIds) ORDER BY sort")
    suspend fun getCategories(contentGroupIds:List<Int>,parentCategoryIds: List<Int>): List<CategoryEntity?>

    /**
     * There is no parent filter, so top-level and nested categories of the groups are both
     * returned, in no set order.
     */
    @Query("SELECT * FROM categories WHERE content_group_id IN (:contentGroupIds)")
    fun getContentGroupCategoriesFlow(contentGroupIds: List<Int>): Flow<List<CategoryEntity?>>

    @Query("SELECT * FROM categories WHERE content_group_id IN (:contentGroupIds)")
    suspend fun getContentGroupCategories(contentGroupIds: List<Int>): List<CategoryEntity?>

    @Query("SELECT * FROM categories")
    suspend fun getAllCategories(): List<CategoryEntity?>

    @Query("SELECT * FROM categories")
    fun getAllCategoriesFlow(): Flow<List<CategoryEntity?>>

    /**
     * Order comes from the cross-ref sort column, so the same category can sit at different
     * positions in different collections.
     */
    @Query("SELECT categories.* FROM collection_category_cross_refs INNER JOIN categories ON categories.category_id = collection_category_cross_refs.category_id WHERE collection_category_cross_refs.collection_id = :collectionId ORDER BY collection_category_cross_refs.sort")
    fun getCollectionCategoriesFlow(collectionId: UUID): Flow<List<CategoryEntity?>>

    /**
     * Returns direct children only. Grandchildren need another call made with the ids of these
     * results.
     */
    @Query("SELECT * FROM categories WHERE parent_category_id IN (:parentCategoryIds) ORDER BY sort")
    suspend fun getSubCategories(parentCategoryIds: List<Int>): List<CategoryEntity?>

    @Query("SELECT * FROM categories WHERE parent_category_id IN (:parentCategoryIds) ORDER BY sort")
    fun getSubCategoriesFlow(parentCategoryIds: List<Int>): Flow<List<CategoryEntity?>>

    @Query("DELETE FROM categories WHERE category_id NOT IN (:validIds)")
    fun purgeCategories(validIds: List<Int>)

    /**
     * likeParam goes to LIKE unchanged, so the caller adds wildcards. A null likeParam matches
     * nothing, because LIKE NULL is never true.
     */
    @Query("SELECT * FROM categories WHERE name LIKE :likeParam AND content_group_id = :contentGroupId")
    fun searchCategoriesByNameFlow(contentGroupId: Int, likeParam: String?): Flow<List<CategoryEntity?>>

    @Query("SELECT * FROM categories WHERE name LIKE :likeParam AND content_group_id = :contentGroupId")
    suspend fun searchCategoriesByName(contentGroupId: Int, likeParam: String?): List<CategoryEntity?>

}
