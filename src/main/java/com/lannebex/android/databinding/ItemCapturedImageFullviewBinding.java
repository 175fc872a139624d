/*
 * Binds the item_captured_image_fullview layout, whose root ConstraintLayout is also exposed as
 * the field imge. The inflate overloads build the tree and hand its root to bind. bind casts that
 * root first, then looks up the captured image, two further ImageViews, three TextViews and a
 * TextClock, stopping at the first absent id with a NullPointerException that names it. All
 * references are final and set once in the private constructor, so getRoot and imge return the
 * same object.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ItemCapturedImageFullviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout imge;

  @NonNull
  public final ImageView ivCapturedImage;

  @NonNull
  public final ImageView ivCompassBg;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final TextView tvBearing;

  /**
   * Declared as TextClock, so bind fails with ClassCastException if the layout puts tvDateTime on
   * a plain TextView or any other class.
   */
  @NonNull
  public final TextClock tvDateTime;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvMgrs;

  private ItemCapturedImageFullviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imge, @NonNull ImageView ivCapturedImage,
      @NonNull ImageView ivCompassBg, @NonNull ImageView ivNavigation, @NonNull TextView tvBearing,
      @NonNull TextClock tvDateTime, @NonNull TextView tvDegree, @NonNull TextView tvMgrs) {
    this.rootView = rootView;
    this.imge = imge;
    this.ivCapturedImage = ivCapturedImage;
    this.ivCompassBg = ivCompassBg;
    this.ivNavigation = ivNavigation;
    this.tvBearing = tvBearing;
    this.tvDateTime = tvDateTime;
    this.tvDegree = tvDegree;
    this.tvMgrs = tvMgrs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCapturedImageFullviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCapturedImageFullviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root pointing at this layout rather
    // than at parent; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_captured_image_fullview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCapturedImageFullviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked; imge needs no null check because it is the
      // root itself.
      ConstraintLayout imge = (ConstraintLayout) rootView;

      // Lookup order fixes which id is reported: with tvBearing and tvMgrs both absent, the
      // message names tvBearing.
      id = R.id.ivCapturedImage;
      ImageView ivCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImage == null) {
        break missingId;
      }

      id = R.id.ivCompassBg;
      ImageView ivCompassBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCompassBg == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.tvBearing;
      TextView tvBearing = ViewBindings.findChildViewById(rootView, id);
      if (tvBearing == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextClock tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDegree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tvMgrs;
      TextView tvMgrs = ViewBindings.findChildViewById(rootView, id);
      if (tvMgrs == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same reference as imge, so one object fills both
      // the private root and the public field.
      return new ItemCapturedImageFullviewBinding((ConstraintLayout) rootView, imge,
          ivCapturedImage, ivCompassBg, ivNavigation, tvBearing, tvDateTime, tvDegree, tvMgrs);
    }
    // id still holds the view that failed, so the message names it, for example
    // "com.lannebex.android:id/tvBearing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
