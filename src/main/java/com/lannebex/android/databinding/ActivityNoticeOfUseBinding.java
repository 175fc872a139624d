/*
 * Wraps the inflated notice-of-use layout and exposes its child views as typed fields, so callers
 * avoid repeated lookups. Callers either inflate, which creates the layout and then delegates to
 * bind, or call bind on a view tree they already hold. bind finds each child by id below the root
 * and passes them all to the private constructor. Five views are required and make bind throw when
 * absent, while the guideline may be null; the root must be a ConstraintLayout because getRoot
 * returns it with that type.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ActivityNoticeOfUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAcknowledge;

  @Nullable
  public final Guideline guidelineVertical50;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView ivTwitter;

  @NonNull
  public final TextView tvUpperDescription;

  /**
   * Private so that instances come only from bind, after every required view has passed its null
   * check.
   */
  private ActivityNoticeOfUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAcknowledge, @Nullable Guideline guidelineVertical50,
      @NonNull ImageView ivBg, @NonNull AppCompatImageView ivLogo, @NonNull TextView ivTwitter,
      @NonNull TextView tvUpperDescription) {
    this.rootView = rootView;
    this.btnAcknowledge = btnAcknowledge;
    this.guidelineVertical50 = guidelineVertical50;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivTwitter = ivTwitter;
    this.tvUpperDescription = tvUpperDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from that parent, but attaching is left
    // to the next step; with attachToParent true the parent must not be null, or the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_notice_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ConstraintLayout, the cast in the return throws ClassCastException. A
   * missing required view throws NullPointerException, for example "Missing required view with ID:
   * com.lannebex.android:id/ivBg".
   */
  @NonNull
  public static ActivityNoticeOfUseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.btnAcknowledge;
      // findChildViewById is generic, so the found view is cast to the declared type on
      // assignment; a view of another class under this id throws ClassCastException instead of
      // giving null.
      AppCompatButton btnAcknowledge = ViewBindings.findChildViewById(rootView, id);
      if (btnAcknowledge == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant.
      id = R.id.guidelineVertical50;
      // No null check follows, so a missing guideline reaches the constructor and the field as
      // null.
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      TextView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.tvUpperDescription;
      TextView tvUpperDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperDescription == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view exception.
      return new ActivityNoticeOfUseBinding((ConstraintLayout) rootView, btnAcknowledge,
          guidelineVertical50, ivBg, ivLogo, ivTwitter, tvUpperDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
