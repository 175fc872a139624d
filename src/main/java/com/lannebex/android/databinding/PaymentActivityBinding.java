/*
 * Gives typed access to the views of the payment_activity layout, so callers need no id lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind. bind looks
 * up each required child by id and stops at the first one it cannot find, throwing an exception
 * that names it. Otherwise it hands every view found to the private constructor. The object holds
 * only these final references, so it describes just the one tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lannebex.android.R;

public final class PaymentActivityBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; clPaymentMode is the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPurchaseNow;

  @NonNull
  public final AppCompatButton btnRestorePurchase;

  /**
   * Not a separate child: bind fills this with the root view itself, so it is the same instance
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clPaymentMode;

  @NonNull
  public final Guideline guideline50V;

  @NonNull
  public final ImageView ivCircle1;

  @NonNull
  public final ImageView ivCircle2;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDrawingModeLabel;

  @NonNull
  public final TextView tvLanneBexTitle;

  @NonNull
  public final ViewPager viewPagerPayments;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PaymentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPurchaseNow, @NonNull AppCompatButton btnRestorePurchase,
      @NonNull ConstraintLayout clPaymentMode, @NonNull Guideline guideline50V,
      @NonNull ImageView ivCircle1, @NonNull ImageView ivCircle2, @NonNull TextView tvClose,
      @NonNull TextView tvDrawingModeLabel, @NonNull TextView tvLanneBexTitle,
      @NonNull ViewPager viewPagerPayments) {
    this.rootView = rootView;
    this.btnPurchaseNow = btnPurchaseNow;
    this.btnRestorePurchase = btnRestorePurchase;
    this.clPaymentMode = clPaymentMode;
    this.guideline50V = guideline50V;
    this.ivCircle1 = ivCircle1;
    this.ivCircle2 = ivCircle2;
    this.tvClose = tvClose;
    this.tvDrawingModeLabel = tvDrawingModeLabel;
    this.tvLanneBexTitle = tvLanneBexTitle;
    this.viewPagerPayments = viewPagerPayments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving the view detached; the addView below attaches it when asked, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that after a break out of the block it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.btnPurchaseNow;
      // The nine lookups run in this order, and the first null ends the block, so only that id is
      // reported even if later views are also absent.
      AppCompatButton btnPurchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchaseNow == null) {
        break missingId;
      }

      id = R.id.btnRestorePurchase;
      AppCompatButton btnRestorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchase == null) {
        break missingId;
      }

      // The root's own id is not looked up; the root is cast and reused instead, and this throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout clPaymentMode = (ConstraintLayout) rootView;

      id = R.id.guideline50V;
      Guideline guideline50V = ViewBindings.findChildViewById(rootView, id);
      if (guideline50V == null) {
        break missingId;
      }

      id = R.id.ivCircle1;
      ImageView ivCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle1 == null) {
        break missingId;
      }

      id = R.id.ivCircle2;
      ImageView ivCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle2 == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDrawingModeLabel;
      TextView tvDrawingModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingModeLabel == null) {
        break missingId;
      }

      id = R.id.tvLanneBexTitle;
      TextView tvLanneBexTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanneBexTitle == null) {
        break missingId;
      }

      id = R.id.viewPagerPayments;
      ViewPager viewPagerPayments = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPayments == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new PaymentActivityBinding((ConstraintLayout) rootView, btnPurchaseNow,
          btnRestorePurchase, clPaymentMode, guideline50V, ivCircle1, ivCircle2, tvClose,
          tvDrawingModeLabel, tvLanneBexTitle, viewPagerPayments);
    }
    // getResourceName returns the package-qualified type/entry form, so a missing ivCircle2
    // produces a message ending in id/ivCircle2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not as a resource exception, so callers that
    // catch by type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
