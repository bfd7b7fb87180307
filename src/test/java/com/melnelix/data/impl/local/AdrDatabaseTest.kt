/*
 * Exercises the Room DAOs against a database built by the app's own DatabaseModule function under
 * Robolectric. Each test writes entities and cross-reference rows through DAOs, then reads them
 * back, from the first emission of a flow or from a suspend query. It checks ids, the order the
 * rows come back in and the embedded records. The media helper makes rows that differ only by id
 * and name, so each assertion can follow them by id. The database is closed after every test.
 */
package com.melnelix.data.impl.local

import com.melnelix.data.impl.local.db.AdrDatabase
import com.melnelix.data.impl.local.db.entities.CategoryEntity
import com.melnelix.data.impl.local.db.entities.DownloadRecordEntity
import com.melnelix.data.impl.local.db.entities.MediaEntity
import com.melnelix.data.impl.local.db.entities.ModusThemeEntity
import com.melnelix.data.impl.local.db.entities.TagEntity
import com.melnelix.data.impl.local.db.entities.embedded.ExternalAccessOptionsEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.impl.local.db.entities.relationships.BasketMediaCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.CategoryMediaCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.FavoritesMediaCrossRef
import com.melnelix.data.impl.local.db.entities.relationships.MediaTagCrossRef
import com.melnelix.data.impl.local.di.DaoModule
import com.melnelix.data.impl.local.di.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdrDatabaseTest {
    private val db: AdrDatabase = DatabaseModule.provideAdrDatabase(RuntimeEnvironment.getApplication())

    @After fun close() = db.close()

    private fun media(id: Int, name: String) = MediaEntity(
        id = id, accountId = 1, name = name, description = "",
        fileRecord = FileRecordEntity("$name.pdf", "media/$id", "http://127.0.0.1/files/$name.pdf", 1234),
        thumbnailFileRecord = null,
        externalAccessOptions = ExternalAccessOptionsEntity(share = true, download = true, print = false, addToPresentation = false),
        link = null, website = null, isDownloadable = true,
        createdOn = "2024-01-01", lastUpdated = "2024-01-02", emailSubject = "", emailTo = "",
    )

    @Test fun mediaWithCategoriesAndTagsRoundTrip() = runBlocking {
        val mediaDao = DaoModule.provideMediaDao(db)
        DaoModule.provideCategoryDao(db).insertOrReplace(
            CategoryEntity(5, 1, 11, 0, "Brochures", "", 1, null, null, null)
        )
        mediaDao.insertOrReplace(listOf(media(1, "alpha"), media(2, "beta")))
        DaoModule.provideCategoryMediaDao(db).insertOrReplace(
            listOf(CategoryMediaCrossRef(11, 5, 1, sort = 2), CategoryMediaCrossRef(11, 5, 2, sort = 1))
        )
        DaoModule.provideTagDao(db).insertOrReplace(listOf(TagEntity(7, 1, "new", "label", "#f00"), TagEntity(8, 1, "hot", "label", "#0f0")))
        DaoModule.provideMediaTagDao(db).insertOrReplace(listOf(MediaTagCrossRef(1, 7), MediaTagCrossRef(1, 8), MediaTagCrossRef(2, 7)))

        val inCategory = mediaDao.getCategoryMediasFlow(5).first()
        assertEquals(listOf(2, 1), inCategory.map { it.id })
        // Index 1 is alpha (id 1) after the sort-ordered read; the embedded FileRecordEntity
        // columns must come back equal to what was written.
        assertEquals(FileRecordEntity("alpha.pdf", "media/1", "http://127.0.0.1/files/alpha.pdf", 1234), inCategory[1].fileRecord)
        assertEquals(listOf("new", "hot"), DaoModule.provideTagDao(db).getMediaTagsFlow(1).first()!!.map { it.name })
        // every tag must match
        assertEquals(listOf(1), mediaDao.searchMediaByTags(11, listOf(7, 8)).map { it.id })
        // Beta also carries tag 7, so both media match a single tag. Only membership is asserted,
        // hence the set.
        assertEquals(setOf(1, 2), mediaDao.searchMediaByTags(11, listOf(7)).map { it.id }.toSet())
        // The pattern is passed through with its own % wildcards, so "%bet%" matches beta and not
        // alpha.
        assertEquals(listOf(2), mediaDao.searchMediaByName(11, "%bet%")!!.map { it.id })
    }

    @Test fun favoritesAndBasketCrossReferences() = runBlocking {
        val mediaDao = DaoModule.provideMediaDao(db)
        val favorites = DaoModule.provideFavoritesMediaDao(db)
        val basket = DaoModule.provideBasketMediaDao(db)
        mediaDao.insertOrReplace(listOf(media(1, "alpha"), media(2, "beta"), media(3, "gamma")))
        favorites.insertOrReplace(listOf(FavoritesMediaCrossRef(7, 1), FavoritesMediaCrossRef(7, 3), FavoritesMediaCrossRef(8, 2)))
        basket.insertOrReplace(listOf(BasketMediaCrossRef(7, 3, 0), BasketMediaCrossRef(7, 1, 1)))

        assertEquals(setOf(1, 3), mediaDao.getFavoriteMediasFlow(7).first().map { it.id }.toSet())
        assertTrue(favorites.getMediaInFavoritesFlow(3, 7).first())
        assertFalse(favorites.getMediaInFavoritesFlow(2, 7).first())
        // Basket order follows the third field: media 3 at 0, media 1 at 1, giving [3, 1].
        assertEquals(listOf(3, 1), mediaDao.getBasketMediasFlow(7).first().map { it.id })

        // The same pairs written again with swapped positions replace the old rows rather than
        // adding duplicates, so the order flips to [1, 3].
        basket.insertOrReplace(listOf(BasketMediaCrossRef(7, 3, 1), BasketMediaCrossRef(7, 1, 0)))
        assertEquals(listOf(1, 3), mediaDao.getBasketMediasFlow(7).first().map { it.id })
        // Looks up 7's cross-reference for media 3 and deletes exactly those rows, leaving media
        // 1.
        favorites.delete(favorites.getFavoritesMediaCrossRefs(7, listOf(3)))
        assertEquals(listOf(1), mediaDao.getFavoriteMediasFlow(7).first().map { it.id })
        assertFalse(basket.getMediaInBasketFlow(2, 7).first())
    }

    @Test fun downloadRecordsPerUser() = runBlocking {
        val records = DaoModule.provideDownloadRecordDao(db)
        records.insert(listOf(
            DownloadRecordEntity(1L, 2L, 7, "media/1/alpha.pdf", "http://127.0.0.1/files/alpha.pdf", 1234),
            DownloadRecordEntity(3L, 4L, 8, "media/2/beta.pdf", "http://127.0.0.1/files/beta.pdf", 99),
        ))
        assertEquals(listOf("media/1/alpha.pdf"), records.getDownloadRecordsForUsers(listOf(7)).map { it.localPath })
        // The count returned is the number of rows removed for the (1, 2) pair: one.
        assertEquals(1, records.deleteByUuid(1L, 2L))
        assertTrue(records.getDownloadRecordsForUsers(listOf(7)).isEmpty())
        // With user 7's record gone, only user 8's remains across both users.
        assertEquals(1, records.getDownloadRecordsForUsers(listOf(7, 8)).size)
    }

    @Test fun theAccountThemeIsTheAccountsOwnNotAGroupsTheme() = runBlocking {
        val themes = DaoModule.provideModusThemeDao(db)
        fun theme(id: Long, groupId: Int, isAccountTheme: Boolean) =
            ModusThemeEntity(id, 1, groupId, 0, "#0B3D91", "#F2A900", "#FFFFFF", null, null, null, isAccountTheme)
        themes.insertOrReplace(listOf(theme(1, groupId = 12, isAccountTheme = false), theme(2, groupId = 0, isAccountTheme = true)))
        // Both rows are written with the same second field (1). The account lookup must pick the
        // row flagged as the account theme (id 2), and the group lookup the group-12 row (id 1).
        assertEquals(2L, themes.getThemeForAccount(1).first()!!.id)
        assertEquals(1L, themes.getThemeForGroup(12).first()!!.id)
    }
}
