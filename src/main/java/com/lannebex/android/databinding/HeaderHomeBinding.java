/*
 * Binds header_home to typed fields for its fourteen child views, three ConstraintLayouts, two
 * ImageViews, eight TextViews and one plain View, plus the root. inflate builds the tree and hands
 * the root to bind, which searches for each id in declaration order. bind stops at the first
 * absent view and throws with that view's resource name, or builds the binding once all are
 * present. The private constructor and final fields mean callers only ever hold a complete
 * binding.
 */
package com.lannebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class HeaderHomeBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the header, available only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDisDir;

  @NonNull
  public final ConstraintLayout clSwipeBottomBar;

  @NonNull
  public final ConstraintLayout clTitleName;

  @NonNull
  public final ImageView ivDrawerIcon;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final TextView tvDirFrom;

  @NonNull
  public final TextView tvDis;

  @NonNull
  public final TextView tvLabelNav;

  @NonNull
  public final TextView tvLabelTactical;

  @NonNull
  public final TextView tvX;

  @NonNull
  public final TextView tvnavValue;

  @NonNull
  public final TextView tvtitleTactical;

  /**
   * Declared as a plain View, so bind accepts any view type for this id without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private HeaderHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisDir, @NonNull ConstraintLayout clSwipeBottomBar,
      @NonNull ConstraintLayout clTitleName, @NonNull ImageView ivDrawerIcon,
      @NonNull ImageView ivSettings, @NonNull TextView tvDir, @NonNull TextView tvDirFrom,
      @NonNull TextView tvDis, @NonNull TextView tvLabelNav, @NonNull TextView tvLabelTactical,
      @NonNull TextView tvX, @NonNull TextView tvnavValue, @NonNull TextView tvtitleTactical,
      @NonNull View view) {
    this.rootView = rootView;
    this.clDisDir = clDisDir;
    this.clSwipeBottomBar = clSwipeBottomBar;
    this.clTitleName = clTitleName;
    this.ivDrawerIcon = ivDrawerIcon;
    this.ivSettings = ivSettings;
    this.tvDir = tvDir;
    this.tvDirFrom = tvDirFrom;
    this.tvDis = tvDis;
    this.tvLabelNav = tvLabelNav;
    this.tvLabelTactical = tvLabelTactical;
    this.tvX = tvX;
    this.tvnavValue = tvnavValue;
    this.tvtitleTactical = tvtitleTactical;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the inflater returns the header root, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBinding bind(@NonNull View rootView) {
    // Remembers which id is being searched, so a failed lookup can be named after the block exits.
    int id;
    // Labelled block used as an early exit: any null result jumps past the return to the throw.
    missingId: {
      id = R.id.clDisDir;
      ConstraintLayout clDisDir = ViewBindings.findChildViewById(rootView, id);
      if (clDisDir == null) {
        break missingId;
      }

      id = R.id.clSwipeBottomBar;
      ConstraintLayout clSwipeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clSwipeBottomBar == null) {
        break missingId;
      }

      id = R.id.clTitleName;
      ConstraintLayout clTitleName = ViewBindings.findChildViewById(rootView, id);
      if (clTitleName == null) {
        break missingId;
      }

      id = R.id.ivDrawerIcon;
      ImageView ivDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawerIcon == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvDir;
      TextView tvDir = ViewBindings.findChildViewById(rootView, id);
      if (tvDir == null) {
        break missingId;
      }

      id = R.id.tvDirFrom;
      TextView tvDirFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvDirFrom == null) {
        break missingId;
      }

      id = R.id.tvDis;
      TextView tvDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDis == null) {
        break missingId;
      }

      id = R.id.tvLabelNav;
      TextView tvLabelNav = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNav == null) {
        break missingId;
      }

      id = R.id.tvLabelTactical;
      TextView tvLabelTactical = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTactical == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.tvnavValue;
      TextView tvnavValue = ViewBindings.findChildViewById(rootView, id);
      if (tvnavValue == null) {
        break missingId;
      }

      id = R.id.tvtitleTactical;
      TextView tvtitleTactical = ViewBindings.findChildViewById(rootView, id);
      if (tvtitleTactical == null) {
        break missingId;
      }

      // Last lookup. Succeeding here means all fourteen children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root requires the header layout's top element to be a ConstraintLayout.
      // Otherwise this throws ClassCastException.
      return new HeaderHomeBinding((ConstraintLayout) rootView, clDisDir, clSwipeBottomBar,
          clTitleName, ivDrawerIcon, ivSettings, tvDir, tvDirFrom, tvDis, tvLabelNav,
          tvLabelTactical, tvX, tvnavValue, tvtitleTactical, view);
    }
    // For example, if ivSettings is the first id not found, id still holds R.id.ivSettings.
    // getResourceName returns its package, type and entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
