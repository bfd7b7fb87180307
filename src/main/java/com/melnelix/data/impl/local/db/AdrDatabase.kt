/*
 * Room database definition: the entity list fixes the tables, Converters handles column types Room
 * cannot store directly, and each abstract getter returns a DAO whose implementation Room
 * generates. Twenty-two standalone entities come first, followed by nine CrossRef link tables.
 * Changing this list or any entity's columns changes the schema. Version must then be raised from
 * 2 and a migration supplied, or opening a database created under the old schema fails.
 */
package com.melnelix.data.impl.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melnelix.data.impl.local.db.daos.AccountDao
import com.melnelix.data.impl.local.db.daos.CarouselDao
import com.melnelix.data.impl.local.db.daos.CategoryDao
import com.melnelix.data.impl.local.db.daos.CollectionDao
import com.melnelix.data.impl.local.db.daos.ContentGroupDao
import com.melnelix.data.impl.local.db.daos.DigitalSalesRoomDao
import com.melnelix.data.impl.local.db.daos.DigitalSalesUserDao
import com.melnelix.data.impl.local.db.daos.DownloadRecordDao
import com.melnelix.data.impl.local.db.daos.EmailTemplateDao
import com.melnelix.data.impl.local.db.daos.EventDao
import com.melnelix.data.impl.local.db.daos.GenerichHttpRequestDao
import com.melnelix.data.impl.local.db.daos.LanguageDao
import com.melnelix.data.impl.local.db.daos.LanguageLabelDao
import com.melnelix.data.impl.local.db.daos.MediaDao
import com.melnelix.data.impl.local.db.daos.ModusThemeDao
import com.melnelix.data.impl.local.db.daos.NotificationDao
import com.melnelix.data.impl.local.db.daos.PresentationDao
import com.melnelix.data.impl.local.db.daos.RecentSearchQueryDao
import com.melnelix.data.impl.local.db.daos.TagDao
import com.melnelix.data.impl.local.db.daos.UserDao
import com.melnelix.data.impl.local.db.daos.WebBundleLocalItemDao
import com.melnelix.data.impl.local.db.daos.WebBundleResourceDao
import com.melnelix.data.impl.local.db.daos.relationships.BasketMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.CategoryMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.CollectionCategoryDao
import com.melnelix.data.impl.local.db.daos.relationships.CollectionMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.ContentGroupCollectionDao
import com.melnelix.data.impl.local.db.daos.relationships.FavoritesMediaDao
import com.melnelix.data.impl.local.db.daos.relationships.MediaEmailTemplateDao
import com.melnelix.data.impl.local.db.daos.relationships.MediaTagDao
import com.melnelix.data.impl.local.db.daos.relationships.UserCarouselDao
import com.melnelix.data.impl.local.db.entities.*
import com.melnelix.data.impl.local.db.entities.relationships.*

@Database(
    entities = [
        //Standalone
        AccountEntity::class,
        CarouselEntity::class,
        CategoryEntity::class,
        CollectionEntity::class,
        ContentGroupEntity::class,
        DownloadRecordEntity::class,
        DigitalSalesRoomEntity::class,
        EmailTemplateEntity::class,
        LanguageEntity::class,
        LanguageLabelEntity::class,
        MediaEntity::class,
        NotificationEntity::class,
        RecentSearchQueryEntity::class,
        TagEntity::class,
        PresentationEntity::class,
        UserEntity::class,
        ModusThemeEntity::class,
        WebBundleResourceEntity::class,
        DigitalSalesUserEntity::class,
        WebBundleLocalItemEntity::class,
        EventEntity::class,
        GenericHttpRequestEntity::class,
        //linked table
        CollectionCategoryCrossRef::class,
        ContentGroupCollectionCrossRef::class,
        BasketMediaCrossRef::class,
        CategoryMediaCrossRef::class,
        CollectionMediaCrossRef::class,
        FavoritesMediaCrossRef::class,
        MediaEmailTemplateCrossRef::class,
        MediaTagCrossRef::class,
        UserCarouselCrossRef::class

    ],
    version = 2,
)
/**
 * Registered on the database class, so Converters applies to every entity and DAO declared here.
 */
@TypeConverters(Converters::class)
abstract class AdrDatabase: RoomDatabase() {
    // The 31 getters match the 31 entities one to one by name, though themeDao and
    // followupTemplateDao are named apart from their types. Room implements each getter and checks
    // every DAO query against the listed tables at compile time.
    abstract fun userDao(): UserDao
    abstract fun accountDao(): AccountDao
    abstract fun themeDao(): ModusThemeDao
    abstract fun languageDao(): LanguageDao
    abstract fun notificationDao(): NotificationDao
    abstract fun carouselDao(): CarouselDao
    // Getters typed from daos.relationships, like this one, read and write the CrossRef link
    // tables, where many-to-many links such as user to carousel are kept.
    abstract fun userCarouselDao(): UserCarouselDao
    abstract fun followupTemplateDao(): EmailTemplateDao
    abstract fun mediaEmailTemplateDao(): MediaEmailTemplateDao
    abstract fun webBundleLocalItemDao(): WebBundleLocalItemDao
    abstract fun webBundleResourceDao(): WebBundleResourceDao
    abstract fun contentGroupDao(): ContentGroupDao
    abstract fun contentGroupCollectionDao(): ContentGroupCollectionDao
    abstract fun collectionDao(): CollectionDao
    abstract fun mediaDao(): MediaDao
    abstract fun collectionMediaDao(): CollectionMediaDao
    abstract fun tagDao(): TagDao
    abstract fun mediaTagDao(): MediaTagDao
    abstract fun categoryDao(): CategoryDao
    abstract fun collectionCategoryDao(): CollectionCategoryDao
    abstract fun categoryMediaDao(): CategoryMediaDao
    abstract fun presentationDao(): PresentationDao
    abstract fun eventDao(): EventDao
    abstract fun digitalSalesRoomDao(): DigitalSalesRoomDao
    abstract fun digitalSalesUserDao(): DigitalSalesUserDao
    abstract fun genericHttpRequestDao(): GenerichHttpRequestDao
    abstract fun languageLabelDao(): LanguageLabelDao
    // downloadRecordDao and recentSearchQueryDao serve standalone tables; the order of getters
    // here, like the order of entities, has no effect on Room.
    abstract fun downloadRecordDao(): DownloadRecordDao
    abstract fun recentSearchQueryDao(): RecentSearchQueryDao
    // favoritesMediaDao and basketMediaDao both work on link tables to media,
    // FavoritesMediaCrossRef and BasketMediaCrossRef, since no standalone favorites or basket
    // entity is listed.
    abstract fun favoritesMediaDao(): FavoritesMediaDao
    abstract fun basketMediaDao(): BasketMediaDao
}
