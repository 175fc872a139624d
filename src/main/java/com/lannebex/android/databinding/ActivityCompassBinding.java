/*
 * Connects the compass screen's layout to typed fields. It inflates the activity_compass layout,
 * then looks up each child view by its resource id and stores the results in public final fields.
 * The view with id clToolBar is wrapped in a nested LayoutToolbarBgBinding instead of being stored
 * as a plain view. bind is the single point where lookups happen, and both inflate overloads end
 * by calling it. If any required view is absent, bind throws a NullPointerException naming that
 * view's resource; the two vertical guidelines are the only lookups that may come back null.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

/**
 * Instances can only be obtained through inflate or bind, because the constructor is private. Once
 * built, every field is final, so the binding always points at the same view objects for its whole
 * life.
 */
public final class ActivityCompassBinding implements ViewBinding {
  /**
   * Holds the same object as clCompassRootMain, because bind casts the root to ConstraintLayout
   * and passes that root for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout CAltitude;

  @NonNull
  public final ConstraintLayout CDistance;

  @NonNull
  public final ConstraintLayout CSpeed;

  @NonNull
  public final ConstraintLayout CTime;

  @NonNull
  public final ConstraintLayout CTimeto;

  @NonNull
  public final ConstraintLayout astConstraint;

  @NonNull
  public final ConstraintLayout clCompassDetail;

  @NonNull
  public final ConstraintLayout clCompassRootMain;

  /**
   * Holds a binding over the included toolbar view rather than the view itself, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBgBinding clToolBar;

  @NonNull
  public final ConstraintLayout dsConstraint;

  @NonNull
  public final Guideline gaidline;

  @NonNull
  public final Guideline gaidlines;

  /**
   * May be null, because bind does not require this guideline; code that uses it must check for
   * null first.
   */
  @Nullable
  public final Guideline guidelineVertical46;

  /**
   * Nullable for the same reason as guidelineVertical46: bind fetches it without a null check or
   * break.
   */
  @Nullable
  public final Guideline guidelineVertical50;

  @NonNull
  public final ConstraintLayout icConstraint;

  @NonNull
  public final AppCompatImageView ivBlueNeedal;

  @NonNull
  public final AppCompatImageView ivCompass;

  @NonNull
  public final AppCompatImageView ivCompassBg;

  @NonNull
  public final ConstraintLayout ivCompassLayout;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivRedNeedel;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvCurrentgrid;

  @NonNull
  public final TextView tvDistanceTo;

  @NonNull
  public final TextView tvMgrsUtm;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTo;

  @NonNull
  public final TextView tvaltitude;

  @NonNull
  public final TextView tvdistanceto;

  @NonNull
  public final TextView tvspeed;

  @NonNull
  public final TextView tvtime;

  @NonNull
  public final TextView tvtimeto;

  /**
   * Typed as plain View, so any widget carrying the view id satisfies the lookup, and callers must
   * cast it themselves if they need more.
   */
  @NonNull
  public final View view;

