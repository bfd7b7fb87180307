package com.melnelix.data.repositories

import com.melnelix.data.models.Carousel
import com.melnelix.data.models.SessionUser
import kotlinx.coroutines.flow.Flow

/**
 * Performs CRUD operations with carousels.
 */
interface CarouselRepository {
    /**
     * Populates the database with [Carousel]s associated with the given [sessionUsers].
     *
     * @param sessionUsers list of [SessionUser]s to fetch carousels for
     * @return list of [Carousel]s downloaded
     */
    suspend fun fetchCarousels(sessionUsers: Iterable<SessionUser>): List<Carousel>

    /**
     * Returns a [Flow] object that tracks the [Carousel] with the given [carouselId].
     *
     * @param carouselId The primary key of the target [Carousel]
     * @return The desired [Carousel]
     */
    fun getCarouselFlow(carouselId: Int): Flow<Carousel?>

    /**
     * Returns a list of [Carousel]s associated with the given [userIds].
     *
     * @param userIds The ids of the associated users
     * @return The requested [Carousel]s
     */
    suspend fun getCarousels(userIds: List<Int>): List<Carousel>

    /**
     * Returns a [Flow] object that tracks the carousels that the given [userIds] have access to.
     *
     * @param userIds The ids of the associated users
     * @return The desired [Carousel]s
     */
    fun getCarouselsFlow(userIds: List<Int>): Flow<List<Carousel>>
}
