package com.melnelix.data.repositories

import com.melnelix.data.models.Category
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Performs CRUD operations with categories.
 */
interface CategoryRepository {

    suspend fun getCategory(categoryId: Int): Category?

    fun getCategoryFlow(categoryId: Int): Flow<Category?>

    /**
     * An empty list puts no filter on that dimension.
     */
    suspend fun getCategories(
        contentGroupIds: List<Int> = emptyList(),
        parentCategoryIds: List<Int> = emptyList(),
    ): List<Category>

    fun getCategoriesFlow(
        contentGroupIds: List<Int> = emptyList(),
        parentCategoryIds: List<Int> = emptyList(),
    ): Flow<List<Category>>

    fun getCollectionCategoriesFlow(collectionId: UUID): Flow<List<Category>>

    /**
     * Populates the database with the [Category]s of each content group, fetched with the token
     * of its [SessionUser].
     */
    suspend fun fetchCategories(contentGroupIdsWithSessionUsers: Map<Int, SessionUser>): List<Category>
}
