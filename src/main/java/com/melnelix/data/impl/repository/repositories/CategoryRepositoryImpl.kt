/*
 * Reads categories from the local database and refreshes them from the network. The read methods
 * pick a DAO query from which filter lists are non-empty, and they drop null rows. The fetch
 * method requests one category list per content group at the same time on the IO dispatcher. It
 * then merges the results, stores them, and may purge stored data using the fetched ids.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.CategoryDao
import com.melnelix.data.impl.local.db.daos.relationships.CategoryMediaDao
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.services.CategoryService
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.Category
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.CategoryRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.melnelix.data.impl.remote.NetworkResponse
import logcat.LogPriority
import logcat.logcat

class CategoryRepositoryImpl @Inject constructor(
    private val categoryDao: CategoryDao,
    private val categoryService: CategoryService,
    private val categoryMediaDao: CategoryMediaDao,
    private val ioDispatcher: CoroutineDispatcher,
) : CategoryRepository {
    override suspend fun getCategory(
        categoryId: Int,
    ) = categoryDao.getCategory(
        categoryId = categoryId,
    )

    override fun getCategoryFlow(
        categoryId: Int,
    ) = categoryDao.getCategoryFlow(
        categoryId = categoryId,
    )

    /**
     * The branch is chosen by which lists are non-empty, and both lists together win first. For
     * example, groups [3] with no parents runs getContentGroupCategories([3]), and two empty lists
     * return every category.
     */
    override suspend fun getCategories(
        contentGroupIds: List<Int>,
        parentCategoryIds: List<Int>,
    ) = when {
        contentGroupIds.isNotEmpty() && parentCategoryIds.isNotEmpty() -> categoryDao.getCategories(
            contentGroupIds = contentGroupIds,
            parentCategoryIds = parentCategoryIds,
        )

        contentGroupIds.isNotEmpty() -> categoryDao.getContentGroupCategories(
            contentGroupIds = contentGroupIds,
        )

        parentCategoryIds.isNotEmpty() -> categoryDao.getSubCategories(
            parentCategoryIds = parentCategoryIds,
        )

        else -> categoryDao.getAllCategories()
    }.filterNotNull()

    /**
     * The choice of query is the same as in getCategories, but null entries are removed from each
     * list the Flow emits, not just once.
     */
    override fun getCategoriesFlow(
        contentGroupIds: List<Int>,
        parentCategoryIds: List<Int>,
    ) = when {
        contentGroupIds.isNotEmpty() && parentCategoryIds.isNotEmpty() -> categoryDao.getCategoriesFlow(
            contentGroupIds = contentGroupIds,
            parentCategoryIds = parentCategoryIds,
        )

        contentGroupIds.isNotEmpty() -> categoryDao.getContentGroupCategoriesFlow(
            contentGroupIds = contentGroupIds,
        )

        parentCategoryIds.isNotEmpty() -> categoryDao.getSubCategoriesFlow(
            parentCategoryIds = parentCategoryIds,
        )

        else -> categoryDao.getAllCategoriesFlow()
    }.map { it.filterNotNull() }

    override fun getCollectionCategoriesFlow(
        collectionId: UUID,
    ) = categoryDao.getCollectionCategoriesFlow(
        collectionId = collectionId,
    ).map { it.filterNotNull() }

    /**
     * Returns the merged, de-duplicated entity list, because apply yields its receiver and the
     * purge block only works on side effects.
     */
    override suspend fun fetchCategories(
        contentGroupIdsWithSessionUsers: Map<Int, SessionUser>,
    ) = withContext(ioDispatcher) {
        // The async blocks only ever set this to false, so a single failed group is enough to turn
        // off purging for the whole call.
        var allSucceeded = contentGroupIdsWithSessionUsers.isNotEmpty()
        // Each map entry becomes one concurrent request, authorised with the bearer token of the
        // session user paired with that content group.
        contentGroupIdsWithSessionUsers.map { (contentGroupId, sessionUser) ->
            async {
                when (
                    val response = categoryService.getCategories(
                        authHeader = sessionUser.bearerToken,
                        contentGroupId = contentGroupId,
                    )
                ) {
                    is NetworkResponse.Success -> response.body.categories.values.map {
                        // Each entity is tagged with the requesting user's accountId.
                        it.toEntity(
                            accountId = sessionUser.accountId,
                        )
                    }

                    else -> {
                        // A non-success response is logged and yields null, which filterNotNull
                        // later removes, so the other groups' categories are still stored.
                        logcat(LogPriority.WARN) { response.asLog() }
                        allSucceeded = false
                        null
                    }
                }
            }
        }.awaitAll().filterNotNull().flatten()
            .distinctBy { it.id }
            .apply {
                // distinctBy keeps the first entity for each id across all groups, and that list
                // is saved before any purge runs.
                categoryDao.insertOrReplace(
                    entities = this,
                )
                map {
                    it.id
                }.takeIf {
                    // With 1000 or more ids, neither purge runs. An empty input map or any failed
                    // request also skips both purges.
                    it.size < 1000 && allSucceeded
                }?.apply {
                    // Both purges get the same fetched-id list: categories first, then the
                    // category-media relationships.
                    categoryDao.purgeCategories(
                        validIds = this,
                    )
                    categoryMediaDao.purgeByCategoryIds(
                        validIds = this,
                    )
                }
            }
    }
}
