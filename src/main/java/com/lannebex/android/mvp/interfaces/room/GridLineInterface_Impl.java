/*
 * Reads and writes grid_line rows for GridLineModel through one shared RoomDatabase handle. The
 * constructor builds an insert adapter and an update adapter once; each binds id and then
 * selectGridMenu in column order. insertGridLine and updateGridLine each run a single adapter call
 * inside its own transaction. getGetValue maps only the first row returned into a GridLineModel,
 * or returns null when the table is empty.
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

import com.lannebex.android.mvp.models.room.GridLineModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GridLineInterface_Impl implements GridLineInterface {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GridLineModel> __insertionAdapterOfGridLineModel;

    private final EntityDeletionOrUpdateAdapter<GridLineModel> __updateAdapterOfGridLineModel;

    public GridLineInterface_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGridLineModel = new EntityInsertionAdapter<GridLineModel>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is bound as NULL through nullif rather than being stored as 0; a
                // constraint conflict aborts the statement and raises an exception.
                return "INSERT OR ABORT INTO `grid_line` (`id`,`selectGridMenu`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GridLineModel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSelectGridMenu());
            }
        };
        this.__updateAdapterOfGridLineModel = new EntityDeletionOrUpdateAdapter<GridLineModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `grid_line` SET `id` = ?,`selectGridMenu` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GridLineModel value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getSelectGridMenu());
                // The third placeholder is the WHERE clause, so the row is found by the model's
                // id; since SET writes that same id back, an update never changes a row's id.
                stmt.bindLong(3, value.getId());
            }
        };
    }

    @Override
    public void insertGridLine(final GridLineModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the transaction back.
            __insertionAdapterOfGridLineModel.insert(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateGridLine(final GridLineModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A model whose id matches no row updates nothing and raises no error, because the
            // affected-row count from handle is discarded.
            __updateAdapterOfGridLineModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public GridLineModel getGetValue() {
        final String _sql = "SELECT * from grid_line";
        // The query takes zero arguments; the pooled statement must be released in the finally
        // block after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSelectGridMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "selectGridMenu");
            final GridLineModel _result;
            // Only the first row is mapped and any others are ignored; the query has no ORDER BY,
            // so with several rows which one comes first is not fixed.
            if(_cursor.moveToFirst()) {
                _result = new GridLineModel();
                _result.setId(_cursor.getInt(_cursorIndexOfId));
                _result.setSelectGridMenu(_cursor.getInt(_cursorIndexOfSelectGridMenu));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
