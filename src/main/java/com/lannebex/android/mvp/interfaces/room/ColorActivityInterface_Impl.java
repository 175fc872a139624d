/*
 * Saves and loads OpacityColorModel values in the color_activity table through Room, following the
 * same pattern as the calculation table. The constructor compiles insert, delete-by-id and
 * update-by-id statements once, and each write method runs its adapter inside a transaction that
 * rolls back if the adapter throws. getAllColor turns the first row of the table into a new model,
 * or returns null when there are no rows. id, opacity_code and postionColorList are integers, and
 * color_code and color_opacity are nullable text.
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

import com.lannebex.android.mvp.models.room.OpacityColorModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorActivityInterface_Impl implements ColorActivityInterface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OpacityColorModel> __insertionAdapterOfOpacityColorModel;

  private final EntityDeletionOrUpdateAdapter<OpacityColorModel> __deletionAdapterOfOpacityColorModel;

  private final EntityDeletionOrUpdateAdapter<OpacityColorModel> __updateAdapterOfOpacityColorModel;

  public ColorActivityInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpacityColorModel = new EntityInsertionAdapter<OpacityColorModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0. For example, a new model with id 0 is
        // inserted with NULL, while id 3 is inserted as 3.
        return "INSERT OR ABORT INTO `color_activity` (`id`,`opacity_code`,`color_code`,`color_opacity`,`postionColorList`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpacityColorModel value) {
        // Bind positions 1 to 5 must follow the column order in the INSERT text above.
        stmt.bindLong(1, value.getId());
        // Opacity and postionColorList are bound with bindLong without a null check, so these two
        // columns always receive a number.
        stmt.bindLong(2, value.getOpacity());
        if (value.getColorCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColorCode());
        }
        if (value.getColorOpacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorOpacity());
        }
        stmt.bindLong(5, value.getPostionColorList());
      }
    };
    this.__deletionAdapterOfOpacityColorModel = new EntityDeletionOrUpdateAdapter<OpacityColorModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `color_activity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpacityColorModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOpacityColorModel = new EntityDeletionOrUpdateAdapter<OpacityColorModel>(__db) {
      @Override
      public String createQuery() {
        // The six placeholders are the five SET values followed by the id for the WHERE clause.
        return "UPDATE OR ABORT `color_activity` SET `id` = ?,`opacity_code` = ?,`color_code` = ?,`color_opacity` = ?,`postionColorList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpacityColorModel value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOpacity());
        if (value.getColorCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColorCode());
        }
        if (value.getColorOpacity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColorOpacity());
        }
        stmt.bindLong(5, value.getPostionColorList());
        // Slot 6 selects the row. If no row matches the id, the update changes nothing and raises
        // no error.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insertOpacity(final OpacityColorModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An OR ABORT conflict throws before setTransactionSuccessful, so endTransaction rolls the
      // insert back.
      __insertionAdapterOfOpacityColorModel.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OpacityColorModel note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id is used for the match, and the count returned by handle() is dropped.
      __deletionAdapterOfOpacityColorModel.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOpacity(final OpacityColorModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every column of the matching row is overwritten, including the id, which is set to its own
      // value.
      __updateAdapterOfOpacityColorModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns only one model even if the table holds several rows, and returns null when it is
  // empty.
  @Override
  public OpacityColorModel getAllColor() {
    final String _sql = "SELECT * from color_activity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "opacity_code");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "color_code");
      final int _cursorIndexOfColorOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "color_opacity");
      final int _cursorIndexOfPostionColorList = CursorUtil.getColumnIndexOrThrow(_cursor, "postionColorList");
      final OpacityColorModel _result;
      // moveToFirst is false when the table is empty, so the null branch is taken.
      if (_cursor.moveToFirst()) {
        _result = new OpacityColorModel();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // Integer columns are read with getInt and no isNull check, so a NULL stored there comes
        // back as 0.
        _result.setOpacity(_cursor.getInt(_cursorIndexOfOpacity));
        _result.setColorCode(_cursor.isNull(_cursorIndexOfColorCode) ? null : _cursor.getString(_cursorIndexOfColorCode));
        _result.setColorOpacity(_cursor.isNull(_cursorIndexOfColorOpacity) ? null : _cursor.getString(_cursorIndexOfColorOpacity));
        // Cursor and pooled query are released in finally even if reading fails.
        _result.setPostionColorList(_cursor.getInt(_cursorIndexOfPostionColorList));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // There are no type converters because each field maps straight to an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
