/*
 * Wraps the dialog_share_land_scape layout in a ViewBinding whose fields, lookup order and failure
 * handling match DialogShareBinding; only the layout resource inflated differs. Each layout
 * therefore has to define the same set of view IDs. Callers create a binding through inflate or
 * bind. bind either finds all required views and returns a binding holding them, or throws an
 * exception naming the first missing ID. Fields are final and are set once, in the private
 * constructor.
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

public final class DialogShareLandScapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout NavigateShare;

  @NonNull
  public final ConstraintLayout WeypointShare;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ConstraintLayout clChugs;

  @NonNull
  public final ConstraintLayout clCrosshairs;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clFacebook;

  /**
   * Not a looked-up child: bind passes the cast root for both this field and rootView, so it is
   * the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clSubscriptions;

  @NonNull
  public final ConstraintLayout clTextSms;

  @NonNull
  public final ConstraintLayout mms;

  @NonNull
  public final TextView tvCrosshairs;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailFolder;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvMms;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShowAllChugs;

  @NonNull
  public final TextView tvTextSms;

  @NonNull
  public final View vCrosshairs;

  @NonNull
  public final View vFacebook;

  @NonNull
  public final View vShare;

  @NonNull
  public final View vTextSms;

  @NonNull
  public final View viewChugs;

  @NonNull
  public final View viewSubscribeGroup;

  /**
   * Only bind calls this, after confirming each view exists, so every field here is non-null once
   * construction finishes.
   */
  private DialogShareLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout NavigateShare, @NonNull ConstraintLayout WeypointShare,
      @NonNull AppCompatButton btnCancel, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clCrosshairs, @NonNull ConstraintLayout clEmail,
      @NonNull ConstraintLayout clFacebook, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clShare, @NonNull ConstraintLayout clSubscriptions,
      @NonNull ConstraintLayout clTextSms, @NonNull ConstraintLayout mms,
      @NonNull TextView tvCrosshairs, @NonNull TextView tvEmail, @NonNull TextView tvEmailFolder,
      @NonNull TextView tvFacebook, @NonNull TextView tvMms, @NonNull TextView tvShare,
      @NonNull TextView tvShowAllChugs, @NonNull TextView tvTextSms, @NonNull View vCrosshairs,
      @NonNull View vFacebook, @NonNull View vShare, @NonNull View vTextSms,
      @NonNull View viewChugs, @NonNull View viewSubscribeGroup) {
    this.rootView = rootView;
    this.NavigateShare = NavigateShare;
    this.WeypointShare = WeypointShare;
    this.btnCancel = btnCancel;
    this.clChugs = clChugs;
    this.clCrosshairs = clCrosshairs;
    this.clEmail = clEmail;
    this.clFacebook = clFacebook;
    this.clRoot = clRoot;
    this.clShare = clShare;
    this.clSubscriptions = clSubscriptions;
    this.clTextSms = clTextSms;
    this.mms = mms;
    this.tvCrosshairs = tvCrosshairs;
    this.tvEmail = tvEmail;
    this.tvEmailFolder = tvEmailFolder;
    this.tvFacebook = tvFacebook;
    this.tvMms = tvMms;
    this.tvShare = tvShare;
    this.tvShowAllChugs = tvShowAllChugs;
    this.tvTextSms = tvTextSms;
    this.vCrosshairs = vCrosshairs;
    this.vFacebook = vFacebook;
    this.vShare = vShare;
    this.vTextSms = vTextSms;
    this.viewChugs = viewChugs;
    this.viewSubscribeGroup = viewSubscribeGroup;
  }

  /**
   * Returns the root ConstraintLayout, identical to clRoot; when inflate was called with
   * attachToParent false, the caller is responsible for adding it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and false, so the root is
   * neither attached nor given layout params from a parent.
   */
  @NonNull
  public static DialogShareLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; parent then serves only to
    // build layout params, and the explicit addView below does the attaching so that bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_share_land_scape, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent with true throws
      // a NullPointerException here, before any view lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout, because it is cast for clRoot and for the root field; a
   * root of another type throws ClassCastException at that cast.
   */
  @NonNull
  public static DialogShareLandScapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result breaks out of this block straight to the throw below; id is always updated
    // before a lookup, so it names the view that was not found.
    missingId: {
      // The order of these lookups decides which ID is reported when more than one view is absent:
      // the earliest in this sequence wins.
      id = R.id.NavigateShare;
      ConstraintLayout NavigateShare = ViewBindings.findChildViewById(rootView, id);
      if (NavigateShare == null) {
        break missingId;
      }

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

      id = R.id.clChugs;
      ConstraintLayout clChugs = ViewBindings.findChildViewById(rootView, id);
      if (clChugs == null) {
        break missingId;
      }

      id = R.id.clCrosshairs;
      ConstraintLayout clCrosshairs = ViewBindings.findChildViewById(rootView, id);
      if (clCrosshairs == null) {
        break missingId;
      }

      id = R.id.clEmail;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.clFacebook;
      ConstraintLayout clFacebook = ViewBindings.findChildViewById(rootView, id);
      if (clFacebook == null) {
        break missingId;
      }

      // clRoot skips the ID search and reuses the root; this cast is reached only if the seven
      // preceding lookups all succeeded.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.clShare;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.clSubscriptions;
      ConstraintLayout clSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (clSubscriptions == null) {
        break missingId;
      }

      id = R.id.clTextSms;
      ConstraintLayout clTextSms = ViewBindings.findChildViewById(rootView, id);
      if (clTextSms == null) {
        break missingId;
      }

      id = R.id.mms;
      ConstraintLayout mms = ViewBindings.findChildViewById(rootView, id);
      if (mms == null) {
        break missingId;
      }

      id = R.id.tvCrosshairs;
      TextView tvCrosshairs = ViewBindings.findChildViewById(rootView, id);
      if (tvCrosshairs == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailFolder;
      TextView tvEmailFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailFolder == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvMms;
      TextView tvMms = ViewBindings.findChildViewById(rootView, id);
      if (tvMms == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShowAllChugs;
      TextView tvShowAllChugs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChugs == null) {
        break missingId;
      }

      id = R.id.tvTextSms;
      TextView tvTextSms = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSms == null) {
        break missingId;
      }

      id = R.id.vCrosshairs;
      View vCrosshairs = ViewBindings.findChildViewById(rootView, id);
      if (vCrosshairs == null) {
        break missingId;
      }

      id = R.id.vFacebook;
      View vFacebook = ViewBindings.findChildViewById(rootView, id);
      if (vFacebook == null) {
        break missingId;
      }

      id = R.id.vShare;
      View vShare = ViewBindings.findChildViewById(rootView, id);
      if (vShare == null) {
        break missingId;
      }

      id = R.id.vTextSms;
      View vTextSms = ViewBindings.findChildViewById(rootView, id);
      if (vTextSms == null) {
        break missingId;
      }

      id = R.id.viewChugs;
      View viewChugs = ViewBindings.findChildViewById(rootView, id);
      if (viewChugs == null) {
        break missingId;
      }

      id = R.id.viewSubscribeGroup;
      View viewSubscribeGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscribeGroup == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so every argument is a found view.
      return new DialogShareLandScapeBinding((ConstraintLayout) rootView, NavigateShare,
          WeypointShare, btnCancel, clChugs, clCrosshairs, clEmail, clFacebook, clRoot, clShare,
          clSubscriptions, clTextSms, mms, tvCrosshairs, tvEmail, tvEmailFolder, tvFacebook, tvMms,
          tvShare, tvShowAllChugs, tvTextSms, vCrosshairs, vFacebook, vShare, vTextSms, viewChugs,
          viewSubscribeGroup);
    }
    // Example: a layout lacking only viewSubscribeGroup passes every other lookup, breaks on the
    // last one with id equal to R.id.viewSubscribeGroup, and the message carries that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by this exception rather than a null binding, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
