/*
 * Holds typed references to the views of the activity_degrees layout so callers can reach them
 * without looking each one up. A caller either uses inflate, which builds the view tree and hands
 * its root to bind, or calls bind directly on a tree it already has. bind looks up each id under
 * the root, wraps the clToolBar child in a LayoutToolbarBinding, and passes everything to the
 * private constructor. The first id it cannot find stops the lookup and raises an exception naming
 * that id. All fields are final and set once, so a binding stays tied to the single view tree it
 * was built from.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

/**
 * View Binding class for Calculation layout
 */
public final class ActivityDegreesBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as clCalculationRootMain, because
   * bind uses the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btGoToGrid;

  @NonNull
  public final AppCompatButton btNavigate;

  /**
   * This is not looked up by id: bind casts the root view itself, so it can never be missing, only
   * of the wrong class.
   */
  @NonNull
  public final ConstraintLayout clCalculationRootMain;

  @NonNull
  public final ConstraintLayout clCoordinateSystem;

  @NonNull
  public final ConstraintLayout clDegress;

  @NonNull
  public final ConstraintLayout clDegressMgrs;

  @NonNull
  public final ConstraintLayout clEasthWest;

  @NonNull
  public final ConstraintLayout clLatLong;

  @NonNull
  public final ConstraintLayout clLatitude;

  @NonNull
  public final ConstraintLayout clLongitude;

  @NonNull
  public final ConstraintLayout clMgrs;

  @NonNull
  public final ConstraintLayout clNorthShout;

  @NonNull
  public final ConstraintLayout clNorthernSouthern;

  /**
   * A nested binding for an included layout rather than a view; the toolbar's own views are
   * reached through this object's fields, and the included root view through its getRoot.
   */
  @NonNull
  public final LayoutToolbarBinding clToolBar;

  @NonNull
  public final ConstraintLayout clUtm;

  /**
   * Each declared type here must match the class the layout gives that view, since bind assigns
   * each lookup result straight into a variable of this type.
   */
  @NonNull
  public final TextView tvComa;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDegrees;

  @NonNull
  public final TextView tvDutm;

  @NonNull
  public final TextView tvEast;

  @NonNull
  public final AppCompatEditText tvEsting;

  @NonNull
  public final AppCompatEditText tvGridZone;

  @NonNull
  public final TextView tvLabelLatitude;

  @NonNull
  public final TextView tvLabelLongitude;

  @NonNull
  public final TextView tvLatLang;

  @NonNull
  public final EditText tvLatitudeComa;

  @NonNull
  public final EditText tvLatitudeDegree;

  @NonNull
  public final EditText tvLatitudeFlot;

  @NonNull
  public final AppCompatEditText tvLetterId;

  @NonNull
  public final TextView tvLongComa;

  @NonNull
  public final TextView tvLongDegree;

  @NonNull
  public final EditText tvLongitudeComa;

  @NonNull
  public final EditText tvLongitudeDegree;

  @NonNull
  public final EditText tvLongitudeFlot;

  @NonNull
  public final TextView tvMgrs;

  @NonNull
  public final TextView tvNorth;

  @NonNull
  public final TextView tvNorthernHemi;

  @NonNull
  public final AppCompatEditText tvNorthing;

  @NonNull
  public final TextView tvSouth;

  @NonNull
  public final TextView tvSouthernHemi;

  @NonNull
  public final TextView tvTypeAndPast;

  @NonNull
  public final AppCompatEditText tvTypeAndPastFullGrid;

  @NonNull
  public final AppCompatEditText tvUtmEsting;

  @NonNull
  public final AppCompatEditText tvUtmGridZon;

  @NonNull
  public final AppCompatEditText tvUtmNorthing;

  @NonNull
  public final TextView tvWest;

  @NonNull
  public final AppCompatEditText tvlatitude;

  @NonNull
  public final AppCompatEditText tvlongitude;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type, so swapping two in the call at the end of bind would still
   * compile but attach fields to the wrong views; the argument order there must follow this
   * parameter list exactly.
   */
  private ActivityDegreesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btGoToGrid, @NonNull AppCompatButton btNavigate,
      @NonNull ConstraintLayout clCalculationRootMain,
      @NonNull ConstraintLayout clCoordinateSystem, @NonNull ConstraintLayout clDegress,
      @NonNull ConstraintLayout clDegressMgrs, @NonNull ConstraintLayout clEasthWest,
      @NonNull ConstraintLayout clLatLong, @NonNull ConstraintLayout clLatitude,
      @NonNull ConstraintLayout clLongitude, @NonNull ConstraintLayout clMgrs,
      @NonNull ConstraintLayout clNorthShout, @NonNull ConstraintLayout clNorthernSouthern,
      @NonNull LayoutToolbarBinding clToolBar, @NonNull ConstraintLayout clUtm,
      @NonNull TextView tvComa, @NonNull TextView tvDegree, @NonNull TextView tvDegrees,
      @NonNull TextView tvDutm, @NonNull TextView tvEast, @NonNull AppCompatEditText tvEsting,
      @NonNull AppCompatEditText tvGridZone, @NonNull TextView tvLabelLatitude,
      @NonNull TextView tvLabelLongitude, @NonNull TextView tvLatLang,
      @NonNull EditText tvLatitudeComa, @NonNull EditText tvLatitudeDegree,
      @NonNull EditText tvLatitudeFlot, @NonNull AppCompatEditText tvLetterId,
      @NonNull TextView tvLongComa, @NonNull TextView tvLongDegree,
      @NonNull EditText tvLongitudeComa, @NonNull EditText tvLongitudeDegree,
      @NonNull EditText tvLongitudeFlot, @NonNull TextView tvMgrs, @NonNull TextView tvNorth,
      @NonNull TextView tvNorthernHemi, @NonNull AppCompatEditText tvNorthing,
      @NonNull TextView tvSouth, @NonNull TextView tvSouthernHemi,
      @NonNull TextView tvTypeAndPast, @NonNull AppCompatEditText tvTypeAndPastFullGrid,
      @NonNull AppCompatEditText tvUtmEsting, @NonNull AppCompatEditText tvUtmGridZon,
      @NonNull AppCompatEditText tvUtmNorthing, @NonNull TextView tvWest,
      @NonNull AppCompatEditText tvlatitude, @NonNull AppCompatEditText tvlongitude) {
    // Each reference is stored as given, with no checks and no copies, so the fields point at the
    // live views in the tree.
    this.rootView = rootView;
    this.btGoToGrid = btGoToGrid;
    this.btNavigate = btNavigate;
    this.clCalculationRootMain = clCalculationRootMain;
    this.clCoordinateSystem = clCoordinateSystem;
    this.clDegress = clDegress;
    this.clDegressMgrs = clDegressMgrs;
    this.clEasthWest = clEasthWest;
    this.clLatLong = clLatLong;
    this.clLatitude = clLatitude;
    this.clLongitude = clLongitude;
    this.clMgrs = clMgrs;
    this.clNorthShout = clNorthShout;
    this.clNorthernSouthern = clNorthernSouthern;
    this.clToolBar = clToolBar;
    this.clUtm = clUtm;
    this.tvComa = tvComa;
    this.tvDegree = tvDegree;
    this.tvDegrees = tvDegrees;
    this.tvDutm = tvDutm;
    this.tvEast = tvEast;
    this.tvEsting = tvEsting;
    this.tvGridZone = tvGridZone;
    this.tvLabelLatitude = tvLabelLatitude;
    this.tvLabelLongitude = tvLabelLongitude;
    this.tvLatLang = tvLatLang;
    this.tvLatitudeComa = tvLatitudeComa;
    this.tvLatitudeDegree = tvLatitudeDegree;
    this.tvLatitudeFlot = tvLatitudeFlot;
    this.tvLetterId = tvLetterId;
    this.tvLongComa = tvLongComa;
    this.tvLongDegree = tvLongDegree;
    this.tvLongitudeComa = tvLongitudeComa;
    this.tvLongitudeDegree = tvLongitudeDegree;
    this.tvLongitudeFlot = tvLongitudeFlot;
    this.tvMgrs = tvMgrs;
    this.tvNorth = tvNorth;
    this.tvNorthernHemi = tvNorthernHemi;
    this.tvNorthing = tvNorthing;
    this.tvSouth = tvSouth;
    this.tvSouthernHemi = tvSouthernHemi;
    this.tvTypeAndPast = tvTypeAndPast;
    this.tvTypeAndPastFullGrid = tvTypeAndPastFullGrid;
    this.tvUtmEsting = tvUtmEsting;
    this.tvUtmGridZon = tvUtmGridZon;
    this.tvUtmNorthing = tvUtmNorthing;
    this.tvWest = tvWest;
    this.tvlatitude = tvlatitude;
    this.tvlongitude = tvlongitude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Without a parent, the root's layout_
   * attributes have nothing to build LayoutParams from, and the caller must add the returned root
   * to a container itself.
   */
  @NonNull
  public static ActivityDegreesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDegreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. The parent then only
    // supplies LayoutParams, and inflate returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_degrees, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so
    // callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout that lacks one of the expected ids still throws
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one produced by inflate. The root must
   * be a ConstraintLayout, or the cast below throws ClassCastException. Lookups search the views
   * below rootView, not rootView itself.
   */
  @NonNull
  public static ActivityDegreesBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // A labeled block, not a loop: normal completion returns from inside it, so code after the
    // block runs only when a break has left a missing view's id in id.
    missingId: {
      // The order of these checks only decides which id is reported when several are missing. For
      // example, if both btNavigate and tvWest are absent, the message names btNavigate, because
      // it is tried first.
      id = R.id.btGoToGrid;
      // findChildViewById is generic and infers its return type from this assignment, so a view of
      // an unrelated class under this id fails here with ClassCastException rather than with the
      // missing-view message.
      AppCompatButton btGoToGrid = ViewBindings.findChildViewById(rootView, id);
      if (btGoToGrid == null) {
        break missingId;
      }

      id = R.id.btNavigate;
      AppCompatButton btNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btNavigate == null) {
        break missingId;
      }

      // The root doubles as this layout's top ConstraintLayout, so there is nothing to search for
      // and no null check.
      ConstraintLayout clCalculationRootMain = (ConstraintLayout) rootView;

      id = R.id.clCoordinateSystem;
      ConstraintLayout clCoordinateSystem = ViewBindings.findChildViewById(rootView, id);
      if (clCoordinateSystem == null) {
        break missingId;
      }

      id = R.id.clDegress;
      ConstraintLayout clDegress = ViewBindings.findChildViewById(rootView, id);
      if (clDegress == null) {
        break missingId;
      }

      id = R.id.clDegressMgrs;
      ConstraintLayout clDegressMgrs = ViewBindings.findChildViewById(rootView, id);
      if (clDegressMgrs == null) {
        break missingId;
      }

      id = R.id.clEasthWest;
      ConstraintLayout clEasthWest = ViewBindings.findChildViewById(rootView, id);
      if (clEasthWest == null) {
        break missingId;
      }

      id = R.id.clLatLong;
      ConstraintLayout clLatLong = ViewBindings.findChildViewById(rootView, id);
      if (clLatLong == null) {
        break missingId;
      }

      id = R.id.clLatitude;
      ConstraintLayout clLatitude = ViewBindings.findChildViewById(rootView, id);
      if (clLatitude == null) {
        break missingId;
      }

      id = R.id.clLongitude;
      ConstraintLayout clLongitude = ViewBindings.findChildViewById(rootView, id);
      if (clLongitude == null) {
        break missingId;
      }

      id = R.id.clMgrs;
      ConstraintLayout clMgrs = ViewBindings.findChildViewById(rootView, id);
      if (clMgrs == null) {
        break missingId;
      }

      id = R.id.clNorthShout;
      ConstraintLayout clNorthShout = ViewBindings.findChildViewById(rootView, id);
      if (clNorthShout == null) {
        break missingId;
      }

      id = R.id.clNorthernSouthern;
      ConstraintLayout clNorthernSouthern = ViewBindings.findChildViewById(rootView, id);
      if (clNorthernSouthern == null) {
        break missingId;
      }

      id = R.id.clToolBar;
      // Held as a plain View because it is the root of an included layout. Only its presence is
      // checked here; finding the toolbar's own child views is left to LayoutToolbarBinding.bind
      // below.
      View clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }
      // Runs only after clToolBar is known to be non-null, and before the remaining ids are tried.
      // Any failure inside the nested bind therefore surfaces before later views such as clUtm are
      // checked.
      LayoutToolbarBinding binding_clToolBar = LayoutToolbarBinding.bind(clToolBar);

      id = R.id.clUtm;
      ConstraintLayout clUtm = ViewBindings.findChildViewById(rootView, id);
      if (clUtm == null) {
        break missingId;
      }

      id = R.id.tvComa;
      TextView tvComa = ViewBindings.findChildViewById(rootView, id);
      if (tvComa == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tvDegrees;
      TextView tvDegrees = ViewBindings.findChildViewById(rootView, id);
      if (tvDegrees == null) {
        break missingId;
      }

      id = R.id.tvDutm;
      TextView tvDutm = ViewBindings.findChildViewById(rootView, id);
      if (tvDutm == null) {
        break missingId;
      }

      id = R.id.tvEast;
      TextView tvEast = ViewBindings.findChildViewById(rootView, id);
      if (tvEast == null) {
        break missingId;
      }

      id = R.id.tvEsting;
      AppCompatEditText tvEsting = ViewBindings.findChildViewById(rootView, id);
      if (tvEsting == null) {
        break missingId;
      }

      id = R.id.tvGridZone;
      AppCompatEditText tvGridZone = ViewBindings.findChildViewById(rootView, id);
      if (tvGridZone == null) {
        break missingId;
      }

      id = R.id.tvLabelLatitude;
      TextView tvLabelLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLatitude == null) {
        break missingId;
      }

      id = R.id.tvLabelLongitude;
      TextView tvLabelLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLongitude == null) {
        break missingId;
      }

      id = R.id.tvLatLang;
      TextView tvLatLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLang == null) {
        break missingId;
      }

      id = R.id.tvLatitudeComa;
      EditText tvLatitudeComa = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeComa == null) {
        break missingId;
      }

      id = R.id.tvLatitudeDegree;
      EditText tvLatitudeDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeDegree == null) {
        break missingId;
      }

      id = R.id.tvLatitudeFlot;
      EditText tvLatitudeFlot = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitudeFlot == null) {
        break missingId;
      }

      id = R.id.tvLetterId;
      AppCompatEditText tvLetterId = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterId == null) {
        break missingId;
      }

      id = R.id.tvLongComa;
      TextView tvLongComa = ViewBindings.findChildViewById(rootView, id);
      if (tvLongComa == null) {
        break missingId;
      }

      id = R.id.tvLongDegree;
      TextView tvLongDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvLongDegree == null) {
        break missingId;
      }

      id = R.id.tvLongitudeComa;
      EditText tvLongitudeComa = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeComa == null) {
        break missingId;
      }

      id = R.id.tvLongitudeDegree;
      EditText tvLongitudeDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeDegree == null) {
        break missingId;
      }

      id = R.id.tvLongitudeFlot;
      EditText tvLongitudeFlot = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitudeFlot == null) {
        break missingId;
      }

      id = R.id.tvMgrs;
      TextView tvMgrs = ViewBindings.findChildViewById(rootView, id);
      if (tvMgrs == null) {
        break missingId;
      }

      id = R.id.tvNorth;
      TextView tvNorth = ViewBindings.findChildViewById(rootView, id);
      if (tvNorth == null) {
        break missingId;
      }

      id = R.id.tvNorthernHemi;
      TextView tvNorthernHemi = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthernHemi == null) {
        break missingId;
      }

      id = R.id.tvNorthing;
      AppCompatEditText tvNorthing = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthing == null) {
        break missingId;
      }

      id = R.id.tvSouth;
      TextView tvSouth = ViewBindings.findChildViewById(rootView, id);
      if (tvSouth == null) {
        break missingId;
      }

      id = R.id.tvSouthernHemi;
      TextView tvSouthernHemi = ViewBindings.findChildViewById(rootView, id);
      if (tvSouthernHemi == null) {
        break missingId;
      }

      id = R.id.tvTypeAndPast;
      TextView tvTypeAndPast = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAndPast == null) {
        break missingId;
      }

      id = R.id.tvTypeAndPastFullGrid;
      AppCompatEditText tvTypeAndPastFullGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeAndPastFullGrid == null) {
        break missingId;
      }

      id = R.id.tvUtmEsting;
      AppCompatEditText tvUtmEsting = ViewBindings.findChildViewById(rootView, id);
      if (tvUtmEsting == null) {
        break missingId;
      }

      id = R.id.tvUtmGridZon;
      AppCompatEditText tvUtmGridZon = ViewBindings.findChildViewById(rootView, id);
      if (tvUtmGridZon == null) {
        break missingId;
      }

      id = R.id.tvUtmNorthing;
      AppCompatEditText tvUtmNorthing = ViewBindings.findChildViewById(rootView, id);
      if (tvUtmNorthing == null) {
        break missingId;
      }

      id = R.id.tvWest;
      TextView tvWest = ViewBindings.findChildViewById(rootView, id);
      if (tvWest == null) {
        break missingId;
      }

      // These two ids differ from the tvLatitude... and tvLongitude... ids above only in case and
      // length. Each is looked up separately, and each must exist under exactly this spelling.
      id = R.id.tvlatitude;
      AppCompatEditText tvlatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvlatitude == null) {
        break missingId;
      }

      id = R.id.tvlongitude;
      AppCompatEditText tvlongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvlongitude == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. rootView is cast again
      // for the private root field, giving the same object as clCalculationRootMain.
      return new ActivityDegreesBinding((ConstraintLayout) rootView, btGoToGrid, btNavigate,
          clCalculationRootMain, clCoordinateSystem, clDegress, clDegressMgrs, clEasthWest,
          clLatLong, clLatitude, clLongitude, clMgrs, clNorthShout, clNorthernSouthern,
          binding_clToolBar, clUtm, tvComa, tvDegree, tvDegrees, tvDutm, tvEast, tvEsting,
          tvGridZone, tvLabelLatitude, tvLabelLongitude, tvLatLang, tvLatitudeComa,
          tvLatitudeDegree, tvLatitudeFlot, tvLetterId, tvLongComa, tvLongDegree, tvLongitudeComa,
          tvLongitudeDegree, tvLongitudeFlot, tvMgrs, tvNorth, tvNorthernHemi, tvNorthing, tvSouth,
          tvSouthernHemi, tvTypeAndPast, tvTypeAndPastFullGrid, tvUtmEsting, tvUtmGridZon,
          tvUtmNorthing, tvWest, tvlatitude, tvlongitude);
    }
    // id still holds the last id tried, which is the one that was not found. getResourceName gives
    // the full name, e.g. "com.lannebex.android:id/btNavigate". It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means bind never yields a binding with a null field, so the
    // @NonNull fields above hold for every instance. The exception type is NullPointerException,
    // so callers must catch that type to handle a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
