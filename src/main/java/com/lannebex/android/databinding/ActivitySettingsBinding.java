/*
 * Holds typed references to the views of the settings screen layout R.layout.activity_settings, so
 * callers reach them through fields instead of looking up ids again. inflate builds the view tree
 * from that layout and passes its root to bind, and bind can also be called directly on a tree
 * that is already inflated. bind finds each child by id in a fixed order, wraps the toolbar child
 * in its own LayoutToolbarBinding, and calls the private constructor only once every lookup has
 * succeeded. If a view is missing, the lookup stops at the first absent id and a
 * NullPointerException naming it is thrown, so any instance that is returned has every field set.
 * The layout's root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

/**
 * Final and built only through the static inflate and bind methods, because the constructor is
 * private, so every instance comes out of bind's full set of checks.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, returned by getRoot; it is the same object that bind
     * also stores in clSettingsRootMain.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the view that bind found under the R.id entry of the same
     * name; all are final, assigned once in the constructor, and non-null because bind refuses to
     * build an instance when any lookup returns null.
     */
    @NonNull
    public final AppCompatButton btnBackUp;

    @NonNull
    public final AppCompatButton btnOfflineMapTutorial;

    @NonNull
    public final AppCompatButton btnLanneBexWebsite;

    /**
     * These ConstraintLayout fields are children found by id, except clSettingsRootMain, which is
     * the root itself.
     */
    @NonNull
    public final ConstraintLayout clCenterpointColor;

    @NonNull
    public final ConstraintLayout clCompassDeclination;

    @NonNull
    public final ConstraintLayout clCoordinateSystem;

    @NonNull
    public final ConstraintLayout clMapCenterpoint;

    @NonNull
    public final ConstraintLayout clMapType;

    @NonNull
    public final ConstraintLayout clMeasurementSystem;

    @NonNull
    public final ConstraintLayout clNightMode;

    /**
     * Never looked up by id: bind casts the root view passed to it and stores that here, so this
     * field and getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout clSettingsRootMain;

    @NonNull
    public final ConstraintLayout clSpeedOutPut;

    /**
     * Holds a nested binding rather than a View: bind finds the child with id clToolBar and passes
     * it to LayoutToolbarBinding.bind, so the toolbar's own children are reached through this
     * object.
     */
    @NonNull
    public final LayoutToolbarBinding clToolBar;

    /**
     * The ToggleButton fields come before the TextView fields in both the constructor and bind,
     * and bind looks each one up in that same order.
     */
    @NonNull
    public final ToggleButton toggleAutoSave;

    @NonNull
    public final ToggleButton toggleDisplayDegreeWhenUseRuler;

    @NonNull
    public final ToggleButton toggleDisplayWaypoint;

    @NonNull
    public final ToggleButton toggleMagneticCompass;

    @NonNull
    public final ToggleButton toggleMetricSystem;

    /**
     * The remaining fields are all TextViews and follow the alphabetical order of the constructor
     * parameters; keep any new field in the same position in the field list, the constructor and
     * bind's argument list.
     */
    @NonNull
    public final TextView tvAutoSave;

    @NonNull
    public final TextView tvBlue;

    @NonNull
    public final TextView tvBng;

    @NonNull
    public final TextView tvCompassDeclination;

    @NonNull
    public final TextView tvCompassDeclinationMagnetic;

    @NonNull
    public final TextView tvCompassDeclinationTrue;

    @NonNull
    public final TextView tvCrossHair;

    @NonNull
    public final TextView tvDisplayDegreeWhenUseRuler;

    @NonNull
    public final TextView tvDisplayWayPoint;

    @NonNull
    public final TextView tvGreenNightMode;

    @NonNull
    public final TextView tvHybrid;

    @NonNull
    public final TextView tvImperial;

    @NonNull
    public final TextView tvKPH;

    /**
     * The four tvLabel fields are plain TextViews found by id like the others; bind gives them no
     * special handling.
     */
    @NonNull
    public final TextView tvLabelCenterpointColor;

    @NonNull
    public final TextView tvLabelCoordinateSystem;

    @NonNull
    public final TextView tvLabelMapCenterpoint;

    @NonNull
    public final TextView tvLabelMapType;

    @NonNull
    public final TextView tvMPH;

    @NonNull
    public final TextView tvMagneticCompass;

    @NonNull
    public final TextView tvMeasurementSystem;

    @NonNull
    public final TextView tvMetricSystem;

    @NonNull
    public final TextView tvMetrics;

    @NonNull
    public final TextView tvMgrs;

    @NonNull
    public final TextView tvNautical;

    @NonNull
    public final TextView tvNightMode;

    @NonNull
    public final TextView tvNone;

    @NonNull
    public final TextView tvRed;

    @NonNull
    public final TextView tvRedNightMode;

    @NonNull
    public final TextView tvSatellite;

    @NonNull
    public final TextView tvSpeedOutPut;

    @NonNull
    public final TextView tvStandard;

    @NonNull
    public final TextView tvTarget;

    @NonNull
    public final TextView tvTerrain;

    @NonNull
    public final TextView tvUsng;

    @NonNull
    public final TextView tvUtm;

    @NonNull
    public final TextView tvYellow;

    /**
     * Private and without checks of its own: it relies on bind having confirmed each argument is
     * non-null, and on the arguments arriving in exactly this parameter order.
     */
    private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBackUp,
            @NonNull AppCompatButton btnOfflineMapTutorial, @NonNull AppCompatButton btnLanneBexWebsite,
            @NonNull ConstraintLayout clCenterpointColor, @NonNull ConstraintLayout clCompassDeclination,
            @NonNull ConstraintLayout clCoordinateSystem, @NonNull ConstraintLayout clMapCenterpoint,
            @NonNull ConstraintLayout clMapType, @NonNull ConstraintLayout clMeasurementSystem,
            @NonNull ConstraintLayout clNightMode, @NonNull ConstraintLayout clSettingsRootMain,
            @NonNull ConstraintLayout clSpeedOutPut, @NonNull LayoutToolbarBinding clToolBar,
            @NonNull ToggleButton toggleAutoSave, @NonNull ToggleButton toggleDisplayDegreeWhenUseRuler,
            @NonNull ToggleButton toggleDisplayWaypoint, @NonNull ToggleButton toggleMagneticCompass,
            @NonNull ToggleButton toggleMetricSystem, @NonNull TextView tvAutoSave, @NonNull TextView tvBlue,
            @NonNull TextView tvBng, @NonNull TextView tvCompassDeclination,
            @NonNull TextView tvCompassDeclinationMagnetic, @NonNull TextView tvCompassDeclinationTrue,
            @NonNull TextView tvCrossHair, @NonNull TextView tvDisplayDegreeWhenUseRuler,
            @NonNull TextView tvDisplayWayPoint, @NonNull TextView tvGreenNightMode, @NonNull TextView tvHybrid,
            @NonNull TextView tvImperial, @NonNull TextView tvKPH, @NonNull TextView tvLabelCenterpointColor,
            @NonNull TextView tvLabelCoordinateSystem, @NonNull TextView tvLabelMapCenterpoint,
            @NonNull TextView tvLabelMapType, @NonNull TextView tvMPH, @NonNull TextView tvMagneticCompass,
            @NonNull TextView tvMeasurementSystem, @NonNull TextView tvMetricSystem, @NonNull TextView tvMetrics,
            @NonNull TextView tvMgrs, @NonNull TextView tvNautical, @NonNull TextView tvNightMode,
            @NonNull TextView tvNone, @NonNull TextView tvRed, @NonNull TextView tvRedNightMode,
            @NonNull TextView tvSatellite, @NonNull TextView tvSpeedOutPut, @NonNull TextView tvStandard,
            @NonNull TextView tvTarget, @NonNull TextView tvTerrain, @NonNull TextView tvUsng, @NonNull TextView tvUtm,
            @NonNull TextView tvYellow) {
        // Pure assignments with no copying or validation, so each field refers to the same view
        // object that lives in the inflated tree.
        this.rootView = rootView;
        this.btnBackUp = btnBackUp;
        this.btnOfflineMapTutorial = btnOfflineMapTutorial;
        this.btnLanneBexWebsite = btnLanneBexWebsite;
        this.clCenterpointColor = clCenterpointColor;
        this.clCompassDeclination = clCompassDeclination;
        this.clCoordinateSystem = clCoordinateSystem;
        this.clMapCenterpoint = clMapCenterpoint;
        this.clMapType = clMapType;
        this.clMeasurementSystem = clMeasurementSystem;
        this.clNightMode = clNightMode;
        this.clSettingsRootMain = clSettingsRootMain;
        this.clSpeedOutPut = clSpeedOutPut;
        // Stores the nested toolbar binding built in bind, not the raw toolbar View.
        this.clToolBar = clToolBar;
        this.toggleAutoSave = toggleAutoSave;
        this.toggleDisplayDegreeWhenUseRuler = toggleDisplayDegreeWhenUseRuler;
        this.toggleDisplayWaypoint = toggleDisplayWaypoint;
        this.toggleMagneticCompass = toggleMagneticCompass;
        this.toggleMetricSystem = toggleMetricSystem;
        this.tvAutoSave = tvAutoSave;
        this.tvBlue = tvBlue;
        this.tvBng = tvBng;
        this.tvCompassDeclination = tvCompassDeclination;
        this.tvCompassDeclinationMagnetic = tvCompassDeclinationMagnetic;
        this.tvCompassDeclinationTrue = tvCompassDeclinationTrue;
        this.tvCrossHair = tvCrossHair;
        this.tvDisplayDegreeWhenUseRuler = tvDisplayDegreeWhenUseRuler;
        this.tvDisplayWayPoint = tvDisplayWayPoint;
        this.tvGreenNightMode = tvGreenNightMode;
        this.tvHybrid = tvHybrid;
        this.tvImperial = tvImperial;
        this.tvKPH = tvKPH;
        this.tvLabelCenterpointColor = tvLabelCenterpointColor;
        this.tvLabelCoordinateSystem = tvLabelCoordinateSystem;
        this.tvLabelMapCenterpoint = tvLabelMapCenterpoint;
        this.tvLabelMapType = tvLabelMapType;
        this.tvMPH = tvMPH;
        this.tvMagneticCompass = tvMagneticCompass;
        this.tvMeasurementSystem = tvMeasurementSystem;
        this.tvMetricSystem = tvMetricSystem;
        this.tvMetrics = tvMetrics;
        this.tvMgrs = tvMgrs;
        this.tvNautical = tvNautical;
        this.tvNightMode = tvNightMode;
        this.tvNone = tvNone;
        this.tvRed = tvRed;
        this.tvRedNightMode = tvRedNightMode;
        this.tvSatellite = tvSatellite;
        this.tvSpeedOutPut = tvSpeedOutPut;
        this.tvStandard = tvStandard;
        this.tvTarget = tvTarget;
        this.tvTerrain = tvTerrain;
        this.tvUsng = tvUsng;
        this.tvUtm = tvUtm;
        this.tvYellow = tvYellow;
    }

    /**
     * Satisfies ViewBinding by returning the root layout; because this type is ConstraintLayout,
     * callers get the narrower type without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the layout is inflated without a parent ViewGroup and is
     * never attached, so the caller decides where the returned root goes.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent is dereferenced to add the view, so a caller passing
     * true needs a non-null parent; with false, parent is only handed to the inflater.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false as the attach flag, even when the caller asked to attach, because
        // LayoutInflater.inflate returns the parent instead of the new layout when it attaches;
        // bind must receive the layout's own root, which it casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // Attaching is done by hand after inflation, so the parent still gives the inflater its
        // layout params while the returned root stays the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the NullPointerException is
        // thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is this layout's ConstraintLayout, whether built by
     * inflate or by some other inflation. Each lookup searches below rootView through
     * ViewBindings.findChildViewById, which returns null when no descendant has the id.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first one missing leaves the block with its id.
        int id;
        // A labeled block, not a loop: break missingId jumps straight past the closing brace to
        // the error path, and the only normal way out is the return inside.
        missingId: {
            // id is reassigned before every lookup, so at a break it holds the id that just
            // failed. The checks run in this fixed order, so only the first absent view is
            // reported; for example, if both tvBlue and tvYellow are absent, the message names
            // tvBlue because its lookup comes earlier.
            id = R.id.btnBackUp;
            AppCompatButton btnBackUp = ViewBindings.findChildViewById(rootView, id);
            if (btnBackUp == null) {
                break missingId;
            }

            id = R.id.btnOfflineMapTutorial;
            AppCompatButton btnOfflineMapTutorial = ViewBindings.findChildViewById(rootView, id);
            if (btnOfflineMapTutorial == null) {
                break missingId;
            }

            id = R.id.btnLanneBexWebsite;
            AppCompatButton btnLanneBexWebsite = ViewBindings.findChildViewById(rootView, id);
            if (btnLanneBexWebsite == null) {
                break missingId;
            }

            id = R.id.clCenterpointColor;
            ConstraintLayout clCenterpointColor = ViewBindings.findChildViewById(rootView, id);
            if (clCenterpointColor == null) {
                break missingId;
            }

            id = R.id.clCompassDeclination;
            ConstraintLayout clCompassDeclination = ViewBindings.findChildViewById(rootView, id);
            if (clCompassDeclination == null) {
                break missingId;
            }

            id = R.id.clCoordinateSystem;
            ConstraintLayout clCoordinateSystem = ViewBindings.findChildViewById(rootView, id);
            if (clCoordinateSystem == null) {
                break missingId;
            }

            id = R.id.clMapCenterpoint;
            ConstraintLayout clMapCenterpoint = ViewBindings.findChildViewById(rootView, id);
            if (clMapCenterpoint == null) {
                break missingId;
            }

            id = R.id.clMapType;
            ConstraintLayout clMapType = ViewBindings.findChildViewById(rootView, id);
            if (clMapType == null) {
                break missingId;
            }

            id = R.id.clMeasurementSystem;
            ConstraintLayout clMeasurementSystem = ViewBindings.findChildViewById(rootView, id);
            if (clMeasurementSystem == null) {
                break missingId;
            }

            id = R.id.clNightMode;
            ConstraintLayout clNightMode = ViewBindings.findChildViewById(rootView, id);
            if (clNightMode == null) {
                break missingId;
            }

            // No lookup and no null check here, because the root is this view; the cast throws
            // ClassCastException rather than the missing-view error if the layout's root is not a
            // ConstraintLayout.
            ConstraintLayout clSettingsRootMain = (ConstraintLayout) rootView;

            id = R.id.clSpeedOutPut;
            ConstraintLayout clSpeedOutPut = ViewBindings.findChildViewById(rootView, id);
            if (clSpeedOutPut == null) {
                break missingId;
            }

            // The toolbar child is looked up as a plain View, since its concrete type is not
            // needed before it is wrapped below.
            id = R.id.clToolBar;
            View clToolBar = ViewBindings.findChildViewById(rootView, id);
            if (clToolBar == null) {
                break missingId;
            }
            // Runs only after the null check above, so LayoutToolbarBinding.bind always receives a
            // real view; any problem inside the toolbar's own layout comes from that call, not
            // from this block.
            LayoutToolbarBinding binding_clToolBar = LayoutToolbarBinding.bind(clToolBar);

            id = R.id.toggleAutoSave;
            ToggleButton toggleAutoSave = ViewBindings.findChildViewById(rootView, id);
            if (toggleAutoSave == null) {
                break missingId;
            }

            id = R.id.toggleDisplayDegreeWhenUseRuler;
            ToggleButton toggleDisplayDegreeWhenUseRuler = ViewBindings.findChildViewById(rootView, id);
            if (toggleDisplayDegreeWhenUseRuler == null) {
                break missingId;
            }

            id = R.id.toggleDisplayWaypoint;
            ToggleButton toggleDisplayWaypoint = ViewBindings.findChildViewById(rootView, id);
            if (toggleDisplayWaypoint == null) {
                break missingId;
            }

            id = R.id.toggleMagneticCompass;
            ToggleButton toggleMagneticCompass = ViewBindings.findChildViewById(rootView, id);
            if (toggleMagneticCompass == null) {
                break missingId;
            }

            id = R.id.toggleMetricSystem;
            ToggleButton toggleMetricSystem = ViewBindings.findChildViewById(rootView, id);
            if (toggleMetricSystem == null) {
                break missingId;
            }

            // The TextView lookups from here to tvYellow follow the same find, null-check and
            // break pattern; inserting a new view means adding its id assignment, lookup and check
            // in this sequence and a matching constructor argument.
            id = R.id.tvAutoSave;
            TextView tvAutoSave = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoSave == null) {
                break missingId;
            }

            id = R.id.tvBlue;
            TextView tvBlue = ViewBindings.findChildViewById(rootView, id);
            if (tvBlue == null) {
                break missingId;
            }

            id = R.id.tvBng;
            TextView tvBng = ViewBindings.findChildViewById(rootView, id);
            if (tvBng == null) {
                break missingId;
            }

            id = R.id.tvCompassDeclination;
            TextView tvCompassDeclination = ViewBindings.findChildViewById(rootView, id);
            if (tvCompassDeclination == null) {
                break missingId;
            }

            id = R.id.tvCompassDeclinationMagnetic;
            TextView tvCompassDeclinationMagnetic = ViewBindings.findChildViewById(rootView, id);
            if (tvCompassDeclinationMagnetic == null) {
                break missingId;
            }

            id = R.id.tvCompassDeclinationTrue;
            TextView tvCompassDeclinationTrue = ViewBindings.findChildViewById(rootView, id);
            if (tvCompassDeclinationTrue == null) {
                break missingId;
            }

            id = R.id.tvCrossHair;
            TextView tvCrossHair = ViewBindings.findChildViewById(rootView, id);
            if (tvCrossHair == null) {
                break missingId;
            }

            id = R.id.tvDisplayDegreeWhenUseRuler;
            TextView tvDisplayDegreeWhenUseRuler = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayDegreeWhenUseRuler == null) {
                break missingId;
            }

            id = R.id.tvDisplayWayPoint;
            TextView tvDisplayWayPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayWayPoint == null) {
                break missingId;
            }

            id = R.id.tvGreenNightMode;
            TextView tvGreenNightMode = ViewBindings.findChildViewById(rootView, id);
            if (tvGreenNightMode == null) {
                break missingId;
            }

            id = R.id.tvHybrid;
            TextView tvHybrid = ViewBindings.findChildViewById(rootView, id);
            if (tvHybrid == null) {
                break missingId;
            }

            id = R.id.tvImperial;
            TextView tvImperial = ViewBindings.findChildViewById(rootView, id);
            if (tvImperial == null) {
                break missingId;
            }

            id = R.id.tvKPH;
            TextView tvKPH = ViewBindings.findChildViewById(rootView, id);
            if (tvKPH == null) {
                break missingId;
            }

            id = R.id.tvLabelCenterpointColor;
            TextView tvLabelCenterpointColor = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelCenterpointColor == null) {
                break missingId;
            }

            id = R.id.tvLabelCoordinateSystem;
            TextView tvLabelCoordinateSystem = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelCoordinateSystem == null) {
                break missingId;
            }

            id = R.id.tvLabelMapCenterpoint;
            TextView tvLabelMapCenterpoint = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelMapCenterpoint == null) {
                break missingId;
            }

            id = R.id.tvLabelMapType;
            TextView tvLabelMapType = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelMapType == null) {
                break missingId;
            }

            id = R.id.tvMPH;
            TextView tvMPH = ViewBindings.findChildViewById(rootView, id);
            if (tvMPH == null) {
                break missingId;
            }

            id = R.id.tvMagneticCompass;
            TextView tvMagneticCompass = ViewBindings.findChildViewById(rootView, id);
            if (tvMagneticCompass == null) {
                break missingId;
            }

            id = R.id.tvMeasurementSystem;
            TextView tvMeasurementSystem = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasurementSystem == null) {
                break missingId;
            }

            id = R.id.tvMetricSystem;
            TextView tvMetricSystem = ViewBindings.findChildViewById(rootView, id);
            if (tvMetricSystem == null) {
                break missingId;
            }

            id = R.id.tvMetrics;
            TextView tvMetrics = ViewBindings.findChildViewById(rootView, id);
            if (tvMetrics == null) {
                break missingId;
            }

            id = R.id.tvMgrs;
            TextView tvMgrs = ViewBindings.findChildViewById(rootView, id);
            if (tvMgrs == null) {
                break missingId;
            }

            id = R.id.tvNautical;
            TextView tvNautical = ViewBindings.findChildViewById(rootView, id);
            if (tvNautical == null) {
                break missingId;
            }

            id = R.id.tvNightMode;
            TextView tvNightMode = ViewBindings.findChildViewById(rootView, id);
            if (tvNightMode == null) {
                break missingId;
            }

            id = R.id.tvNone;
            TextView tvNone = ViewBindings.findChildViewById(rootView, id);
            if (tvNone == null) {
                break missingId;
            }

            id = R.id.tvRed;
            TextView tvRed = ViewBindings.findChildViewById(rootView, id);
            if (tvRed == null) {
                break missingId;
            }

            id = R.id.tvRedNightMode;
            TextView tvRedNightMode = ViewBindings.findChildViewById(rootView, id);
            if (tvRedNightMode == null) {
                break missingId;
            }

            id = R.id.tvSatellite;
            TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
            if (tvSatellite == null) {
                break missingId;
            }

            id = R.id.tvSpeedOutPut;
            TextView tvSpeedOutPut = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeedOutPut == null) {
                break missingId;
            }

            id = R.id.tvStandard;
            TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvStandard == null) {
                break missingId;
            }

            id = R.id.tvTarget;
            TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
            if (tvTarget == null) {
                break missingId;
            }

            id = R.id.tvTerrain;
            TextView tvTerrain = ViewBindings.findChildViewById(rootView, id);
            if (tvTerrain == null) {
                break missingId;
            }

            id = R.id.tvUsng;
            TextView tvUsng = ViewBindings.findChildViewById(rootView, id);
            if (tvUsng == null) {
                break missingId;
            }

            id = R.id.tvUtm;
            TextView tvUtm = ViewBindings.findChildViewById(rootView, id);
            if (tvUtm == null) {
                break missingId;
            }

            // The last lookup; once it passes, every local used in the constructor call below is
            // non-null.
            id = R.id.tvYellow;
            TextView tvYellow = ViewBindings.findChildViewById(rootView, id);
            if (tvYellow == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many adjacent parameters
            // share a type, so swapping two TextViews, for example tvRed and tvYellow, would still
            // compile but leave each field pointing at the other view. The root is passed twice,
            // once cast as rootView and again as clSettingsRootMain.
            return new ActivitySettingsBinding((ConstraintLayout) rootView, btnBackUp, btnOfflineMapTutorial,
                    btnLanneBexWebsite, clCenterpointColor, clCompassDeclination, clCoordinateSystem, clMapCenterpoint,
                    clMapType, clMeasurementSystem, clNightMode, clSettingsRootMain, clSpeedOutPut, binding_clToolBar,
                    toggleAutoSave, toggleDisplayDegreeWhenUseRuler, toggleDisplayWaypoint, toggleMagneticCompass,
                    toggleMetricSystem, tvAutoSave, tvBlue, tvBng, tvCompassDeclination, tvCompassDeclinationMagnetic,
                    tvCompassDeclinationTrue, tvCrossHair, tvDisplayDegreeWhenUseRuler, tvDisplayWayPoint,
                    tvGreenNightMode, tvHybrid, tvImperial, tvKPH, tvLabelCenterpointColor, tvLabelCoordinateSystem,
                    tvLabelMapCenterpoint, tvLabelMapType, tvMPH, tvMagneticCompass, tvMeasurementSystem,
                    tvMetricSystem, tvMetrics, tvMgrs, tvNautical, tvNightMode, tvNone, tvRed, tvRedNightMode,
                    tvSatellite, tvSpeedOutPut, tvStandard, tvTarget, tvTerrain, tvUsng, tvUtm, tvYellow);
        }
        // Reached only through a break, with id holding the failing lookup. getResourceName turns
        // the integer into the full resource name, in the form package:id/entry such as something
        // ending in :id/tvYellow, so the message shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the name appended through concat; no partially
        // filled binding is ever returned, so callers either get every view or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
