/*
 * Binds the about_preferences_list_item layout: a RelativeLayout root holding a preference
 * CheckBox and a title TextView. bind resolves the check box and then the title beneath the root.
 * It builds the holder only when both exist; otherwise it reports the resource name of the first
 * one it could not find.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class AboutPreferencesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox preferenceCheckBox;

  @NonNull
  public final TextView preferenceTitle;

  private AboutPreferencesListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox preferenceCheckBox, @NonNull TextView preferenceTitle) {
    this.rootView = rootView;
    this.preferenceCheckBox = preferenceCheckBox;
    this.preferenceTitle = preferenceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutPreferencesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutPreferencesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, while still passing the parent, gives the root layout params
    // that match the parent before the optional addView.
    View root = inflater.inflate(R.layout.about_preferences_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutPreferencesListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // The two lookups run in a fixed order, and id keeps whichever one last ran. For example, a
    // missing preference_title leaves id set to R.id.preference_title.
    missingId: {
      id = R.id.preference_check_box;
      CheckBox preferenceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (preferenceCheckBox == null) {
        break missingId;
      }

      id = R.id.preference_title;
      TextView preferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new AboutPreferencesListItemBinding((RelativeLayout) rootView, preferenceCheckBox,
          preferenceTitle);
    }
    // The ID's resource name is appended to the fixed message prefix before it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
