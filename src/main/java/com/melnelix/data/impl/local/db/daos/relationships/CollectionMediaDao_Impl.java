/*
 * Stores and reads rows of collection_media_cross_refs, each linking a collection UUID to an
 * integer media id with an integer sort value. The constructor builds four statement adapters on
 * one RoomDatabase, and every call reuses them. Each write method runs one adapter inside its own
 * transaction through CoroutinesRoom.execute and completes with Unit. Each read method binds a
 * RoomSQLiteQuery, walks the cursor and maps each row into a CollectionMediaCrossRef. UUIDs go to
 * and from blobs through UUIDUtil in both directions, and a null UUID becomes SQL NULL.
 */
package com.melnelix.data.impl.local.db.daos.relationships;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.util.UUIDUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melnelix.data.impl.local.db.entities.relationships.CollectionMediaCrossRef;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "rawtypes", "this-escape"})
public final class CollectionMediaDao_Impl implements CollectionMediaDao {
  // Every adapter, transaction and query in this class runs against this database.
  private final RoomDatabase db;

  // Used by insert: with OR ABORT, a constraint conflict makes the statement throw, so the
  // caller's transaction never reaches setTransactionSuccessful and rolls back.
  private final EntityInsertionAdapter<CollectionMediaCrossRef> __insertionAdapterOfCollectionMediaCrossRef;

  // Used by insertOrReplace: with OR REPLACE, SQLite deletes any row that conflicts with the new
  // one and then inserts it, so existing rows are overwritten rather than rejected.
  private final EntityInsertionAdapter<CollectionMediaCrossRef> __insertionAdapterOfCollectionMediaCrossRef_1;

  // Matches rows by collection_id and media_id only, so the entity's sort value plays no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<CollectionMediaCrossRef> __deletionAdapterOfCollectionMediaCrossRef;

  // Binds the SET values and the WHERE values from the same entity, so the two id columns are
  // rewritten to the values they already hold and only sort actually changes. Moving a link to
  // another collection or media id therefore needs a delete plus an insert.
  private final EntityDeletionOrUpdateAdapter<CollectionMediaCrossRef> __updateAdapterOfCollectionMediaCrossRef;

