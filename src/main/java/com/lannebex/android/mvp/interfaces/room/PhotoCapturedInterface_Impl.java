/*
 * Stores and reads photo_captured rows, each an id plus a nullable on/off flag, through Room. The
 * flag is written as 1, 0 or NULL and read back as true for any non-zero value, false for 0 and
 * null for NULL. Both insert methods run the same adapter, each in its own transaction, and
 * updates match on id.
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

import com.lannebex.android.mvp.models.room.PhotoCapturedModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoCapturedInterface_Impl implements PhotoCapturedInterface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhotoCapturedModel> __insertionAdapterOfPhotoCapturedModel;

  private final EntityDeletionOrUpdateAdapter<PhotoCapturedModel> __updateAdapterOfPhotoCapturedModel;

  public PhotoCapturedInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhotoCapturedModel = new EntityInsertionAdapter<PhotoCapturedModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite picks the key when id is an integer
        // primary key; OR ABORT makes a constraint clash throw.
        return "INSERT OR ABORT INTO `photo_captured` (`id`,`toggleOnOff`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCapturedModel value) {
        stmt.bindLong(1, value.getId());
        final Integer _tmp;
        // true becomes 1 and false becomes 0; a null flag stays SQL NULL rather than turning into
        // 0.
        _tmp = value.getToggleOnOff() == null ? null : (value.getToggleOnOff() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfPhotoCapturedModel = new EntityDeletionOrUpdateAdapter<PhotoCapturedModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `photo_captured` SET `id` = ?,`toggleOnOff` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhotoCapturedModel value) {
        stmt.bindLong(1, value.getId());
        final Integer _tmp;
        _tmp = value.getToggleOnOff() == null ? null : (value.getToggleOnOff() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // The id fills both the SET slot and the WHERE slot, so the key stays the same; if no row
        // matches, nothing changes.
        stmt.bindLong(3, value.getId());
      }
    };
  }

  @Override
  public void insertPhotoCapturedModel(final PhotoCapturedModel photoCapturedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoCapturedModel.insert(photoCapturedModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Identical to insertPhotoCapturedModel: same adapter, same transaction, same outcome.
  @Override
  public void insertPhoto(final PhotoCapturedModel photoCapturedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoCapturedModel.insert(photoCapturedModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePhoto(final PhotoCapturedModel photoCapturedModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhotoCapturedModel.handle(photoCapturedModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PhotoCapturedModel getSelectPhoto() {
    // Maps only the first row of an unordered full-table read and returns null when the table is
    // empty.
    final String _sql = "SELECT * from photo_captured";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfToggleOnOff = CursorUtil.getColumnIndexOrThrow(_cursor, "toggleOnOff");
      final PhotoCapturedModel _result;
      if(_cursor.moveToFirst()) {
        _result = new PhotoCapturedModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final Boolean _tmpToggleOnOff;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfToggleOnOff)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfToggleOnOff);
        }
        // Example: a stored 1 gives true, 0 gives false, 2 also gives true, and NULL gives null.
        _tmpToggleOnOff = _tmp == null ? null : _tmp != 0;
        _result.setToggleOnOff(_tmpToggleOnOff);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No Room type converters are needed, because the Boolean mapping is done inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
