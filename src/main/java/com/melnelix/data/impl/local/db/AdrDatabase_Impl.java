/*
 * Builds the local SQLite schema, checks it, and hands out the data access objects used to read
 * and write it. createOpenHelper wraps a RoomOpenHelper whose delegate creates every table on a
 * new file, drops them on a destructive migration and forwards lifecycle events to the callbacks
 * registered on the builder. On open, the delegate compares each table in the file with an
 * expected column list. The identity hash that createAllTables stores in room_master_table is the
 * same literal passed to RoomOpenHelper, which compares the two before trusting an existing file.
 * Each DAO accessor builds its implementation at most once per database object, using a volatile
 * field and a lock on this instance. clearAllTables empties every table in one transaction and
 * then compacts the file.
 */
package com.melnelix.data.impl.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.melnelix.data.impl.local.db.daos.AccountDao;
import com.melnelix.data.impl.local.db.daos.AccountDao_Impl;
import com.melnelix.data.impl.local.db.daos.CarouselDao;
import com.melnelix.data.impl.local.db.daos.CarouselDao_Impl;
import com.melnelix.data.impl.local.db.daos.CategoryDao;
import com.melnelix.data.impl.local.db.daos.CategoryDao_Impl;
import com.melnelix.data.impl.local.db.daos.CollectionDao;
import com.melnelix.data.impl.local.db.daos.CollectionDao_Impl;
import com.melnelix.data.impl.local.db.daos.ContentGroupDao;
import com.melnelix.data.impl.local.db.daos.ContentGroupDao_Impl;
import com.melnelix.data.impl.local.db.daos.DigitalSalesRoomDao;
import com.melnelix.data.impl.local.db.daos.DigitalSalesRoomDao_Impl;
import com.melnelix.data.impl.local.db.daos.DigitalSalesUserDao;
import com.melnelix.data.impl.local.db.daos.DigitalSalesUserDao_Impl;
import com.melnelix.data.impl.local.db.daos.DownloadRecordDao;
import com.melnelix.data.impl.local.db.daos.DownloadRecordDao_Impl;
import com.melnelix.data.impl.local.db.daos.EmailTemplateDao;
import com.melnelix.data.impl.local.db.daos.EmailTemplateDao_Impl;
import com.melnelix.data.impl.local.db.daos.EventDao;
import com.melnelix.data.impl.local.db.daos.EventDao_Impl;
import com.melnelix.data.impl.local.db.daos.GenerichHttpRequestDao;
import com.melnelix.data.impl.local.db.daos.GenerichHttpRequestDao_Impl;
import com.melnelix.data.impl.local.db.daos.LanguageDao;
import com.melnelix.data.impl.local.db.daos.LanguageDao_Impl;
import com.melnelix.data.impl.local.db.daos.LanguageLabelDao;
import com.melnelix.data.impl.local.db.daos.LanguageLabelDao_Impl;
import com.melnelix.data.impl.local.db.daos.MediaDao;
import com.melnelix.data.impl.local.db.daos.MediaDao_Impl;
import com.melnelix.data.impl.local.db.daos.ModusThemeDao;
import com.melnelix.data.impl.local.db.daos.ModusThemeDao_Impl;
import com.melnelix.data.impl.local.db.daos.NotificationDao;
import com.melnelix.data.impl.local.db.daos.NotificationDao_Impl;
import com.melnelix.data.impl.local.db.daos.PresentationDao;
import com.melnelix.data.impl.local.db.daos.PresentationDao_Impl;
import com.melnelix.data.impl.local.db.daos.RecentSearchQueryDao;
import com.melnelix.data.impl.local.db.daos.RecentSearchQueryDao_Impl;
import com.melnelix.data.impl.local.db.daos.TagDao;
import com.melnelix.data.impl.local.db.daos.TagDao_Impl;
import com.melnelix.data.impl.local.db.daos.UserDao;
import com.melnelix.data.impl.local.db.daos.UserDao_Impl;
import com.melnelix.data.impl.local.db.daos.WebBundleLocalItemDao;
import com.melnelix.data.impl.local.db.daos.WebBundleLocalItemDao_Impl;
import com.melnelix.data.impl.local.db.daos.WebBundleResourceDao;
import com.melnelix.data.impl.local.db.daos.WebBundleResourceDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.BasketMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.BasketMediaDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.CategoryMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.CategoryMediaDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionCategoryDao;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionCategoryDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.CollectionMediaDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.ContentGroupCollectionDao;
import com.melnelix.data.impl.local.db.daos.relationships.ContentGroupCollectionDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.FavoritesMediaDao;
import com.melnelix.data.impl.local.db.daos.relationships.FavoritesMediaDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.MediaEmailTemplateDao;
import com.melnelix.data.impl.local.db.daos.relationships.MediaEmailTemplateDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.MediaTagDao;
import com.melnelix.data.impl.local.db.daos.relationships.MediaTagDao_Impl;
import com.melnelix.data.impl.local.db.daos.relationships.UserCarouselDao;
import com.melnelix.data.impl.local.db.daos.relationships.UserCarouselDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every entity table created in createAllTables also appears in dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, in the same order. Adding, renaming or removing a
 * table means editing all five places and keeping the names identical, or validation, observation
 * or clearing will disagree with the real schema.
 */
@SuppressWarnings("unchecked")
public final class AdrDatabase_Impl extends AdrDatabase {
  /**
   * Holds the accountDao() instance once it is built. It and every DAO field below are volatile so
   * that a thread taking the unlocked fast path in an accessor sees a fully constructed object
   * rather than a reference published before its constructor's writes became visible.
   */
  private volatile AccountDao _accountDao;

  private volatile CarouselDao _carouselDao;

  private volatile CategoryDao _categoryDao;

  private volatile CollectionDao _collectionDao;

  private volatile ContentGroupDao _contentGroupDao;

  private volatile DownloadRecordDao _downloadRecordDao;

  private volatile DigitalSalesRoomDao _digitalSalesRoomDao;

  private volatile DigitalSalesUserDao _digitalSalesUserDao;

  private volatile PresentationDao _presentationDao;

  /**
   * Backs followupTemplateDao(), whose name differs from the type it returns, so trace uses of
   * this DAO by type rather than by accessor name.
   */
  private volatile EmailTemplateDao _emailTemplateDao;

  private volatile LanguageDao _languageDao;

  private volatile LanguageLabelDao _languageLabelDao;

  private volatile MediaDao _mediaDao;

  private volatile NotificationDao _notificationDao;

  private volatile RecentSearchQueryDao _recentSearchQueryDao;

  private volatile TagDao _tagDao;

  private volatile UserDao _userDao;

  /**
   * Backs themeDao(); the accessor name and the field's type name differ.
   */
  private volatile ModusThemeDao _modusThemeDao;

  private volatile WebBundleResourceDao _webBundleResourceDao;

  private volatile WebBundleLocalItemDao _webBundleLocalItemDao;

  private volatile EventDao _eventDao;

  /**
   * Backs genericHttpRequestDao(); the field and its type keep the spelling GenerichHttpRequestDao
   * while the accessor does not.
   */
  private volatile GenerichHttpRequestDao _generichHttpRequestDao;

  /**
   * The DAO fields from here down use types from the relationships package, whose names pair with
   * the tables ending in _cross_refs.
   */
  private volatile BasketMediaDao _basketMediaDao;

  private volatile CategoryMediaDao _categoryMediaDao;

  private volatile CollectionCategoryDao _collectionCategoryDao;

  private volatile CollectionMediaDao _collectionMediaDao;

  private volatile ContentGroupCollectionDao _contentGroupCollectionDao;

  private volatile FavoritesMediaDao _favoritesMediaDao;

  private volatile MediaEmailTemplateDao _mediaEmailTemplateDao;

  private volatile MediaTagDao _mediaTagDao;

  private volatile UserCarouselDao _userCarouselDao;