  public CollectionMediaDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCollectionMediaCrossRef = new EntityInsertionAdapter<CollectionMediaCrossRef>(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `collection_media_cross_refs` (`collection_id`,`media_id`,`sort`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CollectionMediaCrossRef entity) {
        // A null collection id is bound as NULL; any other value is converted to a blob, which is
        // the form every query here compares against.
        if (entity.getCollectionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getCollectionId()));
        }
        // The int ids and sort are widened to long because SQLite binds every integer as a 64-bit
        // value.
        statement.bindLong(2, entity.getMediaId());
        statement.bindLong(3, entity.getSort());
      }
    };
    this.__insertionAdapterOfCollectionMediaCrossRef_1 = new EntityInsertionAdapter<CollectionMediaCrossRef>(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `collection_media_cross_refs` (`collection_id`,`media_id`,`sort`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CollectionMediaCrossRef entity) {
        if (entity.getCollectionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getCollectionId()));
        }
        statement.bindLong(2, entity.getMediaId());
        statement.bindLong(3, entity.getSort());
      }
    };
    this.__deletionAdapterOfCollectionMediaCrossRef = new EntityDeletionOrUpdateAdapter<CollectionMediaCrossRef>(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `collection_media_cross_refs` WHERE `collection_id` = ? AND `media_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CollectionMediaCrossRef entity) {
        // If the id is null, the WHERE clause becomes `collection_id = NULL`, which is never true
        // in SQL, so such an entity deletes nothing.
        if (entity.getCollectionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getCollectionId()));
        }
        statement.bindLong(2, entity.getMediaId());
      }
    };
    this.__updateAdapterOfCollectionMediaCrossRef = new EntityDeletionOrUpdateAdapter<CollectionMediaCrossRef>(db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `collection_media_cross_refs` SET `collection_id` = ?,`media_id` = ?,`sort` = ? WHERE `collection_id` = ? AND `media_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CollectionMediaCrossRef entity) {
        // Positions 1 to 3 fill the SET list and positions 4 and 5 fill the WHERE clause, matching
        // the order of the placeholders in the UPDATE text.
        if (entity.getCollectionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindBlob(1, UUIDUtil.convertUUIDToByte(entity.getCollectionId()));
        }
        statement.bindLong(2, entity.getMediaId());
        statement.bindLong(3, entity.getSort());
        // The same null handling as the SET value: a null id yields `collection_id = NULL` in the
        // WHERE clause, so no row is updated.
        if (entity.getCollectionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindBlob(4, UUIDUtil.convertUUIDToByte(entity.getCollectionId()));
        }
        statement.bindLong(5, entity.getMediaId());
      }
    };
  }

  // Suspends until the row is written. The true flag asks CoroutinesRoom to run the work in a
  // transaction context, and the explicit begin and end calls below nest inside it.
  @Override
  public Object insert(final CollectionMediaCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction is marked successful only after the insert returns. If the insert
        // throws, endTransaction in the finally block rolls the transaction back and the exception
        // reaches the caller.
        db.beginTransaction();
        try {
          __insertionAdapterOfCollectionMediaCrossRef.insert(crossRef);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every element is inserted inside one transaction. A single conflict aborts the whole batch, so
  // either all rows land or none do. An empty array inserts nothing and still commits.
  @Override
  public Object insert(final CollectionMediaCrossRef[] crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCollectionMediaCrossRef.insert(crossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like the array overload. The adapter walks the list in iteration order within one
  // transaction.
  @Override
  public Object insert(final List<? extends CollectionMediaCrossRef> crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCollectionMediaCrossRef.insert(crossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the REPLACE adapter, so a row that clashes on a unique or key constraint is replaced
  // instead of raising an error.
  @Override
  public Object insertOrReplace(final CollectionMediaCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCollectionMediaCrossRef_1.insert(crossRef);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every element goes through REPLACE inside one transaction. If the batch repeats a key, the
  // later element wins because it replaces the earlier one.
  @Override
  public Object insertOrReplace(final CollectionMediaCrossRef[] crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCollectionMediaCrossRef_1.insert(crossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like the array overload, with rows written in the list's iteration order.
  @Override
  public Object insertOrReplace(final List<? extends CollectionMediaCrossRef> crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfCollectionMediaCrossRef_1.insert(crossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // handle returns the number of affected rows, but that count is dropped here, so a delete that
  // matches nothing completes silently.
  @Override
  public Object delete(final CollectionMediaCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfCollectionMediaCrossRef.handle(crossRef);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the delete once per element inside one transaction, and elements that
  // match no row are simply skipped.
  @Override
  public Object delete(final CollectionMediaCrossRef[] crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfCollectionMediaCrossRef.handleMultiple(crossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like the array overload: a single transaction, and per-element misses are ignored.
  @Override
  public Object delete(final List<? extends CollectionMediaCrossRef> crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfCollectionMediaCrossRef.handleMultiple(crossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Only the sort column is effectively changed, because the SET and WHERE ids come from the same
  // entity. An entity with no matching row updates nothing and does not fail.
  @Override
  public Object update(final CollectionMediaCrossRef crossRef,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfCollectionMediaCrossRef.handle(crossRef);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Each element is updated in turn inside one transaction. An exception from any element rolls
  // back the updates already made in the batch.
  @Override
  public Object update(final CollectionMediaCrossRef[] crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfCollectionMediaCrossRef.handleMultiple(crossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Works like the array overload for a list.
  @Override
  public Object update(final List<? extends CollectionMediaCrossRef> crossRefs,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __updateAdapterOfCollectionMediaCrossRef.handleMultiple(crossRefs);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads the whole table. The false flag means no transaction is opened, and the cancellation
  // signal lets a cancelled coroutine abort the query.
  @Override
  public Object getAllCollectionMediaCrossRefs(
      final Continuation<? super List<CollectionMediaCrossRef>> $completion) {
    final String _sql = "SELECT * FROM collection_media_cross_refs";
    // Acquire takes a pooled statement sized for zero arguments. It must be released after use,
    // which the finally block in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionMediaCrossRef>>() {
      @Override
      @NonNull
      public List<CollectionMediaCrossRef> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // The column positions are looked up by name once, before the loop, because SELECT *
          // fixes no order. A missing column throws before any row is read.
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The list is presized to the cursor's row count, and an empty table gives an empty list
          // rather than null.
          final List<CollectionMediaCrossRef> _result = new ArrayList<CollectionMediaCrossRef>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectionMediaCrossRef _item;
            final UUID _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              // The blob is turned back into a UUID, reversing the conversion the adapters apply
              // on write.
              _tmpCollectionId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfCollectionId));
            }
            final int _tmpMediaId;
            // Media id and sort are read as int, so values stored outside the int range would not
            // round-trip unchanged.
            _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new CollectionMediaCrossRef(_tmpCollectionId,_tmpMediaId,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled statement is returned on every path, including
          // when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns only the links for one collection. A null collectionId binds NULL, and since
  // `collection_id = NULL` is never true the result is an empty list.
  @Override
  public Object getCollectionMediaCrossRefs(final UUID collectionId,
      final Continuation<? super List<CollectionMediaCrossRef>> $completion) {
    final String _sql = "SELECT * FROM collection_media_cross_refs WHERE collection_id = ?";
    // The statement is acquired with one argument slot, which matches the single placeholder in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (collectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(collectionId));
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionMediaCrossRef>>() {
      @Override
      @NonNull
      public List<CollectionMediaCrossRef> call() throws Exception {
        // Once the statement is bound, the read path is the same row mapping as
        // getAllCollectionMediaCrossRefs.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<CollectionMediaCrossRef> _result = new ArrayList<CollectionMediaCrossRef>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectionMediaCrossRef _item;
            final UUID _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfCollectionId));
            }
            final int _tmpMediaId;
            _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new CollectionMediaCrossRef(_tmpCollectionId,_tmpMediaId,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the rows whose collection id is in collectionIds and whose media id is in mediaIds,
  // which is the cross product of both filters and not a matching of pairs by position.
  @Override
  public Object getCollectionMediaCrossRefs(final List<UUID> collectionIds,
      final List<Integer> mediaIds,
      final Continuation<? super List<CollectionMediaCrossRef>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM collection_media_cross_refs");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE collection_id IN (");
    final int _inputSize = collectionIds.size();
    // One placeholder is appended per element. For example, 2 collection ids and 3 media ids give
    // "IN (?,?)" and "IN (?,?,?)". An empty list gives "IN ()", which SQLite treats as false, so
    // the query returns no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND media_id IN (");
    final int _inputSize_1 = mediaIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The statement is sized to the total number of placeholders. In the example above that is 2 +
    // 3 = 5 argument slots.
    final int _argCount = 0 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Collection ids fill positions 1 through the size of collectionIds. A null element binds
    // NULL, which never matches inside IN.
    for (UUID _item : collectionIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindBlob(_argIndex, UUIDUtil.convertUUIDToByte(_item));
      }
      _argIndex++;
    }
    // Media ids start right after the collection ids: with 2 collection ids they fill positions 3,
    // 4 and 5, keeping the binding order the same as the placeholder order in the SQL.
    _argIndex = 1 + _inputSize;
    for (Integer _item_1 : mediaIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        // The Integer is unboxed and widened to long. Null elements are handled in the branch
        // above before unboxing can fail.
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CollectionMediaCrossRef>>() {
      @Override
      @NonNull
      public List<CollectionMediaCrossRef> call() throws Exception {
        // The query runs on the background context chosen by CoroutinesRoom, and each row is
        // mapped just as in the single-collection lookup.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
          final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<CollectionMediaCrossRef> _result = new ArrayList<CollectionMediaCrossRef>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CollectionMediaCrossRef _item_2;
            final UUID _tmpCollectionId;
            if (_cursor.isNull(_cursorIndexOfCollectionId)) {
              _tmpCollectionId = null;
            } else {
              _tmpCollectionId = UUIDUtil.convertByteToUUID(_cursor.getBlob(_cursorIndexOfCollectionId));
            }
            final int _tmpMediaId;
            _tmpMediaId = _cursor.getInt(_cursorIndexOfMediaId);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item_2 = new CollectionMediaCrossRef(_tmpCollectionId,_tmpMediaId,_tmpSort);
            _result.add(_item_2);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The list is empty, so this DAO requires no registered type converters. UUID columns are
  // converted inline through UUIDUtil instead.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
