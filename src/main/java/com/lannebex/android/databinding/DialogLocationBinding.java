/*
 * Holds typed references to the views of the dialog_location layout: the ConstraintLayout root
 * plus fifteen named descendants. These are six ConstraintLayouts, a Guideline, three
 * ImageButtons, an ImageView and four TextViews. inflate creates the view tree and passes it to
 * bind, which resolves each id in the order the fields are declared and constructs the object only
 * after every lookup has returned a view. If an id is absent, bind stops there and throws a
 * NullPointerException carrying that id's resource name. There is no clRoot field, so the root is
 * reachable only through getRoot.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogLocationBinding implements ViewBinding {
  /**
   * Private; unlike the named fields it is not looked up but taken from the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenterContent;

  @NonNull
  public final ConstraintLayout clCopyGridPopUp;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Found by id like the other fields, so the layout must contain it for bind to succeed.
   */
  @NonNull
  public final Guideline gaidline;

  @NonNull
  public final ImageButton ibNav;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageView ivBottomArrow;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ConstraintLayout parentConstrain;

  @NonNull
  public final TextView tvCopyGrid;

  @NonNull
  public final TextView tvDegreeMiles;

  @NonNull
  public final TextView tvMgrsUtm;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Takes sixteen views in a fixed positional order; bind must pass them in the same order, since
   * several parameters share a type and a swap would still compile.
   */
  private DialogLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenterContent, @NonNull ConstraintLayout clCopyGridPopUp,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull Guideline gaidline,
      @NonNull ImageButton ibNav, @NonNull ImageButton ibSetting, @NonNull ImageView ivBottomArrow,
      @NonNull ImageButton ivClose, @NonNull ConstraintLayout parentConstrain,
      @NonNull TextView tvCopyGrid, @NonNull TextView tvDegreeMiles, @NonNull TextView tvMgrsUtm,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.clCenterContent = clCenterContent;
    this.clCopyGridPopUp = clCopyGridPopUp;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.gaidline = gaidline;
    this.ibNav = ibNav;
    this.ibSetting = ibSetting;
    this.ivBottomArrow = ivBottomArrow;
    this.ivClose = ivClose;
    this.parentConstrain = parentConstrain;
    this.tvCopyGrid = tvCopyGrid;
    this.tvDegreeMiles = tvDegreeMiles;
    this.tvMgrsUtm = tvMgrsUtm;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params; attachment happens through addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves id at the failing view; with fifteen lookups, a
    // missing tvTitleName is detected only after the first fourteen succeed. A view found under an
    // id but of a different class makes the typed assignment throw ClassCastException instead.
    int id;
    missingId: {
      id = R.id.clCenterContent;
      ConstraintLayout clCenterContent = ViewBindings.findChildViewById(rootView, id);
      if (clCenterContent == null) {
        break missingId;
      }

      id = R.id.clCopyGridPopUp;
      ConstraintLayout clCopyGridPopUp = ViewBindings.findChildViewById(rootView, id);
      if (clCopyGridPopUp == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      // gaidline is required like the visible views; a layout without it fails here even if
      // everything after it exists.
      id = R.id.gaidline;
      Guideline gaidline = ViewBindings.findChildViewById(rootView, id);
      if (gaidline == null) {
        break missingId;
      }

      id = R.id.ibNav;
      ImageButton ibNav = ViewBindings.findChildViewById(rootView, id);
      if (ibNav == null) {
        break missingId;
      }

      id = R.id.ibSetting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.ivBottomArrow;
      ImageView ivBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.parentConstrain;
      ConstraintLayout parentConstrain = ViewBindings.findChildViewById(rootView, id);
      if (parentConstrain == null) {
        break missingId;
      }

      id = R.id.tvCopyGrid;
      TextView tvCopyGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyGrid == null) {
        break missingId;
      }

      id = R.id.tvDegreeMiles;
      TextView tvDegreeMiles = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeMiles == null) {
        break missingId;
      }

      id = R.id.tvMgrsUtm;
      TextView tvMgrsUtm = ViewBindings.findChildViewById(rootView, id);
      if (tvMgrsUtm == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type passes every check and then throws ClassCastException.
      return new DialogLocationBinding((ConstraintLayout) rootView, clCenterContent, clCopyGridPopUp,
          constraintLayout, constraintLayout2, constraintLayout3, gaidline, ibNav, ibSetting,
          ivBottomArrow, ivClose, parentConstrain, tvCopyGrid, tvDegreeMiles, tvMgrsUtm,
          tvTitleName);
    }
    // For example "Missing required view with ID: com.lannebex.android:id/gaidline" when only that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names one id only; a layout missing several views needs repeated runs to reveal
    // each of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
