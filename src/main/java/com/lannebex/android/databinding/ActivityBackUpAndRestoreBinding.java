/*
 * Binds the activity_back_up_and_restore layout, including two nested layouts, into typed fields.
 * inflate builds the view tree and passes its root to bind. bind finds each child by id, wraps the
 * header and loader children in their own binding classes, and throws on the first required child
 * it cannot find. Each field is final and set once by the private constructor, so the binding just
 * mirrors the tree it was built from.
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

public final class ActivityBackUpAndRestoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A nested binding rather than a raw view: the header's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final HeaderHomeBinding header;

  @NonNull
  public final LayoutLoadingBinding loaderView;

  @NonNull
  public final TextView tvBackUpToFile;

  @NonNull
  public final TextView tvBackUpToFileInstruction;

  @NonNull
  public final TextView tvRestoreFrom;

  @NonNull
  public final TextView tvRestoreFromFile;

  @NonNull
  public final TextView tvRestoreInstruction;

  private ActivityBackUpAndRestoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull HeaderHomeBinding header,
      @NonNull LayoutLoadingBinding loaderView, @NonNull TextView tvBackUpToFile,
      @NonNull TextView tvBackUpToFileInstruction, @NonNull TextView tvRestoreFrom,
      @NonNull TextView tvRestoreFromFile, @NonNull TextView tvRestoreInstruction) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.header = header;
    this.loaderView = loaderView;
    this.tvBackUpToFile = tvBackUpToFile;
    this.tvBackUpToFileInstruction = tvBackUpToFileInstruction;
    this.tvRestoreFrom = tvRestoreFrom;
    this.tvRestoreFromFile = tvRestoreFromFile;
    this.tvRestoreInstruction = tvRestoreInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackUpAndRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackUpAndRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent provides layout params; attaching, when asked, is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_back_up_and_restore, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView is called on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackUpAndRestoreBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // clRoot is the root view cast, the same object passed as rootView at the end; a root of
      // another type fails here with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Hands the found header view to HeaderHomeBinding.bind; anything that call throws leaves
      // this method directly, not through the missingId label.
      HeaderHomeBinding binding_header = HeaderHomeBinding.bind(header);

      id = R.id.loaderView;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Same pattern as the header: the loader child is found first as a plain View, then wrapped
      // by LayoutLoadingBinding.bind.
      LayoutLoadingBinding binding_loaderView = LayoutLoadingBinding.bind(loaderView);

      id = R.id.tvBackUpToFile;
      TextView tvBackUpToFile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpToFile == null) {
        break missingId;
      }

      id = R.id.tvBackUpToFileInstruction;
      TextView tvBackUpToFileInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvBackUpToFileInstruction == null) {
        break missingId;
      }

      id = R.id.tvRestoreFrom;
      TextView tvRestoreFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreFrom == null) {
        break missingId;
      }

      id = R.id.tvRestoreFromFile;
      TextView tvRestoreFromFile = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreFromFile == null) {
        break missingId;
      }

      id = R.id.tvRestoreInstruction;
      TextView tvRestoreInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreInstruction == null) {
        break missingId;
      }

      return new ActivityBackUpAndRestoreBinding((ConstraintLayout) rootView, clRoot,
          binding_header, binding_loaderView, tvBackUpToFile, tvBackUpToFileInstruction,
          tvRestoreFrom, tvRestoreFromFile, tvRestoreInstruction);
    }
    // Reached only by a break, with id left at the view that failed; for example, a missing
    // tvRestoreFrom puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
