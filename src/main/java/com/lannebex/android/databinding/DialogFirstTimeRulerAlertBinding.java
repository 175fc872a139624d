/*
 * Binds the dialog_first_time_ruler_alert layout. inflate creates the view tree and hands it to
 * bind, which looks up cYes, tvDonotShowAgain, tvOK and tvRulerNote under the root and treats the
 * root itself as clRoot. It returns a holder of final references, or throws naming the first id
 * not found.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogFirstTimeRulerAlertBinding implements ViewBinding {
  /**
   * Holds the same view as clRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvDonotShowAgain;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvRulerNote;

  private DialogFirstTimeRulerAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clRoot,
      @NonNull TextView tvDonotShowAgain, @NonNull TextView tvOK, @NonNull TextView tvRulerNote) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clRoot = clRoot;
    this.tvDonotShowAgain = tvDonotShowAgain;
    this.tvOK = tvOK;
    this.tvRulerNote = tvRulerNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTimeRulerAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the inflater gets the parent only to build
   * layout params, and the explicit addView does the attaching.
   */
  @NonNull
  public static DialogFirstTimeRulerAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_time_ruler_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstTimeRulerAlertBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it names the view that was missing; for
    // example, a layout lacking tvOK breaks with id equal to R.id.tvOK, and tvRulerNote is never
    // searched.
    int id;
    missingId: {
      id = R.id.cYes;
      ConstraintLayout cYes = ViewBindings.findChildViewById(rootView, id);
      if (cYes == null) {
        break missingId;
      }

      // No lookup for clRoot: it is the root cast, which throws ClassCastException for a root that
      // is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvDonotShowAgain;
      TextView tvDonotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvDonotShowAgain == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvRulerNote;
      TextView tvRulerNote = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerNote == null) {
        break missingId;
      }

      return new DialogFirstTimeRulerAlertBinding((ConstraintLayout) rootView, cYes, clRoot,
          tvDonotShowAgain, tvOK, tvRulerNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
