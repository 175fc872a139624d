/*
 * Saves and loads app settings in the basic_settings SQLite table through Room. The constructor
 * builds an INSERT adapter and an UPDATE adapter on the same database handle. insertSettings and
 * updateSettings each run their adapter inside a transaction. getAllSettings runs a plain SELECT
 * and maps only the first returned row onto a model. The bind indexes must follow the column order
 * written in each SQL string: five text columns that may hold NULL, then eight integer columns.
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

import com.lannebex.android.mvp.models.room.BasicSettingsModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BasicSettingsInterface_Impl implements BasicSettingsInterface {
  // The one database handle behind both adapters and all three methods; each method calls
  // assertNotSuspendingTransaction on it before touching the database.
  private final RoomDatabase __db;

  // Created once in the constructor; insert(model) binds the model's fields into its INSERT
  // statement and runs it.
  private final EntityInsertionAdapter<BasicSettingsModel> __insertionAdapterOfBasicSettingsModel;

  // Runs an UPDATE matched on id; handle returns the number of changed rows, which updateSettings
  // ignores, so an id with no matching row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<BasicSettingsModel> __updateAdapterOfBasicSettingsModel;

  public BasicSettingsInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBasicSettingsModel = new EntityInsertionAdapter<BasicSettingsModel>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL so SQLite assigns a new row id
        return "INSERT OR ABORT INTO `basic_settings` (`id`,`centerpoint_view`,`centerpoint_color`,`map_type`,`coordinate_system`,`night_mode`,`night_mode_activate`,`magnetic_compass`,`metric_system`,`display_waypoint_name`,`auto_save`,`notice_of_use`,`display_degree`,`speed_output`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicSettingsModel value) {
        // With OR ABORT, a constraint violation throws instead of replacing the row, and the
        // exception skips setTransactionSuccessful in insertSettings.
        stmt.bindLong(1, value.getId());
        // Android's bindString does not accept null, so each text column checks for null first and
        // binds NULL instead.
        if (value.getCenterPointView() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCenterPointView());
        }
        if (value.getCenterPointColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenterPointColor());
        }
        if (value.getMapType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMapType());
        }
        if (value.getCoordinateSystem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoordinateSystem());
        }
        if (value.getNightMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNightMode());
        }
        // The integer columns are bound straight from the getters with no null check; in both
        // adapters, positions 7 to 14 must line up with the column list.
        stmt.bindLong(7, value.getNightModeActivate());
        stmt.bindLong(8, value.getMagneticCompass());
        stmt.bindLong(9, value.getMetricSystem());
        stmt.bindLong(10, value.getDisplayWayPointName());
        stmt.bindLong(11, value.getAutoSave());
        stmt.bindLong(12, value.getNoticeofuse());
        stmt.bindLong(13, value.getDisplayDegree());
        stmt.bindLong(14, value.getSpeed_output());
      }
    };
    this.__updateAdapterOfBasicSettingsModel = new EntityDeletionOrUpdateAdapter<BasicSettingsModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `basic_settings` SET `id` = ?,`centerpoint_view` = ?,`centerpoint_color` = ?,`map_type` = ?,`coordinate_system` = ?,`night_mode` = ?,`night_mode_activate` = ?,`magnetic_compass` = ?,`metric_system` = ?,`display_waypoint_name` = ?,`auto_save` = ?,`notice_of_use` = ?,`display_degree` = ?,`speed_output` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BasicSettingsModel value) {
        // The UPDATE takes 15 parameters: 1 to 14 fill the SET list and 15 fills the WHERE clause,
        // so the id is bound twice with the same value and the row keeps its id.
        stmt.bindLong(1, value.getId());
        if (value.getCenterPointView() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCenterPointView());
        }
        if (value.getCenterPointColor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCenterPointColor());
        }
        if (value.getMapType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMapType());
        }
        if (value.getCoordinateSystem() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoordinateSystem());
        }
        if (value.getNightMode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNightMode());
        }
        stmt.bindLong(7, value.getNightModeActivate());
        stmt.bindLong(8, value.getMagneticCompass());
        stmt.bindLong(9, value.getMetricSystem());
        stmt.bindLong(10, value.getDisplayWayPointName());
        stmt.bindLong(11, value.getAutoSave());
        stmt.bindLong(12, value.getNoticeofuse());
        stmt.bindLong(13, value.getDisplayDegree());
        stmt.bindLong(14, value.getSpeed_output());
        // The row is found by the model's current id; a model holding id 0 matches a row only if a
        // row with id 0 exists.
        stmt.bindLong(15, value.getId());
      }
    };
  }

  @Override
  public void insertSettings(final BasicSettingsModel model) {
    // Room raises an error here if the call is made from inside one of its suspending
    // transactions.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBasicSettingsModel.insert(model);
      // Reached only if insert did not throw; without this call, endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is always closed: it commits if marked successful and rolls
      // back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void updateSettings(final BasicSettingsModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBasicSettingsModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BasicSettingsModel getAllSettings() {
    // There is no LIMIT and no ORDER BY, so with several rows the one mapped is whichever SQLite
    // returns first.
    final String _sql = "SELECT * from basic_settings";
    // Takes a pooled query object with zero bind arguments; it goes back to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passes false for the copy flag and null for the cancellation signal, so the cursor is read
    // directly and this query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column's index is looked up once by name, so the column order of SELECT * does not
      // matter; a missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCenterPointView = CursorUtil.getColumnIndexOrThrow(_cursor, "centerpoint_view");
      final int _cursorIndexOfCenterPointColor = CursorUtil.getColumnIndexOrThrow(_cursor, "centerpoint_color");
      final int _cursorIndexOfMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "map_type");
      final int _cursorIndexOfCoordinateSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_system");
      final int _cursorIndexOfNightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "night_mode");
      final int _cursorIndexOfNightModeActivate = CursorUtil.getColumnIndexOrThrow(_cursor, "night_mode_activate");
      final int _cursorIndexOfMagneticCompass = CursorUtil.getColumnIndexOrThrow(_cursor, "magnetic_compass");
      final int _cursorIndexOfMetricSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "metric_system");
      final int _cursorIndexOfDisplayWayPointName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_waypoint_name");
      final int _cursorIndexOfAutoSave = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_save");
      final int _cursorIndexOfNoticeofuse = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_of_use");
      final int _cursorIndexOfDisplayDegree = CursorUtil.getColumnIndexOrThrow(_cursor, "display_degree");
      final int _cursorIndexOfSpeedOutput = CursorUtil.getColumnIndexOrThrow(_cursor, "speed_output");
      final BasicSettingsModel _result;
      // If the table is empty, moveToFirst fails and the method returns null, so callers must
      // handle a null result.
      if(_cursor.moveToFirst()) {
        _result = new BasicSettingsModel();
        // getInt on an integer column that holds NULL returns 0, so an unset flag reads back as 0,
        // not as null.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        // Text columns keep NULL as null through the isNull check; getString alone would not make
        // this distinction explicit.
        _result.setCenterPointView(_cursor.isNull(_cursorIndexOfCenterPointView) ? null : _cursor.getString(_cursorIndexOfCenterPointView));
        _result.setCenterPointColor(_cursor.isNull(_cursorIndexOfCenterPointColor) ? null : _cursor.getString(_cursorIndexOfCenterPointColor));
        _result.setMapType(_cursor.isNull(_cursorIndexOfMapType) ? null : _cursor.getString(_cursorIndexOfMapType));
        _result.setCoordinateSystem(_cursor.isNull(_cursorIndexOfCoordinateSystem) ? null : _cursor.getString(_cursorIndexOfCoordinateSystem));
        _result.setNightMode(_cursor.isNull(_cursorIndexOfNightMode) ? null : _cursor.getString(_cursorIndexOfNightMode));
        _result.setNightModeActivate(_cursor.getInt(_cursorIndexOfNightModeActivate));
        _result.setMagneticCompass(_cursor.getInt(_cursorIndexOfMagneticCompass));
        _result.setMetricSystem(_cursor.getInt(_cursorIndexOfMetricSystem));
        _result.setDisplayWayPointName(_cursor.getInt(_cursorIndexOfDisplayWayPointName));
        _result.setAutoSave(_cursor.getInt(_cursorIndexOfAutoSave));
        _result.setNoticeofuse(_cursor.getInt(_cursorIndexOfNoticeofuse));
        _result.setDisplayDegree(_cursor.getInt(_cursorIndexOfDisplayDegree));
        _result.setSpeed_output(_cursor.getInt(_cursorIndexOfSpeedOutput));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both success and exception, so the cursor never stays open and the statement is
      // always returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a String or an int, which needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
