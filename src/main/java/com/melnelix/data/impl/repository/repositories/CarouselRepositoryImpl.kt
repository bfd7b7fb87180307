/*
 * Serves carousel reads straight from the local DAO and refreshes them from the network for each
 * session user. fetchCarousels sends one request per session user in parallel on the IO dispatcher
 * and keeps each successful body paired with its user. It stores the carousels once per id, then
 * stores one user-to-carousel link per returned carousel. The purge calls follow each insert and
 * run only when every response succeeded.
 */
package com.melnelix.data.impl.repository.repositories

import com.melnelix.data.impl.local.db.daos.CarouselDao
import com.melnelix.data.impl.local.db.daos.relationships.UserCarouselDao
import com.melnelix.data.impl.local.db.entities.CarouselEntity
import com.melnelix.data.impl.remote.NetworkResponse
import com.melnelix.data.impl.remote.asLog
import com.melnelix.data.impl.remote.responses.dtos.CarouselDto
import com.melnelix.data.impl.remote.services.CarouselService
import com.melnelix.data.impl.repository.mappers.getUserCarouselCrossRef
import com.melnelix.data.impl.repository.mappers.toEntity
import com.melnelix.data.models.Carousel
import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.bearerToken
import com.melnelix.data.repositories.CarouselRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import logcat.LogPriority
import logcat.logcat

class CarouselRepositoryImpl @Inject constructor(
  private val carouselDao: CarouselDao,
  private val userCarouselDao: UserCarouselDao,
  private val carouselService: CarouselService,
  private val ioDispatcher: CoroutineDispatcher,
) : CarouselRepository {
  override fun getCarouselFlow(carouselId: Int): Flow<Carousel?> {
    return carouselDao.getCarouselFlow(carouselId)
  }

  override suspend fun getCarousels(
    userIds: List<Int>
  ): List<Carousel> {
    return carouselDao.getCarousels(userIds)
  }

  override fun getCarouselsFlow(
    userIds: List<Int>
  ): Flow<List<Carousel>> {
    return carouselDao.getCarouselsFlow(userIds)
  }

  override suspend fun fetchCarousels(
    sessionUsers: Iterable<SessionUser>
  ): List<Carousel> = withContext(ioDispatcher) {
    // Each request runs concurrently; a non-success response yields null instead of a pair, so
    // awaitAll keeps one slot per session user.
    val carouselResponsesDeferred = sessionUsers.map { sessionUser ->
      async {
        val response = carouselService.getCarousels(
          sessionUser.bearerToken,
          sessionUser.selectedContentGroupId
        )

        if (response is NetworkResponse.Success) {
          sessionUser to response.body
        } else {
          // Failed requests are logged and left out of the result
          logcat(LogPriority.WARN) { response.asLog() }
          null
        }
      }
    }

    val responses = carouselResponsesDeferred.awaitAll()
    val responseList = responses.filterNotNull()

    // A carousel returned for two users is stored once: if users A and B both return id 5, only
    // the first DTO with id 5 becomes an entity.
    val carouselEntities = responseList.map { it.second }.flatten()
      .distinctBy { it.id }
      .map(CarouselDto::toEntity)

    // Rows are inserted before the purge, which only receives ids from this fetch and runs only
    // when every request succeeded.
    carouselDao.insertOrReplace(carouselEntities)
    if (responses.none { it == null }) carouselDao.purgeCarlousels(carouselEntities.map(CarouselEntity::id))

    // Links come from the lists before deduplication, so the shared id 5 gives one cross ref for A
    // and one for B.
    val userCarouselCrossRefs = responseList.flatMap { (sessionUser, carousels) ->
      carousels.map { carouselDto ->
        carouselDto.getUserCarouselCrossRef(sessionUser.userId)
      }
    }

    userCarouselDao.insertOrReplace(userCarouselCrossRefs)
    if (responses.none { it == null }) userCarouselDao.purgeCarlouselsUserRefs(userCarouselCrossRefs.map { it.carouselId })

    // With no session users, responses is empty and none() is true, so both purges still run, each
    // with an empty id list, and the result is empty.
    return@withContext carouselEntities
  }
}
