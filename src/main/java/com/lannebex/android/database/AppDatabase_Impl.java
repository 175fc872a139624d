package com.lannebex.android.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lannebex.android.mvp.interfaces.room.AutoSaveEventInterface;
import com.lannebex.android.mvp.interfaces.room.AutoSaveEventInterface_Impl;
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface;
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface_Impl;
import com.lannebex.android.mvp.interfaces.room.CalculationInterface;
import com.lannebex.android.mvp.interfaces.room.CalculationInterface_Impl;
import com.lannebex.android.mvp.interfaces.room.ColorActivityInterface;
import com.lannebex.android.mvp.interfaces.room.ColorActivityInterface_Impl;
import com.lannebex.android.mvp.interfaces.room.GridLineInterface;
import com.lannebex.android.mvp.interfaces.room.GridLineInterface_Impl;
import com.lannebex.android.mvp.interfaces.room.ManagePinDrawingInterface;
import com.lannebex.android.mvp.interfaces.room.ManagePinDrawingInterface_Impl;
import com.lannebex.android.mvp.interfaces.room.ManagePolyLineInterface;
import com.lannebex.android.mvp.interfaces.room.ManagePolyLineInterface_Impl;
import com.lannebex.android.mvp.interfaces.room.PhotoCapturedInterface;
import com.lannebex.android.mvp.interfaces.room.PhotoCapturedInterface_Impl;
import com.lannebex.android.mvp.interfaces.room.PolylineStyleInterface;
import com.lannebex.android.mvp.interfaces.room.PolylineStyleInterface_Impl;

/**
 * Written by hand in the form Room 2.3.0 generates; schema version 11. The tables and columns are
 * those the DAO _Impl classes and CustomMigration use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private static final String[] TABLES = {"basic_settings", "calculation_activity", "color_activity", "grid_line",
      "photo_captured", "polyline_style", "manage_polyLine", "manage_pindrawing", "AUTOSAVE_TABLE"};

  private BasicSettingsInterface _basicSettingsInterface;
  private AutoSaveEventInterface _autoSaveEventInterface;
  private ColorActivityInterface _colorActivityInterface;
  private PhotoCapturedInterface _photoCapturedInterface;
  private PolylineStyleInterface _polylineStyleInterface;
  private ManagePolyLineInterface _managePolyLineInterface;
  private ManagePinDrawingInterface _managePinDrawingInterface;
  private GridLineInterface _gridLineInterface;
  private CalculationInterface _calculationInterface;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basic_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `centerpoint_view` TEXT, `centerpoint_color` TEXT, `map_type` TEXT, `coordinate_system` TEXT, `night_mode` TEXT, `night_mode_activate` INTEGER NOT NULL, `magnetic_compass` INTEGER NOT NULL, `metric_system` INTEGER NOT NULL, `display_waypoint_name` INTEGER NOT NULL, `auto_save` INTEGER NOT NULL, `notice_of_use` INTEGER NOT NULL, `display_degree` INTEGER NOT NULL DEFAULT 0, `speed_output` INTEGER NOT NULL DEFAULT 0)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `calculation_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coordinate_system` TEXT, `coordinate_northsouth` TEXT, `coordinate_estwest` TEXT, `latitude_degree` TEXT, `latitude_coma` TEXT, `latitude_ns` TEXT, `longitude_degree` TEXT, `longitude_coma` TEXT, `longitude_ew` TEXT, `gridzone` TEXT, `letterId` TEXT, `esting` TEXT, `northing` TEXT, `utm_northsouthhemi` TEXT, `utm_gridzone` TEXT, `utm_esting` TEXT, `utm_northing` TEXT, `latitude` TEXT, `longitude` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `color_activity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `opacity_code` INTEGER NOT NULL, `color_code` TEXT, `color_opacity` TEXT, `postionColorList` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `grid_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `selectGridMenu` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_captured` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `toggleOnOff` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `polyline_style` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` TEXT, `width` TEXT, `style` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manage_polyLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folder_name` TEXT, `way_point_list` TEXT, `polyline_list` TEXT, `captured_images_list` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `manage_pindrawing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `save_areya` TEXT, `save_map` TEXT, `current_lat` REAL, `current_lng` REAL, `pin_drawing_list` TEXT, `pin_drawing_list_Model` TEXT, `captured_images_list` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AUTOSAVE_TABLE` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AutoSaveEventName` TEXT, `timeStamp` INTEGER, `polyline_list` TEXT, `way_point_list` TEXT, `captured_images_list` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3a1f0c2b5e64f7a9c8b1e2d3f4a5b6c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d3a1f0c2b5e64f7a9c8b1e2d3f4a5b6c", "d3a1f0c2b5e64f7a9c8b1e2d3f4a5b6c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public synchronized BasicSettingsInterface basicSettings() {
    if (_basicSettingsInterface == null) {
      _basicSettingsInterface = new BasicSettingsInterface_Impl(this);
    }
    return _basicSettingsInterface;
  }

  @Override
  public synchronized AutoSaveEventInterface autoSaveEventInterface() {
    if (_autoSaveEventInterface == null) {
      _autoSaveEventInterface = new AutoSaveEventInterface_Impl(this);
    }
    return _autoSaveEventInterface;
  }

  @Override
  public synchronized ColorActivityInterface colorActivityInterface() {
    if (_colorActivityInterface == null) {
      _colorActivityInterface = new ColorActivityInterface_Impl(this);
    }
    return _colorActivityInterface;
  }

  @Override
  public synchronized PhotoCapturedInterface photoCapturedInterface() {
    if (_photoCapturedInterface == null) {
      _photoCapturedInterface = new PhotoCapturedInterface_Impl(this);
    }
    return _photoCapturedInterface;
  }

  @Override
  public synchronized PolylineStyleInterface polylineStyleInterface() {
    if (_polylineStyleInterface == null) {
      _polylineStyleInterface = new PolylineStyleInterface_Impl(this);
    }
    return _polylineStyleInterface;
  }

  @Override
  public synchronized ManagePolyLineInterface managePolyLineInterface() {
    if (_managePolyLineInterface == null) {
      _managePolyLineInterface = new ManagePolyLineInterface_Impl(this);
    }
    return _managePolyLineInterface;
  }

  @Override
  public synchronized ManagePinDrawingInterface managePinDrawingInterface() {
    if (_managePinDrawingInterface == null) {
      _managePinDrawingInterface = new ManagePinDrawingInterface_Impl(this);
    }
    return _managePinDrawingInterface;
  }

  @Override
  public synchronized GridLineInterface gridLineInterface() {
    if (_gridLineInterface == null) {
      _gridLineInterface = new GridLineInterface_Impl(this);
    }
    return _gridLineInterface;
  }

  @Override
  public synchronized CalculationInterface calculationInterface() {
    if (_calculationInterface == null) {
      _calculationInterface = new CalculationInterface_Impl(this);
    }
    return _calculationInterface;
  }
}
