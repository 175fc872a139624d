/*
 * Backs the polyline contract with Room on the manage_polyLine table, where each row holds an id,
 * a folder name and three list columns. Writes go through adapters or shared statements built once
 * in the constructor. Each write runs in its own transaction, which is committed only if no
 * exception escapes. The three list fields are turned into strings by one ConvertHelper on write
 * and parsed back by the same helper on read, so both directions must agree on the string format.
 * Reads map each cursor row, column by column, into a new model.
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
import com.lannebex.android.mvp.models.room.ManagePolyLineModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagePolyLineInterface_Impl implements ManagePolyLineInterface {
  // Database that every adapter and statement below is bound to; it also supplies the transaction
  // used by each method.
  private final RoomDatabase __db;

  // Inserts one model per call and reuses its compiled statement across calls.
  private final EntityInsertionAdapter<ManagePolyLineModel> __insertionAdapterOfManagePolyLineModel;

  // Deletes by primary key only; the other fields of the model passed in play no part.
  private final EntityDeletionOrUpdateAdapter<ManagePolyLineModel> __deletionAdapterOfManagePolyLineModel;

  private final EntityDeletionOrUpdateAdapter<ManagePolyLineModel> __updateAdapterOfManagePolyLineModel;

  // Shared statements are pooled: acquire before use and release afterwards, otherwise later
  // callers have to compile a fresh copy instead of reusing this one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderByName;

  // Converts the three list fields to and from strings; this single instance serves every adapter
  // and query in the class.
  private final ConvertHelper __convertHelper = new ConvertHelper();

  public ManagePolyLineInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a constraint clash, such as a duplicate key, throw instead of
    // replacing the existing row.
    this.__insertionAdapterOfManagePolyLineModel = new EntityInsertionAdapter<ManagePolyLineModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so SQLite picks a new key when id is an integer
        // primary key; any other id is stored as given, e.g. 7 stays 7.
        return "INSERT OR ABORT INTO `manage_polyLine` (`id`,`folder_name`,`way_point_list`,`polyline_list`,`captured_images_list`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagePolyLineModel value) {
        // Slots 1 to 5 follow the column order in the query string, so changing one means changing
        // the other to match.
        stmt.bindLong(1, value.getId());
        if (value.getFolder_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolder_name());
        }
        final String _tmp;
        // A null string from the helper is bound as SQL NULL, because bindString is never handed
        // null.
        _tmp = __convertHelper.ToWayPointList(value.getWayPointList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __convertHelper.ToPolylineList(value.getPolyline_list());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __convertHelper.ToCapturedImageList(value.getCapturedImagesList());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfManagePolyLineModel = new EntityDeletionOrUpdateAdapter<ManagePolyLineModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `manage_polyLine` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagePolyLineModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfManagePolyLineModel = new EntityDeletionOrUpdateAdapter<ManagePolyLineModel>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, at slot 1 for SET and slot 6 for WHERE, so the row keeps its key;
        // if no row has that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `manage_polyLine` SET `id` = ?,`folder_name` = ?,`way_point_list` = ?,`polyline_list` = ?,`captured_images_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagePolyLineModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getFolder_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolder_name());
        }
        final String _tmp;
        _tmp = __convertHelper.ToWayPointList(value.getWayPointList());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __convertHelper.ToPolylineList(value.getPolyline_list());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __convertHelper.ToCapturedImageList(value.getCapturedImagesList());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM manage_polyLine";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolderByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the argument as wildcards and, by default in SQLite, ignores
        // ASCII case, so "trip" also matches "Trip" and "a_c" matches "abc".
        final String _query = "DELETE FROM manage_polyLine WHERE folder_name LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPolyLine(final ManagePolyLineModel managePolyline) {
    // Throws if called inside a suspending Room transaction; this blocking path must run outside
    // one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the row back.
      __insertionAdapterOfManagePolyLineModel.insert(managePolyline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ManagePolyLineModel managePolyLineModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagePolyLineModel.handle(managePolyLineModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void reset(final List<ManagePolyLineModel> managePolyLines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each listed model by id inside one transaction, so either every deletion holds or,
      // on an exception, none does; an empty list deletes nothing, and rows missing from the list
      // are left untouched.
      __deletionAdapterOfManagePolyLineModel.handleMultiple(managePolyLines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePolyLine(final ManagePolyLineModel managePolyline) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfManagePolyLineModel.handle(managePolyline);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause, every row in the table is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteFolderByName(final String folderName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderByName.acquire();
    int _argIndex = 1;
    // A null name binds SQL NULL, and LIKE NULL is never true, so nothing is deleted.
    if (folderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFolderByName.release(_stmt);
    }
  }

  @Override
  public ManagePolyLineModel getManagePolyLine() {
    // Reads the whole table but maps only the first cursor row; with no ORDER BY, SQLite decides
    // which row that is. An empty table gives null.
    final String _sql = "SELECT * from manage_polyLine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on __db with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, and a missing column throws instead of reading
      // the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfWayPointList = CursorUtil.getColumnIndexOrThrow(_cursor, "way_point_list");
      final int _cursorIndexOfPolylineList = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline_list");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      final ManagePolyLineModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ManagePolyLineModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFolder_name;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolder_name = null;
        } else {
          _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        }
        _result.setFolder_name(_tmpFolder_name);
        final String _tmp;
        // A NULL column passes null to the helper, so its from* methods must accept null input.
        if (_cursor.isNull(_cursorIndexOfWayPointList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointList);
        }
        _result.setWayPointList(__convertHelper.fromWayPointList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPolylineList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPolylineList);
        }
        _result.setPolyline_list(__convertHelper.fromPolylineList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCapturedImagesList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCapturedImagesList);
        }
        _result.setCapturedImagesList(__convertHelper.fromCapturedImageList(_tmp_2));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The finally block closes the cursor and releases the query on every path, including a null
      // result and a converter that throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ManagePolyLineModel> getAllPolyLine() {
    final String _sql = "SELECT *  FROM manage_polyLine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfWayPointList = CursorUtil.getColumnIndexOrThrow(_cursor, "way_point_list");
      final int _cursorIndexOfPolylineList = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline_list");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      // The list is sized from the row count, and the loop starts before the first row, so an
      // empty table yields an empty list, never null.
      final List<ManagePolyLineModel> _result = new ArrayList<ManagePolyLineModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagePolyLineModel _item;
        _item = new ManagePolyLineModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFolder_name;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolder_name = null;
        } else {
          _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        }
        _item.setFolder_name(_tmpFolder_name);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointList);
        }
        _item.setWayPointList(__convertHelper.fromWayPointList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPolylineList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPolylineList);
        }
        _item.setPolyline_list(__convertHelper.fromPolylineList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCapturedImagesList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCapturedImagesList);
        }
        _item.setCapturedImagesList(__convertHelper.fromCapturedImageList(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ManagePolyLineModel getFolderByName(final String folderName) {
    // Matches with LIKE, the same way as deleteFolderByName: wildcards and ASCII case folding
    // apply, and a null name matches nothing. When several rows match, only the first cursor row
    // is returned; when none match, null.
    final String _sql = "SELECT * FROM manage_polyLine WHERE folder_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfWayPointList = CursorUtil.getColumnIndexOrThrow(_cursor, "way_point_list");
      final int _cursorIndexOfPolylineList = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline_list");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      final ManagePolyLineModel _result;
      if(_cursor.moveToFirst()) {
        _result = new ManagePolyLineModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFolder_name;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolder_name = null;
        } else {
          _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        }
        _result.setFolder_name(_tmpFolder_name);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointList);
        }
        _result.setWayPointList(__convertHelper.fromWayPointList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPolylineList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPolylineList);
        }
        _result.setPolyline_list(__convertHelper.fromPolylineList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCapturedImagesList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCapturedImagesList);
        }
        _result.setCapturedImagesList(__convertHelper.fromCapturedImageList(_tmp_2));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ManagePolyLineModel> getListByFolderName(final String folderName) {
    // Returns every row whose folder_name matches the pattern, e.g. "trip%" returns both "Trip1"
    // and "trip2"; the list is empty when nothing matches.
    final String _sql = "SELECT * FROM manage_polyLine WHERE folder_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_name");
      final int _cursorIndexOfWayPointList = CursorUtil.getColumnIndexOrThrow(_cursor, "way_point_list");
      final int _cursorIndexOfPolylineList = CursorUtil.getColumnIndexOrThrow(_cursor, "polyline_list");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      final List<ManagePolyLineModel> _result = new ArrayList<ManagePolyLineModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagePolyLineModel _item;
        _item = new ManagePolyLineModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpFolder_name;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolder_name = null;
        } else {
          _tmpFolder_name = _cursor.getString(_cursorIndexOfFolderName);
        }
        _item.setFolder_name(_tmpFolder_name);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWayPointList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWayPointList);
        }
        _item.setWayPointList(__convertHelper.fromWayPointList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPolylineList)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPolylineList);
        }
        _item.setPolyline_list(__convertHelper.fromPolylineList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCapturedImagesList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCapturedImagesList);
        }
        _item.setCapturedImagesList(__convertHelper.fromCapturedImageList(_tmp_2));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No Room type converters are required, because the private ConvertHelper handles the list
  // columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
