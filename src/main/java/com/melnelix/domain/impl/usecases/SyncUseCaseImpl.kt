package com.melnelix.domain.impl.usecases

import com.melnelix.data.models.SessionUser
import com.melnelix.data.models.selectBestLanguage
import com.melnelix.data.repositories.CarouselRepository
import com.melnelix.data.repositories.CategoryRepository
import com.melnelix.data.repositories.CollectionRepository
import com.melnelix.data.repositories.ContentGroupRepository
import com.melnelix.data.repositories.DigitalSalesRoomRepository
import com.melnelix.data.repositories.EmailTemplateRepository
import com.melnelix.data.repositories.EventRepository
import com.melnelix.data.repositories.LanguageRepository
import com.melnelix.data.repositories.MediaRepository
import com.melnelix.data.repositories.NotificationRepository
import com.melnelix.data.repositories.PresentationRepository
import com.melnelix.data.repositories.SessionRepository
import com.melnelix.data.repositories.TagRepository
import com.melnelix.data.repositories.ThemeRepository
import com.melnelix.data.repositories.WebBundleResourceRepository
import com.melnelix.data.repositories.fetchCategories
import com.melnelix.data.repositories.fetchMedias
import com.melnelix.data.repositories.contentSelectionLanguageIds
import com.melnelix.data.repositories.selectedLanguageId
import com.melnelix.data.repositories.selectedSessionUser
import com.melnelix.data.repositories.sessionUsers
import com.melnelix.domain.usecases.SyncUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs one sync pass across many repositories for a chosen set of session users, with all fetching
 * done on the injected dispatcher.
 */
class SyncUseCaseImpl @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val carouselRepository: CarouselRepository,
    private val categoryRepository: CategoryRepository,
    private val mediaRepository: MediaRepository,
    private val collectionRepository: CollectionRepository,
    private val contentGroupRepository: ContentGroupRepository,
    private val languageRepository: LanguageRepository,
    private val tagRepository: TagRepository,
    private val notificationRepository: NotificationRepository,
    private val digitalSalesRoomRepository: DigitalSalesRoomRepository,
    private val presentationRepository: PresentationRepository,
    private val webResourceRepository: WebBundleResourceRepository,
    private val themeRepository: ThemeRepository,
    private val eventRepository: EventRepository,
    private val emailTemplateRepository: EmailTemplateRepository,
    private val dispatcher: CoroutineDispatcher
) : SyncUseCase() {

    /**
     * Returns true after a complete sync pass and false when no user qualifies; a failure inside
     * the dispatcher block propagates as an exception rather than producing false.
     */
    override suspend fun doWork(params: Params): Boolean {
        val sessionUsers = sessionRepository.sessionUsers
        // Explicitly passed users take precedence over syncForAllUsers, which takes precedence
        // over falling back to the currently selected user.
        val users: Collection<SessionUser> = when {
            params.sessionUsers != null -> {
                // Keeps only requested users that the session repository still holds, as a set;
                // requesting A, B and X when the repository holds A and B yields A and B, while
                // requesting only X yields an empty set and the method returns false.
                params.sessionUsers!!.intersect(sessionUsers)
            }
            params.syncForAllUsers -> {
                sessionUsers
            }
            else -> {
                // Produces an empty list when no user is selected, which also leads to false.
                listOfNotNull(sessionRepository.selectedSessionUser)
            }
        }

        if (users.isNotEmpty()) {

            // Every async child shares this scope, so if one fetch throws, the others are
            // cancelled and the exception leaves doWork.
            return withContext(dispatcher) {
                // These fetches start together and may run concurrently; only their completion
                // matters, since their results are never read.
                val tagsDeferred = async {
                    tagRepository.fetchTags(users)
                }

                val rsDeferred = async {
                    digitalSalesRoomRepository.fetchDigitalSalesRooms(users)
                }

                val presentationsDeferred = async {
                    presentationRepository.fetchPresentations(users)
                }

                // Resources are fetched with the session repository itself rather than with the
                // filtered user list.
                val resourcesDeferred = async {
                    webResourceRepository.fetchResources(sessionRepository)
                }

                val categoriesDeferred = async {
                    categoryRepository.fetchCategories(users)
                }

                val themesDeferred = async {
                    themeRepository.fetchThemes(users)
                }

                val collectionsUnSyncedDeferred = async {
                    collectionRepository.syncCollections()
                }

                val groupsDeferred = if (params.isSyncGroups) {
                    async {
                        // Group fetching uses the account ids of every session user, not only the
                        // filtered users.
                        contentGroupRepository.fetchContentGroups(
                            sessionRepository.sessionUsers.map { sessionUser ->
                                sessionUser.accountId
                            }
                        )
                    }
                } else {
                    null
                }
                // Groups are awaited first even though they were started last; when group syncing
                // is off this is a no-op.
                groupsDeferred?.await()

                // First await for Tags and Categories so they will be available when saving Medias and Presentations relations.
                tagsDeferred.await()
                categoriesDeferred.await()
                // Every parallel job has to finish before the sequential steps below start, so the
                // data they store is already present.
                themesDeferred.await()
                rsDeferred.await()
                presentationsDeferred.await()
                resourcesDeferred.await()
                collectionsUnSyncedDeferred.await()
                // need to run before mediaRepository.fetchMedias for saving relations to templates.
                emailTemplateRepository.fetchTemplates(users)
                // Runs strictly after tags, categories and email templates are stored, so the
                // relations it saves can resolve them.
                mediaRepository.fetchMedias(users)
                // Collections are fetched only after syncCollections has completed and after
                // medias are in place.
                collectionRepository.fetchCollections(users)
                notificationRepository.fetchNotifications(users)
                carouselRepository.fetchCarousels(users)
                // Validate that the follow up token is still valid.
                sessionRepository.syncFollowupToken()
                // Language syncing is opt-in through params and runs last, after the follow-up
                // token check.
                if (params.isSyncLanguages) {
                    val languages = languageRepository.fetchLanguages(users)
                    // if ContentSelection not set, set selected language / best language.
                    val contentSelectionLanguageIds = sessionRepository.contentSelectionLanguageIds
                    // The content selection is filled only when it is empty, so an existing
                    // selection is never overwritten here.
                    if (contentSelectionLanguageIds.isEmpty()) {
                        val selectedLanguageId = sessionRepository.selectedLanguageId
                        // A non-positive id counts as no selected language; an id of 7 becomes the
                        // selection [7], while 0 falls through to the best-language pick.
                        if (selectedLanguageId > 0) {
                            sessionRepository.setContentSelectionLanguageIds(listOf(selectedLanguageId))
                        } else {
                            // When selectBestLanguage finds nothing, neither the selected language
                            // nor the content selection is changed.
                            languages.selectBestLanguage()?.let { bestLanguage ->
                                sessionRepository.setSelectedLanguageId(bestLanguage.id)
                                sessionRepository.setContentSelectionLanguageIds(listOf(bestLanguage.id))
                            }
                        }
                    }
                }
                // Reached only when every awaited job and sequential step has completed.
                true
            }
        }

        return false
    }
}
