/*
 * Stores and reads a single polyline style record (id, mode, width, style) in the polyline_style
 * table of a Room database. The constructor prepares one insert and one update statement adapter,
 * each binding a PolylineStyleModel's fields by position. insertSettings and updateSettings each
 * run their adapter inside their own transaction, and getPolylineStyle maps the first row of the
 * table back into a model. Every method first asserts that it is not being called from within a
 * suspending transaction.
 */
package com.lannebex.android.mvp.interfaces.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannebex.android.mvp.models.room.PolylineStyleModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PolylineStyleInterface_Impl implements PolylineStyleInterface {
  // Database that all three operations run against; both adapters are built on it as well.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PolylineStyleModel> __insertionAdapterOfPolylineStyleModel;

  private final EntityDeletionOrUpdateAdapter<PolylineStyleModel> __updateAdapterOfPolylineStyleModel;

  public PolylineStyleInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) stores an id of 0 as NULL, so a model whose id is still 0 is inserted without
    // an explicit id, while any other id is written as given. OR ABORT makes a constraint clash
    // throw rather than replace the existing row.
    this.__insertionAdapterOfPolylineStyleModel = new EntityInsertionAdapter<PolylineStyleModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `polyline_style` (`id`,`mode`,`width`,`style`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PolylineStyleModel value) {
        // Positions 1 to 4 follow the column order in the query, and each String field that is
        // null is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMode());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWidth());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStyle());
        }
      }
    };
    // Sets every column, id included, and finds the row by the same id bound again at position 5.
    // A model whose id matches no row changes nothing and does not throw.
    this.__updateAdapterOfPolylineStyleModel = new EntityDeletionOrUpdateAdapter<PolylineStyleModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `polyline_style` SET `id` = ?,`mode` = ?,`width` = ?,`style` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PolylineStyleModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMode());
        }
        if (value.getWidth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWidth());
        }
        if (value.getStyle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStyle());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insertSettings(final PolylineStyleModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
      // block rolls the insert back before the exception reaches the caller.
      __insertionAdapterOfPolylineStyleModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSettings(final PolylineStyleModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one model; the count of changed rows is not passed back to
      // the caller.
      __updateAdapterOfPolylineStyleModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PolylineStyleModel getPolylineStyle() {
    // Every row is selected but only the first is mapped, so with several rows the one returned
    // depends on SQLite's row order; an empty table yields null.
    final String _sql = "SELECT * from polyline_style";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read, and a missing column
      // throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
      final PolylineStyleModel _result;
      if(_cursor.moveToFirst()) {
        _result = new PolylineStyleModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpMode;
        if (_cursor.isNull(_cursorIndexOfMode)) {
          _tmpMode = null;
        } else {
          _tmpMode = _cursor.getString(_cursorIndexOfMode);
        }
        _result.setMode(_tmpMode);
        final String _tmpWidth;
        if (_cursor.isNull(_cursorIndexOfWidth)) {
          _tmpWidth = null;
        } else {
          _tmpWidth = _cursor.getString(_cursorIndexOfWidth);
        }
        _result.setWidth(_tmpWidth);
        final String _tmpStyle;
        if (_cursor.isNull(_cursorIndexOfStyle)) {
          _tmpStyle = null;
        } else {
          _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
        }
        _result.setStyle(_tmpStyle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including an exception thrown
      // while mapping the row.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps straight to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
