/*
 * Maps the views of the dialog_open_event layout onto typed, non-null fields. The inflate
 * overloads inflate that layout and call bind on its root. bind uses the root as clRoot and looks
 * up seven children by ID in declaration order. It returns an instance only if every child is
 * present; otherwise it throws, naming the first missing ID. getRoot returns the bound root.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class DialogOpenEventBinding implements ViewBinding {
  /**
   * The root passed to bind, the same object stored in clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cYes;

  @NonNull
  public final ConstraintLayout clChugs;

  /**
   * The root itself, assigned without an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvEventHasBeenSaved;

  @NonNull
  public final TextView tvEventSave;

  @NonNull
  public final TextView tvOK;

  /**
   * bind casts the lookup result to LinearLayout, so the view with this ID must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout tvShowAllChugs;

  @NonNull
  public final View viewChugs;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogOpenEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cYes, @NonNull ConstraintLayout clChugs,
      @NonNull ConstraintLayout clRoot, @NonNull TextView tvEventHasBeenSaved,
      @NonNull TextView tvEventSave, @NonNull TextView tvOK,
      @NonNull LinearLayout tvShowAllChugs, @NonNull View viewChugs) {
    this.rootView = rootView;
    this.cYes = cYes;
    this.clChugs = clChugs;
    this.clRoot = clRoot;
    this.tvEventHasBeenSaved = tvEventHasBeenSaved;
    this.tvEventSave = tvEventSave;
    this.tvOK = tvOK;
    this.tvShowAllChugs = tvShowAllChugs;
    this.viewChugs = viewChugs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent, when given, is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_open_event, parent, false);
    // A null parent together with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenEventBinding bind(@NonNull View rootView) {
    // Set to each ID before it is searched for, so a failed lookup leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.cYes;
      ConstraintLayout cYes = ViewBindings.findChildViewById(rootView, id);
      if (cYes == null) {
        break missingId;
      }

      id = R.id.clChugs;
      ConstraintLayout clChugs = ViewBindings.findChildViewById(rootView, id);
      if (clChugs == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so no check covers it. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before tvEventHasBeenSaved is
      // searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.tvEventHasBeenSaved;
      TextView tvEventHasBeenSaved = ViewBindings.findChildViewById(rootView, id);
      if (tvEventHasBeenSaved == null) {
        break missingId;
      }

      id = R.id.tvEventSave;
      TextView tvEventSave = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSave == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvShowAllChugs;
      LinearLayout tvShowAllChugs = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAllChugs == null) {
        break missingId;
      }

      id = R.id.viewChugs;
      // Example: if this last lookup returns null, id is R.id.viewChugs at the break, and the
      // message reports it even though the six earlier views exist.
      View viewChugs = ViewBindings.findChildViewById(rootView, id);
      if (viewChugs == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new DialogOpenEventBinding((ConstraintLayout) rootView, cYes, clChugs, clRoot,
          tvEventHasBeenSaved, tvEventSave, tvOK, tvShowAllChugs, viewChugs);
    }
    // Converts the failing ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
