/*
 * Carries out the AutoSaveEventInterface operations against a RoomDatabase. The constructor builds
 * an insert adapter, a delete-by-id adapter, an update-by-id adapter and a shared delete-all
 * statement. Each write runs in its own transaction and is committed only if the statement
 * finishes. Insert and update bind values through __bind, which turns the three list fields into
 * strings with ConvertHelper. Every read goes through __query, which maps cursor rows back into
 * AutoSaveEventModel objects with the same helper.
 */
package com.lannebex.android.mvp.interfaces.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lannebex.android.database.helper.ConvertHelper;
import com.lannebex.android.mvp.models.room.AutoSaveEventModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AutoSaveEventInterface_Impl implements AutoSaveEventInterface {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AutoSaveEventModel> __insertionAdapterOfAutoSaveEventModel;

  private final EntityDeletionOrUpdateAdapter<AutoSaveEventModel> __deletionAdapterOfAutoSaveEventModel;

  private final EntityDeletionOrUpdateAdapter<AutoSaveEventModel> __updateAdapterOfAutoSaveEventModel;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // One converter instance serves both directions: writing lists as strings and reading them back.
  private final ConvertHelper __convertHelper = new ConvertHelper();

  public AutoSaveEventInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAutoSaveEventModel = new EntityInsertionAdapter<AutoSaveEventModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead; any other id that matches an existing row
        // is replaced under OR REPLACE, so id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `AUTOSAVE_TABLE` (`id`,`AutoSaveEventName`,`timeStamp`,`polyline_list`,`way_point_list`,`captured_images_list`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoSaveEventModel value) {
        __bind(stmt, value);
      }
    };
    this.__deletionAdapterOfAutoSaveEventModel = new EntityDeletionOrUpdateAdapter<AutoSaveEventModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AUTOSAVE_TABLE` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoSaveEventModel value) {
        // Only the id is bound, so any model carrying a row's id deletes that row whatever its
        // other fields hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAutoSaveEventModel = new EntityDeletionOrUpdateAdapter<AutoSaveEventModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint conflict and undoes its change; a model
        // whose id matches no row changes nothing.
        return "UPDATE OR ABORT `AUTOSAVE_TABLE` SET `id` = ?,`AutoSaveEventName` = ?,`timeStamp` = ?,`polyline_list` = ?,`way_point_list` = ?,`captured_images_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AutoSaveEventModel value) {
        __bind(stmt, value);
        // Parameter 7 is the WHERE id, while positions 1 to 6 are the new values from __bind; both
        // ids are the same value, so the key never moves.
        stmt.bindLong(7, value.getId());
      }
    };
    // One compiled statement, handed out by acquire and returned by release so later calls can
    // reuse it.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from AUTOSAVE_TABLE";
        return _query;
      }
    };
  }

  // Positions 1 to 6 follow the same column order in the INSERT and the UPDATE, which lets both
  // share this method. A null name, timestamp or converted list is bound as SQL NULL.
  private void __bind(SupportSQLiteStatement stmt, AutoSaveEventModel value) {
    stmt.bindLong(1, value.getId());
    if (value.getFolder_name() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getFolder_name());
    }
    if (value.getTimeStamp() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getTimeStamp());
    }
    final String _tmp = __convertHelper.ToPolylineList(value.getPolyline_list());
    if (_tmp == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, _tmp);
    }
    final String _tmp_1 = __convertHelper.ToWayPointList(value.getWayPointList());
    if (_tmp_1 == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, _tmp_1);
    }
    final String _tmp_2 = __convertHelper.ToCapturedImageList(value.getCapturedImagesList());
    if (_tmp_2 == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp_2);
    }
  }

  @Override
  public void insertPolyLine(final AutoSaveEventModel autoSaveEventModel) {
    // Room's check against calling this blocking method inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAutoSaveEventModel.insert(autoSaveEventModel);
      // Reached only if insert did not throw; otherwise endTransaction in the finally rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void reset(final List<AutoSaveEventModel> getAllPolyLine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each listed model by id inside this one transaction, so an exception partway rolls
      // back the earlier deletes; an empty list deletes nothing.
      __deletionAdapterOfAutoSaveEventModel.handleMultiple(getAllPolyLine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAutoSaveEvent(final AutoSaveEventModel autoSaveEventModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAutoSaveEventModel.handle(autoSaveEventModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFolderByTimeStamp(final AutoSaveEventModel autoSaveEventModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on id alone, as the delete adapter binds only the id; timeStamp plays no part.
      __deletionAdapterOfAutoSaveEventModel.handle(autoSaveEventModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the statement returns for reuse
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<AutoSaveEventModel> getAllAutoSaveEvent() {
    return __query("SELECT * FROM AUTOSAVE_TABLE");
  }

  @Override
  public AutoSaveEventModel getManagePolyLine() {
    final List<AutoSaveEventModel> _result = __query("SELECT * FROM AUTOSAVE_TABLE where ID = 1");
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public AutoSaveEventModel getFolderByName(final String folderName) {
    // When several rows share a name, the first row the cursor yields is returned.
    final List<AutoSaveEventModel> _result = __query("SELECT * FROM AUTOSAVE_TABLE where AutoSaveEventName = ?", folderName);
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<AutoSaveEventModel> getListByFolderName(final String folderName) {
    return __query("SELECT * FROM MANAGE_POLYLINE_LIST_TABLE WHERE autoSaveEventModelName = ?", folderName);
  }

  // Binds each argument as a string at its 1-based position; a null argument binds NULL, and since
  // = NULL matches no row, getFolderByName(null) returns null.
  private List<AutoSaveEventModel> __query(final String _sql, final String... _args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _argIndex = 1; _argIndex <= _args.length; _argIndex++) {
      if (_args[_argIndex - 1] == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _args[_argIndex - 1]);
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "AutoSaveEventName");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfPolylineList = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline_list");
      final int _cursorIndexOfWayPointList = CursorUtil.getColumnIndexOrThrow(_cursor, "way_point_list");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      final List<AutoSaveEventModel> _result = new ArrayList<AutoSaveEventModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AutoSaveEventModel _item = new AutoSaveEventModel();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setFolder_name(_cursor.isNull(_cursorIndexOfFolderName) ? null : _cursor.getString(_cursorIndexOfFolderName));
        // A NULL timeStamp stays null rather than becoming 0, because the column is tested before
        // getLong.
        _item.setTimeStamp(_cursor.isNull(_cursorIndexOfTimeStamp) ? null : _cursor.getLong(_cursorIndexOfTimeStamp));
        // Stored strings go back through ConvertHelper, and a NULL column reaches it as null.
        _item.setPolyline_list(__convertHelper.fromPolylineList(_cursor.isNull(_cursorIndexOfPolylineList) ? null : _cursor.getString(_cursorIndexOfPolylineList)));
        _item.setWayPointList(__convertHelper.fromWayPointList(_cursor.isNull(_cursorIndexOfWayPointList) ? null : _cursor.getString(_cursorIndexOfWayPointList)));
        _item.setCapturedImagesList(__convertHelper.fromCapturedImageList(_cursor.isNull(_cursorIndexOfCapturedImagesList) ? null : _cursor.getString(_cursorIndexOfCapturedImagesList)));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on any exception from the conversions, closing the cursor and
      // returning the query object to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because ConvertHelper is created in this class itself, so nothing has to be supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
