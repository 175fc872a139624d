/*
 * Gives typed access to the button and two text views of the dialog_exit_map_land_scape resource,
 * matching the portrait exit-map binding in fields and lookup order. Only the inflated layout
 * differs. The inflate overloads create the tree and hand its root to bind. bind checks each ID in
 * turn and either returns a binding with all three views set, or throws a NullPointerException
 * naming the first ID it could not find.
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

public final class DialogExitMapLandScapeBinding implements ViewBinding {
  /**
   * getRoot returns this field, which bind fills by casting the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGoToMap;

  @NonNull
  public final TextView tvExitOfflineMapsLabel;

  @NonNull
  public final TextView tvYesExit;

  /**
   * The constructor is private, so only bind constructs instances, and only once every view is
   * non-null.
   */
  private DialogExitMapLandScapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGoToMap, @NonNull TextView tvExitOfflineMapsLabel,
      @NonNull TextView tvYesExit) {
    this.rootView = rootView;
    this.btnGoToMap = btnGoToMap;
    this.tvExitOfflineMapsLabel = tvExitOfflineMapsLabel;
    this.tvYesExit = tvYesExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitMapLandScapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitMapLandScapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Passing false keeps the new root as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.dialog_exit_map_land_scape, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitMapLandScapeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Each lookup first stores its ID, so a break leaves id naming the failing view. The first
    // absent view in this order, starting with btnGoToMap, is the one reported.
    missingId: {
      id = R.id.btnGoToMap;
      // If the view under this ID is not an AppCompatButton, the assignment throws a
      // ClassCastException.
      AppCompatButton btnGoToMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMap == null) {
        break missingId;
      }

      id = R.id.tvExitOfflineMapsLabel;
      TextView tvExitOfflineMapsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExitOfflineMapsLabel == null) {
        break missingId;
      }

      id = R.id.tvYesExit;
      TextView tvYesExit = ViewBindings.findChildViewById(rootView, id);
      if (tvYesExit == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws a ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogExitMapLandScapeBinding((ConstraintLayout) rootView, btnGoToMap,
          tvExitOfflineMapsLabel, tvYesExit);
    }
    // For example, "com.lannebex.android:id/tvYesExit".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it leaves both inflate overloads as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
