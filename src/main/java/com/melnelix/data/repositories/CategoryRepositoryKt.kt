package com.melnelix.data.repositories

import com.melnelix.data.models.Category
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow

/**
 * A flow that tracks the top-level [Category]s of the content group with the given [contentGroupId].
 *
 * @param contentGroupId the ID of the content group
 * @return the [Flow] containing the top-level [Category]s
 */
fun CategoryRepository.getTopCategoriesFlow(contentGroupId: Int): Flow<List<Category>> =
    getCategoriesFlow(listOf(contentGroupId), listOf(0))

/**
 * A flow that tracks the child [Category]s of the [Category] with the given [parentCategoryId].
 *
 * @param parentCategoryId the ID of the parent [Category]
 * @return the [Flow] containing the child [Category]s
 */
fun CategoryRepository.getSubCategoriesFlow(parentCategoryId: Int): Flow<List<Category>> =
    getCategoriesFlow(parentCategoryIds = listOf(parentCategoryId))

/**
 * Fetches the [Category]s of each user's selected content group.
 */
suspend fun CategoryRepository.fetchCategories(sessionUsers: Iterable<SessionUser>): List<Category> =
    sessionUsers.associateBy { it.selectedContentGroupId }.let { fetchCategories(it) }
