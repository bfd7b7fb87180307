/*
 * Implements LanguageLabelDao on a RoomDatabase for rows of the language_labels table, which are
 * matched by language_id and locale_key. The constructor builds four statement adapters once; each
 * binds an entity's fields to fixed SQL for a plain insert, an insert-or-replace, a delete or an
 * update. Each suspending write method wraps one adapter call in its own transaction and runs it
 * through CoroutinesRoom.execute. The read returns a Flow that re-runs a SELECT whenever Room
 * reports that language_labels changed, and maps cursor rows back to entities.
 * purgeLanguageLabelsById instead runs a blocking DELETE whose placeholder list is sized to its
 * input.
 */
package com.melnelix.data.impl.local.db.daos;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnelix.data.impl.local.db.entities.LanguageLabelEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageLabelDao_Impl implements LanguageLabelDao {
  // Every adapter and method shares this database, and its transactions wrap every write below.
  private final RoomDatabase db;

  // INSERT OR ABORT makes a constraint conflict fail the statement with an exception. The caller's
  // transaction is then never marked successful, so earlier rows of the same batch roll back too.
  private final EntityInsertionAdapter<LanguageLabelEntity> insertionAdapterOfLanguageLabelEntity;

  // With INSERT OR REPLACE, SQLite deletes any row that conflicts with a unique or primary key
  // constraint, then inserts the new row, so a repeated write overwrites the row instead of
  // failing.
  private final EntityInsertionAdapter<LanguageLabelEntity> insertOrReplaceAdapterOfLanguageLabelEntity;

  // Binds only the two key columns, so the entity's value plays no part in which row is deleted.
  private final EntityDeletionOrUpdateAdapter<LanguageLabelEntity> deletionAdapterOfLanguageLabelEntity;

  // Its WHERE clause matches on the entity's own key, so this cannot move a row to a different
  // language_id or locale_key.
  private final EntityDeletionOrUpdateAdapter<LanguageLabelEntity> updateAdapterOfLanguageLabelEntity;

  public LanguageLabelDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfLanguageLabelEntity = new EntityInsertionAdapter<LanguageLabelEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageLabelEntity value) {
        // Parameter positions 1 to 3 follow the column order in createQuery. Null strings are
        // bound as SQL NULL because bindString is not given null.
        stmt.bindLong(1, value.getLanguageId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `language_labels` (`language_id`,`locale_key`,`value`) VALUES (?,?,?)";
      }
    };
    this.insertOrReplaceAdapterOfLanguageLabelEntity = new EntityInsertionAdapter<LanguageLabelEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageLabelEntity value) {
        stmt.bindLong(1, value.getLanguageId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `language_labels` (`language_id`,`locale_key`,`value`) VALUES (?,?,?)";
      }
    };
    this.deletionAdapterOfLanguageLabelEntity = new EntityDeletionOrUpdateAdapter<LanguageLabelEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageLabelEntity value) {
        // Only two parameters are bound. Since SQL's `locale_key = NULL` is never true, an entity
        // with a null key deletes nothing.
        stmt.bindLong(1, value.getLanguageId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `language_labels` WHERE `language_id` = ? AND `locale_key` = ?";
      }
    };
    this.updateAdapterOfLanguageLabelEntity = new EntityDeletionOrUpdateAdapter<LanguageLabelEntity>(__db) {
      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageLabelEntity value) {
        // Parameters 1 to 3 fill the SET clause and 4 to 5 fill the WHERE clause, all from the
        // same entity. For example, (7, "title", "Hi") rewrites language_id 7 and key "title" to
        // themselves and sets value to "Hi". If no row matches, nothing changes and no error is
        // raised.
        stmt.bindLong(1, value.getLanguageId());
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        stmt.bindLong(4, value.getLanguageId());
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `language_labels` SET `language_id` = ?,`locale_key` = ?,`value` = ? WHERE `language_id` = ? AND `locale_key` = ?";
      }
    };
  }

  // The Object return type and Continuation parameter are the Java form of a Kotlin suspend
  // function. Passing true tells CoroutinesRoom that the callable opens a transaction.
  @Override
  public Object insert(final LanguageLabelEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order matters: if the adapter throws, setTransactionSuccessful is skipped, and
        // endTransaction in the finally block rolls the work back.
        db.beginTransaction();
        try {
          insertionAdapterOfLanguageLabelEntity.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // All rows of the array go in under one transaction, so one conflicting row undoes the whole
  // batch.
  @Override
  public Object insert(final LanguageLabelEntity[] entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfLanguageLabelEntity.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Behaves like the array overload: one transaction, all rows or none.
  @Override
  public Object insert(final List<? extends LanguageLabelEntity> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfLanguageLabelEntity.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Unlike insert, a key conflict replaces the stored row instead of throwing.
  @Override
  public Object insertOrReplace(final LanguageLabelEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertOrReplaceAdapterOfLanguageLabelEntity.insert(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Every replacement in the array commits together or not at all.
  @Override
  public Object insertOrReplace(final LanguageLabelEntity[] entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertOrReplaceAdapterOfLanguageLabelEntity.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Behaves like the array overload, with one transaction for the whole list.
  @Override
  public Object insertOrReplace(final List<? extends LanguageLabelEntity> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertOrReplaceAdapterOfLanguageLabelEntity.insert(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // handle reports how many rows it affected, but that count is discarded, so deleting a missing
  // row completes without error.
  @Override
  public Object delete(final LanguageLabelEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfLanguageLabelEntity.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // handleMultiple runs the delete statement once per element inside the single surrounding
  // transaction.
  @Override
  public Object delete(final LanguageLabelEntity[] entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfLanguageLabelEntity.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Behaves like the array overload, over the list's elements.
  @Override
  public Object delete(final List<? extends LanguageLabelEntity> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          deletionAdapterOfLanguageLabelEntity.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Rows are matched by key only, so a changed value is written but a changed key finds no row.
  @Override
  public Object update(final LanguageLabelEntity entity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfLanguageLabelEntity.handle(entity);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Each element updates its own matching row, and all of them commit together.
  @Override
  public Object update(final LanguageLabelEntity[] entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfLanguageLabelEntity.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // Behaves like the array overload, over the list's elements.
  @Override
  public Object update(final List<? extends LanguageLabelEntity> entities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          updateAdapterOfLanguageLabelEntity.handleMultiple(entities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  // The query is acquired and bound once, when this method is called, and the Flow then reuses it
  // on every re-query. Any write to language_labels, even for another language_id, triggers a
  // re-run, because invalidation is tracked per table.
  @Override
  public Flow<List<LanguageLabelEntity>> getLanguageLabelsForLanguageFlow(final int languageId) {
    final String _sql = "SELECT * FROM language_labels WHERE language_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, languageId);
    return CoroutinesRoom.createFlow(db, false, new String[] {"language_labels"}, new Callable<List<LanguageLabelEntity>>() {
      @Override
      public List<LanguageLabelEntity> call() throws Exception {
        // Passing false skips copying the cursor into memory, and no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by name on every run, so the order of SELECT * does not matter.
          // A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "locale_key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // The row count is used only as the list's starting capacity.
          final List<LanguageLabelEntity> _result = new ArrayList<LanguageLabelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageLabelEntity _item;
            final int _tmpLanguageId;
            _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
            final String _tmpKey;
            // NULL key and value columns become Java null, which mirrors how the adapters bind
            // them.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfValue);
            }
            _item = new LanguageLabelEntity(_tmpLanguageId,_tmpKey,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query stays in use for as long as the Flow may re-run it, and goes back to
      // RoomSQLiteQuery's pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // This is a blocking call with no coroutine wrapper, so it runs on the caller's thread.
  @Override
  public void purgeLanguageLabelsById(final List<Integer> languageIds) {
    // Throws if the calling thread is inside a suspending Room transaction, where a blocking call
    // could deadlock.
    db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // NOT IN keeps the labels of the listed ids and deletes all others. For example, [1, 2] builds
    // "... NOT IN (?,?)", which removes rows for id 3 but keeps ids 1 and 2. An empty list yields
    // "NOT IN ()", which SQLite treats as always true, so every row is deleted.
    _stringBuilder.append("DELETE FROM language_labels WHERE language_id NOT IN (");
    final int _inputSize = languageIds.size();
    // Appends one "?" per id, separated by commas, so the SQL text changes with the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : languageIds) {
      // A null id is bound as SQL NULL. Under SQL's NOT IN rules, that makes the test NULL for
      // every unlisted id, so no row is deleted at all.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The single DELETE is wrapped in a transaction so it commits atomically, and a failure rolls
    // it back.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The entity holds only int and String fields, so no type converters are needed and the list is
  // empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