  /**
   * Called during database initialisation with the builder's configuration. The returned helper
   * opens the file only when a connection is first requested. At that point RoomOpenHelper uses
   * the stored version and identity hash to decide whether to create the tables, run migrations or
   * just validate them.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 1 is the schema version the delegate describes. The two strings passed after
    // the delegate are the identity hash and a legacy hash that RoomOpenHelper also accepts for an
    // existing file. The first must stay character-for-character equal to the value inserted into
    // room_master_table by createAllTables, or existing files will not pass the identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when a new file is created, and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS makes each statement a no-op for a table that is already there.
      // Composite primary keys are declared at table level, and their column order matters because
      // onValidateSchema checks each column's position in the key.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // SQLite has no boolean type, so flags such as microLearningEnabled and downloadAsIGo are
        // INTEGER columns. All five columns are NOT NULL and account_id alone is the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `microLearningEnabled` INTEGER NOT NULL, `downloadAllContent` INTEGER NOT NULL, `downloadAsIGo` INTEGER NOT NULL, PRIMARY KEY(`account_id`))");
        // Image and action data are flattened into prefixed column groups (image_file_*,
        // phone_image_file_*, primary_action_*, secondary_action_*), all nullable, so a row may
        // lack any of them. The collection references in both actions are BLOB columns, unlike the
        // INTEGER ids beside them, matching the BLOB key of collections.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carousels` (`carousel_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image_file_name` TEXT, `image_file_parent` TEXT, `image_file_download_url` TEXT, `image_file_download_size` INTEGER, `phone_image_file_name` TEXT, `phone_image_file_parent` TEXT, `phone_image_file_download_url` TEXT, `phone_image_file_download_size` INTEGER, `primary_action_text` TEXT, `primary_action_media_id` INTEGER, `primary_action_category_id` INTEGER, `primary_action_collection_id` BLOB, `primary_action_notification_id` INTEGER, `primary_action_url` TEXT, `secondary_action_text` TEXT, `secondary_action_media_id` INTEGER, `secondary_action_category_id` INTEGER, `secondary_action_collection_id` BLOB, `secondary_action_notification_id` INTEGER, `secondary_action_url` TEXT, PRIMARY KEY(`carousel_id`))");
        // parent_category_id is NOT NULL, so every category row must carry some integer there,
        // including one with no parent. The thumbnail and background groups are nullable in the
        // same way as the carousel images.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`category_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `content_group_id` INTEGER NOT NULL, `parent_category_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `sort` INTEGER NOT NULL, `thumbnail_file_name` TEXT, `thumbnail_file_parent` TEXT, `thumbnail_file_download_url` TEXT, `thumbnail_file_download_size` INTEGER, `background_image_file_name` TEXT, `background_image_file_parent` TEXT, `background_image_file_download_url` TEXT, `background_image_file_download_size` INTEGER, `vpt_public_url` TEXT, PRIMARY KEY(`category_id`))");
        // The only entity table with a single BLOB primary key. Cross-reference tables and
        // carousel actions use BLOB for collection_id too, and SQLite compares BLOBs byte by byte,
        // so a join matches only on identical bytes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`collection_id` BLOB NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `author_user_id` INTEGER NOT NULL, `author_name` TEXT NOT NULL, `created_on` TEXT, `is_deleted` INTEGER NOT NULL, `is_local` INTEGER NOT NULL, `is_synced` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`collection_id`))");
        // size and is_downloaded are required integers. No foreign key links content_group_id to
        // the categories or cross-reference tables, so removing a group leaves related rows
        // untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_groups` (`content_group_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `size` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL, PRIMARY KEY(`content_group_id`))");
        // The key is the pair of the two integer columns in this order. Neither column is unique
        // on its own, so a lookup by one of them can match several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download_records` (`uuid_most_sig` INTEGER NOT NULL, `uuid_least_sig` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `path` TEXT NOT NULL, `url` TEXT NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`uuid_most_sig`, `uuid_least_sig`))");
        // Keyed by the TEXT guid. The lastActivity_* columns are the only nullable ones, while
        // owner, created and user_id must always be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `digital_sales_rooms` (`guid` TEXT NOT NULL, `title` TEXT NOT NULL, `archived` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `invitedCount` INTEGER NOT NULL, `owner` TEXT NOT NULL, `created` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `lastActivity_action` TEXT, `lastActivity_timestamp` TEXT, `lastActivity_plaintext` TEXT, PRIMARY KEY(`guid`))");
        // message_plaintext is the only nullable column; is_default is an INTEGER flag like the
        // booleans elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `email_templates` (`email_template_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `author_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subject` TEXT NOT NULL, `message_html` TEXT NOT NULL, `message_plaintext` TEXT, `is_default` INTEGER NOT NULL, PRIMARY KEY(`email_template_id`))");
        // required is an INTEGER flag, and every text column (code, name, short_name, iso_code) is
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`language_id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `short_name` TEXT NOT NULL, `iso_code` TEXT NOT NULL, `required` INTEGER NOT NULL, PRIMARY KEY(`language_id`))");
        // One row per (language_id, locale_key). Inserting a second row for the same pair violates
        // the key unless the insert replaces or ignores conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language_labels` (`language_id` INTEGER NOT NULL, `locale_key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`language_id`, `locale_key`))");
        // The widest table, at 25 columns. The four external_access_options_* flags are required,
        // while the media file and thumbnail groups are nullable, so a media row can exist without
        // any file data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `medias` (`media_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `link` TEXT, `website` TEXT, `is_downloadable` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `is_available_offline` INTEGER NOT NULL, `created` TEXT NOT NULL, `updated` TEXT NOT NULL, `emailSubject` TEXT NOT NULL, `emailTo` TEXT NOT NULL, `media_file_name` TEXT, `media_file_parent` TEXT, `media_file_download_url` TEXT, `media_file_download_size` INTEGER, `thumbnail_file_name` TEXT, `thumbnail_file_parent` TEXT, `thumbnail_file_download_url` TEXT, `thumbnail_file_download_size` INTEGER, `external_access_options_share` INTEGER NOT NULL, `external_access_options_download` INTEGER NOT NULL, `external_access_options_print` INTEGER NOT NULL, `external_access_options_addToPresentation` INTEGER NOT NULL, PRIMARY KEY(`media_id`))");
        // Keyed by a column named plainly id. dark_message and dark_url are nullable companions to
        // the required message and the optional url.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER NOT NULL, `message` TEXT NOT NULL, `dark_message` TEXT, `subject` TEXT NOT NULL, `url` TEXT, `dark_url` TEXT, `sent_on` TEXT NOT NULL, `created_on` TEXT NOT NULL, `viewed` INTEGER NOT NULL, `author_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by (user_id, query), so the same query text for the same user always lands on one
        // row. timestamp changes only if that row is replaced or updated. tagId is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search_queries` (`user_id` INTEGER NOT NULL, `query` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `tagId` INTEGER, PRIMARY KEY(`user_id`, `query`))");
        // All five columns are NOT NULL; tags have no optional fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tags` (`tag_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`tag_id`))");
        // media_id is nullable, so a presentation row can exist without pointing at any media.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `presentations` (`presentation_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `media_id` INTEGER, `name` TEXT NOT NULL, `created` TEXT NOT NULL, `updated` TEXT NOT NULL, PRIMARY KEY(`presentation_id`))");
        // Every column is NOT NULL, so the entity must supply a value for each profile field when
        // inserting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` INTEGER NOT NULL, `account_id` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `email` TEXT NOT NULL, `company` TEXT NOT NULL, `position` TEXT NOT NULL, `bio` TEXT NOT NULL, PRIMARY KEY(`user_id`))");
        // The id columns carry a theme_ prefix (theme_account_id, theme_group_id,
        // theme_category_id), unlike the plain account_id used in other tables. The logo, image
        // and background groups are each nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`theme_id` INTEGER NOT NULL, `theme_account_id` INTEGER NOT NULL, `theme_group_id` INTEGER NOT NULL, `theme_category_id` INTEGER NOT NULL, `color` TEXT NOT NULL, `tertiary_color` TEXT NOT NULL, `secondary_color` TEXT NOT NULL, `logo_file_name` TEXT, `logo_file_parent` TEXT, `logo_file_download_url` TEXT, `logo_file_download_size` INTEGER, `image_file_name` TEXT, `image_file_parent` TEXT, `image_file_download_url` TEXT, `image_file_download_size` INTEGER, `background_image_file_name` TEXT, `background_image_file_parent` TEXT, `background_image_file_download_url` TEXT, `background_image_file_download_size` INTEGER, `is_account_theme` INTEGER NOT NULL, PRIMARY KEY(`theme_id`))");
        // key is the only required column; the whole web_bundle_resource_file_* group may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_bundle_resources` (`key` TEXT NOT NULL, `web_bundle_resource_file_name` TEXT, `web_bundle_resource_file_parent` TEXT, `web_bundle_resource_file_download_url` TEXT, `web_bundle_resource_file_download_size` INTEGER, PRIMARY KEY(`key`))");
        // Keyed by email only, so guid, although NOT NULL, does not distinguish rows: a second
        // entry for the same email under another guid collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `digital_sales_user` (`email` TEXT NOT NULL, `location` TEXT, `last_activity` TEXT, `guid` TEXT NOT NULL, PRIMARY KEY(`email`))");
        // The key is (key, value), so one key can hold many values, one row each, and media_id is
        // optional on every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `web_bundle_local_items` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `media_id` INTEGER, PRIMARY KEY(`key`, `value`))");
        // AUTOINCREMENT makes SQLite hand out ids above any ever used, never reusing ids of
        // deleted rows. It tracks this in sqlite_sequence, which DELETE in clearAllTables does not
        // reset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parameters` TEXT NOT NULL, `account_id` INTEGER NOT NULL)");
        // Same AUTOINCREMENT id as events; url, verb and body are all required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generic_http_requests` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `verb` TEXT NOT NULL, `body` TEXT NOT NULL)");
        // sort orders categories within a collection, and the (collection_id, category_id) key
        // lets a category appear once per collection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collection_category_cross_refs` (`collection_id` BLOB NOT NULL, `category_id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`collection_id`, `category_id`))");
        // No sort column, so this link table carries no ordering of collections within a content
        // group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content_group_collection_cross_refs` (`content_group_id` INTEGER NOT NULL, `collection_id` BLOB NOT NULL, PRIMARY KEY(`content_group_id`, `collection_id`))");
        // One row per (user_id, media_id), with sort giving the position of the media for that
        // user.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basket_media_cross_refs` (`user_id` INTEGER NOT NULL, `media_id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `media_id`))");
        // The three-part key includes content_group_id, so the same category and media pair may
        // appear once for each content group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category_media_cross_refs` (`content_group_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `media_id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`content_group_id`, `category_id`, `media_id`))");
        // Mirrors the category link table for collections: one row per (collection_id, media_id)
        // with its own sort.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collection_media_cross_refs` (`collection_id` BLOB NOT NULL, `media_id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`collection_id`, `media_id`))");
        // Only the two key columns exist, so a row's presence is the whole record and inserting it
        // twice violates the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorites_media_cross_refs` (`user_id` INTEGER NOT NULL, `media_id` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `media_id`))");
        // Pure link table keyed by (media_id, email_template_id), with no extra data.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_email_template_cross_refs` (`media_id` INTEGER NOT NULL, `email_template_id` INTEGER NOT NULL, PRIMARY KEY(`media_id`, `email_template_id`))");
        // Pure link table keyed by (media_id, tag_id).
        _db.execSQL("CREATE TABLE IF NOT EXISTS `media_tag_cross_refs` (`media_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, PRIMARY KEY(`media_id`, `tag_id`))");
        // Pure link table keyed by (user_id, carousel_id); it carries no sort, unlike the basket
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_carousel_cross_refs` (`user_id` INTEGER NOT NULL, `carousel_id` INTEGER NOT NULL, PRIMARY KEY(`user_id`, `carousel_id`))");
        // Bookkeeping table that RoomOpenHelper reads to verify the identity hash of an existing
        // file. It is not an entity, so it is absent from the drop, clear and tracker lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this fixed id, so running createAllTables again
        // after a destructive migration overwrites the stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '624c86a111bed8da22f465ead75838dd')");
      }

      // Called when a destructive migration replaces the schema. Every entity table is dropped,
      // but room_master_table is kept; its row is rewritten when createAllTables runs next.
      // Callbacks are notified only after all drops, so they observe an empty schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `accounts`");
        _db.execSQL("DROP TABLE IF EXISTS `carousels`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `collections`");
        _db.execSQL("DROP TABLE IF EXISTS `content_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `download_records`");
        _db.execSQL("DROP TABLE IF EXISTS `digital_sales_rooms`");
        _db.execSQL("DROP TABLE IF EXISTS `email_templates`");
        _db.execSQL("DROP TABLE IF EXISTS `languages`");
        _db.execSQL("DROP TABLE IF EXISTS `language_labels`");
        _db.execSQL("DROP TABLE IF EXISTS `medias`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_search_queries`");
        _db.execSQL("DROP TABLE IF EXISTS `tags`");
        _db.execSQL("DROP TABLE IF EXISTS `presentations`");
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `themes`");
        _db.execSQL("DROP TABLE IF EXISTS `web_bundle_resources`");
        _db.execSQL("DROP TABLE IF EXISTS `digital_sales_user`");
        _db.execSQL("DROP TABLE IF EXISTS `web_bundle_local_items`");
        _db.execSQL("DROP TABLE IF EXISTS `events`");
        _db.execSQL("DROP TABLE IF EXISTS `generic_http_requests`");
        _db.execSQL("DROP TABLE IF EXISTS `collection_category_cross_refs`");
        _db.execSQL("DROP TABLE IF EXISTS `content_group_collection_cross_refs`");
        _db.execSQL("DROP TABLE IF EXISTS `basket_media_cross_refs`");
        _db.execSQL("DROP TABLE IF EXISTS `category_media_cross_refs`");
        _db.execSQL("DROP TABLE IF EXISTS `collection_media_cross_refs`");
        _db.execSQL("DROP TABLE IF EXISTS `favorites_media_cross_refs`");
        _db.execSQL("DROP TABLE IF EXISTS `media_email_template_cross_refs`");
        _db.execSQL("DROP TABLE IF EXISTS `media_tag_cross_refs`");
        _db.execSQL("DROP TABLE IF EXISTS `user_carousel_cross_refs`");
        // mCallbacks holds the callbacks registered on the builder and can be null when none were
        // added. The indexed loop visits them in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables of a new file exist, giving callbacks a chance to seed data. It does
      // no schema work of its own.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened. It stores the connection as mDatabase before
      // initialising the invalidation tracker on it, and only then calls the callbacks. Any writes
      // a callback makes therefore happen with the tracker already set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS synchronisation triggers before migrations run. The schema here declares no
      // virtual FTS tables, which matches the empty shadow-table map in createInvalidationTracker.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table and compares it with TableInfo.read, which
      // reads the real table from the file. It returns at the first mismatch, so one broken table
      // hides problems in tables checked after it. The TableInfo.Column arguments are, in order:
      // name, declared type, not-null flag, position in the primary key (0 when not in it),
      // default value and origin. The failure text names the table, its entity class and both
      // descriptions.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 5 matches the five columns. account_id has key position 1 and every
        // other column 0, mirroring PRIMARY KEY(`account_id`). Each not-null flag is true because
        // every column in the CREATE statement is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsAccounts = new HashMap<String, TableInfo.Column>(5);
        _columnsAccounts.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("microLearningEnabled", new TableInfo.Column("microLearningEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("downloadAllContent", new TableInfo.Column("downloadAllContent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccounts.put("downloadAsIGo", new TableInfo.Column("downloadAsIGo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table here declares foreign keys or indices. If an entity
        // gains either, the same entry must appear here, or equals will reject the real table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccounts = new TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts);
        // read describes the table as it exists in the file. For a missing table it finds no
        // columns, so the comparison below fails rather than throwing.
        final TableInfo _existingAccounts = TableInfo.read(_db, "accounts");
        // equals compares the table name, columns and foreign keys, and compares indices only when
        // both sides provide them.
        if (!_infoAccounts.equals(_existingAccounts)) {
          // Returning a result with false stops validation. RoomOpenHelper then raises an error
          // carrying this text instead of handing out a database whose tables differ from what the
          // DAOs expect.
          return new RoomOpenHelper.ValidationResult(false, "accounts(com.melnelix.data.impl.local.db.entities.AccountEntity).\n"
                  + " Expected:\n" + _infoAccounts + "\n"
                  + " Found:\n" + _existingAccounts);
        }
        // 23 columns. Only carousel_id, title and description have the not-null flag true,
        // matching the three NOT NULL columns in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCarousels = new HashMap<String, TableInfo.Column>(23);
        _columnsCarousels.put("carousel_id", new TableInfo.Column("carousel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("image_file_name", new TableInfo.Column("image_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("image_file_parent", new TableInfo.Column("image_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("image_file_download_url", new TableInfo.Column("image_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("image_file_download_size", new TableInfo.Column("image_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("phone_image_file_name", new TableInfo.Column("phone_image_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("phone_image_file_parent", new TableInfo.Column("phone_image_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("phone_image_file_download_url", new TableInfo.Column("phone_image_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("phone_image_file_download_size", new TableInfo.Column("phone_image_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("primary_action_text", new TableInfo.Column("primary_action_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("primary_action_media_id", new TableInfo.Column("primary_action_media_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("primary_action_category_id", new TableInfo.Column("primary_action_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared BLOB here exactly as in the CREATE statement; the declared type is part of the
        // comparison, so changing it on one side only fails validation.
        _columnsCarousels.put("primary_action_collection_id", new TableInfo.Column("primary_action_collection_id", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("primary_action_notification_id", new TableInfo.Column("primary_action_notification_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("primary_action_url", new TableInfo.Column("primary_action_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("secondary_action_text", new TableInfo.Column("secondary_action_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("secondary_action_media_id", new TableInfo.Column("secondary_action_media_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("secondary_action_category_id", new TableInfo.Column("secondary_action_category_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("secondary_action_collection_id", new TableInfo.Column("secondary_action_collection_id", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("secondary_action_notification_id", new TableInfo.Column("secondary_action_notification_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarousels.put("secondary_action_url", new TableInfo.Column("secondary_action_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarousels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarousels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarousels = new TableInfo("carousels", _columnsCarousels, _foreignKeysCarousels, _indicesCarousels);
        final TableInfo _existingCarousels = TableInfo.read(_db, "carousels");
        if (!_infoCarousels.equals(_existingCarousels)) {
          return new RoomOpenHelper.ValidationResult(false, "carousels(com.melnelix.data.impl.local.db.entities.CarouselEntity).\n"
                  + " Expected:\n" + _infoCarousels + "\n"
                  + " Found:\n" + _existingCarousels);
        }
        // 16 columns. parent_category_id is flagged not-null just like the ids before it, while
        // the eight thumbnail and background columns and vpt_public_url are flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(16);
        _columnsCategories.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("content_group_id", new TableInfo.Column("content_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("parent_category_id", new TableInfo.Column("parent_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("thumbnail_file_name", new TableInfo.Column("thumbnail_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("thumbnail_file_parent", new TableInfo.Column("thumbnail_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("thumbnail_file_download_url", new TableInfo.Column("thumbnail_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("thumbnail_file_download_size", new TableInfo.Column("thumbnail_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("background_image_file_name", new TableInfo.Column("background_image_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("background_image_file_parent", new TableInfo.Column("background_image_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("background_image_file_download_url", new TableInfo.Column("background_image_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("background_image_file_download_size", new TableInfo.Column("background_image_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("vpt_public_url", new TableInfo.Column("vpt_public_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.melnelix.data.impl.local.db.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // 11 columns. collection_id is the key with type BLOB, while description and created_on
        // are the only columns flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(11);
        _columnsCollections.put("collection_id", new TableInfo.Column("collection_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("author_user_id", new TableInfo.Column("author_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("author_name", new TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("created_on", new TableInfo.Column("created_on", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("is_local", new TableInfo.Column("is_local", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final TableInfo _existingCollections = TableInfo.read(_db, "collections");
        if (!_infoCollections.equals(_existingCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "collections(com.melnelix.data.impl.local.db.entities.CollectionEntity).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections);
        }
        // Six columns, all flagged not-null, with content_group_id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsContentGroups = new HashMap<String, TableInfo.Column>(6);
        _columnsContentGroups.put("content_group_id", new TableInfo.Column("content_group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentGroups.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentGroups.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentGroups.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentGroups.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentGroups.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentGroups = new TableInfo("content_groups", _columnsContentGroups, _foreignKeysContentGroups, _indicesContentGroups);
        final TableInfo _existingContentGroups = TableInfo.read(_db, "content_groups");
        if (!_infoContentGroups.equals(_existingContentGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "content_groups(com.melnelix.data.impl.local.db.entities.ContentGroupEntity).\n"
                  + " Expected:\n" + _infoContentGroups + "\n"
                  + " Found:\n" + _existingContentGroups);
        }
        // Worked example of a composite key: uuid_most_sig gets position 1 and uuid_least_sig
        // position 2, matching PRIMARY KEY(`uuid_most_sig`, `uuid_least_sig`). Reversing the order
        // in the CREATE statement would reverse the positions read from the file and fail this
        // check.
        final HashMap<String, TableInfo.Column> _columnsDownloadRecords = new HashMap<String, TableInfo.Column>(6);
        _columnsDownloadRecords.put("uuid_most_sig", new TableInfo.Column("uuid_most_sig", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("uuid_least_sig", new TableInfo.Column("uuid_least_sig", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadRecords.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadRecords = new TableInfo("download_records", _columnsDownloadRecords, _foreignKeysDownloadRecords, _indicesDownloadRecords);
        final TableInfo _existingDownloadRecords = TableInfo.read(_db, "download_records");
        if (!_infoDownloadRecords.equals(_existingDownloadRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "download_records(com.melnelix.data.impl.local.db.entities.DownloadRecordEntity).\n"
                  + " Expected:\n" + _infoDownloadRecords + "\n"
                  + " Found:\n" + _existingDownloadRecords);
        }
        // 12 columns with a TEXT key, guid at position 1. The three lastActivity_* columns are the
        // only ones flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsDigitalSalesRooms = new HashMap<String, TableInfo.Column>(12);
        _columnsDigitalSalesRooms.put("guid", new TableInfo.Column("guid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("archived", new TableInfo.Column("archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("disabled", new TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("invitedCount", new TableInfo.Column("invitedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("lastActivity_action", new TableInfo.Column("lastActivity_action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("lastActivity_timestamp", new TableInfo.Column("lastActivity_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesRooms.put("lastActivity_plaintext", new TableInfo.Column("lastActivity_plaintext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDigitalSalesRooms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDigitalSalesRooms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDigitalSalesRooms = new TableInfo("digital_sales_rooms", _columnsDigitalSalesRooms, _foreignKeysDigitalSalesRooms, _indicesDigitalSalesRooms);
        final TableInfo _existingDigitalSalesRooms = TableInfo.read(_db, "digital_sales_rooms");
        if (!_infoDigitalSalesRooms.equals(_existingDigitalSalesRooms)) {
          return new RoomOpenHelper.ValidationResult(false, "digital_sales_rooms(com.melnelix.data.impl.local.db.entities.DigitalSalesRoomEntity).\n"
                  + " Expected:\n" + _infoDigitalSalesRooms + "\n"
                  + " Found:\n" + _existingDigitalSalesRooms);
        }
        // Eight columns; message_plaintext is the single nullable one, matching its lack of NOT
        // NULL above.
        final HashMap<String, TableInfo.Column> _columnsEmailTemplates = new HashMap<String, TableInfo.Column>(8);
        _columnsEmailTemplates.put("email_template_id", new TableInfo.Column("email_template_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTemplates.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTemplates.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTemplates.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTemplates.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTemplates.put("message_html", new TableInfo.Column("message_html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTemplates.put("message_plaintext", new TableInfo.Column("message_plaintext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmailTemplates.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmailTemplates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmailTemplates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmailTemplates = new TableInfo("email_templates", _columnsEmailTemplates, _foreignKeysEmailTemplates, _indicesEmailTemplates);
        final TableInfo _existingEmailTemplates = TableInfo.read(_db, "email_templates");
        if (!_infoEmailTemplates.equals(_existingEmailTemplates)) {
          return new RoomOpenHelper.ValidationResult(false, "email_templates(com.melnelix.data.impl.local.db.entities.EmailTemplateEntity).\n"
                  + " Expected:\n" + _infoEmailTemplates + "\n"
                  + " Found:\n" + _existingEmailTemplates);
        }
        // Six columns, all not-null, keyed by language_id.
        final HashMap<String, TableInfo.Column> _columnsLanguages = new HashMap<String, TableInfo.Column>(6);
        _columnsLanguages.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguages.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguages.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguages.put("short_name", new TableInfo.Column("short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguages.put("iso_code", new TableInfo.Column("iso_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguages.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguages = new TableInfo("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages);
        final TableInfo _existingLanguages = TableInfo.read(_db, "languages");
        if (!_infoLanguages.equals(_existingLanguages)) {
          return new RoomOpenHelper.ValidationResult(false, "languages(com.melnelix.data.impl.local.db.entities.LanguageEntity).\n"
                  + " Expected:\n" + _infoLanguages + "\n"
                  + " Found:\n" + _existingLanguages);
        }
        // The composite key is checked as language_id at position 1 and locale_key at position 2,
        // while value is required but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsLanguageLabels = new HashMap<String, TableInfo.Column>(3);
        _columnsLanguageLabels.put("language_id", new TableInfo.Column("language_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageLabels.put("locale_key", new TableInfo.Column("locale_key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageLabels.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageLabels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageLabels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageLabels = new TableInfo("language_labels", _columnsLanguageLabels, _foreignKeysLanguageLabels, _indicesLanguageLabels);
        final TableInfo _existingLanguageLabels = TableInfo.read(_db, "language_labels");
        if (!_infoLanguageLabels.equals(_existingLanguageLabels)) {
          return new RoomOpenHelper.ValidationResult(false, "language_labels(com.melnelix.data.impl.local.db.entities.LanguageLabelEntity).\n"
                  + " Expected:\n" + _infoLanguageLabels + "\n"
                  + " Found:\n" + _existingLanguageLabels);
        }
        // 25 columns. The four external_access_options_* flags are not-null and both file groups
        // are nullable, so an error here usually points to one of those flags or groups being
        // declared differently on one side.
        final HashMap<String, TableInfo.Column> _columnsMedias = new HashMap<String, TableInfo.Column>(25);
        _columnsMedias.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("is_downloadable", new TableInfo.Column("is_downloadable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("is_available_offline", new TableInfo.Column("is_available_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("emailSubject", new TableInfo.Column("emailSubject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("emailTo", new TableInfo.Column("emailTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("media_file_name", new TableInfo.Column("media_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("media_file_parent", new TableInfo.Column("media_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("media_file_download_url", new TableInfo.Column("media_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("media_file_download_size", new TableInfo.Column("media_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("thumbnail_file_name", new TableInfo.Column("thumbnail_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("thumbnail_file_parent", new TableInfo.Column("thumbnail_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("thumbnail_file_download_url", new TableInfo.Column("thumbnail_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("thumbnail_file_download_size", new TableInfo.Column("thumbnail_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("external_access_options_share", new TableInfo.Column("external_access_options_share", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("external_access_options_download", new TableInfo.Column("external_access_options_download", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("external_access_options_print", new TableInfo.Column("external_access_options_print", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMedias.put("external_access_options_addToPresentation", new TableInfo.Column("external_access_options_addToPresentation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedias = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMedias = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMedias = new TableInfo("medias", _columnsMedias, _foreignKeysMedias, _indicesMedias);
        final TableInfo _existingMedias = TableInfo.read(_db, "medias");
        if (!_infoMedias.equals(_existingMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "medias(com.melnelix.data.impl.local.db.entities.MediaEntity).\n"
                  + " Expected:\n" + _infoMedias + "\n"
                  + " Found:\n" + _existingMedias);
        }
        // Ten columns; dark_message, url and dark_url are flagged nullable, mirroring the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(10);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("dark_message", new TableInfo.Column("dark_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("dark_url", new TableInfo.Column("dark_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("sent_on", new TableInfo.Column("sent_on", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("created_on", new TableInfo.Column("created_on", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("author_id", new TableInfo.Column("author_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.melnelix.data.impl.local.db.entities.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // query is the second key column, position 2 after user_id, and tagId is the only column
        // flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsRecentSearchQueries = new HashMap<String, TableInfo.Column>(4);
        _columnsRecentSearchQueries.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchQueries.put("query", new TableInfo.Column("query", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchQueries.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSearchQueries.put("tagId", new TableInfo.Column("tagId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSearchQueries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSearchQueries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSearchQueries = new TableInfo("recent_search_queries", _columnsRecentSearchQueries, _foreignKeysRecentSearchQueries, _indicesRecentSearchQueries);
        final TableInfo _existingRecentSearchQueries = TableInfo.read(_db, "recent_search_queries");
        if (!_infoRecentSearchQueries.equals(_existingRecentSearchQueries)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_search_queries(com.melnelix.data.impl.local.db.entities.RecentSearchQueryEntity).\n"
                  + " Expected:\n" + _infoRecentSearchQueries + "\n"
                  + " Found:\n" + _existingRecentSearchQueries);
        }
        // Five columns, all not-null, keyed by tag_id.
        final HashMap<String, TableInfo.Column> _columnsTags = new HashMap<String, TableInfo.Column>(5);
        _columnsTags.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTags.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTags = new TableInfo("tags", _columnsTags, _foreignKeysTags, _indicesTags);
        final TableInfo _existingTags = TableInfo.read(_db, "tags");
        if (!_infoTags.equals(_existingTags)) {
          return new RoomOpenHelper.ValidationResult(false, "tags(com.melnelix.data.impl.local.db.entities.TagEntity).\n"
                  + " Expected:\n" + _infoTags + "\n"
                  + " Found:\n" + _existingTags);
        }
        // Six columns; media_id is flagged nullable, matching the optional media reference in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPresentations = new HashMap<String, TableInfo.Column>(6);
        _columnsPresentations.put("presentation_id", new TableInfo.Column("presentation_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentations.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentations.put("media_id", new TableInfo.Column("media_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentations.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentations.put("created", new TableInfo.Column("created", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPresentations.put("updated", new TableInfo.Column("updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPresentations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPresentations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPresentations = new TableInfo("presentations", _columnsPresentations, _foreignKeysPresentations, _indicesPresentations);
        final TableInfo _existingPresentations = TableInfo.read(_db, "presentations");
        if (!_infoPresentations.equals(_existingPresentations)) {
          return new RoomOpenHelper.ValidationResult(false, "presentations(com.melnelix.data.impl.local.db.entities.PresentationEntity).\n"
                  + " Expected:\n" + _infoPresentations + "\n"
                  + " Found:\n" + _existingPresentations);
        }
        // Nine columns, all flagged not-null, keyed by user_id.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(9);
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("company", new TableInfo.Column("company", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsers.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.melnelix.data.impl.local.db.entities.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // 20 columns. The failure message names an entity class whose name differs from the table
        // name themes, which helps locate the definition to change.
        final HashMap<String, TableInfo.Column> _columnsThemes = new HashMap<String, TableInfo.Column>(20);
        _columnsThemes.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("theme_account_id", new TableInfo.Column("theme_account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("theme_group_id", new TableInfo.Column("theme_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("theme_category_id", new TableInfo.Column("theme_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("tertiary_color", new TableInfo.Column("tertiary_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("secondary_color", new TableInfo.Column("secondary_color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("logo_file_name", new TableInfo.Column("logo_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("logo_file_parent", new TableInfo.Column("logo_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("logo_file_download_url", new TableInfo.Column("logo_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("logo_file_download_size", new TableInfo.Column("logo_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("image_file_name", new TableInfo.Column("image_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("image_file_parent", new TableInfo.Column("image_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("image_file_download_url", new TableInfo.Column("image_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("image_file_download_size", new TableInfo.Column("image_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("background_image_file_name", new TableInfo.Column("background_image_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("background_image_file_parent", new TableInfo.Column("background_image_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("background_image_file_download_url", new TableInfo.Column("background_image_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("background_image_file_download_size", new TableInfo.Column("background_image_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThemes.put("is_account_theme", new TableInfo.Column("is_account_theme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThemes = new TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes);
        final TableInfo _existingThemes = TableInfo.read(_db, "themes");
        if (!_infoThemes.equals(_existingThemes)) {
          return new RoomOpenHelper.ValidationResult(false, "themes(com.melnelix.data.impl.local.db.entities.ModusThemeEntity).\n"
                  + " Expected:\n" + _infoThemes + "\n"
                  + " Found:\n" + _existingThemes);
        }
        // Five columns: key is the required TEXT key and the four web_bundle_resource_file_*
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsWebBundleResources = new HashMap<String, TableInfo.Column>(5);
        _columnsWebBundleResources.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebBundleResources.put("web_bundle_resource_file_name", new TableInfo.Column("web_bundle_resource_file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebBundleResources.put("web_bundle_resource_file_parent", new TableInfo.Column("web_bundle_resource_file_parent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebBundleResources.put("web_bundle_resource_file_download_url", new TableInfo.Column("web_bundle_resource_file_download_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebBundleResources.put("web_bundle_resource_file_download_size", new TableInfo.Column("web_bundle_resource_file_download_size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebBundleResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebBundleResources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebBundleResources = new TableInfo("web_bundle_resources", _columnsWebBundleResources, _foreignKeysWebBundleResources, _indicesWebBundleResources);
        final TableInfo _existingWebBundleResources = TableInfo.read(_db, "web_bundle_resources");
        if (!_infoWebBundleResources.equals(_existingWebBundleResources)) {
          return new RoomOpenHelper.ValidationResult(false, "web_bundle_resources(com.melnelix.data.impl.local.db.entities.WebBundleResourceEntity).\n"
                  + " Expected:\n" + _infoWebBundleResources + "\n"
                  + " Found:\n" + _existingWebBundleResources);
        }
        // The table name is singular (digital_sales_user) where most others are plural. It must
        // match exactly here, in the CREATE statement and in the tracker list.
        final HashMap<String, TableInfo.Column> _columnsDigitalSalesUser = new HashMap<String, TableInfo.Column>(4);
        _columnsDigitalSalesUser.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesUser.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesUser.put("last_activity", new TableInfo.Column("last_activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDigitalSalesUser.put("guid", new TableInfo.Column("guid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDigitalSalesUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDigitalSalesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDigitalSalesUser = new TableInfo("digital_sales_user", _columnsDigitalSalesUser, _foreignKeysDigitalSalesUser, _indicesDigitalSalesUser);
        final TableInfo _existingDigitalSalesUser = TableInfo.read(_db, "digital_sales_user");
        if (!_infoDigitalSalesUser.equals(_existingDigitalSalesUser)) {
          return new RoomOpenHelper.ValidationResult(false, "digital_sales_user(com.melnelix.data.impl.local.db.entities.DigitalSalesUserEntity).\n"
                  + " Expected:\n" + _infoDigitalSalesUser + "\n"
                  + " Found:\n" + _existingDigitalSalesUser);
        }
        // key and value hold positions 1 and 2 of the key; media_id is flagged nullable.
        final HashMap<String, TableInfo.Column> _columnsWebBundleLocalItems = new HashMap<String, TableInfo.Column>(3);
        _columnsWebBundleLocalItems.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebBundleLocalItems.put("value", new TableInfo.Column("value", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebBundleLocalItems.put("media_id", new TableInfo.Column("media_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebBundleLocalItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebBundleLocalItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebBundleLocalItems = new TableInfo("web_bundle_local_items", _columnsWebBundleLocalItems, _foreignKeysWebBundleLocalItems, _indicesWebBundleLocalItems);
        final TableInfo _existingWebBundleLocalItems = TableInfo.read(_db, "web_bundle_local_items");
        if (!_infoWebBundleLocalItems.equals(_existingWebBundleLocalItems)) {
          return new RoomOpenHelper.ValidationResult(false, "web_bundle_local_items(com.melnelix.data.impl.local.db.entities.WebBundleLocalItemEntity).\n"
                  + " Expected:\n" + _infoWebBundleLocalItems + "\n"
                  + " Found:\n" + _existingWebBundleLocalItems);
        }
        // The AUTOINCREMENT keyword is not part of this column description, so id is checked only
        // as an INTEGER, not-null, first key column.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(3);
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("parameters", new TableInfo.Column("parameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        final TableInfo _existingEvents = TableInfo.read(_db, "events");
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.melnelix.data.impl.local.db.entities.EventEntity).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        // Four columns keyed by an AUTOINCREMENT id. The failure message names
        // GenericHttpRequestEntity, spelled differently from the DAO type.
        final HashMap<String, TableInfo.Column> _columnsGenericHttpRequests = new HashMap<String, TableInfo.Column>(4);
        _columnsGenericHttpRequests.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericHttpRequests.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericHttpRequests.put("verb", new TableInfo.Column("verb", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericHttpRequests.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericHttpRequests = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenericHttpRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenericHttpRequests = new TableInfo("generic_http_requests", _columnsGenericHttpRequests, _foreignKeysGenericHttpRequests, _indicesGenericHttpRequests);
        final TableInfo _existingGenericHttpRequests = TableInfo.read(_db, "generic_http_requests");
        if (!_infoGenericHttpRequests.equals(_existingGenericHttpRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "generic_http_requests(com.melnelix.data.impl.local.db.entities.GenericHttpRequestEntity).\n"
                  + " Expected:\n" + _infoGenericHttpRequests + "\n"
                  + " Found:\n" + _existingGenericHttpRequests);
        }
        // BLOB collection_id at position 1 and INTEGER category_id at position 2; sort is required
        // but outside the key.
        final HashMap<String, TableInfo.Column> _columnsCollectionCategoryCrossRefs = new HashMap<String, TableInfo.Column>(3);
        _columnsCollectionCategoryCrossRefs.put("collection_id", new TableInfo.Column("collection_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionCategoryCrossRefs.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionCategoryCrossRefs.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionCategoryCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionCategoryCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionCategoryCrossRefs = new TableInfo("collection_category_cross_refs", _columnsCollectionCategoryCrossRefs, _foreignKeysCollectionCategoryCrossRefs, _indicesCollectionCategoryCrossRefs);
        final TableInfo _existingCollectionCategoryCrossRefs = TableInfo.read(_db, "collection_category_cross_refs");
        if (!_infoCollectionCategoryCrossRefs.equals(_existingCollectionCategoryCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "collection_category_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.CollectionCategoryCrossRef).\n"
                  + " Expected:\n" + _infoCollectionCategoryCrossRefs + "\n"
                  + " Found:\n" + _existingCollectionCategoryCrossRefs);
        }
        // Only two columns, both in the key, so capacity 2 and no sort column.
        final HashMap<String, TableInfo.Column> _columnsContentGroupCollectionCrossRefs = new HashMap<String, TableInfo.Column>(2);
        _columnsContentGroupCollectionCrossRefs.put("content_group_id", new TableInfo.Column("content_group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContentGroupCollectionCrossRefs.put("collection_id", new TableInfo.Column("collection_id", "BLOB", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentGroupCollectionCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentGroupCollectionCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentGroupCollectionCrossRefs = new TableInfo("content_group_collection_cross_refs", _columnsContentGroupCollectionCrossRefs, _foreignKeysContentGroupCollectionCrossRefs, _indicesContentGroupCollectionCrossRefs);
        final TableInfo _existingContentGroupCollectionCrossRefs = TableInfo.read(_db, "content_group_collection_cross_refs");
        if (!_infoContentGroupCollectionCrossRefs.equals(_existingContentGroupCollectionCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "content_group_collection_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.ContentGroupCollectionCrossRef).\n"
                  + " Expected:\n" + _infoContentGroupCollectionCrossRefs + "\n"
                  + " Found:\n" + _existingContentGroupCollectionCrossRefs);
        }
        // user_id and media_id form the key at positions 1 and 2, and sort is the required third
        // column.
        final HashMap<String, TableInfo.Column> _columnsBasketMediaCrossRefs = new HashMap<String, TableInfo.Column>(3);
        _columnsBasketMediaCrossRefs.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketMediaCrossRefs.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketMediaCrossRefs.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasketMediaCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBasketMediaCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasketMediaCrossRefs = new TableInfo("basket_media_cross_refs", _columnsBasketMediaCrossRefs, _foreignKeysBasketMediaCrossRefs, _indicesBasketMediaCrossRefs);
        final TableInfo _existingBasketMediaCrossRefs = TableInfo.read(_db, "basket_media_cross_refs");
        if (!_infoBasketMediaCrossRefs.equals(_existingBasketMediaCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "basket_media_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.BasketMediaCrossRef).\n"
                  + " Expected:\n" + _infoBasketMediaCrossRefs + "\n"
                  + " Found:\n" + _existingBasketMediaCrossRefs);
        }
        // The only three-part key: content_group_id, category_id and media_id at positions 1, 2
        // and 3. Any change to that order in the CREATE statement must be mirrored here.
        final HashMap<String, TableInfo.Column> _columnsCategoryMediaCrossRefs = new HashMap<String, TableInfo.Column>(4);
        _columnsCategoryMediaCrossRefs.put("content_group_id", new TableInfo.Column("content_group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryMediaCrossRefs.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryMediaCrossRefs.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryMediaCrossRefs.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryMediaCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryMediaCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryMediaCrossRefs = new TableInfo("category_media_cross_refs", _columnsCategoryMediaCrossRefs, _foreignKeysCategoryMediaCrossRefs, _indicesCategoryMediaCrossRefs);
        final TableInfo _existingCategoryMediaCrossRefs = TableInfo.read(_db, "category_media_cross_refs");
        if (!_infoCategoryMediaCrossRefs.equals(_existingCategoryMediaCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "category_media_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.CategoryMediaCrossRef).\n"
                  + " Expected:\n" + _infoCategoryMediaCrossRefs + "\n"
                  + " Found:\n" + _existingCategoryMediaCrossRefs);
        }
        // Same shape as the basket check but keyed by the BLOB collection_id instead of user_id.
        final HashMap<String, TableInfo.Column> _columnsCollectionMediaCrossRefs = new HashMap<String, TableInfo.Column>(3);
        _columnsCollectionMediaCrossRefs.put("collection_id", new TableInfo.Column("collection_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionMediaCrossRefs.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectionMediaCrossRefs.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectionMediaCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectionMediaCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectionMediaCrossRefs = new TableInfo("collection_media_cross_refs", _columnsCollectionMediaCrossRefs, _foreignKeysCollectionMediaCrossRefs, _indicesCollectionMediaCrossRefs);
        final TableInfo _existingCollectionMediaCrossRefs = TableInfo.read(_db, "collection_media_cross_refs");
        if (!_infoCollectionMediaCrossRefs.equals(_existingCollectionMediaCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "collection_media_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.CollectionMediaCrossRef).\n"
                  + " Expected:\n" + _infoCollectionMediaCrossRefs + "\n"
                  + " Found:\n" + _existingCollectionMediaCrossRefs);
        }
        // Two key columns and nothing else, matching the favourites link table.
        final HashMap<String, TableInfo.Column> _columnsFavoritesMediaCrossRefs = new HashMap<String, TableInfo.Column>(2);
        _columnsFavoritesMediaCrossRefs.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoritesMediaCrossRefs.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritesMediaCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoritesMediaCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoritesMediaCrossRefs = new TableInfo("favorites_media_cross_refs", _columnsFavoritesMediaCrossRefs, _foreignKeysFavoritesMediaCrossRefs, _indicesFavoritesMediaCrossRefs);
        final TableInfo _existingFavoritesMediaCrossRefs = TableInfo.read(_db, "favorites_media_cross_refs");
        if (!_infoFavoritesMediaCrossRefs.equals(_existingFavoritesMediaCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "favorites_media_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.FavoritesMediaCrossRef).\n"
                  + " Expected:\n" + _infoFavoritesMediaCrossRefs + "\n"
                  + " Found:\n" + _existingFavoritesMediaCrossRefs);
        }
        // Two key columns, media_id first and email_template_id second.
        final HashMap<String, TableInfo.Column> _columnsMediaEmailTemplateCrossRefs = new HashMap<String, TableInfo.Column>(2);
        _columnsMediaEmailTemplateCrossRefs.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaEmailTemplateCrossRefs.put("email_template_id", new TableInfo.Column("email_template_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaEmailTemplateCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaEmailTemplateCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaEmailTemplateCrossRefs = new TableInfo("media_email_template_cross_refs", _columnsMediaEmailTemplateCrossRefs, _foreignKeysMediaEmailTemplateCrossRefs, _indicesMediaEmailTemplateCrossRefs);
        final TableInfo _existingMediaEmailTemplateCrossRefs = TableInfo.read(_db, "media_email_template_cross_refs");
        if (!_infoMediaEmailTemplateCrossRefs.equals(_existingMediaEmailTemplateCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "media_email_template_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.MediaEmailTemplateCrossRef).\n"
                  + " Expected:\n" + _infoMediaEmailTemplateCrossRefs + "\n"
                  + " Found:\n" + _existingMediaEmailTemplateCrossRefs);
        }
        // Two key columns, media_id first and tag_id second.
        final HashMap<String, TableInfo.Column> _columnsMediaTagCrossRefs = new HashMap<String, TableInfo.Column>(2);
        _columnsMediaTagCrossRefs.put("media_id", new TableInfo.Column("media_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaTagCrossRefs.put("tag_id", new TableInfo.Column("tag_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaTagCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaTagCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaTagCrossRefs = new TableInfo("media_tag_cross_refs", _columnsMediaTagCrossRefs, _foreignKeysMediaTagCrossRefs, _indicesMediaTagCrossRefs);
        final TableInfo _existingMediaTagCrossRefs = TableInfo.read(_db, "media_tag_cross_refs");
        if (!_infoMediaTagCrossRefs.equals(_existingMediaTagCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "media_tag_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.MediaTagCrossRef).\n"
                  + " Expected:\n" + _infoMediaTagCrossRefs + "\n"
                  + " Found:\n" + _existingMediaTagCrossRefs);
        }
        // The last table checked. A mismatch here is reported only once every earlier table has
        // matched.
        final HashMap<String, TableInfo.Column> _columnsUserCarouselCrossRefs = new HashMap<String, TableInfo.Column>(2);
        _columnsUserCarouselCrossRefs.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserCarouselCrossRefs.put("carousel_id", new TableInfo.Column("carousel_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCarouselCrossRefs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserCarouselCrossRefs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCarouselCrossRefs = new TableInfo("user_carousel_cross_refs", _columnsUserCarouselCrossRefs, _foreignKeysUserCarouselCrossRefs, _indicesUserCarouselCrossRefs);
        final TableInfo _existingUserCarouselCrossRefs = TableInfo.read(_db, "user_carousel_cross_refs");
        if (!_infoUserCarouselCrossRefs.equals(_existingUserCarouselCrossRefs)) {
          return new RoomOpenHelper.ValidationResult(false, "user_carousel_cross_refs(com.melnelix.data.impl.local.db.entities.relationships.UserCarouselCrossRef).\n"
                  + " Expected:\n" + _infoUserCarouselCrossRefs + "\n"
                  + " Found:\n" + _existingUserCarouselCrossRefs);
        }
        // Reached only when every table matched its expected description; the null message means
        // there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "624c86a111bed8da22f465ead75838dd", "25c7d37a0e11876900cbaa3cd7378641");
    // The file name comes from the builder configuration; SupportSQLiteOpenHelper treats a null
    // name as an in-memory database. The RoomOpenHelper above becomes the callback that runs
    // creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory from the configuration builds the actual helper, so a different SQLite
    // implementation can be plugged in while this callback still drives the schema work.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose changes the invalidation tracker records. Observers and reactive
   * queries can refer only to tables in this list. Both maps are empty because the schema has no
   * FTS shadow tables and no views.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accounts","carousels","categories","collections","content_groups","download_records","digital_sales_rooms","email_templates","languages","language_labels","medias","notifications","recent_search_queries","tags","presentations","users","themes","web_bundle_resources","digital_sales_user","web_bundle_local_items","events","generic_http_requests","collection_category_cross_refs","content_group_collection_cross_refs","basket_media_cross_refs","category_media_cross_refs","collection_media_cross_refs","favorites_media_cross_refs","media_email_template_cross_refs","media_tag_cross_refs","user_carousel_cross_refs");
  }

  /**
   * Empties every entity table but keeps the schema and room_master_table, so the next open needs
   * neither recreation nor migration. assertNotMainThread throws when called on the main thread
   * unless the builder allowed main-thread queries.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may open the file first, running creation or validation
    // through the open helper built above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Runs all deletes as one unit. If any DELETE throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back the deletes made so far, leaving every table as it was.
      super.beginTransaction();
      // The delete order carries no meaning, because no table declares foreign keys that a delete
      // could violate.
      _db.execSQL("DELETE FROM `accounts`");
      _db.execSQL("DELETE FROM `carousels`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `collections`");
      _db.execSQL("DELETE FROM `content_groups`");
      _db.execSQL("DELETE FROM `download_records`");
      _db.execSQL("DELETE FROM `digital_sales_rooms`");
      _db.execSQL("DELETE FROM `email_templates`");
      _db.execSQL("DELETE FROM `languages`");
      _db.execSQL("DELETE FROM `language_labels`");
      _db.execSQL("DELETE FROM `medias`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `recent_search_queries`");
      _db.execSQL("DELETE FROM `tags`");
      _db.execSQL("DELETE FROM `presentations`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `themes`");
      _db.execSQL("DELETE FROM `web_bundle_resources`");
      _db.execSQL("DELETE FROM `digital_sales_user`");
      _db.execSQL("DELETE FROM `web_bundle_local_items`");
      _db.execSQL("DELETE FROM `events`");
      _db.execSQL("DELETE FROM `generic_http_requests`");
      _db.execSQL("DELETE FROM `collection_category_cross_refs`");
      _db.execSQL("DELETE FROM `content_group_collection_cross_refs`");
      _db.execSQL("DELETE FROM `basket_media_cross_refs`");
      _db.execSQL("DELETE FROM `category_media_cross_refs`");
      _db.execSQL("DELETE FROM `collection_media_cross_refs`");
      _db.execSQL("DELETE FROM `favorites_media_cross_refs`");
      _db.execSQL("DELETE FROM `media_email_template_cross_refs`");
      _db.execSQL("DELETE FROM `media_tag_cross_refs`");
      _db.execSQL("DELETE FROM `user_carousel_cross_refs`");
      // Marks the work for commit; the commit itself happens in endTransaction inside finally.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction through the superclass keeps its transaction bookkeeping, including
      // the invalidation tracker, in step with the deletes.
      super.endTransaction();
      // The returned cursor is closed at once because only the side effect matters. In
      // write-ahead-log mode a FULL checkpoint copies logged pages back into the main file, so the
      // VACUUM below can shrink it. This also runs after a failed, rolled-back clear.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When a caller wraps clearAllTables in an outer
      // transaction, endTransaction above closes only the nested level, so compaction is skipped
      // this time.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps every DAO interface to the converter classes its implementation declares.
    // Initialisation checks these against the converters supplied to the builder, so a new DAO
    // needs an entry here for its converter needs to be checked.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarouselDao.class, CarouselDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionDao.class, CollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentGroupDao.class, ContentGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DownloadRecordDao.class, DownloadRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigitalSalesRoomDao.class, DigitalSalesRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DigitalSalesUserDao.class, DigitalSalesUserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PresentationDao.class, PresentationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmailTemplateDao.class, EmailTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageLabelDao.class, LanguageLabelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, MediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSearchQueryDao.class, RecentSearchQueryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TagDao.class, TagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModusThemeDao.class, ModusThemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebBundleLocalItemDao.class, WebBundleLocalItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GenerichHttpRequestDao.class, GenerichHttpRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BasketMediaDao.class, BasketMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryMediaDao.class, CategoryMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionCategoryDao.class, CollectionCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionMediaDao.class, CollectionMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContentGroupCollectionDao.class, ContentGroupCollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoritesMediaDao.class, FavoritesMediaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaEmailTemplateDao.class, MediaEmailTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MediaTagDao.class, MediaTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserCarouselDao.class, UserCarouselDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebBundleResourceDao.class, WebBundleResourceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no automatic migration needs a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist and the spec map is not consulted. Moving from another schema
    // version relies on the migrations or fallback settings given to the builder.
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation. The unlocked read serves every call after the first without
   * locking, and the second check inside synchronized(this) stops two threads that both saw null
   * from building two instances. The lock is this database object, so it shares a monitor with any
   * other code that synchronizes on the database.
   */
  @Override
  public AccountDao accountDao() {
    // Fast path: once the field is non-null, no lock is taken again.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      // Slow path for the first calls: threads line up here, and only the first to enter finds the
      // field still null.
      synchronized(this) {
        // A thread that waited for the lock sees the field already set by the winner and skips
        // construction.
        if(_accountDao == null) {
          // The DAO is built with this database, so each database object owns its own set of DAO
          // instances.
          _accountDao = new AccountDao_Impl(this);
        }
        // Returning inside the lock returns the value this thread just wrote or read, with no
        // second unlocked read.
        return _accountDao;
      }
    }
  }

  /**
   * Same pattern as accountDao. The instance lives in this database object, so a second database
   * built from the builder gets its own carousel DAO.
   */
  @Override
  public CarouselDao carouselDao() {
    if (_carouselDao != null) {
      return _carouselDao;
    } else {
      synchronized(this) {
        if(_carouselDao == null) {
          _carouselDao = new CarouselDao_Impl(this);
        }
        return _carouselDao;
      }
    }
  }

  /**
   * Returns the same object on every call for the lifetime of this database, so repeated calls
   * cost only a volatile read after the first.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Only the first caller pays for construction, and it does so while holding this object's lock.
   * Other threads arriving at that moment wait at the synchronized block.
   */
  @Override
  public CollectionDao collectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  /**
   * Without the inner null check, a thread that waited for the lock would overwrite the field with
   * a second instance.
   */
  @Override
  public ContentGroupDao contentGroupDao() {
    if (_contentGroupDao != null) {
      return _contentGroupDao;
    } else {
      synchronized(this) {
        if(_contentGroupDao == null) {
          _contentGroupDao = new ContentGroupDao_Impl(this);
        }
        return _contentGroupDao;
      }
    }
  }

  /**
   * Re-reading the volatile field is safe here because nothing in this class ever sets a DAO field
   * back to null.
   */
  @Override
  public DownloadRecordDao downloadRecordDao() {
    if (_downloadRecordDao != null) {
      return _downloadRecordDao;
    } else {
      synchronized(this) {
        if(_downloadRecordDao == null) {
          _downloadRecordDao = new DownloadRecordDao_Impl(this);
        }
        return _downloadRecordDao;
      }
    }
  }

  /**
   * Construction happens under the database's own monitor, so it briefly blocks any other DAO
   * accessor still on its slow path.
   */
  @Override
  public DigitalSalesRoomDao digitalSalesRoomDao() {
    if (_digitalSalesRoomDao != null) {
      return _digitalSalesRoomDao;
    } else {
      synchronized(this) {
        if(_digitalSalesRoomDao == null) {
          _digitalSalesRoomDao = new DigitalSalesRoomDao_Impl(this);
        }
        return _digitalSalesRoomDao;
      }
    }
  }

  /**
   * Same lazy pattern; callers on different threads receive the identical instance.
   */
  @Override
  public DigitalSalesUserDao digitalSalesUserDao() {
    if (_digitalSalesUserDao != null) {
      return _digitalSalesUserDao;
    } else {
      synchronized(this) {
        if(_digitalSalesUserDao == null) {
          _digitalSalesUserDao = new DigitalSalesUserDao_Impl(this);
        }
        return _digitalSalesUserDao;
      }
    }
  }

  /**
   * Built on first request only, so a database whose presentations are never touched never
   * constructs this DAO.
   */
  @Override
  public PresentationDao presentationDao() {
    if (_presentationDao != null) {
      return _presentationDao;
    } else {
      synchronized(this) {
        if(_presentationDao == null) {
          _presentationDao = new PresentationDao_Impl(this);
        }
        return _presentationDao;
      }
    }
  }

  /**
   * The only accessor that returns the email-template DAO, despite its different name; it fills
   * _emailTemplateDao.
   */
  @Override
  public EmailTemplateDao followupTemplateDao() {
    if (_emailTemplateDao != null) {
      return _emailTemplateDao;
    } else {
      synchronized(this) {
        if(_emailTemplateDao == null) {
          _emailTemplateDao = new EmailTemplateDao_Impl(this);
        }
        return _emailTemplateDao;
      }
    }
  }

  /**
   * Same lazy pattern; once built, the instance is returned without synchronisation.
   */
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  /**
   * Shares this object's lock with every other accessor, so first-time construction here and
   * elsewhere is serialised.
   */
  @Override
  public LanguageLabelDao languageLabelDao() {
    if (_languageLabelDao != null) {
      return _languageLabelDao;
    } else {
      synchronized(this) {
        if(_languageLabelDao == null) {
          _languageLabelDao = new LanguageLabelDao_Impl(this);
        }
        return _languageLabelDao;
      }
    }
  }

  /**
   * Built once per database; the media DAO is kept for reuse rather than recreated on each call.
   */
  @Override
  public MediaDao mediaDao() {
    if (_mediaDao != null) {
      return _mediaDao;
    } else {
      synchronized(this) {
        if(_mediaDao == null) {
          _mediaDao = new MediaDao_Impl(this);
        }
        return _mediaDao;
      }
    }
  }

  /**
   * Same double-checked pattern; only the first call synchronises.
   */
  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }

  /**
   * The slow path runs only while the field is still null, at most once per database plus any
   * threads that raced it.
   */
  @Override
  public RecentSearchQueryDao recentSearchQueryDao() {
    if (_recentSearchQueryDao != null) {
      return _recentSearchQueryDao;
    } else {
      synchronized(this) {
        if(_recentSearchQueryDao == null) {
          _recentSearchQueryDao = new RecentSearchQueryDao_Impl(this);
        }
        return _recentSearchQueryDao;
      }
    }
  }

  /**
   * Same pattern as the other accessors; the returned object is stable for this database's
   * lifetime.
   */
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  /**
   * Created lazily under this object's monitor and then read lock-free.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Returns the theme DAO under the accessor name themeDao; it fills _modusThemeDao.
   */
  @Override
  public ModusThemeDao themeDao() {
    if (_modusThemeDao != null) {
      return _modusThemeDao;
    } else {
      synchronized(this) {
        if(_modusThemeDao == null) {
          _modusThemeDao = new ModusThemeDao_Impl(this);
        }
        return _modusThemeDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _webBundleLocalItemDao.
   */
  @Override
  public WebBundleLocalItemDao webBundleLocalItemDao() {
    if (_webBundleLocalItemDao != null) {
      return _webBundleLocalItemDao;
    } else {
      synchronized(this) {
        if(_webBundleLocalItemDao == null) {
          _webBundleLocalItemDao = new WebBundleLocalItemDao_Impl(this);
        }
        return _webBundleLocalItemDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _eventDao.
   */
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * Returns a GenerichHttpRequestDao through an accessor spelled genericHttpRequestDao; the field
   * keeps the type's spelling.
   */
  @Override
  public GenerichHttpRequestDao genericHttpRequestDao() {
    if (_generichHttpRequestDao != null) {
      return _generichHttpRequestDao;
    } else {
      synchronized(this) {
        if(_generichHttpRequestDao == null) {
          _generichHttpRequestDao = new GenerichHttpRequestDao_Impl(this);
        }
        return _generichHttpRequestDao;
      }
    }
  }

  /**
   * The first accessor for the relationships-package DAOs; they follow the same locking pattern as
   * the rest.
   */
  @Override
  public BasketMediaDao basketMediaDao() {
    if (_basketMediaDao != null) {
      return _basketMediaDao;
    } else {
      synchronized(this) {
        if(_basketMediaDao == null) {
          _basketMediaDao = new BasketMediaDao_Impl(this);
        }
        return _basketMediaDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _categoryMediaDao.
   */
  @Override
  public CategoryMediaDao categoryMediaDao() {
    if (_categoryMediaDao != null) {
      return _categoryMediaDao;
    } else {
      synchronized(this) {
        if(_categoryMediaDao == null) {
          _categoryMediaDao = new CategoryMediaDao_Impl(this);
        }
        return _categoryMediaDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _collectionCategoryDao.
   */
  @Override
  public CollectionCategoryDao collectionCategoryDao() {
    if (_collectionCategoryDao != null) {
      return _collectionCategoryDao;
    } else {
      synchronized(this) {
        if(_collectionCategoryDao == null) {
          _collectionCategoryDao = new CollectionCategoryDao_Impl(this);
        }
        return _collectionCategoryDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _collectionMediaDao.
   */
  @Override
  public CollectionMediaDao collectionMediaDao() {
    if (_collectionMediaDao != null) {
      return _collectionMediaDao;
    } else {
      synchronized(this) {
        if(_collectionMediaDao == null) {
          _collectionMediaDao = new CollectionMediaDao_Impl(this);
        }
        return _collectionMediaDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _contentGroupCollectionDao.
   */
  @Override
  public ContentGroupCollectionDao contentGroupCollectionDao() {
    if (_contentGroupCollectionDao != null) {
      return _contentGroupCollectionDao;
    } else {
      synchronized(this) {
        if(_contentGroupCollectionDao == null) {
          _contentGroupCollectionDao = new ContentGroupCollectionDao_Impl(this);
        }
        return _contentGroupCollectionDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _favoritesMediaDao.
   */
  @Override
  public FavoritesMediaDao favoritesMediaDao() {
    if (_favoritesMediaDao != null) {
      return _favoritesMediaDao;
    } else {
      synchronized(this) {
        if(_favoritesMediaDao == null) {
          _favoritesMediaDao = new FavoritesMediaDao_Impl(this);
        }
        return _favoritesMediaDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _mediaEmailTemplateDao.
   */
  @Override
  public MediaEmailTemplateDao mediaEmailTemplateDao() {
    if (_mediaEmailTemplateDao != null) {
      return _mediaEmailTemplateDao;
    } else {
      synchronized(this) {
        if(_mediaEmailTemplateDao == null) {
          _mediaEmailTemplateDao = new MediaEmailTemplateDao_Impl(this);
        }
        return _mediaEmailTemplateDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _mediaTagDao.
   */
  @Override
  public MediaTagDao mediaTagDao() {
    if (_mediaTagDao != null) {
      return _mediaTagDao;
    } else {
      synchronized(this) {
        if(_mediaTagDao == null) {
          _mediaTagDao = new MediaTagDao_Impl(this);
        }
        return _mediaTagDao;
      }
    }
  }

  /**
   * Same lazy single-instance pattern, backed by _userCarouselDao.
   */
  @Override
  public UserCarouselDao userCarouselDao() {
    if (_userCarouselDao != null) {
      return _userCarouselDao;
    } else {
      synchronized(this) {
        if(_userCarouselDao == null) {
          _userCarouselDao = new UserCarouselDao_Impl(this);
        }
        return _userCarouselDao;
      }
    }
  }

  /**
   * Declared last although its field sits among the entity DAOs. It uses the same lazy pattern and
   * is also listed in getRequiredTypeConverters.
   */
  @Override
  public WebBundleResourceDao webBundleResourceDao() {
    if (_webBundleResourceDao != null) {
      return _webBundleResourceDao;
    } else {
      synchronized(this) {
        if(_webBundleResourceDao == null) {
          _webBundleResourceDao = new WebBundleResourceDao_Impl(this);
        }
        return _webBundleResourceDao;
      }
    }
  }
}
