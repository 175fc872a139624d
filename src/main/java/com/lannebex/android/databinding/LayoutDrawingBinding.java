/*
 * Binds the drawing layout, whose ConstraintLayout root contains five TextViews: cancel, color
 * picker, save, style and polyline undo. Callers inflate through inflate or pass an existing root
 * to bind. bind casts the root, then finds each TextView by id. It throws a NullPointerException
 * naming the first one it cannot find.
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

public final class LayoutDrawingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout clInside;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvColorPicker;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvUndoPolyLine;

  private LayoutDrawingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInside, @NonNull TextView tvCancel,
      @NonNull TextView tvColorPicker, @NonNull TextView tvSave, @NonNull TextView tvStyle,
      @NonNull TextView tvUndoPolyLine) {
    this.rootView = rootView;
    this.clInside = clInside;
    this.tvCancel = tvCancel;
    this.tvColorPicker = tvColorPicker;
    this.tvSave = tvSave;
    this.tvStyle = tvStyle;
    this.tvUndoPolyLine = tvUndoPolyLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The view joins the parent solely through
    // the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawingBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a lookup returns null it already names the view
    // that was missing.
    int id;
    missingId: {
      // The root stands in for clInside because findChildViewById does not match the root view
      // itself. A root of another type fails here with ClassCastException.
      ConstraintLayout clInside = (ConstraintLayout) rootView;

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvColorPicker;
      TextView tvColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvColorPicker == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvStyle;
      TextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      // For example, if tvSave and tvUndoPolyLine are both absent, the break at tvSave ends the
      // search, and only tvSave appears in the message.
      id = R.id.tvUndoPolyLine;
      TextView tvUndoPolyLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUndoPolyLine == null) {
        break missingId;
      }

      return new LayoutDrawingBinding((ConstraintLayout) rootView, clInside, tvCancel,
          tvColorPicker, tvSave, tvStyle, tvUndoPolyLine);
    }
    // getResourceName produces the resource name of the failing id so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
