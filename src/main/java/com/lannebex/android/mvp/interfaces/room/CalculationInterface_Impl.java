/*
 * Saves and loads CalculationModel rows in the calculation_activity table through Room. The
 * constructor compiles four statements once: an insert, a delete by id, an update by id, and a
 * delete of every row. The write methods then reuse them, each inside a transaction that commits
 * only if the statement returns without throwing. getAllCalculation maps at most one row back into
 * a new model, or returns null. Every column except id is bound and read as nullable text, while
 * id travels as an integer.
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

import com.lannebex.android.mvp.models.room.CalculationModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalculationInterface_Impl implements CalculationInterface {
  // Database that every adapter and statement below is tied to; every transaction and query in
  // this class runs against it.
  private final RoomDatabase __db;

  // Compiles the INSERT once and reuses it for each insertCalculation call.
  private final EntityInsertionAdapter<CalculationModel> __insertionAdapterOfCalculationModel;

  // Deletes a single row, matched only on the model's id; the other fields of the model are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<CalculationModel> __deletionAdapterOfCalculationModel;

  // Rewrites every column of the row whose id matches the model's id.
  private final EntityDeletionOrUpdateAdapter<CalculationModel> __updateAdapterOfCalculationModel;

  // Pooled statement that clears the whole table; acquire and release must be paired around each
  // use.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // The adapters only hold SQL text and binding logic here, and nothing touches the database until
  // a public method runs them.
  public CalculationInterface_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculationModel = new EntityInsertionAdapter<CalculationModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is stored, so a fresh model with id 0
        // is written with NULL in the id slot, while id 7 is stored as 7. OR ABORT makes a
        // constraint conflict throw and undo just this statement.
        return "INSERT OR ABORT INTO `calculation_activity` (`id`,`coordinate_system`,`coordinate_northsouth`,`coordinate_estwest`,`latitude_degree`,`latitude_coma`,`latitude_ns`,`longitude_degree`,`longitude_coma`,`longitude_ew`,`gridzone`,`letterId`,`esting`,`northing`,`utm_northsouthhemi`,`utm_gridzone`,`utm_esting`,`utm_northing`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculationModel value) {
        // Placeholder numbers follow the column list in the query above, so adding or reordering a
        // column means changing both the SQL and every index here.
        stmt.bindLong(1, value.getId());
        // Null fields must go through bindNull, because bindString does not accept null. The same
        // pattern repeats for each of the nineteen text columns.
        if (value.getCoordinateSystem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoordinateSystem());
        }
        if (value.getCoordinatenorthsouth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoordinatenorthsouth());
        }
        if (value.getCoordinateestwest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoordinateestwest());
        }
        if (value.getLatitudedegree() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitudedegree());
        }
        if (value.getLatitudecoma() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitudecoma());
        }
        if (value.getLatitudens() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitudens());
        }
        if (value.getLongitudedegree() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitudedegree());
        }
        if (value.getLongitudecoma() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitudecoma());
        }
        if (value.getLongitudeew() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitudeew());
        }
        if (value.getGridzone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGridzone());
        }
        if (value.getLetterId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLetterId());
        }
        if (value.getEsting() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEsting());
        }
        if (value.getNorthing() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNorthing());
        }
        if (value.getUtmnorthsouthhemi() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUtmnorthsouthhemi());
        }
        if (value.getUtmgridzone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUtmgridzone());
        }
        if (value.getUtmesting() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUtmesting());
        }
        if (value.getUtmnorthing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUtmnorthing());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLongitude());
        }
      }
    };
    // Only the primary key is bound. If no row has that id, nothing is removed and no error is
    // raised.
    this.__deletionAdapterOfCalculationModel = new EntityDeletionOrUpdateAdapter<CalculationModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `calculation_activity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculationModel value) {
        // Slot 1 is the WHERE id placeholder, which is the only one in this query.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCalculationModel = new EntityDeletionOrUpdateAdapter<CalculationModel>(__db) {
      @Override
      public String createQuery() {
        // There are twenty-one placeholders: twenty SET values in column order, then the id again
        // for the WHERE clause.
        return "UPDATE OR ABORT `calculation_activity` SET `id` = ?,`coordinate_system` = ?,`coordinate_northsouth` = ?,`coordinate_estwest` = ?,`latitude_degree` = ?,`latitude_coma` = ?,`latitude_ns` = ?,`longitude_degree` = ?,`longitude_coma` = ?,`longitude_ew` = ?,`gridzone` = ?,`letterId` = ?,`esting` = ?,`northing` = ?,`utm_northsouthhemi` = ?,`utm_gridzone` = ?,`utm_esting` = ?,`utm_northing` = ?,`latitude` = ?,`longitude` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculationModel value) {
        // The id is written back into the id column itself, so the key stays unchanged. For id 7,
        // slot 1 and slot 21 both get 7.
        stmt.bindLong(1, value.getId());
        if (value.getCoordinateSystem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoordinateSystem());
        }
        if (value.getCoordinatenorthsouth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCoordinatenorthsouth());
        }
        if (value.getCoordinateestwest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCoordinateestwest());
        }
        if (value.getLatitudedegree() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatitudedegree());
        }
        if (value.getLatitudecoma() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLatitudecoma());
        }
        if (value.getLatitudens() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitudens());
        }
        if (value.getLongitudedegree() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitudedegree());
        }
        if (value.getLongitudecoma() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitudecoma());
        }
        if (value.getLongitudeew() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLongitudeew());
        }
        if (value.getGridzone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGridzone());
        }
        if (value.getLetterId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLetterId());
        }
        if (value.getEsting() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEsting());
        }
        if (value.getNorthing() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNorthing());
        }
        if (value.getUtmnorthsouthhemi() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUtmnorthsouthhemi());
        }
        if (value.getUtmgridzone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUtmgridzone());
        }
        if (value.getUtmesting() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUtmesting());
        }
        if (value.getUtmnorthing() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUtmnorthing());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLongitude());
        }
        // Slot 21 chooses which row is changed. A model whose id matches no row updates nothing,
        // without an error.
        stmt.bindLong(21, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so executing this empties the table completely.
        final String _query = "DELETE FROM calculation_activity";
        return _query;
      }
    };
  }

  // The insert runs inside a transaction. If the adapter throws, for example on an OR ABORT
  // conflict, setTransactionSuccessful is skipped and endTransaction rolls back.
  @Override
  public void insertCalculation(final CalculationModel areaData) {
    // Room check that this blocking call is not being made from inside a coroutine-based
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalculationModel.insert(areaData);
      // Marking success must come after the insert and before endTransaction; without it,
      // endTransaction discards the insert.
      __db.setTransactionSuccessful();
    } finally {
      // This runs in finally so the transaction is always closed, whether the insert succeeded or
      // threw.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CalculationModel note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCalculationModel.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Despite its name, this runs the same delete-by-id adapter as delete(note), so it removes only
  // the row whose id matches note and leaves every other row in place.
  @Override
  public void resetAlldata(final CalculationModel note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCalculationModel.handle(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Matching is on getId() only. The affected-row count from handle() is discarded, so an update
  // that matched nothing looks the same as one that succeeded.
  @Override
  public void updateCalculation(final CalculationModel data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCalculationModel.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This no-argument overload clears the table, unlike delete(note), which removes one row.
  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is borrowed before the transaction starts and returned in finally, so
    // the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not handed back while this call is
      // still inside its transaction.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Although it reads all rows, this returns a single model. An empty table gives null, and with
  // several rows only the one the cursor yields first is used.
  @Override
  public CalculationModel getAllCalculation() {
    final String _sql = "SELECT * from calculation_activity";
    // The pooled query has 0 bind arguments, and release() in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The final null means no cancellation signal, so the query cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading. A missing column throws here
      // instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoordinateSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_system");
      final int _cursorIndexOfCoordinatenorthsouth = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_northsouth");
      final int _cursorIndexOfCoordinateestwest = CursorUtil.getColumnIndexOrThrow(_cursor, "coordinate_estwest");
      final int _cursorIndexOfLatitudedegree = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude_degree");
      final int _cursorIndexOfLatitudecoma = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude_coma");
      final int _cursorIndexOfLatitudens = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude_ns");
      final int _cursorIndexOfLongitudedegree = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude_degree");
      final int _cursorIndexOfLongitudecoma = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude_coma");
      final int _cursorIndexOfLongitudeew = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude_ew");
      final int _cursorIndexOfGridzone = CursorUtil.getColumnIndexOrThrow(_cursor, "gridzone");
      final int _cursorIndexOfLetterId = CursorUtil.getColumnIndexOrThrow(_cursor, "letterId");
      final int _cursorIndexOfEsting = CursorUtil.getColumnIndexOrThrow(_cursor, "esting");
      final int _cursorIndexOfNorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "northing");
      final int _cursorIndexOfUtmnorthsouthhemi = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_northsouthhemi");
      final int _cursorIndexOfUtmgridzone = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_gridzone");
      final int _cursorIndexOfUtmesting = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_esting");
      final int _cursorIndexOfUtmnorthing = CursorUtil.getColumnIndexOrThrow(_cursor, "utm_northing");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final CalculationModel _result;
      // moveToFirst is false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        _result = new CalculationModel();
        // The id is read with getInt. Text columns below check isNull first, so SQL NULL becomes
        // Java null instead of a string.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCoordinateSystem(_cursor.isNull(_cursorIndexOfCoordinateSystem) ? null : _cursor.getString(_cursorIndexOfCoordinateSystem));
        _result.setCoordinatenorthsouth(_cursor.isNull(_cursorIndexOfCoordinatenorthsouth) ? null : _cursor.getString(_cursorIndexOfCoordinatenorthsouth));
        _result.setCoordinateestwest(_cursor.isNull(_cursorIndexOfCoordinateestwest) ? null : _cursor.getString(_cursorIndexOfCoordinateestwest));
        _result.setLatitudedegree(_cursor.isNull(_cursorIndexOfLatitudedegree) ? null : _cursor.getString(_cursorIndexOfLatitudedegree));
        _result.setLatitudecoma(_cursor.isNull(_cursorIndexOfLatitudecoma) ? null : _cursor.getString(_cursorIndexOfLatitudecoma));
        _result.setLatitudens(_cursor.isNull(_cursorIndexOfLatitudens) ? null : _cursor.getString(_cursorIndexOfLatitudens));
        _result.setLongitudedegree(_cursor.isNull(_cursorIndexOfLongitudedegree) ? null : _cursor.getString(_cursorIndexOfLongitudedegree));
        _result.setLongitudecoma(_cursor.isNull(_cursorIndexOfLongitudecoma) ? null : _cursor.getString(_cursorIndexOfLongitudecoma));
        _result.setLongitudeew(_cursor.isNull(_cursorIndexOfLongitudeew) ? null : _cursor.getString(_cursorIndexOfLongitudeew));
        _result.setGridzone(_cursor.isNull(_cursorIndexOfGridzone) ? null : _cursor.getString(_cursorIndexOfGridzone));
        _result.setLetterId(_cursor.isNull(_cursorIndexOfLetterId) ? null : _cursor.getString(_cursorIndexOfLetterId));
        _result.setEsting(_cursor.isNull(_cursorIndexOfEsting) ? null : _cursor.getString(_cursorIndexOfEsting));
        _result.setNorthing(_cursor.isNull(_cursorIndexOfNorthing) ? null : _cursor.getString(_cursorIndexOfNorthing));
        _result.setUtmnorthsouthhemi(_cursor.isNull(_cursorIndexOfUtmnorthsouthhemi) ? null : _cursor.getString(_cursorIndexOfUtmnorthsouthhemi));
        _result.setUtmgridzone(_cursor.isNull(_cursorIndexOfUtmgridzone) ? null : _cursor.getString(_cursorIndexOfUtmgridzone));
        _result.setUtmesting(_cursor.isNull(_cursorIndexOfUtmesting) ? null : _cursor.getString(_cursorIndexOfUtmesting));
        _result.setUtmnorthing(_cursor.isNull(_cursorIndexOfUtmnorthing) ? null : _cursor.getString(_cursorIndexOfUtmnorthing));
        _result.setLatitude(_cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getString(_cursorIndexOfLongitude));
      } else {
        // No row was found, so the caller receives null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type converters this class needs; none are needed because every
  // field maps directly to an integer or text column.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
