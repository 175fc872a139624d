/*
 * Binds the three views of the dialog_exit_map resource, one button and two text views, to public
 * final fields. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * each view by ID and builds the binding only if all three are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class DialogExitMapBinding implements ViewBinding {
  /**
   * This is the root view that getRoot returns; bind requires it to be a ConstraintLayout.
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
   * The constructor is private, so bind, after its null checks, is the only source of instances.
   */
  private DialogExitMapBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogExitMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has neither parent layout params nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. Passing false makes inflate return the new root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_exit_map, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id holds the ID of the current lookup, so after a break it names the view that failed.
    // btnGoToMap is checked first, so it is reported ahead of the text views.
    missingId: {
      id = R.id.btnGoToMap;
      // A view of another class under this ID throws a ClassCastException when it is assigned to
      // the AppCompatButton field.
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

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after all three lookups succeed.
      return new DialogExitMapBinding((ConstraintLayout) rootView, btnGoToMap,
          tvExitOfflineMapsLabel, tvYesExit);
    }
    // For example, "com.lannebex.android:id/btnGoToMap".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
