/*
 * Exposes each DAO of the Room database to Dagger, so a class can inject just the DAO it needs
 * instead of the whole AdrDatabase. Every provider takes the AdrDatabase binding, which
 * DatabaseModule supplies as a singleton, and returns the matching accessor on it. The providers
 * carry no scope, so Dagger runs them again for each injection. Adding a DAO means adding its
 * accessor to AdrDatabase and a matching provider here.
 */
package com.melnelix.data.impl.local.di

import com.melnelix.data.impl.local.db.AdrDatabase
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

import dagger.Module
import dagger.Provides

/**
 * Declared as an object so Dagger can call the providers without creating a module instance.
 */
@Module
object DaoModule {

    // Collection 1 - Database Tables
    @Provides
    fun provideAccountDao(db: AdrDatabase): AccountDao {
        // Each injection of AccountDao runs this call again on the same shared database instance.
        return db.accountDao()
    }
    /**
     * The table DAO providers that follow all have this shape, differing only in the accessor they
     * call and the type they bind.
     */
    @Provides
    fun provideCarouselDao(db: AdrDatabase): CarouselDao {
        return db.carouselDao()
    }

    @Provides
    fun provideCategoryDao(db: AdrDatabase): CategoryDao {
        return db.categoryDao()
    }

    @Provides
    fun provideCollectionDao(db: AdrDatabase): CollectionDao {
        return db.collectionDao()
    }

    @Provides
    fun provideContentGroupDao(db: AdrDatabase): ContentGroupDao {
        return db.contentGroupDao()
    }

    @Provides
    fun provideDownloadRecordDao(db: AdrDatabase): DownloadRecordDao {
        return db.downloadRecordDao()
    }

    /**
     * The binding is for EmailTemplateDao even though the method and accessor are named for
     * follow-up templates, so injection sites must request EmailTemplateDao.
     */
    @Provides
    fun provideFollowupTemplateDao(db: AdrDatabase): EmailTemplateDao {
        return db.followupTemplateDao()
    }

    @Provides
    fun provideLanguageDao(db: AdrDatabase): LanguageDao {
        return db.languageDao()
    }

    @Provides
    fun provideLanguageLabelDao(db: AdrDatabase): LanguageLabelDao {
        return db.languageLabelDao()
    }

    @Provides
    fun provideMediaDao(db: AdrDatabase): MediaDao {
        return db.mediaDao()
    }

    @Provides
    fun provideNotificationDao(db: AdrDatabase): NotificationDao {
        return db.notificationDao()
    }

    /**
     * The digital sales room DAO and the digital sales user DAO below are separate bindings, each
     * taken from its own accessor.
     */
    @Provides
    fun provideDigitalSalesRoomDao(db: AdrDatabase): DigitalSalesRoomDao {
        return db.digitalSalesRoomDao()
    }

    @Provides
    fun provideDigitalSalesUserDao(db: AdrDatabase): DigitalSalesUserDao {
        return db.digitalSalesUserDao()
    }

    @Provides
    fun providePresentationDao(db: AdrDatabase): PresentationDao {
        return db.presentationDao()
    }

    @Provides
    fun provideRecentSearchQueryDao(db: AdrDatabase): RecentSearchQueryDao {
        return db.recentSearchQueryDao()
    }

    @Provides
    fun provideTagDao(db: AdrDatabase): TagDao {
        return db.tagDao()
    }

    @Provides
    fun provideUserDao(db: AdrDatabase): UserDao {
        return db.userDao()
    }

    /**
     * ModusThemeDao comes from the accessor named themeDao, not from one that matches the type
     * name.
     */
    @Provides
    fun provideModusThemeDao(db: AdrDatabase): ModusThemeDao {
        return db.themeDao()
    }

    // Collection 2 - Database Relationship Tables

    @Provides
    fun provideBasketMediaDao(db: AdrDatabase): BasketMediaDao {
        // The nine DAOs from the daos.relationships package, up to UserCarouselDao, are bound the
        // same way as the table DAOs.
        return db.basketMediaDao()
    }

    @Provides
    fun provideCategoryMediaDao(db: AdrDatabase): CategoryMediaDao {
        return db.categoryMediaDao()
    }

    @Provides
    fun provideCollectionCategoryDao(db: AdrDatabase): CollectionCategoryDao {
        return db.collectionCategoryDao()
    }

    @Provides
    fun provideCollectionMediaDao(db: AdrDatabase): CollectionMediaDao {
        return db.collectionMediaDao()
    }

    @Provides
    fun provideContentGroupCollectionDao(db: AdrDatabase): ContentGroupCollectionDao {
        return db.contentGroupCollectionDao()
    }

    @Provides
    fun provideFavoritesMediaDao(db: AdrDatabase): FavoritesMediaDao {
        return db.favoritesMediaDao()
    }

    @Provides
    fun provideMediaEmailTemplateDao(db: AdrDatabase): MediaEmailTemplateDao {
        return db.mediaEmailTemplateDao()
    }

    @Provides
    fun provideMediaTagDao(db: AdrDatabase): MediaTagDao {
        return db.mediaTagDao()
    }

    @Provides
    fun provideUserCarouselDao(db: AdrDatabase): UserCarouselDao {
        return db.userCarouselDao()
    }

    /**
     * This expression-bodied form works the same as the block-bodied providers, and
     * WebBundleResourceDao is imported from the daos package, not daos.relationships.
     */
    @Provides
    fun provideWebBundleResourceDao(db: AdrDatabase): WebBundleResourceDao = db.webBundleResourceDao()

    /**
     * WebBundleLocalItemDao also comes from the daos package and is likewise unscoped.
     */
    @Provides
    fun provideWebBundleLocalItemDao(db: AdrDatabase): WebBundleLocalItemDao = db.webBundleLocalItemDao()

    /**
     * EventDao and the HTTP request DAO below are imported from the daos package, although they
     * sit under the relationship heading.
     */
    @Provides
    fun provideEventDao(db: AdrDatabase): EventDao {
        return db.eventDao()
    }

    /**
     * The binding uses the type GenerichHttpRequestDao exactly as declared, so injection sites
     * must request that type.
     */
    @Provides
    fun provideGenericHttpRequestDao(db: AdrDatabase): GenerichHttpRequestDao {
        return db.genericHttpRequestDao()
    }


}