  /**
   * Stores its arguments without checking them, relying on bind to have already rejected nulls for
   * every parameter marked NonNull.
   */
  private ActivityCompassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout CAltitude, @NonNull ConstraintLayout CDistance,
      @NonNull ConstraintLayout CSpeed, @NonNull ConstraintLayout CTime,
      @NonNull ConstraintLayout CTimeto, @NonNull ConstraintLayout astConstraint,
      @NonNull ConstraintLayout clCompassDetail, @NonNull ConstraintLayout clCompassRootMain,
      @NonNull LayoutToolbarBgBinding clToolBar, @NonNull ConstraintLayout dsConstraint,
      @NonNull Guideline gaidline, @NonNull Guideline gaidlines,
      @Nullable Guideline guidelineVertical46, @Nullable Guideline guidelineVertical50,
      @NonNull ConstraintLayout icConstraint, @NonNull AppCompatImageView ivBlueNeedal,
      @NonNull AppCompatImageView ivCompass, @NonNull AppCompatImageView ivCompassBg,
      @NonNull ConstraintLayout ivCompassLayout, @NonNull AppCompatImageView ivLock,
      @NonNull AppCompatImageView ivRedNeedel, @NonNull TextView tvAltitude,
      @NonNull TextView tvCurrentgrid, @NonNull TextView tvDistanceTo, @NonNull TextView tvMgrsUtm,
      @NonNull TextView tvSpeed, @NonNull TextView tvTime, @NonNull TextView tvTimeTo,
      @NonNull TextView tvaltitude, @NonNull TextView tvdistanceto, @NonNull TextView tvspeed,
      @NonNull TextView tvtime, @NonNull TextView tvtimeto, @NonNull View view) {
    this.rootView = rootView;
    this.CAltitude = CAltitude;
    this.CDistance = CDistance;
    this.CSpeed = CSpeed;
    this.CTime = CTime;
    this.CTimeto = CTimeto;
    this.astConstraint = astConstraint;
    this.clCompassDetail = clCompassDetail;
    this.clCompassRootMain = clCompassRootMain;
    this.clToolBar = clToolBar;
    this.dsConstraint = dsConstraint;
    this.gaidline = gaidline;
    this.gaidlines = gaidlines;
    this.guidelineVertical46 = guidelineVertical46;
    this.guidelineVertical50 = guidelineVertical50;
    this.icConstraint = icConstraint;
    this.ivBlueNeedal = ivBlueNeedal;
    this.ivCompass = ivCompass;
    this.ivCompassBg = ivCompassBg;
    this.ivCompassLayout = ivCompassLayout;
    this.ivLock = ivLock;
    this.ivRedNeedel = ivRedNeedel;
    this.tvAltitude = tvAltitude;
    this.tvCurrentgrid = tvCurrentgrid;
    this.tvDistanceTo = tvDistanceTo;
    this.tvMgrsUtm = tvMgrsUtm;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvTimeTo = tvTimeTo;
    this.tvaltitude = tvaltitude;
    this.tvdistanceto = tvdistanceto;
    this.tvspeed = tvspeed;
    this.tvtime = tvtime;
    this.tvtimeto = tvtimeto;
    this.view = view;
  }

  /**
   * Returns the layout's top-level ConstraintLayout, which is what an activity passes to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller is responsible for placing getRoot().
   */
  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. If parent is given but attachToParent is false, parent only supplies layout params
   * for the root.
   */
  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it returns the layout's own root rather than the
    // parent. bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order and stops at the first one that is missing. Only
   * that first missing id is reported, even if several are absent.
   */
  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it names the view that failed. For
      // example, if C_altitude is found but C_distance is not, id equals R.id.C_distance when
      // control leaves the block.
      id = R.id.C_altitude;
      ConstraintLayout CAltitude = ViewBindings.findChildViewById(rootView, id);
      if (CAltitude == null) {
        break missingId;
      }

      id = R.id.C_distance;
      ConstraintLayout CDistance = ViewBindings.findChildViewById(rootView, id);
      if (CDistance == null) {
        break missingId;
      }

      id = R.id.C_speed;
      ConstraintLayout CSpeed = ViewBindings.findChildViewById(rootView, id);
      if (CSpeed == null) {
        break missingId;
      }

      id = R.id.C_time;
      ConstraintLayout CTime = ViewBindings.findChildViewById(rootView, id);
      if (CTime == null) {
        break missingId;
      }

      id = R.id.C_timeto;
      ConstraintLayout CTimeto = ViewBindings.findChildViewById(rootView, id);
      if (CTimeto == null) {
        break missingId;
      }

      id = R.id.astConstraint;
      ConstraintLayout astConstraint = ViewBindings.findChildViewById(rootView, id);
      if (astConstraint == null) {
        break missingId;
      }

      id = R.id.clCompassDetail;
      ConstraintLayout clCompassDetail = ViewBindings.findChildViewById(rootView, id);
      if (clCompassDetail == null) {
        break missingId;
      }

      // The root itself serves as clCompassRootMain, with no lookup. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, which can only happen after the
      // seven lookups before it have succeeded.
      ConstraintLayout clCompassRootMain = (ConstraintLayout) rootView;

      id = R.id.clToolBar;
      // The toolbar is fetched as a plain View and only checked for null here;
      // LayoutToolbarBgBinding.bind then builds the nested binding from it.
      View clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }
      LayoutToolbarBgBinding binding_clToolBar = LayoutToolbarBgBinding.bind(clToolBar);

      id = R.id.ds_Constraint;
      ConstraintLayout dsConstraint = ViewBindings.findChildViewById(rootView, id);
      if (dsConstraint == null) {
        break missingId;
      }

      id = R.id.gaidline;
      Guideline gaidline = ViewBindings.findChildViewById(rootView, id);
      if (gaidline == null) {
        break missingId;
      }

      id = R.id.gaidlines;
      Guideline gaidlines = ViewBindings.findChildViewById(rootView, id);
      if (gaidlines == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      Guideline guidelineVertical46 = ViewBindings.findChildViewById(rootView, R.id.guidelineVertical46);

      // Neither optional guideline lookup updates id or breaks. A null simply flows into the
      // constructor, and id still holds R.id.gaidlines until the next required lookup.
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, R.id.guidelineVertical50);

      id = R.id.icConstraint;
      ConstraintLayout icConstraint = ViewBindings.findChildViewById(rootView, id);
      if (icConstraint == null) {
        break missingId;
      }

      id = R.id.ivBlueNeedal;
      AppCompatImageView ivBlueNeedal = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueNeedal == null) {
        break missingId;
      }

      id = R.id.ivCompass;
      AppCompatImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.ivCompassBg;
      AppCompatImageView ivCompassBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassBg == null) {
        break missingId;
      }

      id = R.id.ivCompassLayout;
      ConstraintLayout ivCompassLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassLayout == null) {
        break missingId;
      }

      id = R.id.ivLock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivRedNeedel;
      AppCompatImageView ivRedNeedel = ViewBindings.findChildViewById(rootView, id);
      if (ivRedNeedel == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvCurrentgrid;
      TextView tvCurrentgrid = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentgrid == null) {
        break missingId;
      }

      id = R.id.tvDistanceTo;
      TextView tvDistanceTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceTo == null) {
        break missingId;
      }

      id = R.id.tvMgrsUtm;
      TextView tvMgrsUtm = ViewBindings.findChildViewById(rootView, id);
      if (tvMgrsUtm == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTo;
      TextView tvTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTo == null) {
        break missingId;
      }

      id = R.id.tvaltitude;
      TextView tvaltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvaltitude == null) {
        break missingId;
      }

      id = R.id.tvdistanceto;
      TextView tvdistanceto = ViewBindings.findChildViewById(rootView, id);
      if (tvdistanceto == null) {
        break missingId;
      }

      id = R.id.tvspeed;
      TextView tvspeed = ViewBindings.findChildViewById(rootView, id);
      if (tvspeed == null) {
        break missingId;
      }

      id = R.id.tvtime;
      TextView tvtime = ViewBindings.findChildViewById(rootView, id);
      if (tvtime == null) {
        break missingId;
      }

      id = R.id.tvtimeto;
      TextView tvtimeto = ViewBindings.findChildViewById(rootView, id);
      if (tvtimeto == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up as a plain View, so no type cast is involved for this id.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null, and this is the only place the
      // private constructor is called.
      return new ActivityCompassBinding((ConstraintLayout) rootView, CAltitude, CDistance, CSpeed,
          CTime, CTimeto, astConstraint, clCompassDetail, clCompassRootMain, binding_clToolBar,
          dsConstraint, gaidline, gaidlines, guidelineVertical46, guidelineVertical50, icConstraint,
          ivBlueNeedal, ivCompass, ivCompassBg, ivCompassLayout, ivLock, ivRedNeedel, tvAltitude,
          tvCurrentgrid, tvDistanceTo, tvMgrsUtm, tvSpeed, tvTime, tvTimeTo, tvaltitude,
          tvdistanceto, tvspeed, tvtime, tvtimeto, view);
    }
    // getResourceName turns the integer id back into its full resource name, in package:type/entry
    // form, so the message is readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a checked exception.
    // Callers of inflate or bind therefore get an unchecked failure when the layout and this class
    // disagree on ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
