/*
 * Binds the item_pins layout, whose root ConstraintLayout is also exposed as cLayout, alongside a
 * CheckBox, two ImageViews, two TextViews and a plain View. inflate builds the tree from
 * R.layout.item_pins and passes the root to bind. bind casts the root first, then resolves the six
 * child ids in order and throws a NullPointerException naming the first id that is absent. Fields
 * are final and set once by the private constructor.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ItemPinsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final CheckBox checkBoxSelection;

  @NonNull
  public final ImageView ivLocationPin;

  /**
   * Typed as ImageView, so the layout must declare tvLabelNav on an ImageView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvLabelNav;

  @NonNull
  public final TextView tvPinMgrs;

  @NonNull
  public final TextView tvPinName;

  /**
   * Typed as plain View, so any view class under the id view is accepted.
   */
  @NonNull
  public final View view;

  private ItemPinsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cLayout,
      @NonNull CheckBox checkBoxSelection, @NonNull ImageView ivLocationPin,
      @NonNull ImageView tvLabelNav, @NonNull TextView tvPinMgrs, @NonNull TextView tvPinName,
      @NonNull View view) {
    this.rootView = rootView;
    this.cLayout = cLayout;
    this.checkBoxSelection = checkBoxSelection;
    this.ivLocationPin = ivLocationPin;
    this.tvLabelNav = tvLabelNav;
    this.tvPinMgrs = tvPinMgrs;
    this.tvPinName = tvPinName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false and attaching is left to addView, so the returned root
    // is this layout and bind searches under it; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_pins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException before
      // any missing id can be reported.
      ConstraintLayout cLayout = (ConstraintLayout) rootView;

      // Check order decides the reported id: if checkBoxSelection and view are both absent, the
      // message names checkBoxSelection.
      id = R.id.checkBoxSelection;
      CheckBox checkBoxSelection = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelection == null) {
        break missingId;
      }

      id = R.id.ivLocationPin;
      ImageView ivLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPin == null) {
        break missingId;
      }

      id = R.id.tvLabelNav;
      ImageView tvLabelNav = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNav == null) {
        break missingId;
      }

      id = R.id.tvPinMgrs;
      TextView tvPinMgrs = ViewBindings.findChildViewById(rootView, id);
      if (tvPinMgrs == null) {
        break missingId;
      }

      id = R.id.tvPinName;
      TextView tvPinName = ViewBindings.findChildViewById(rootView, id);
      if (tvPinName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView and cLayout are the same reference, passed once for getRoot and once for the
      // public field.
      return new ItemPinsBinding((ConstraintLayout) rootView, cLayout, checkBoxSelection,
          ivLocationPin, tvLabelNav, tvPinMgrs, tvPinName, view);
    }
    // The message names the first absent id, for example "com.lannebex.android:id/tvPinMgrs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
