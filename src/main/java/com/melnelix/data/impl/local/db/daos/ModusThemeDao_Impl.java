/*
 * Stores theme rows in the SQLite table themes through Room and reads them back as
 * ModusThemeEntity objects. Each entity carries three optional embedded file records (logo, image,
 * background image), and each record is flattened into four columns of its own. The constructor
 * builds four statement adapters once, and all of them share the database handle: two inserts that
 * differ only in conflict policy, a delete keyed on theme_id, and a full-row update. Every write
 * overload runs its adapter inside an explicit transaction started through CoroutinesRoom.execute,
 * so a batch either commits whole or rolls back. Reads come as a one-shot suspending list or as
 * Flows that re-query when the themes table changes, and purgeThemes is a blocking delete that
 * keeps only the listed ids.
 */
package com.melnelix.data.impl.local.db.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnelix.data.impl.local.db.entities.ModusThemeEntity;
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no mutable state beyond its adapters. Those are created once per instance and every call
 * reuses them, so concurrent callers share the same four adapter objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ModusThemeDao_Impl implements ModusThemeDao {
  // The single handle behind every adapter and method. All reads, writes and transaction
  // boundaries in this class go through it.
  private final RoomDatabase __db;

  // Holds the plain INSERT OR ABORT statement. It is used only by the three insert overloads.
  private final EntityInsertionAdapter<ModusThemeEntity> __insertionAdapterOfModusThemeEntity;

  // Holds the INSERT OR REPLACE statement. It is used only by the three insertOrReplace overloads.
  private final EntityInsertionAdapter<ModusThemeEntity> __replaceAdapterOfModusThemeEntity;

  // Holds the delete keyed on theme_id. It is used only by the three delete overloads.
  private final EntityDeletionOrUpdateAdapter<ModusThemeEntity> __deletionAdapterOfModusThemeEntity;

  // Holds the full-row update. It is used only by the three update overloads.
  private final EntityDeletionOrUpdateAdapter<ModusThemeEntity> __updateAdapterOfModusThemeEntity;

  // Builds all four adapters eagerly against the same RoomDatabase, so each write method below
  // runs its statement on the connection whose transaction that method opens. The __db passed in
  // must be the database that holds the themes table.
  public ModusThemeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModusThemeEntity = new EntityInsertionAdapter<ModusThemeEntity>(__db) {
      // OR ABORT means a row that breaks a table constraint makes the statement throw and undo its
      // own change. Because every caller wraps the adapter in a transaction, the whole batch is
      // then rolled back as well.
      @Override
      public String createQuery() {
        // Binding is by position. The 20 columns listed here must stay in the same order as the
        // bind indexes below. Adding or moving a column means renumbering every index in all three
        // full-row adapters.
        return "INSERT OR ABORT INTO `themes` (`theme_id`,`theme_account_id`,`theme_group_id`,`theme_category_id`,`color`,`tertiary_color`,`secondary_color`,`logo_file_name`,`logo_file_parent`,`logo_file_download_url`,`logo_file_download_size`,`image_file_name`,`image_file_parent`,`image_file_download_url`,`image_file_download_size`,`background_image_file_name`,`background_image_file_parent`,`background_image_file_download_url`,`background_image_file_download_size`,`is_account_theme`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 20 placeholders in column order: four integer ids, three nullable color strings,
      // three blocks of four for the logo, image and background image, and the account-theme flag
      // last. A null string is bound as SQL NULL instead of being passed to bindString.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final ModusThemeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getCategoryId());
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getTertiaryColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTertiaryColor());
        }
        if (value.getSecondaryColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSecondaryColor());
        }
        // A missing logo writes NULL into all four logo columns, including the size, and the
        // readers treat four NULLs as an absent record, so null reads back as null. A present logo
        // always binds its size as a number. For example, a logo with null name, parent and URL
        // and size 0 reads back as a non-null record whose three strings are null and whose size
        // is 0.
        final FileRecordEntity _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          if (_tmpLogo.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLogo.getName());
          }
          if (_tmpLogo.getParent() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpLogo.getParent());
          }
          if (_tmpLogo.getDownloadUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLogo.getDownloadUrl());
          }
          stmt.bindLong(11, _tmpLogo.getDownloadSize());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        // Same layout as the logo block, moved to indexes 12 to 15. A null image clears all four
        // of its columns.
        final FileRecordEntity _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getName());
          }
          if (_tmpImage.getParent() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getParent());
          }
          if (_tmpImage.getDownloadUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpImage.getDownloadUrl());
          }
          stmt.bindLong(15, _tmpImage.getDownloadSize());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        // Same layout again, on indexes 16 to 19. These are the last embedded columns before the
        // flag.
        final FileRecordEntity _tmpBackground_image = value.getBackground_image();
        if (_tmpBackground_image != null) {
          if (_tmpBackground_image.getName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpBackground_image.getName());
          }
          if (_tmpBackground_image.getParent() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpBackground_image.getParent());
          }
          if (_tmpBackground_image.getDownloadUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpBackground_image.getDownloadUrl());
          }
          stmt.bindLong(19, _tmpBackground_image.getDownloadSize());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // The boolean is stored as 1 or 0. The readers turn any non-zero value back into true, so
        // a stored 2 would also read as true.
        stmt.bindLong(20, value.isAccountTheme() ? 1 : 0);
      }
    };
    // Same column list as the plain insert, differing only in OR REPLACE. A row that clashes with
    // a uniqueness constraint is deleted and the new row is inserted in its place, so the write
    // overwrites every column instead of throwing.
    this.__replaceAdapterOfModusThemeEntity = new EntityInsertionAdapter<ModusThemeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `themes` (`theme_id`,`theme_account_id`,`theme_group_id`,`theme_category_id`,`color`,`tertiary_color`,`secondary_color`,`logo_file_name`,`logo_file_parent`,`logo_file_download_url`,`logo_file_download_size`,`image_file_name`,`image_file_parent`,`image_file_download_url`,`image_file_download_size`,`background_image_file_name`,`background_image_file_parent`,`background_image_file_download_url`,`background_image_file_download_size`,`is_account_theme`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds exactly as the plain insert does, index for index. Any change to one of the three
      // full-row bind methods has to be made to the other two as well, or values land in the wrong
      // columns.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final ModusThemeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getCategoryId());
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getTertiaryColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTertiaryColor());
        }
        if (value.getSecondaryColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSecondaryColor());
        }
        // A null logo here also clears the four logo columns of the replaced row. Values stored
        // for it earlier are not kept.
        final FileRecordEntity _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          if (_tmpLogo.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLogo.getName());
          }
          if (_tmpLogo.getParent() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpLogo.getParent());
          }
          if (_tmpLogo.getDownloadUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLogo.getDownloadUrl());
          }
          stmt.bindLong(11, _tmpLogo.getDownloadSize());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final FileRecordEntity _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getName());
          }
          if (_tmpImage.getParent() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getParent());
          }
          if (_tmpImage.getDownloadUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpImage.getDownloadUrl());
          }
          stmt.bindLong(15, _tmpImage.getDownloadSize());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final FileRecordEntity _tmpBackground_image = value.getBackground_image();
        if (_tmpBackground_image != null) {
          if (_tmpBackground_image.getName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpBackground_image.getName());
          }
          if (_tmpBackground_image.getParent() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpBackground_image.getParent());
          }
          if (_tmpBackground_image.getDownloadUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpBackground_image.getDownloadUrl());
          }
          stmt.bindLong(19, _tmpBackground_image.getDownloadSize());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        stmt.bindLong(20, value.isAccountTheme() ? 1 : 0);
      }
    };
    // Matches on theme_id alone and ignores every other field of the entity passed in. A stale
    // copy with the right id still removes the current row, and an id with no row deletes nothing
    // and does not throw.
    this.__deletionAdapterOfModusThemeEntity = new EntityDeletionOrUpdateAdapter<ModusThemeEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `themes` WHERE `theme_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ModusThemeEntity value) {
        // The id is the only value bound, filling the single WHERE placeholder.
        stmt.bindLong(1, value.getId());
      }
    };
    // OR ABORT means a constraint clash caused by the new values aborts this statement. Through
    // the caller's transaction, it also undoes the rest of the batch.
    this.__updateAdapterOfModusThemeEntity = new EntityDeletionOrUpdateAdapter<ModusThemeEntity>(__db) {
      @Override
      public String createQuery() {
        // There are 21 placeholders: 20 in SET and the last one in WHERE.
        return "UPDATE OR ABORT `themes` SET `theme_id` = ?,`theme_account_id` = ?,`theme_group_id` = ?,`theme_category_id` = ?,`color` = ?,`tertiary_color` = ?,`secondary_color` = ?,`logo_file_name` = ?,`logo_file_parent` = ?,`logo_file_download_url` = ?,`logo_file_download_size` = ?,`image_file_name` = ?,`image_file_parent` = ?,`image_file_download_url` = ?,`image_file_download_size` = ?,`background_image_file_name` = ?,`background_image_file_parent` = ?,`background_image_file_download_url` = ?,`background_image_file_download_size` = ?,`is_account_theme` = ? WHERE `theme_id` = ?";
      }

      // Indexes 1 to 20 repeat the insert layout exactly, and index 21 is the only one added.
      @Override
      public void bind(final SupportSQLiteStatement stmt, final ModusThemeEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getCategoryId());
        if (value.getColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColor());
        }
        if (value.getTertiaryColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTertiaryColor());
        }
        if (value.getSecondaryColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSecondaryColor());
        }
        // On update, a null logo overwrites the stored logo columns with NULL. The row's logo then
        // reads back as null, so clearing a file record is done by passing null.
        final FileRecordEntity _tmpLogo = value.getLogo();
        if (_tmpLogo != null) {
          if (_tmpLogo.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpLogo.getName());
          }
          if (_tmpLogo.getParent() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpLogo.getParent());
          }
          if (_tmpLogo.getDownloadUrl() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpLogo.getDownloadUrl());
          }
          stmt.bindLong(11, _tmpLogo.getDownloadSize());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
        }
        final FileRecordEntity _tmpImage = value.getImage();
        if (_tmpImage != null) {
          if (_tmpImage.getName() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpImage.getName());
          }
          if (_tmpImage.getParent() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpImage.getParent());
          }
          if (_tmpImage.getDownloadUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpImage.getDownloadUrl());
          }
          stmt.bindLong(15, _tmpImage.getDownloadSize());
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
        }
        final FileRecordEntity _tmpBackground_image = value.getBackground_image();
        if (_tmpBackground_image != null) {
          if (_tmpBackground_image.getName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpBackground_image.getName());
          }
          if (_tmpBackground_image.getParent() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpBackground_image.getParent());
          }
          if (_tmpBackground_image.getDownloadUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpBackground_image.getDownloadUrl());
          }
          stmt.bindLong(19, _tmpBackground_image.getDownloadSize());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        stmt.bindLong(20, value.isAccountTheme() ? 1 : 0);
        // Index 21 feeds the WHERE clause with the same id written to theme_id at index 1, so an
        // update never moves a row to a new id. An id with no matching row updates nothing and
        // does not throw.
        stmt.bindLong(21, value.getId());
      }
    };
  }

  // Hands the work to CoroutinesRoom.execute with inTransaction set to true. The explicit begin,
  // mark-successful and end steps mean endTransaction commits only when setTransactionSuccessful
  // was reached. The result is Room's coroutine return value and resolves to Unit.
  @Override
  public Object insert(final ModusThemeEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction opens before the adapter runs, so the insert and its commit are a single
        // unit.
        __db.beginTransaction();
        try {
          __insertionAdapterOfModusThemeEntity.insert(entity);
          // This must come after the adapter call and before endTransaction. If the adapter
          // throws, this line is skipped and endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // This runs on success and on failure alike, so the transaction is always closed and the
          // connection is not left holding it.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every element inside one transaction. Under OR ABORT, if the third of five entities
  // clashes, the two already written are rolled back and the table is left as it was. An empty
  // array writes nothing and commits.
  @Override
  public Object insert(final ModusThemeEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfModusThemeEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Hands the list to the same plain-insert adapter with the same all-or-nothing transaction as
  // the array overload.
  @Override
  public Object insert(final List<? extends ModusThemeEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfModusThemeEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the replace adapter, so an entity whose row already exists overwrites that row instead of
  // throwing. The transaction still rolls back on any other failure from the statement.
  @Override
  public Object insertOrReplace(final ModusThemeEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __replaceAdapterOfModusThemeEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Within one batch, two entities that clash with each other leave only the later one. Each
  // replace removes the row written just before it.
  @Override
  public Object insertOrReplace(final ModusThemeEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __replaceAdapterOfModusThemeEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of the replacing batch, with the same single transaction and the same last-one-wins
  // result for clashing entries.
  @Override
  public Object insertOrReplace(final List<? extends ModusThemeEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __replaceAdapterOfModusThemeEntity.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes by theme_id inside a transaction. The adapter's count of affected rows is not used, so
  // deleting a theme that is not stored completes normally.
  @Override
  public Object delete(final ModusThemeEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfModusThemeEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the delete once per element inside this one transaction. A duplicate entry
  // simply matches zero rows the second time.
  @Override
  public Object delete(final ModusThemeEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfModusThemeEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of the batch delete. A failure on any element rolls back the deletions already made
  // in the batch.
  @Override
  public Object delete(final List<? extends ModusThemeEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfModusThemeEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row keyed by the entity's own id. An entity with no stored row changes nothing
  // and, unlike insertOrReplace, inserts nothing.
  @Override
  public Object update(final ModusThemeEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfModusThemeEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each element inside one transaction. If one element clashes, the elements already
  // updated are restored along with it.
  @Override
  public Object update(final ModusThemeEntity[] entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfModusThemeEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of the batch update, with the same keying and rollback behaviour as the array
  // overload.
  @Override
  public Object update(final List<? extends ModusThemeEntity> entities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfModusThemeEntity.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One-shot read of every theme row, run outside a transaction (inTransaction is false). The
  // CancellationSignal lets a cancelled coroutine interrupt the running query. It returns an empty
  // list, never null, when the table is empty, and row order is whatever SQLite returns, since
  // there is no ORDER BY.
  @Override
  public Object getThemes(final Continuation<? super List<ModusThemeEntity>> $completion) {
    final String _sql = "SELECT * FROM themes";
    // Takes a statement with zero arguments from Room's shared query pool. The finally block below
    // releases it after this single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ModusThemeEntity>>() {
      @Override
      public List<ModusThemeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the column order of SELECT * does not
          // matter. A renamed or missing column throws IllegalArgumentException before any row is
          // read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_account_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_group_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_category_id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTertiaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tertiary_color");
          final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_color");
          final int _cursorIndexOfLogoName = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_name");
          final int _cursorIndexOfLogoParent = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_parent");
          final int _cursorIndexOfLogoDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_download_url");
          final int _cursorIndexOfLogoDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_download_size");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_name");
          final int _cursorIndexOfImageParent = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_parent");
          final int _cursorIndexOfImageDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_download_url");
          final int _cursorIndexOfImageDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_download_size");
          final int _cursorIndexOfBackgroundImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_name");
          final int _cursorIndexOfBackgroundImageParent = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_parent");
          final int _cursorIndexOfBackgroundImageDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_download_url");
          final int _cursorIndexOfBackgroundImageDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_download_size");
          final int _cursorIndexOfIsAccountTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "is_account_theme");
          // getCount sizes the list to the exact number of rows before the loop fills it.
          final List<ModusThemeEntity> _result = new ArrayList<ModusThemeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ModusThemeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAccountId;
            // The account, group and category ids are read with getInt, so they are expected to
            // fit in a Java int. theme_id alone is read as a long.
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpColor;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes a
            // Java null and never goes through getString.
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpTertiaryColor;
            if (_cursor.isNull(_cursorIndexOfTertiaryColor)) {
              _tmpTertiaryColor = null;
            } else {
              _tmpTertiaryColor = _cursor.getString(_cursorIndexOfTertiaryColor);
            }
            final String _tmpSecondaryColor;
            if (_cursor.isNull(_cursorIndexOfSecondaryColor)) {
              _tmpSecondaryColor = null;
            } else {
              _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            }
            final FileRecordEntity _tmpLogo;
            // The logo is rebuilt only when at least one of its four columns is non-NULL. For
            // example, a row with only logo_file_download_size = 2048 yields a record with null
            // name, parent and URL and size 2048. Four NULLs yield a null logo.
            if (!(_cursor.isNull(_cursorIndexOfLogoName) && _cursor.isNull(_cursorIndexOfLogoParent) && _cursor.isNull(_cursorIndexOfLogoDownloadUrl) && _cursor.isNull(_cursorIndexOfLogoDownloadSize))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfLogoName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfLogoName);
              }
              final String _tmpParent;
              if (_cursor.isNull(_cursorIndexOfLogoParent)) {
                _tmpParent = null;
              } else {
                _tmpParent = _cursor.getString(_cursorIndexOfLogoParent);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfLogoDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfLogoDownloadUrl);
              }
              final long _tmpDownloadSize;
              // The size is read without a NULL check. It is reached only when some logo column is
              // set, so a NULL size beside a set name is read through getLong as whatever number
              // the cursor returns for NULL.
              _tmpDownloadSize = _cursor.getLong(_cursorIndexOfLogoDownloadSize);
              _tmpLogo = new FileRecordEntity(_tmpName,_tmpParent,_tmpDownloadUrl,_tmpDownloadSize);
            } else {
              _tmpLogo = null;
            }
            final FileRecordEntity _tmpImage;
            // The image block follows the same all-four-NULL rule, using its own four columns.
            if (!(_cursor.isNull(_cursorIndexOfImageName) && _cursor.isNull(_cursorIndexOfImageParent) && _cursor.isNull(_cursorIndexOfImageDownloadUrl) && _cursor.isNull(_cursorIndexOfImageDownloadSize))) {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpParent_1;
              if (_cursor.isNull(_cursorIndexOfImageParent)) {
                _tmpParent_1 = null;
              } else {
                _tmpParent_1 = _cursor.getString(_cursorIndexOfImageParent);
              }
              final String _tmpDownloadUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageDownloadUrl)) {
                _tmpDownloadUrl_1 = null;
              } else {
                _tmpDownloadUrl_1 = _cursor.getString(_cursorIndexOfImageDownloadUrl);
              }
              final long _tmpDownloadSize_1;
              _tmpDownloadSize_1 = _cursor.getLong(_cursorIndexOfImageDownloadSize);
              _tmpImage = new FileRecordEntity(_tmpName_1,_tmpParent_1,_tmpDownloadUrl_1,_tmpDownloadSize_1);
            } else {
              _tmpImage = null;
            }
            final FileRecordEntity _tmpBackground_image;
            // The background block follows the same rule. A row can therefore have any mix of
            // present and absent file records.
            if (!(_cursor.isNull(_cursorIndexOfBackgroundImageName) && _cursor.isNull(_cursorIndexOfBackgroundImageParent) && _cursor.isNull(_cursorIndexOfBackgroundImageDownloadUrl) && _cursor.isNull(_cursorIndexOfBackgroundImageDownloadSize))) {
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfBackgroundImageName);
              }
              final String _tmpParent_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageParent)) {
                _tmpParent_2 = null;
              } else {
                _tmpParent_2 = _cursor.getString(_cursorIndexOfBackgroundImageParent);
              }
              final String _tmpDownloadUrl_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageDownloadUrl)) {
                _tmpDownloadUrl_2 = null;
              } else {
                _tmpDownloadUrl_2 = _cursor.getString(_cursorIndexOfBackgroundImageDownloadUrl);
              }
              final long _tmpDownloadSize_2;
              _tmpDownloadSize_2 = _cursor.getLong(_cursorIndexOfBackgroundImageDownloadSize);
              _tmpBackground_image = new FileRecordEntity(_tmpName_2,_tmpParent_2,_tmpDownloadUrl_2,_tmpDownloadSize_2);
            } else {
              _tmpBackground_image = null;
            }
            // Any non-zero integer in the flag column maps to true, and only 0 maps to false.
            final boolean _tmpIsAccountTheme = _cursor.getInt(_cursorIndexOfIsAccountTheme) != 0;
            // The constructor arguments follow the column order: ids, colors, the three file
            // records, then the flag.
            _item = new ModusThemeEntity(_tmpId,_tmpAccountId,_tmpGroupId,_tmpCategoryId,_tmpColor,_tmpTertiaryColor,_tmpSecondaryColor,_tmpLogo,_tmpImage,_tmpBackground_image,_tmpIsAccountTheme);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool, and both happen even
          // when mapping throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Watches the account's own theme: only rows for that account with is_account_theme = 1 qualify.
  // The Flow runs the query at the start and again when Room reports the themes table changed, and
  // it emits the first match or null. If several rows match, which one comes first is left to
  // SQLite, since there is no ORDER BY.
  @Override
  public Flow<ModusThemeEntity> getThemeForAccount(final int accountId) {
    final String _sql = "SELECT * FROM themes WHERE theme_account_id = ? AND is_account_theme = 1 LIMIT 1";
    // The statement is bound once here and reused by every re-run of the Flow, so it cannot be
    // released after each run. It is released in finalize instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    // The table list names only themes, so writes to other tables do not trigger a re-run. With
    // inTransaction false, each emission is a plain read.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"themes"}, new Callable<ModusThemeEntity>() {
      @Override
      public ModusThemeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_account_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_group_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_category_id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTertiaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tertiary_color");
          final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_color");
          final int _cursorIndexOfLogoName = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_name");
          final int _cursorIndexOfLogoParent = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_parent");
          final int _cursorIndexOfLogoDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_download_url");
          final int _cursorIndexOfLogoDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_download_size");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_name");
          final int _cursorIndexOfImageParent = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_parent");
          final int _cursorIndexOfImageDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_download_url");
          final int _cursorIndexOfImageDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_download_size");
          final int _cursorIndexOfBackgroundImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_name");
          final int _cursorIndexOfBackgroundImageParent = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_parent");
          final int _cursorIndexOfBackgroundImageDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_download_url");
          final int _cursorIndexOfBackgroundImageDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_download_size");
          final int _cursorIndexOfIsAccountTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "is_account_theme");
          final ModusThemeEntity _result;
          // When moveToFirst returns false, no row qualifies, and the result is a null emission
          // rather than an exception. Collectors must therefore accept null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpTertiaryColor;
            if (_cursor.isNull(_cursorIndexOfTertiaryColor)) {
              _tmpTertiaryColor = null;
            } else {
              _tmpTertiaryColor = _cursor.getString(_cursorIndexOfTertiaryColor);
            }
            final String _tmpSecondaryColor;
            if (_cursor.isNull(_cursorIndexOfSecondaryColor)) {
              _tmpSecondaryColor = null;
            } else {
              _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            }
            final FileRecordEntity _tmpLogo;
            if (!(_cursor.isNull(_cursorIndexOfLogoName) && _cursor.isNull(_cursorIndexOfLogoParent) && _cursor.isNull(_cursorIndexOfLogoDownloadUrl) && _cursor.isNull(_cursorIndexOfLogoDownloadSize))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfLogoName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfLogoName);
              }
              final String _tmpParent;
              if (_cursor.isNull(_cursorIndexOfLogoParent)) {
                _tmpParent = null;
              } else {
                _tmpParent = _cursor.getString(_cursorIndexOfLogoParent);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfLogoDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfLogoDownloadUrl);
              }
              final long _tmpDownloadSize;
              _tmpDownloadSize = _cursor.getLong(_cursorIndexOfLogoDownloadSize);
              _tmpLogo = new FileRecordEntity(_tmpName,_tmpParent,_tmpDownloadUrl,_tmpDownloadSize);
            } else {
              _tmpLogo = null;
            }
            final FileRecordEntity _tmpImage;
            if (!(_cursor.isNull(_cursorIndexOfImageName) && _cursor.isNull(_cursorIndexOfImageParent) && _cursor.isNull(_cursorIndexOfImageDownloadUrl) && _cursor.isNull(_cursorIndexOfImageDownloadSize))) {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpParent_1;
              if (_cursor.isNull(_cursorIndexOfImageParent)) {
                _tmpParent_1 = null;
              } else {
                _tmpParent_1 = _cursor.getString(_cursorIndexOfImageParent);
              }
              final String _tmpDownloadUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageDownloadUrl)) {
                _tmpDownloadUrl_1 = null;
              } else {
                _tmpDownloadUrl_1 = _cursor.getString(_cursorIndexOfImageDownloadUrl);
              }
              final long _tmpDownloadSize_1;
              _tmpDownloadSize_1 = _cursor.getLong(_cursorIndexOfImageDownloadSize);
              _tmpImage = new FileRecordEntity(_tmpName_1,_tmpParent_1,_tmpDownloadUrl_1,_tmpDownloadSize_1);
            } else {
              _tmpImage = null;
            }
            final FileRecordEntity _tmpBackground_image;
            if (!(_cursor.isNull(_cursorIndexOfBackgroundImageName) && _cursor.isNull(_cursorIndexOfBackgroundImageParent) && _cursor.isNull(_cursorIndexOfBackgroundImageDownloadUrl) && _cursor.isNull(_cursorIndexOfBackgroundImageDownloadSize))) {
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfBackgroundImageName);
              }
              final String _tmpParent_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageParent)) {
                _tmpParent_2 = null;
              } else {
                _tmpParent_2 = _cursor.getString(_cursorIndexOfBackgroundImageParent);
              }
              final String _tmpDownloadUrl_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageDownloadUrl)) {
                _tmpDownloadUrl_2 = null;
              } else {
                _tmpDownloadUrl_2 = _cursor.getString(_cursorIndexOfBackgroundImageDownloadUrl);
              }
              final long _tmpDownloadSize_2;
              _tmpDownloadSize_2 = _cursor.getLong(_cursorIndexOfBackgroundImageDownloadSize);
              _tmpBackground_image = new FileRecordEntity(_tmpName_2,_tmpParent_2,_tmpDownloadUrl_2,_tmpDownloadSize_2);
            } else {
              _tmpBackground_image = null;
            }
            final boolean _tmpIsAccountTheme = _cursor.getInt(_cursorIndexOfIsAccountTheme) != 0;
            _result = new ModusThemeEntity(_tmpId,_tmpAccountId,_tmpGroupId,_tmpCategoryId,_tmpColor,_tmpTertiaryColor,_tmpSecondaryColor,_tmpLogo,_tmpImage,_tmpBackground_image,_tmpIsAccountTheme);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run. The bound statement stays alive for the next
          // re-query.
          _cursor.close();
        }
      }

      // Puts the pooled statement back once the garbage collector finalizes this Callable. The
      // statement therefore lives as long as the Flow that holds the Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same observe-and-map path as getThemeForAccount, but every row with that group id qualifies,
  // whatever its is_account_theme value. A row marked as an account theme can therefore be emitted
  // here.
  @Override
  public Flow<ModusThemeEntity> getThemeForGroup(final int groupId) {
    final String _sql = "SELECT * FROM themes WHERE theme_group_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The group id is bound as a long into the only placeholder. An int argument widens without
    // loss.
    _statement.bindLong(_argIndex, groupId);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"themes"}, new Callable<ModusThemeEntity>() {
      @Override
      public ModusThemeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_id");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_account_id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_group_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_category_id");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfTertiaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tertiary_color");
          final int _cursorIndexOfSecondaryColor = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary_color");
          final int _cursorIndexOfLogoName = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_name");
          final int _cursorIndexOfLogoParent = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_parent");
          final int _cursorIndexOfLogoDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_download_url");
          final int _cursorIndexOfLogoDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_file_download_size");
          final int _cursorIndexOfImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_name");
          final int _cursorIndexOfImageParent = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_parent");
          final int _cursorIndexOfImageDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_download_url");
          final int _cursorIndexOfImageDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "image_file_download_size");
          final int _cursorIndexOfBackgroundImageName = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_name");
          final int _cursorIndexOfBackgroundImageParent = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_parent");
          final int _cursorIndexOfBackgroundImageDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_download_url");
          final int _cursorIndexOfBackgroundImageDownloadSize = CursorUtil.getColumnIndexOrThrow(_cursor, "background_image_file_download_size");
          final int _cursorIndexOfIsAccountTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "is_account_theme");
          final ModusThemeEntity _result;
          // The first row of the LIMIT 1 result is mapped, or null is emitted when the group has
          // no theme.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpTertiaryColor;
            if (_cursor.isNull(_cursorIndexOfTertiaryColor)) {
              _tmpTertiaryColor = null;
            } else {
              _tmpTertiaryColor = _cursor.getString(_cursorIndexOfTertiaryColor);
            }
            final String _tmpSecondaryColor;
            if (_cursor.isNull(_cursorIndexOfSecondaryColor)) {
              _tmpSecondaryColor = null;
            } else {
              _tmpSecondaryColor = _cursor.getString(_cursorIndexOfSecondaryColor);
            }
            final FileRecordEntity _tmpLogo;
            if (!(_cursor.isNull(_cursorIndexOfLogoName) && _cursor.isNull(_cursorIndexOfLogoParent) && _cursor.isNull(_cursorIndexOfLogoDownloadUrl) && _cursor.isNull(_cursorIndexOfLogoDownloadSize))) {
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfLogoName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfLogoName);
              }
              final String _tmpParent;
              if (_cursor.isNull(_cursorIndexOfLogoParent)) {
                _tmpParent = null;
              } else {
                _tmpParent = _cursor.getString(_cursorIndexOfLogoParent);
              }
              final String _tmpDownloadUrl;
              if (_cursor.isNull(_cursorIndexOfLogoDownloadUrl)) {
                _tmpDownloadUrl = null;
              } else {
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfLogoDownloadUrl);
              }
              final long _tmpDownloadSize;
              _tmpDownloadSize = _cursor.getLong(_cursorIndexOfLogoDownloadSize);
              _tmpLogo = new FileRecordEntity(_tmpName,_tmpParent,_tmpDownloadUrl,_tmpDownloadSize);
            } else {
              _tmpLogo = null;
            }
            final FileRecordEntity _tmpImage;
            if (!(_cursor.isNull(_cursorIndexOfImageName) && _cursor.isNull(_cursorIndexOfImageParent) && _cursor.isNull(_cursorIndexOfImageDownloadUrl) && _cursor.isNull(_cursorIndexOfImageDownloadSize))) {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfImageName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfImageName);
              }
              final String _tmpParent_1;
              if (_cursor.isNull(_cursorIndexOfImageParent)) {
                _tmpParent_1 = null;
              } else {
                _tmpParent_1 = _cursor.getString(_cursorIndexOfImageParent);
              }
              final String _tmpDownloadUrl_1;
              if (_cursor.isNull(_cursorIndexOfImageDownloadUrl)) {
                _tmpDownloadUrl_1 = null;
              } else {
                _tmpDownloadUrl_1 = _cursor.getString(_cursorIndexOfImageDownloadUrl);
              }
              final long _tmpDownloadSize_1;
              _tmpDownloadSize_1 = _cursor.getLong(_cursorIndexOfImageDownloadSize);
              _tmpImage = new FileRecordEntity(_tmpName_1,_tmpParent_1,_tmpDownloadUrl_1,_tmpDownloadSize_1);
            } else {
              _tmpImage = null;
            }
            final FileRecordEntity _tmpBackground_image;
            if (!(_cursor.isNull(_cursorIndexOfBackgroundImageName) && _cursor.isNull(_cursorIndexOfBackgroundImageParent) && _cursor.isNull(_cursorIndexOfBackgroundImageDownloadUrl) && _cursor.isNull(_cursorIndexOfBackgroundImageDownloadSize))) {
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfBackgroundImageName);
              }
              final String _tmpParent_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageParent)) {
                _tmpParent_2 = null;
              } else {
                _tmpParent_2 = _cursor.getString(_cursorIndexOfBackgroundImageParent);
              }
              final String _tmpDownloadUrl_2;
              if (_cursor.isNull(_cursorIndexOfBackgroundImageDownloadUrl)) {
                _tmpDownloadUrl_2 = null;
              } else {
                _tmpDownloadUrl_2 = _cursor.getString(_cursorIndexOfBackgroundImageDownloadUrl);
              }
              final long _tmpDownloadSize_2;
              _tmpDownloadSize_2 = _cursor.getLong(_cursorIndexOfBackgroundImageDownloadSize);
              _tmpBackground_image = new FileRecordEntity(_tmpName_2,_tmpParent_2,_tmpDownloadUrl_2,_tmpDownloadSize_2);
            } else {
              _tmpBackground_image = null;
            }
            // The flag is decoded the same way as in the other readers, so a group's theme reports
            // whether it is also an account theme.
            final boolean _tmpIsAccountTheme = _cursor.getInt(_cursorIndexOfIsAccountTheme) != 0;
            _result = new ModusThemeEntity(_tmpId,_tmpAccountId,_tmpGroupId,_tmpCategoryId,_tmpColor,_tmpTertiaryColor,_tmpSecondaryColor,_tmpLogo,_tmpImage,_tmpBackground_image,_tmpIsAccountTheme);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is released by finalize below once the
          // Flow no longer holds this Callable.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every theme whose id is not in validIds, as one blocking statement on the calling
  // thread rather than a suspend call. Example: with stored ids 1, 2 and 3 and validIds [2, 5], it
  // builds NOT IN (?,?), binds 2 and 5, and removes rows 1 and 3.
  @Override
  public void purgeThemes(final List<Long> validIds) {
    // Room throws here if this blocking call comes from a coroutine context inherited from a
    // suspending Room transaction while off that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM themes WHERE theme_id NOT IN (");
    // There is one placeholder per list element. An empty list gives NOT IN (), which SQLite
    // accepts and which holds for every row, so every theme is deleted. The list length must also
    // stay within SQLite's limit on bound parameters.
    final int _inputSize = validIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because the number of placeholders depends on the
    // list size, so it cannot be built once like the adapters.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : validIds) {
      // A null element binds SQL NULL. Under SQL's three-valued logic, NOT IN over a list
      // containing NULL is never true, so such a call deletes no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Compiling and binding happen before the transaction opens, and only execution sits inside
    // it. endTransaction in finally rolls the delete back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and that count is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Reports that this DAO needs no type converters: every column maps directly to an SQLite
  // integer or text value.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
