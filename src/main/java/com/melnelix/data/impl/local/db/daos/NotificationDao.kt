/*
 * Room access to notifications: observed lists of all rows or only unread rows, a blocking write
 * of the viewed flag by id, and a purge of ids not supplied.
 */
package com.melnelix.data.impl.local.db.daos

import androidx.room.Dao
import androidx.room.Query
import com.melnelix.data.impl.local.db.entities.NotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao: BaseDao<NotificationEntity> {
    /**
     * viewed is stored as 0 or 1, so this selects rows not yet marked viewed.
     */
    @Query("SELECT * FROM notifications WHERE viewed = 0")
    fun getUnreadNotificationsFlow(): Flow<List<NotificationEntity>>

    @Query("SELECT * FROM notifications")
    fun getNotificationsFlow(): Flow<List<NotificationEntity>>

    /**
     * Writing true moves the row out of the results of getUnreadNotificationsFlow. This call
     * blocks.
     */
    @Query("UPDATE notifications SET viewed = :value WHERE id = :notificationId")
    fun setViewedValueFor(value: Boolean, notificationId: Int)

    @Query("DELETE FROM notifications WHERE id NOT IN (:validIds)")
    fun purgeNotifications(validIds: List<Int>)
}
