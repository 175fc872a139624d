/*
 * Binds the information screen layout to typed fields: four AppCompat buttons, five image views,
 * six text views and an optional guideline. inflate creates the tree and passes it to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first
 * required id it cannot find; otherwise it passes all references to the private constructor. The
 * guideline may be absent and is then stored as null, so callers must check it before use. The
 * root view is exposed both through getRoot and through informationActivity.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannebex.android.R;

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContactFeedback;

  @NonNull
  public final AppCompatButton btnLegal;

  @NonNull
  public final AppCompatButton btnMemoryOf;

  @NonNull
  public final AppCompatButton btnLanneBexWebsite;

  /**
   * The only nullable field: bind stores whatever its lookup returns without checking it, so null
   * here means the inflated layout has no view with this id.
   */
  @Nullable
  public final Guideline guidelineVertical50;

  /**
   * Same object as rootView, because bind assigns the root to it directly.
   */
  @NonNull
  public final ConstraintLayout informationActivity;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivCross;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivTwitter;

  @NonNull
  public final TextView tvCreatedIn;

  @NonNull
  public final TextView tvHaveAnyQuestion;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvSendMeEmail;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvUpperDescription;

  private ActivityInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContactFeedback, @NonNull AppCompatButton btnLegal,
      @NonNull AppCompatButton btnMemoryOf, @NonNull AppCompatButton btnLanneBexWebsite,
      @Nullable Guideline guidelineVertical50, @NonNull ConstraintLayout informationActivity,
      @NonNull ImageView ivBg, @NonNull AppCompatImageView ivCross,
      @NonNull AppCompatImageView ivFacebook, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivTwitter, @NonNull TextView tvCreatedIn,
      @NonNull TextView tvHaveAnyQuestion, @NonNull TextView tvOwnerName,
      @NonNull TextView tvSendMeEmail, @NonNull TextView tvThankYou,
      @NonNull TextView tvUpperDescription) {
    this.rootView = rootView;
    this.btnContactFeedback = btnContactFeedback;
    this.btnLegal = btnLegal;
    this.btnMemoryOf = btnMemoryOf;
    this.btnLanneBexWebsite = btnLanneBexWebsite;
    this.guidelineVertical50 = guidelineVertical50;
    this.informationActivity = informationActivity;
    this.ivBg = ivBg;
    this.ivCross = ivCross;
    this.ivFacebook = ivFacebook;
    this.ivLogo = ivLogo;
    this.ivTwitter = ivTwitter;
    this.tvCreatedIn = tvCreatedIn;
    this.tvHaveAnyQuestion = tvHaveAnyQuestion;
    this.tvOwnerName = tvOwnerName;
    this.tvSendMeEmail = tvSendMeEmail;
    this.tvThankYou = tvThankYou;
    this.tvUpperDescription = tvUpperDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation, and the attach happens in the next
    // step. A true attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first records its id and then breaks out on null, leaving id pointing
    // at the missing view for the message below.
    missingId: {
      id = R.id.btnContactFeedback;
      AppCompatButton btnContactFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnContactFeedback == null) {
        break missingId;
      }

      id = R.id.btnLegal;
      AppCompatButton btnLegal = ViewBindings.findChildViewById(rootView, id);
      if (btnLegal == null) {
        break missingId;
      }

      id = R.id.btnMemoryOf;
      AppCompatButton btnMemoryOf = ViewBindings.findChildViewById(rootView, id);
      if (btnMemoryOf == null) {
        break missingId;
      }

      id = R.id.btnLanneBexWebsite;
      AppCompatButton btnLanneBexWebsite = ViewBindings.findChildViewById(rootView, id);
      if (btnLanneBexWebsite == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, R.id.guidelineVertical50);

      // Needs no id and cannot fail, since the root is itself the view for this field. The
      // guideline lookup above did not update id, but nothing breaks before the next assignment,
      // so the error message is unaffected.
      ConstraintLayout informationActivity = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      AppCompatImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.tvCreatedIn;
      TextView tvCreatedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedIn == null) {
        break missingId;
      }

      id = R.id.tvHaveAnyQuestion;
      TextView tvHaveAnyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveAnyQuestion == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvSendMeEmail;
      TextView tvSendMeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendMeEmail == null) {
        break missingId;
      }

      id = R.id.tvThankYou;
      TextView tvThankYou = ViewBindings.findChildViewById(rootView, id);
      if (tvThankYou == null) {
        break missingId;
      }

      id = R.id.tvUpperDescription;
      TextView tvUpperDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvUpperDescription == null) {
        break missingId;
      }

      // rootView is cast twice, once for informationActivity and once here, and both give the same
      // object.
      return new ActivityInformationBinding((ConstraintLayout) rootView, btnContactFeedback,
          btnLegal, btnMemoryOf, btnLanneBexWebsite, guidelineVertical50, informationActivity, ivBg,
          ivCross, ivFacebook, ivLogo, ivTwitter, tvCreatedIn, tvHaveAnyQuestion, tvOwnerName,
          tvSendMeEmail, tvThankYou, tvUpperDescription);
    }
    // Example: if ivLogo is missing, the buttons, guideline, ivBg, ivCross and ivFacebook have
    // already been resolved and id equals R.id.ivLogo. The message is then "Missing required view
    // with ID: " followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
