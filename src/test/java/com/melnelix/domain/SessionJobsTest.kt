/*
 * Drives the sign-in, sync, file download, favourites, basket, password reset, profile update and
 * sign-out use cases from one TestGraph, then checks what they leave in the session repository,
 * the observed session detail, the database and the server's records. The use cases write
 * asynchronously, so each check blocks on a flow with await until a predicate holds instead of
 * reading the first value. Most tests sign in and select a content group first, and the later
 * sync, media and profile steps build on that state.
 */
package com.melnelix.domain

import com.melnelix.TestGraph
import com.melnelix.data.models.User
import com.melnelix.data.models.copy
import com.melnelix.data.models.getFile
import com.melnelix.data.models.selectedSessionUser
import com.melnelix.data.models.toLocalizationMap
import com.melnelix.domain.models.labels
import com.melnelix.data.repositories.sessionUsers
import com.melnelix.domain.models.ContentGroupDetail
import com.melnelix.domain.models.SessionDetail
import com.melnelix.domain.models.SessionUserDetail
import com.melnelix.domain.models.UserDetail
import com.melnelix.domain.observers.ObserveCategoryDetail
import com.melnelix.domain.usecases.PasswordResetUseCase
import com.melnelix.domain.usecases.PostUserUseCase
import com.melnelix.domain.usecases.SignInUseCase
import com.melnelix.domain.usecases.SyncFilesUseCase
import com.melnelix.domain.usecases.SyncUseCase
import com.melnelix.domain.usecases.UpdateMediaInBasketUseCase
import com.melnelix.domain.usecases.UpdateMediaInFavoritesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in, sync, favourites, basket, profile and sign-out through the real use cases. */
@RunWith(RobolectricTestRunner::class)
class SessionJobsTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test gets its own graph, and
     * close() releases it afterwards.
     */
    private val graph = TestGraph()

    init {
        // the app keeps the session detail observed while it runs
        graph.scope.launch { graph.observeSessionDetail.flow.collect {} }
    }

    @After fun close() = graph.close()

    /**
     * Blocks the calling thread until the first emitted value that matches, and returns that
     * value. After 20 000 ms it throws TimeoutCancellationException, so a state that never arrives
     * fails the test instead of hanging it.
     */
    private fun <T> Flow<T>.await(predicate: (T) -> Boolean): T = runBlocking {
        withTimeout(20_000) { first(predicate) }
    }

    /**
     * The default password is the one the success tests expect to be accepted;
     * wrongPasswordSignsNobodyIn passes a different one.
     */
    private fun signIn(password: String = "Sunrise-2024") = runBlocking {
        graph.signInUseCase(SignInUseCase.Params("jordan.lee@example.com", password))
    }

    /** Signs in and selects the first content group of northwind, as the content selection does. */
    private fun signInAndSelectGroup(): Int = runBlocking { graph.signInToFirstGroup().id }

    private fun detail(predicate: (SessionDetail) -> Boolean) = graph.observeSessionDetail.flow.await(predicate)
    /**
     * Both casts are safe casts, so this is null until a session user is selected and its user is
     * a UserDetail. Predicates compare with == true so that null counts as not yet.
     */
    private val SessionDetail.userDetail get() = (selectedSessionUser as? SessionUserDetail)?.user as? UserDetail
    /**
     * Same pattern as userDetail, but for the selected content group.
     */
    private val SessionDetail.group get() = (selectedSessionUser as? SessionUserDetail)?.selectedContentGroup as? ContentGroupDetail

    @Test fun passwordSignInHoldsAUserForEachSubdomain() {
        val response = signIn()
        // If sign-in fails, reasonForFailure becomes the assertion message.
        assertTrue(response.reasonForFailure, response.success)
        // Waits for two users rather than reading the first emission, which may come before all
        // subdomains are stored.
        val session = graph.sessionRepository.sessionFlow.await { it.sessionUsers.size == 2 }
        // The size is already 2 and the set equals {1, 2}, so each account id appears exactly
        // once.
        assertEquals(setOf(1, 2), session.sessionUsers.map { it.accountId }.toSet())
    }

    @Test fun signInChoosesTheLanguageWhoseServerLabelsReachTheLocalizationMap() {
        assertTrue(signIn().success)
        // what the app's LocalizationObserver hands to the screens
        val labels = detail { !it.selectedLanguage?.labels.isNullOrEmpty() }.selectedLanguage!!.labels!!.toLocalizationMap()
        assertEquals("My Collections", labels["My collections title"])
    }

    @Test fun wrongPasswordSignsNobodyIn() {
        assertFalse(signIn("wrong").success)
        // Read directly, without awaiting, right after the use case has returned.
        assertTrue(graph.sessionRepository.sessionUsers.isEmpty())
    }

    /**
     * runBlocking<Unit> fixes the return type at Unit, which JUnit 4 requires of a test method,
     * whatever the last expression yields.
     */
    @Test fun syncFillsTheDatabaseAndDownloadsFiles() = runBlocking<Unit> {
        val groupId = signInAndSelectGroup()
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))

        val group = detail { !it.group?.categories.isNullOrEmpty() && !it.group?.collections.isNullOrEmpty() }.group!!
        assertEquals(groupId, group.id)
        val category = group.categories!!.first()
        // filterNotNull skips the null emissions that come before the category detail is
        // available.
        val categoryDetail = graph.observeCategoryDetail(ObserveCategoryDetail.Params(category.id, depth = 1)).filterNotNull()
            .await { !it.medias.isNullOrEmpty() }
        assertEquals(category.name, categoryDetail.name)
        assertTrue(graph.notificationRepository.notificationsFlow.await { it.isNotEmpty() }.isNotEmpty())

        // The use case returns a nullable flow; !! fails the test on null, and await returns once
        // the file sync reports completion.
        graph.syncFilesUseCase(SyncFilesUseCase.Params(isDownloadAsYouGo = false))!!.await { it.isComplete }
        // firstNotNullOf throws NoSuchElementException if no media of the category has a file
        // record.
        val file = categoryDetail.medias!!.firstNotNullOf { it.fileRecord }
        assertTrue(file.getFile(graph.context).exists())
        // a later file sync in download-as-you-go mode keeps what was downloaded
        graph.syncFilesUseCase(SyncFilesUseCase.Params(isDownloadAsYouGo = true))!!.await { it.isComplete }
        assertTrue(file.getFile(graph.context).exists())
    }

    @Test fun aSyncThatCannotReachTheServerKeepsWhatTheLastSyncStored() = runBlocking<Unit> {
        signInAndSelectGroup()
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        val tables = listOf("carousels", "categories", "category_media_cross_refs", "collections", "content_groups",
            "digital_sales_rooms", "language_labels", "languages", "media_tag_cross_refs", "medias", "notifications",
            "tags", "themes", "user_carousel_cross_refs", "web_bundle_resources")
        // Counts rows with raw SQL through Room's open helper; use closes each cursor. The result
        // maps each table name to its count.
        fun rows() = tables.associateWith { table ->
            graph.db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        }
        val stored = rows()

        graph.server.stop()
        // runCatching lets the comparison below run whether the sync throws or returns false.
        runCatching { graph.syncUseCase(SyncUseCase.Params()) }
        // Map equality checks every table's count against the snapshot taken before the server
        // stopped.
        assertEquals(stored, rows())
    }

    @Test fun favouritesAndBasketShowInTheSessionDetail() = runBlocking<Unit> {
        signInAndSelectGroup()
        assertTrue(graph.syncUseCase(SyncUseCase.Params()))
        // Asks for ids 1 to 10 000 to pick any stored media; first() throws if the sync stored
        // none.
        val mediaId = graph.mediaRepository.getMedias((1..10_000).toList()).first().id

        assertTrue(graph.updateMediaInFavoritesUseCase(UpdateMediaInFavoritesUseCase.Params(listOf(mediaId), inFavorites = true)))
        assertTrue(graph.updateMediaInBasketUseCase(UpdateMediaInBasketUseCase.Params(listOf(mediaId), inBasket = true)))
        detail { d -> d.userDetail?.favoritesMedias?.any { it.id == mediaId } == true && d.userDetail?.basketMedias?.any { it.id == mediaId } == true }

        graph.updateMediaInFavoritesUseCase(UpdateMediaInFavoritesUseCase.Params(listOf(mediaId), inFavorites = false))
        // An empty favourites list passes, but a null one does not.
        detail { d -> d.userDetail?.favoritesMedias?.none { it.id == mediaId } == true }
    }

    @Test fun passwordResetAndProfilePostReachTheServerAndSignOutClearsTheSession() = runBlocking<Unit> {
        signInAndSelectGroup()
        graph.passwordResetUseCase(PasswordResetUseCase.Params("jordan.lee@example.com"))
        assertEquals(listOf("jordan.lee@example.com"), graph.server.recordedPasswordResets.map { it.toString() })

        val user: User = graph.userRepository.selectedUserFlow.await { it != null }!!
        graph.postUserUseCase(PostUserUseCase.Params(user.copy(company = "Acme 100% Labs", phoneNumber = "+44 20 7946 0018")))
        // Reads user 1 back to confirm the server holds both changed fields.
        val posted = graph.userRepository.fetchUser(1)!!
        assertEquals(listOf("Acme 100% Labs", "+44 20 7946 0018"), listOf(posted.company, posted.phoneNumber))

        assertTrue(graph.signOutUseCase(Unit))
        // Returns only once the session holds no users; otherwise await times out.
        graph.sessionRepository.sessionFlow.await { it.sessionUsers.isEmpty() }
    }
}
