/*
 * Declares a Room database whose content is nine abstract accessors, each handing out one
 * interface from the room package. Callers reach stored data through those interfaces rather than
 * through this class.
 */
package com.lannebex.android.database;

import androidx.room.RoomDatabase;

import com.lannebex.android.mvp.interfaces.room.AutoSaveEventInterface;
import com.lannebex.android.mvp.interfaces.room.BasicSettingsInterface;
import com.lannebex.android.mvp.interfaces.room.CalculationInterface;
import com.lannebex.android.mvp.interfaces.room.ColorActivityInterface;
import com.lannebex.android.mvp.interfaces.room.GridLineInterface;
import com.lannebex.android.mvp.interfaces.room.ManagePinDrawingInterface;
import com.lannebex.android.mvp.interfaces.room.ManagePolyLineInterface;
import com.lannebex.android.mvp.interfaces.room.PhotoCapturedInterface;
import com.lannebex.android.mvp.interfaces.room.PolylineStyleInterface;

/**
 * Abstract, so it can't be constructed directly; a concrete subclass must implement every accessor
 * before callers can obtain the interfaces.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract BasicSettingsInterface basicSettings();
    public abstract AutoSaveEventInterface autoSaveEventInterface();
    public abstract ColorActivityInterface colorActivityInterface();
    public abstract PhotoCapturedInterface photoCapturedInterface();
    public abstract PolylineStyleInterface polylineStyleInterface();
    public abstract ManagePolyLineInterface managePolyLineInterface();
    public abstract ManagePinDrawingInterface managePinDrawingInterface();
    public abstract GridLineInterface gridLineInterface();
    public abstract CalculationInterface calculationInterface();

}
