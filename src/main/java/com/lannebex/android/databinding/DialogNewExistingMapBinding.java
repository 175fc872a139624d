/*
 * Wraps the views of the dialog_new_existing_map layout in typed, non-null fields, so callers can
 * reach them without looking them up. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up each of the eleven required children by ID in a fixed order and
 * builds the object only when all of them are found. The first missing view stops the lookups and
 * raises an exception naming that view's resource. getRoot then returns the same root that bind
 * received.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogNewExistingMapBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is kept apart from clRoot, which in this
   * layout is a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout WeypointShare;

  @NonNull
  public final AppCompatButton btnCancel;

  /**
   * Found by searching below the root, like the other fields, so it is not taken from rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSubscriptions;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout mms;

  @NonNull
  public final TextView tvNewMap;

  @NonNull
  public final TextView tvSelectExistingMap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNewMap;

  @NonNull
  public final View viewTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private DialogNewExistingMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout WeypointShare, @NonNull AppCompatButton btnCancel,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSubscriptions,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout mms,
      @NonNull TextView tvNewMap, @NonNull TextView tvSelectExistingMap, @NonNull TextView tvTitle,
      @NonNull View vNewMap, @NonNull View viewTitle) {
    this.rootView = rootView;
    this.WeypointShare = WeypointShare;
    this.btnCancel = btnCancel;
    this.clRoot = clRoot;
    this.clSubscriptions = clSubscriptions;
    this.clTitle = clTitle;
    this.mms = mms;
    this.tvNewMap = tvNewMap;
    this.tvSelectExistingMap = tvSelectExistingMap;
    this.tvTitle = tvTitle;
    this.vNewMap = vNewMap;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the root given to bind, not the child held in clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the inflater has no
   * parent from which to build the root's layout params.
   */
  @NonNull
  public static DialogNewExistingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewExistingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so parent only supplies layout params
    // here. Adding the root to the parent is done on the next lines instead.
    View root = inflater.inflate(R.layout.dialog_new_existing_map, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to ConstraintLayout happens only when the result is built. A root of
   * another type therefore passes every lookup and then fails with ClassCastException.
   */
  @NonNull
  public static DialogNewExistingMapBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. After a failed lookup it still names
    // that view, and the code after the block builds the message from it.
    int id;
    // A break leaves this labelled block, skips the return and falls through to the exception. The
    // only normal exit is the return at the end of the block.
    missingId: {
      id = R.id.WeypointShare;
      ConstraintLayout WeypointShare = ViewBindings.findChildViewById(rootView, id);
      if (WeypointShare == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clRoot;
      // Example: if WeypointShare and btnCancel are found but clRoot is not, id is R.id.clRoot at
      // the break. The message then names clRoot, and clSubscriptions and the later views are
      // never searched.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clSubscriptions;
      ConstraintLayout clSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptions == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.mms;
      ConstraintLayout mms = ViewBindings.findChildViewById(rootView, id);
      if (mms == null) {
        break missingId;
      }

      id = R.id.tvNewMap;
      TextView tvNewMap = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMap == null) {
        break missingId;
      }

      id = R.id.tvSelectExistingMap;
      TextView tvSelectExistingMap = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectExistingMap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNewMap;
      View vNewMap = ViewBindings.findChildViewById(rootView, id);
      if (vNewMap == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point, which matches the @NonNull fields.
      return new DialogNewExistingMapBinding((ConstraintLayout) rootView, WeypointShare, btnCancel,
          clRoot, clSubscriptions, clTitle, mms, tvNewMap, tvSelectExistingMap, tvTitle, vNewMap,
          viewTitle);
    }
    // getResourceName returns the ID's full name in the package:type/entry form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no throws clause and a layout without a
    // required view fails at bind time, not later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
