/*
 * Binds the about_language_change_accordion_header layout: a LinearLayout root holding a
 * SwitchCompat foldButton and a foldText label. bind looks up the two children. It reuses the root
 * itself as the mainlayout field, so rootView and mainlayout always refer to the same object.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class AboutLanguageChangeAccordionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat foldButton;

  @NonNull
  public final TextView foldText;

  /**
   * This is the same instance as rootView. It is taken from the root in bind, not found among the
   * root's children.
   */
  @NonNull
  public final LinearLayout mainlayout;

  private AboutLanguageChangeAccordionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat foldButton, @NonNull TextView foldText,
      @NonNull LinearLayout mainlayout) {
    this.rootView = rootView;
    this.foldButton = foldButton;
    this.foldText = foldText;
    this.mainlayout = mainlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutLanguageChangeAccordionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the header root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutLanguageChangeAccordionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params; it is added to the parent below, which
    // throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.about_language_change_accordion_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutLanguageChangeAccordionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // Only foldButton and foldText can lead to the missing-ID report. If foldButton is absent,
    // foldText is never looked up.
    missingId: {
      id = R.id.foldButton;
      SwitchCompat foldButton = ViewBindings.findChildViewById(rootView, id);
      if (foldButton == null) {
        break missingId;
      }

      id = R.id.foldText;
      TextView foldText = ViewBindings.findChildViewById(rootView, id);
      if (foldText == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so the root's own view is used directly. This
      // cast, like the one below it, throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mainlayout = (LinearLayout) rootView;

      return new AboutLanguageChangeAccordionHeaderBinding((LinearLayout) rootView, foldButton,
          foldText, mainlayout);
    }
    // id holds foldButton's or foldText's ID, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
