/*
 * Holds typed references to every child view of the offline-mapping-mode payment layout. inflate
 * builds the layout from its resource and delegates to bind, and bind looks up all eleven children
 * by id in a fixed order, building the binding only when each one is found. All eleven are
 * required, the guideline included, so a layout lacking any of them fails at bind time. The root
 * must be a ConstraintLayout, which the constructor call casts it to.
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

public final class ActivityPaymentOfflineMappingModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOneMonth;

  @NonNull
  public final AppCompatButton btnOneYear;

  @NonNull
  public final ConstraintLayout clNorthShout;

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
   * Typed only as View, so callers get no widget-specific methods; the lookup in bind accepts a
   * view of any class under this id.
   */
  @NonNull
  public final View views;

  /**
   * Private; every child argument has already passed a null check in bind, so all fields are
   * non-null once constructed.
   */
  private ActivityPaymentOfflineMappingModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOneMonth, @NonNull AppCompatButton btnOneYear,
      @NonNull ConstraintLayout clNorthShout, @NonNull Guideline guideline50V,
      @NonNull ImageView ivCircle1, @NonNull ImageView ivCircle2, @NonNull TextView tvClose,
      @NonNull TextView tvDrawingModeLabel, @NonNull TextView tvLanneBexTitle,
      @NonNull ViewPager viewPagerPayments, @NonNull View views) {
    this.rootView = rootView;
    this.btnOneMonth = btnOneMonth;
    this.btnOneYear = btnOneYear;
    this.clNorthShout = clNorthShout;
    this.guideline50V = guideline50V;
    this.ivCircle1 = ivCircle1;
    this.ivCircle2 = ivCircle2;
    this.tvClose = tvClose;
    this.tvDrawingModeLabel = tvDrawingModeLabel;
    this.tvLanneBexTitle = tvLanneBexTitle;
    this.viewPagerPayments = viewPagerPayments;
    this.views = views;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentOfflineMappingModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentOfflineMappingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null, or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_offline_mapping_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentOfflineMappingModeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // with both buttons absent the message names btnOneMonth, not btnOneYear.
      id = R.id.btnOneMonth;
      AppCompatButton btnOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnOneMonth == null) {
        break missingId;
      }

      id = R.id.btnOneYear;
      AppCompatButton btnOneYear = ViewBindings.findChildViewById(rootView, id);
      if (btnOneYear == null) {
        break missingId;
      }

      id = R.id.clNorthShout;
      ConstraintLayout clNorthShout = ViewBindings.findChildViewById(rootView, id);
      if (clNorthShout == null) {
        break missingId;
      }

      id = R.id.guideline50V;
      // This guideline is null-checked like the other views, so unlike a nullable field it makes
      // bind throw when the layout lacks it.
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

      // The declared type is applied by a cast on assignment, so a view of another class under
      // this id throws ClassCastException instead of counting as missing.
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

      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a ConstraintLayout is detected
      // after all eleven lookups succeed, as ClassCastException rather than the missing-view
      // exception.
      return new ActivityPaymentOfflineMappingModeBinding((ConstraintLayout) rootView, btnOneMonth,
          btnOneYear, clNorthShout, guideline50V, ivCircle1, ivCircle2, tvClose, tvDrawingModeLabel,
          tvLanneBexTitle, viewPagerPayments, views);
    }
    // getResourceName returns "package:type/entry", for example "com.lannebex.android:id/tvClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
