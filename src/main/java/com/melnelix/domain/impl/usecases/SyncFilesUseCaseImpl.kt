/*
 * Collects the file records used by the chosen session users' medias, categories and carousels,
 * plus theme files, and queues downloads for them. doWork picks the users, gathers records from
 * each repository, turns the selected records into download requests, deletes files under filesDir
 * that match no valid record, then hands the requests to DownloadFilesUseCase and returns its
 * progress flow. In download-as-you-go mode, media files and media thumbnails are left out of the
 * downloads but still count as valid. This means files of that kind already on disk survive the
 * cleanup.
 */
package com.melnelix.domain.impl.usecases

import android.content.Context

import com.melnelix.data.models.Carousel
import com.melnelix.data.models.Category
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.Media
import com.melnelix.data.models.path
import com.melnelix.data.repositories.CarouselRepository
import com.melnelix.data.repositories.CategoryRepository
import com.melnelix.data.repositories.DownloadRequestRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.ThemeRepository
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.data.repositories.sessionUsers
import com.melnelix.domain.usecases.DownloadFilesUseCase
import com.melnelix.domain.usecases.SyncFilesUseCase

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Forces download of any app files (such as image, audio, video, etc) that are part of any
 * accessible content group based on the user session state.
 *
 * - Only content group medias marked as available offline are downloaded
 * - Category thumbnail and background images
 * - Carousel images and phone images
 * - Theme file records
 */
class SyncFilesUseCaseImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val downloadFilesUseCase: DownloadFilesUseCase,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val sessionRepository: SessionRepository,
    private val mediaRepository: MediaRepository,
    private val categoryRepository: CategoryRepository,
    private val carouselRepository: CarouselRepository,
    private val themeRepository: ThemeRepository
) : SyncFilesUseCase() {
    override suspend fun doWork(params: Params): StateFlow<DownloadFilesUseCase.Progress>? {
        val sessionUsers = sessionRepository.sessionUsers
        val filteredSessionUsers = when {
            // An explicit list is narrowed to users the repository still holds, for example params
            // [A, C] against session [A, B] gives [A].
            params.sessionUsers != null -> params.sessionUsers!!.intersect(sessionUsers.toSet())
            params.syncForAllUsers -> sessionUsers
            else -> listOfNotNull(sessionRepository.selectedSessionUser)
        }

        // Returning null here also skips orphan deletion, so no files are removed when no user
        // applies.
        if (filteredSessionUsers.isEmpty()) return null

        // One content group per user, and two users sharing a group produce a duplicate id.
        val contentGroupIds = filteredSessionUsers.map { it.selectedContentGroupId }

        // first() takes one snapshot of the flow rather than observing later changes.
        val medias: List<Media> = mediaRepository.getContentGroupMediasFlow(contentGroupIds).first()

        // Download-as-you-go requests no media files, but offline ones it already downloaded stay
        // valid.
        val mediaFileRecords = medias
            .filter(Media::isAvailableOffline)
            .mapNotNull(Media::fileRecord)

        // Thumbnails are taken from every media, offline or not.
        val mediaThumbnailFileRecords = medias.mapNotNull(Media::thumbnailFileRecord)

        val categories = categoryRepository.getCategories(contentGroupIds)

        val categoryThumbnailFileRecords = categories
            .mapNotNull(Category::thumbnailFileRecord)

        val categoryBackgroundImageFileRecords = categories
            .mapNotNull(Category::backgroundImageFileRecord)

        // Carousels are looked up by user id, not by content group.
        val userIds = filteredSessionUsers.map { it.userId }
        val carousels = carouselRepository.getCarousels(userIds)

        val carouselImageFileRecords = carousels
            .mapNotNull(Carousel::imageFileRecord)

        val carouselImagePhoneFileRecords = carousels
            .mapNotNull(Carousel::phoneImageFileRecord)

        val themeImageFileRecords = themeRepository.getThemeFileRecords()

        // This full set decides what stays on disk whatever isDownloadAsYouGo is.
        val allValidFileRecords = mediaFileRecords + mediaThumbnailFileRecords +
                categoryThumbnailFileRecords + categoryBackgroundImageFileRecords +
                carouselImageFileRecords + carouselImagePhoneFileRecords +
                themeImageFileRecords


        // For example, 3 offline media files, 2 media thumbnails and 4 other records pass only
        // those 4 in download-as-you-go mode, instead of 9.
        val fileRecords =
            if (params.isDownloadAsYouGo) categoryThumbnailFileRecords + categoryBackgroundImageFileRecords +
                    carouselImageFileRecords + carouselImagePhoneFileRecords +
                    themeImageFileRecords
            else allValidFileRecords

        val downloadRequests = downloadRequestRepository
            .createDownloadRequestsFromFileRecords(fileRecords)

        // Remove any existing files that were previously downloaded, but are no longer valid
        deleteOrphanFiles(allValidFileRecords, context)

        // The returned StateFlow is what callers follow for progress; the second argument is
        // always true here.
        return downloadFilesUseCase(
            DownloadFilesUseCase.Params(
                downloadRequests,
                true
            )
        )
    }

    /**
     * Walks every file under filesDir at any depth, while directories are left in place, and a
     * failed delete is ignored.
     */
    private fun deleteOrphanFiles(allValidFileRecords: List<FileRecord>, context: Context) {
        val fileRecordSet = allValidFileRecords.toSet()
        context.filesDir.walk().forEach {
            // A file is kept if its path contains the session data store name or any valid
            // record's path as a substring. With an empty record set, every other file is deleted.
            if (it.isFile && !it.path.contains("session_data_store.proto") &&
                fileRecordSet.all { fileRecord -> !it.path.contains(fileRecord.path) }
            ) {
                it.delete()
            }
        }
    }
}
