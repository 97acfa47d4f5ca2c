/*
 * Binds one about_main_preferences_list_item view: a RelativeLayout root with a preference
 * CheckBox and a title TextView. inflate produces a new tree and bind resolves both children, so
 * each call gives a separate holder for one inflated item. If either child is absent, its ID is
 * reported and no holder is built.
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

public final class AboutMainPreferencesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox preferenceCheckBox;

  @NonNull
  public final TextView preferenceTitle;

  private AboutMainPreferencesListItemBinding(@NonNull RelativeLayout rootView,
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
  public static AboutMainPreferencesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the item root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutMainPreferencesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root's layout params for that container;
    // attaching is left to the check below.
    View root = inflater.inflate(R.layout.about_main_preferences_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMainPreferencesListItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // The check box is looked up first. If it is missing, the title is never searched, and the
    // report names preference_check_box.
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new AboutMainPreferencesListItemBinding((RelativeLayout) rootView,
          preferenceCheckBox, preferenceTitle);
    }
    // This is reached only after a break, so id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
