/*
 * Stores and reads ManagePinDrawingModel rows in the manage_pindrawing table through Room,
 * implementing ManagePinDrawingInterface. The constructor builds three entity adapters (insert,
 * delete by id, update by id) and two reusable delete statements; the write methods run one of
 * these inside a begin/commit/end transaction. The read methods build a pooled query, walk the
 * cursor and copy each column into a new model by hand. Plain columns map directly, while the
 * three list-valued fields go through one shared ConvertHelper: to a string when writing and back
 * from a string when reading. Every acquired statement or query is released in a finally block so
 * it can be reused after errors.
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
import com.lannebex.android.mvp.models.room.ManagePinDrawingModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ManagePinDrawingInterface_Impl implements ManagePinDrawingInterface {
  /**
   * Database that every method runs against; it also supplies the transaction calls that wrap each
   * write.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR ABORT statement; its bind method fills all eight columns from one model.
   */
  private final EntityInsertionAdapter<ManagePinDrawingModel> __insertionAdapterOfManagePinDrawingModel;

  /**
   * One converter instance shared by both write adapters and all four read methods, so list fields
   * are written and read with the same ConvertHelper object.
   */
  private final ConvertHelper __convertHelper = new ConvertHelper();

  /**
   * Deletes a row matched only by the model's id; no other field of the model is looked at.
   */
  private final EntityDeletionOrUpdateAdapter<ManagePinDrawingModel> __deletionAdapterOfManagePinDrawingModel;

  /**
   * Rewrites all eight columns of the row whose id equals the model's id.
   */
  private final EntityDeletionOrUpdateAdapter<ManagePinDrawingModel> __updateAdapterOfManagePinDrawingModel;

  /**
   * Reusable single-argument delete that deleteSaveAreya acquires, binds and releases on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSaveAreya;

  /**
   * Separate reusable statement for deleteFolderByName, so the two delete methods never share one
   * bound statement object.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolderByName;

  /**
   * Only builds the adapters and statements; no SQL runs until a DAO method is called.
   */
  public ManagePinDrawingInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfManagePinDrawingModel = new EntityInsertionAdapter<ManagePinDrawingModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new model left with id 0 is inserted with
        // a NULL id, which lets SQLite assign one if id is an integer primary key, while any other
        // id is inserted as given. On a constraint conflict OR ABORT throws, and the caller's
        // transaction is then rolled back.
        return "INSERT OR ABORT INTO `manage_pindrawing` (`id`,`save_areya`,`save_map`,`current_lat`,`current_lng`,`pin_drawing_list`,`pin_drawing_list_Model`,`captured_images_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagePinDrawingModel value) {
        // The id is a primitive and is always bound; the other columns are checked for null first
        // because the bind calls take non-null values.
        stmt.bindLong(1, value.getId());
        if (value.getSave_areya() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSave_areya());
        }
        if (value.getSave_map() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSave_map());
        }
        // The boxed Double is tested for null so a missing latitude is stored as SQL NULL instead
        // of being unboxed, which would throw.
        if (value.getCurrentLat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getCurrentLat());
        }
        if (value.getCurrentLng() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCurrentLng());
        }
        // The converter turns the list into a string; if it returns null the column gets NULL, so
        // an absent list and a stored string stay distinct.
        final String _tmp = __convertHelper.dateToTimestamp(value.getPinDrawingList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // The marker-model list follows the same rule: converted string, or NULL when the
        // converter returns null.
        final String _tmp_1 = __convertHelper.ToPinMarkerModel(value.getPinDrawingListModel());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // The captured-images list goes to column 8 by the same convert-then-null-check pattern.
        final String _tmp_2 = __convertHelper.ToCapturedImageList(value.getCapturedImagesList());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfManagePinDrawingModel = new EntityDeletionOrUpdateAdapter<ManagePinDrawingModel>(__db) {
      @Override
      public String createQuery() {
        // A model whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `manage_pindrawing` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagePinDrawingModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfManagePinDrawingModel = new EntityDeletionOrUpdateAdapter<ManagePinDrawingModel>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: as column 1 in SET and as the WHERE key in parameter 9. Both come
        // from the same getter, so an update can never move a row to a new id.
        return "UPDATE OR ABORT `manage_pindrawing` SET `id` = ?,`save_areya` = ?,`save_map` = ?,`current_lat` = ?,`current_lng` = ?,`pin_drawing_list` = ?,`pin_drawing_list_Model` = ?,`captured_images_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagePinDrawingModel value) {
        // Parameters 1 to 8 are bound exactly as in the insertion adapter, so both adapters write
        // the same string form of each list.
        stmt.bindLong(1, value.getId());
        if (value.getSave_areya() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSave_areya());
        }
        if (value.getSave_map() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSave_map());
        }
        if (value.getCurrentLat() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getCurrentLat());
        }
        if (value.getCurrentLng() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getCurrentLng());
        }
        final String _tmp = __convertHelper.dateToTimestamp(value.getPinDrawingList());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = __convertHelper.ToPinMarkerModel(value.getPinDrawingListModel());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __convertHelper.ToCapturedImageList(value.getCapturedImagesList());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // Parameter 9 selects the row. For a model with id 7 the statement runs SET id = 7 ...
        // WHERE id = 7, and if no row has id 7 nothing changes.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteSaveAreya = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats % and _ in the bound value as wildcards and, in SQLite's default setup,
        // ignores ASCII case, so "map%" would match both "map1" and "MAP2".
        final String _query = "DELETE FROM manage_pindrawing WHERE save_map LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFolderByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same SQL as the previous statement, kept in its own statement object.
        final String _query = "DELETE FROM manage_pindrawing WHERE save_map LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in a transaction. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the change back.
   */
  @Override
  public void insertPinDrawing(final ManagePinDrawingModel managePinDrawingModel) {
    // Room throws here when the call is made while a suspending transaction is active, which this
    // blocking call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfManagePinDrawingModel.insert(managePinDrawingModel);
      // Must come before endTransaction in the finally block; without it the insert would be
      // rolled back even on success.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the one row whose id matches the model, inside its own transaction.
   */
  @Override
  public void delete(final ManagePinDrawingModel managePinDrawingModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfManagePinDrawingModel.handle(managePinDrawingModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes only the rows whose ids match the models in the list, one id at a time, all in one
   * transaction. Rows not in the list stay. If one delete throws, every delete in the batch is
   * rolled back.
   */
  @Override
  public void resetAlldata(final List<ManagePinDrawingModel> getAllPolyLine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list deletes nothing, but a transaction is still opened and committed.
      __deletionAdapterOfManagePinDrawingModel.handleMultiple(getAllPolyLine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row with the same id. The update adapter binds every column, so any null
   * field in the model becomes NULL in the table.
   */
  @Override
  public void updatePinDrawing(final ManagePinDrawingModel managePinDrawingModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Finding no row with that id is not an error; the call just changes nothing.
      __updateAdapterOfManagePinDrawingModel.handle(managePinDrawingModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every row matched by the bound LIKE pattern, within one transaction.
   */
  @Override
  public void deleteSaveAreya(final String save_areya) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back with release before another
    // caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSaveAreya.acquire();
    int _argIndex = 1;
    // Binding NULL makes the condition LIKE NULL, which is never true in SQL, so a null argument
    // deletes no rows.
    if (save_areya == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, save_areya);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; this method discards it and
      // returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so the statement goes back for reuse even
      // if the delete threw.
      __preparedStmtOfDeleteSaveAreya.release(_stmt);
    }
  }

  /**
   * Deletes all rows whose save_map matches folderName as a LIKE pattern, so a value such as
   * "trip%" removes every matching row, not just one.
   */
  @Override
  public void deleteFolderByName(final String folderName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolderByName.acquire();
    int _argIndex = 1;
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

  /**
   * Returns the first row of an unfiltered SELECT, or null when the table is empty. The query has
   * no ORDER BY, so SQLite does not guarantee which row comes first when several exist.
   */
  @Override
  public ManagePinDrawingModel getManagePinDrawingModel() {
    final String _sql = "SELECT * from manage_pindrawing";
    // The pooled query takes zero arguments; it is released in the finally block after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, and a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveAreya = CursorUtil.getColumnIndexOrThrow(_cursor, "save_areya");
      final int _cursorIndexOfSaveMap = CursorUtil.getColumnIndexOrThrow(_cursor, "save_map");
      final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lat");
      final int _cursorIndexOfCurrentLng = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lng");
      final int _cursorIndexOfPinDrawingList = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list");
      final int _cursorIndexOfPinDrawingListModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list_Model");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      final ManagePinDrawingModel _result;
      // moveToFirst is false for an empty result, which is what makes the method return null.
      if(_cursor.moveToFirst()) {
        _result = new ManagePinDrawingModel();
        final int _tmpId;
        // The id is read without a null check, so a NULL id would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSave_areya;
        if (_cursor.isNull(_cursorIndexOfSaveAreya)) {
          _tmpSave_areya = null;
        } else {
          _tmpSave_areya = _cursor.getString(_cursorIndexOfSaveAreya);
        }
        _result.setSave_areya(_tmpSave_areya);
        final String _tmpSave_map;
        if (_cursor.isNull(_cursorIndexOfSaveMap)) {
          _tmpSave_map = null;
        } else {
          _tmpSave_map = _cursor.getString(_cursorIndexOfSaveMap);
        }
        _result.setSave_map(_tmpSave_map);
        final Double _tmpCurrentLat;
        // isNull is checked first because getDouble on a NULL column returns 0.0, which would be
        // indistinguishable from a real coordinate of 0.
        if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
          _tmpCurrentLat = null;
        } else {
          _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
        }
        _result.setCurrentLat(_tmpCurrentLat);
        final Double _tmpCurrentLng;
        if (_cursor.isNull(_cursorIndexOfCurrentLng)) {
          _tmpCurrentLng = null;
        } else {
          _tmpCurrentLng = _cursor.getDouble(_cursorIndexOfCurrentLng);
        }
        _result.setCurrentLng(_tmpCurrentLng);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPinDrawingList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPinDrawingList);
        }
        // The stored string, or null, is passed straight to the converter, which rebuilds the list
        // the insert and update adapters stored.
        _result.setPinDrawingList(__convertHelper.pinDrawaingList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPinDrawingListModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPinDrawingListModel);
        }
        _result.setPinDrawingListModel(__convertHelper.fromPinMarkerModel(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCapturedImagesList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCapturedImagesList);
        }
        _result.setCapturedImagesList(__convertHelper.fromCapturedImageList(_tmp_2));
      } else {
        // No row found: the caller gets null, not an empty model.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads every row into a new model, in whatever order SQLite returns them.
   */
  @Override
  public List<ManagePinDrawingModel> getAllPinDrawing() {
    final String _sql = "SELECT *  FROM manage_pindrawing";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveAreya = CursorUtil.getColumnIndexOrThrow(_cursor, "save_areya");
      final int _cursorIndexOfSaveMap = CursorUtil.getColumnIndexOrThrow(_cursor, "save_map");
      final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lat");
      final int _cursorIndexOfCurrentLng = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lng");
      final int _cursorIndexOfPinDrawingList = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list");
      final int _cursorIndexOfPinDrawingListModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list_Model");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<ManagePinDrawingModel> _result = new ArrayList<ManagePinDrawingModel>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext both steps to each row and ends
      // the loop after the last.
      while(_cursor.moveToNext()) {
        final ManagePinDrawingModel _item;
        _item = new ManagePinDrawingModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSave_areya;
        if (_cursor.isNull(_cursorIndexOfSaveAreya)) {
          _tmpSave_areya = null;
        } else {
          _tmpSave_areya = _cursor.getString(_cursorIndexOfSaveAreya);
        }
        _item.setSave_areya(_tmpSave_areya);
        final String _tmpSave_map;
        if (_cursor.isNull(_cursorIndexOfSaveMap)) {
          _tmpSave_map = null;
        } else {
          _tmpSave_map = _cursor.getString(_cursorIndexOfSaveMap);
        }
        _item.setSave_map(_tmpSave_map);
        final Double _tmpCurrentLat;
        if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
          _tmpCurrentLat = null;
        } else {
          _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
        }
        _item.setCurrentLat(_tmpCurrentLat);
        final Double _tmpCurrentLng;
        if (_cursor.isNull(_cursorIndexOfCurrentLng)) {
          _tmpCurrentLng = null;
        } else {
          _tmpCurrentLng = _cursor.getDouble(_cursorIndexOfCurrentLng);
        }
        _item.setCurrentLng(_tmpCurrentLng);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPinDrawingList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPinDrawingList);
        }
        // The same converter calls as the single-row readers, so each list field is decoded the
        // same way everywhere.
        _item.setPinDrawingList(__convertHelper.pinDrawaingList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPinDrawingListModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPinDrawingListModel);
        }
        _item.setPinDrawingListModel(__convertHelper.fromPinMarkerModel(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCapturedImagesList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCapturedImagesList);
        }
        _item.setCapturedImagesList(__convertHelper.fromCapturedImageList(_tmp_2));
        _result.add(_item);
      }
      // Each model in the list is a new object built from its own row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose save_areya matches the argument as a LIKE pattern, or null if none
   * match. A null argument binds NULL, which matches nothing.
   */
  @Override
  public ManagePinDrawingModel getSaveAreya(final String save_areya) {
    final String _sql = "SELECT * FROM manage_pindrawing WHERE save_areya LIKE ?";
    // Sized for one argument, bound at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (save_areya == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, save_areya);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveAreya = CursorUtil.getColumnIndexOrThrow(_cursor, "save_areya");
      final int _cursorIndexOfSaveMap = CursorUtil.getColumnIndexOrThrow(_cursor, "save_map");
      final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lat");
      final int _cursorIndexOfCurrentLng = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lng");
      final int _cursorIndexOfPinDrawingList = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list");
      final int _cursorIndexOfPinDrawingListModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list_Model");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      final ManagePinDrawingModel _result;
      // Only the first matching row is mapped. Other rows that match a wildcard pattern such as
      // "a%" are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ManagePinDrawingModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSave_areya;
        if (_cursor.isNull(_cursorIndexOfSaveAreya)) {
          _tmpSave_areya = null;
        } else {
          _tmpSave_areya = _cursor.getString(_cursorIndexOfSaveAreya);
        }
        _result.setSave_areya(_tmpSave_areya);
        final String _tmpSave_map;
        if (_cursor.isNull(_cursorIndexOfSaveMap)) {
          _tmpSave_map = null;
        } else {
          _tmpSave_map = _cursor.getString(_cursorIndexOfSaveMap);
        }
        _result.setSave_map(_tmpSave_map);
        final Double _tmpCurrentLat;
        if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
          _tmpCurrentLat = null;
        } else {
          _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
        }
        _result.setCurrentLat(_tmpCurrentLat);
        final Double _tmpCurrentLng;
        if (_cursor.isNull(_cursorIndexOfCurrentLng)) {
          _tmpCurrentLng = null;
        } else {
          _tmpCurrentLng = _cursor.getDouble(_cursorIndexOfCurrentLng);
        }
        _result.setCurrentLng(_tmpCurrentLng);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPinDrawingList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPinDrawingList);
        }
        _result.setPinDrawingList(__convertHelper.pinDrawaingList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPinDrawingListModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPinDrawingListModel);
        }
        _result.setPinDrawingListModel(__convertHelper.fromPinMarkerModel(_tmp_1));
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

  /**
   * Returns the first row whose save_map matches the LIKE pattern, or null when none match or the
   * argument is null.
   */
  @Override
  public ManagePinDrawingModel getSaveMap(final String save_map) {
    final String _sql = "SELECT * FROM manage_pindrawing WHERE save_map LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (save_map == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, save_map);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveAreya = CursorUtil.getColumnIndexOrThrow(_cursor, "save_areya");
      final int _cursorIndexOfSaveMap = CursorUtil.getColumnIndexOrThrow(_cursor, "save_map");
      final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lat");
      final int _cursorIndexOfCurrentLng = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lng");
      final int _cursorIndexOfPinDrawingList = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list");
      final int _cursorIndexOfPinDrawingListModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list_Model");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      final ManagePinDrawingModel _result;
      // With several matches, which one comes first is left to SQLite because there is no ORDER
      // BY.
      if(_cursor.moveToFirst()) {
        _result = new ManagePinDrawingModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpSave_areya;
        if (_cursor.isNull(_cursorIndexOfSaveAreya)) {
          _tmpSave_areya = null;
        } else {
          _tmpSave_areya = _cursor.getString(_cursorIndexOfSaveAreya);
        }
        _result.setSave_areya(_tmpSave_areya);
        final String _tmpSave_map;
        if (_cursor.isNull(_cursorIndexOfSaveMap)) {
          _tmpSave_map = null;
        } else {
          _tmpSave_map = _cursor.getString(_cursorIndexOfSaveMap);
        }
        _result.setSave_map(_tmpSave_map);
        final Double _tmpCurrentLat;
        if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
          _tmpCurrentLat = null;
        } else {
          _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
        }
        _result.setCurrentLat(_tmpCurrentLat);
        final Double _tmpCurrentLng;
        if (_cursor.isNull(_cursorIndexOfCurrentLng)) {
          _tmpCurrentLng = null;
        } else {
          _tmpCurrentLng = _cursor.getDouble(_cursorIndexOfCurrentLng);
        }
        _result.setCurrentLng(_tmpCurrentLng);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPinDrawingList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPinDrawingList);
        }
        _result.setPinDrawingList(__convertHelper.pinDrawaingList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPinDrawingListModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPinDrawingListModel);
        }
        _result.setPinDrawingListModel(__convertHelper.fromPinMarkerModel(_tmp_1));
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

  /**
   * Returns every row whose save_map matches the LIKE pattern. No match, or a null argument, gives
   * an empty list.
   */
  @Override
  public List<ManagePinDrawingModel> getListSaveMap(final String save_map) {
    final String _sql = "SELECT * FROM manage_pindrawing WHERE save_map LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (save_map == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, save_map);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSaveAreya = CursorUtil.getColumnIndexOrThrow(_cursor, "save_areya");
      final int _cursorIndexOfSaveMap = CursorUtil.getColumnIndexOrThrow(_cursor, "save_map");
      final int _cursorIndexOfCurrentLat = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lat");
      final int _cursorIndexOfCurrentLng = CursorUtil.getColumnIndexOrThrow(_cursor, "current_lng");
      final int _cursorIndexOfPinDrawingList = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list");
      final int _cursorIndexOfPinDrawingListModel = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_drawing_list_Model");
      final int _cursorIndexOfCapturedImagesList = CursorUtil.getColumnIndexOrThrow(_cursor, "captured_images_list");
      // Presized from the cursor count, as in getAllPinDrawing.
      final List<ManagePinDrawingModel> _result = new ArrayList<ManagePinDrawingModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ManagePinDrawingModel _item;
        _item = new ManagePinDrawingModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSave_areya;
        if (_cursor.isNull(_cursorIndexOfSaveAreya)) {
          _tmpSave_areya = null;
        } else {
          _tmpSave_areya = _cursor.getString(_cursorIndexOfSaveAreya);
        }
        _item.setSave_areya(_tmpSave_areya);
        final String _tmpSave_map;
        if (_cursor.isNull(_cursorIndexOfSaveMap)) {
          _tmpSave_map = null;
        } else {
          _tmpSave_map = _cursor.getString(_cursorIndexOfSaveMap);
        }
        _item.setSave_map(_tmpSave_map);
        final Double _tmpCurrentLat;
        if (_cursor.isNull(_cursorIndexOfCurrentLat)) {
          _tmpCurrentLat = null;
        } else {
          _tmpCurrentLat = _cursor.getDouble(_cursorIndexOfCurrentLat);
        }
        _item.setCurrentLat(_tmpCurrentLat);
        final Double _tmpCurrentLng;
        if (_cursor.isNull(_cursorIndexOfCurrentLng)) {
          _tmpCurrentLng = null;
        } else {
          _tmpCurrentLng = _cursor.getDouble(_cursorIndexOfCurrentLng);
        }
        _item.setCurrentLng(_tmpCurrentLng);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPinDrawingList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPinDrawingList);
        }
        _item.setPinDrawingList(__convertHelper.pinDrawaingList(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPinDrawingListModel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPinDrawingListModel);
        }
        _item.setPinDrawingListModel(__convertHelper.fromPinMarkerModel(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCapturedImagesList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfCapturedImagesList);
        }
        _item.setCapturedImagesList(__convertHelper.fromCapturedImageList(_tmp_2));
        _result.add(_item);
      }
      // Each matching row appears once, mapped by the same per-column steps as the single-row
      // readers.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports no converter classes for the database to supply; the ConvertHelper used here is
   * created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
