/*
 * Binds one about_settings_lang_item view: a LinearLayout root holding a RadioButton, a
 * FrameLayout wrapper, an ImageView and two TextViews. bind finds the five children in a fixed
 * order and stops at the first one that is absent. The holder's fields are all final, so a binding
 * always refers to the views found when it was created.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class AboutSettingsLangItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a RadioButton. bind's lookup assigns it as that type, so the view with this
   * ID must be a RadioButton or one of its subclasses.
   */
  @NonNull
  public final RadioButton statCheckBox;

  /**
   * This is looked up separately from statImg and the two TextViews. The lookup searches every
   * level below the root, not just direct children.
   */
  @NonNull
  public final FrameLayout statImageTextWrapper;

  @NonNull
  public final ImageView statImg;

  @NonNull
  public final TextView statLabelTxt;

  @NonNull
  public final TextView statText;

  private AboutSettingsLangItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton statCheckBox, @NonNull FrameLayout statImageTextWrapper,
      @NonNull ImageView statImg, @NonNull TextView statLabelTxt, @NonNull TextView statText) {
    this.rootView = rootView;
    this.statCheckBox = statCheckBox;
    this.statImageTextWrapper = statImageTextWrapper;
    this.statImg = statImg;
    this.statLabelTxt = statLabelTxt;
    this.statText = statText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutSettingsLangItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutSettingsLangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, if requested, needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.about_settings_lang_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutSettingsLangItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // Lookup order is stat_check_box, stat_image_text_wrapper, stat_img, stat_label_txt,
    // stat_text. For example, if only stat_img is missing, the first two are found, the last two
    // are skipped, and stat_img is reported.
    missingId: {
      id = R.id.stat_check_box;
      RadioButton statCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (statCheckBox == null) {
        break missingId;
      }

      id = R.id.stat_image_text_wrapper;
      FrameLayout statImageTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (statImageTextWrapper == null) {
        break missingId;
      }

      id = R.id.stat_img;
      ImageView statImg = ViewBindings.findChildViewById(rootView, id);
      if (statImg == null) {
        break missingId;
      }

      id = R.id.stat_label_txt;
      TextView statLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (statLabelTxt == null) {
        break missingId;
      }

      id = R.id.stat_text;
      TextView statText = ViewBindings.findChildViewById(rootView, id);
      if (statText == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout for the cast.
      return new AboutSettingsLangItemBinding((LinearLayout) rootView, statCheckBox,
          statImageTextWrapper, statImg, statLabelTxt, statText);
    }
    // id is the first of the five IDs that had no matching view below the root.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
