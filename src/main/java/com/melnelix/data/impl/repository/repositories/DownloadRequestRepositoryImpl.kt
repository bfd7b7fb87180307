/*
 * Turns file records into download requests and keeps them in a local table keyed by user, all on
 * the injected IO dispatcher. Creating requests may first store the records for the selected user,
 * then maps them to requests built with the application context and download manager. Stored
 * records can later be loaded back as requests for a list of users, or removed by UUID.
 */
package com.melnelix.data.impl.repository.repositories

import android.content.Context
import com.melnelix.data.impl.local.db.daos.DownloadRecordDao
import com.melnelix.data.impl.repository.mappers.toDownloadRecordEntity
import com.melnelix.data.impl.repository.mappers.toDownloadRequest
import com.melnelix.data.models.FileRecord
import com.melnelix.data.repositories.DownloadRequestRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.selectedUserId
import com.melnelix.download.DownloadManager
import com.melnelix.download.config.DownloadRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class DownloadRequestRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val manager: DownloadManager,
    private val downloadRecordDao: DownloadRecordDao,
    private val sessionRepository: SessionRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : DownloadRequestRepository {
    /**
     * Create the necessary download requests from the file records.
     *
     * When [saveToDatabase] is set and a user is selected, the records are first persisted to the
     * local database. Requests whose destination file already exists are left out.
     */
    override suspend fun createDownloadRequestsFromFileRecords(
        fileRecords: Iterable<FileRecord>,
        saveToDatabase: Boolean,
    ): List<DownloadRequest> =
        withContext(ioDispatcher) {
            // Read once so the branch choice and the owner of every stored entity use the same
            // user id.
            val currentUserId = sessionRepository.selectedUserId
            if (saveToDatabase && currentUserId != null) {
                val downloadRecordEntities =
                    fileRecords.mapNotNull { it.toDownloadRecordEntity(currentUserId) }
                // Insertion comes before the existence filter, so records whose files are already
                // on disk are still stored.
                downloadRecordDao.insert(downloadRecordEntities)
                return@withContext downloadRecordEntities
                    .map { entity -> entity.toDownloadRequest(context, manager) }
                    // filter out items with destinationFile that already exist
                    .filter { !it.destinationFile.exists() }
            } else {
                // Without saving or without a selected user, nothing is written and records map
                // straight to requests.
                return@withContext fileRecords
                    .mapNotNull { it.toDownloadRequest(context, manager) }
                    // filter out items with destinationFile that already exist
                    .filter { !it.destinationFile.exists() }
            }
        }

    override suspend fun loadDownloadRequestsForUsers(userIds: List<Int>): List<DownloadRequest> =
        withContext(ioDispatcher) {
            // Unlike creation, no existence filter is applied, so requests for files already
            // downloaded are returned too.
            return@withContext downloadRecordDao
                .getDownloadRecordsForUsers(userIds)
                .map { entity -> entity.toDownloadRequest(context, manager) }
        }

    override suspend fun deleteDownloadRequest(uuid: UUID): Boolean =
        withContext(ioDispatcher) {
            // The DAO takes the UUID as its two 64-bit halves; zero rows deleted means no match
            // and yields false.
            val deleted = downloadRecordDao.deleteByUuid(uuid.mostSignificantBits, uuid.leastSignificantBits)
            return@withContext deleted > 0
        }
}
