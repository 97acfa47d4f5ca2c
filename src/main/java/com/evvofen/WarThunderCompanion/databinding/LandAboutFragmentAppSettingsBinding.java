/*
 * Gives typed access to the views of the land_about_fragment_app_settings layout, whose root must
 * be a LinearLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up six required children and builds an immutable holder. Callers may also call bind
 * directly on a view they inflated themselves. Once built, the fields never change, and getRoot
 * returns the same view that rootLayout holds.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.widget.AccordionView;

import unnamed.MissingViewReporter;

public final class LandAboutFragmentAppSettingsBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind passes the root cast to LinearLayout for both.
   */
  private final LinearLayout rootView;

  public final AccordionView languageAccordion;

  public final LinearLayout rootLayout;

  public final RecyclerView mainPreferencesRecycler;

  public final TextView mainPreferencesTitle;

  public final RecyclerView pushPreferencesRecycler;

  public final TextView pushPreferencesTitle;

  public final LinearLayout wrappedLayout;

  private LandAboutFragmentAppSettingsBinding(LinearLayout rootView,
      AccordionView languageAccordion, LinearLayout rootLayout,
      RecyclerView mainPreferencesRecycler, TextView mainPreferencesTitle,
      RecyclerView pushPreferencesRecycler, TextView pushPreferencesTitle,
      LinearLayout wrappedLayout) {
    this.rootView = rootView;
    this.languageAccordion = languageAccordion;
    this.rootLayout = rootLayout;
    this.mainPreferencesRecycler = mainPreferencesRecycler;
    this.mainPreferencesTitle = mainPreferencesTitle;
    this.pushPreferencesRecycler = pushPreferencesRecycler;
    this.pushPreferencesTitle = pushPreferencesTitle;
    this.wrappedLayout = wrappedLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no parent-derived layout params and is never attached.
   */
  public static LandAboutFragmentAppSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LandAboutFragmentAppSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the root itself rather than the parent,
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.land_about_fragment_app_settings, parent, false);
    // Attaching by hand means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first one absent. If
   * MissingViewReporter.fail returns, the caller receives null.
   */
  public static LandAboutFragmentAppSettingsBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed. For example, if main_preferences_recycler is absent, id equals
    // R.id.main_preferences_recycler when control reaches the report.
    int id;
    missingId: {
      id = R.id.language_accordion;
      // findChildViewById searches the root's descendants, so a view with this id on the root
      // itself would not be found.
      AccordionView languageAccordion = ViewBindings.findChildViewById(rootView, id);
      if (languageAccordion == null) {
        break missingId;
      }

      // The root itself serves as rootLayout. This cast throws ClassCastException if the layout's
      // root is not a LinearLayout, and it runs only after language_accordion was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.main_preferences_recycler;
      RecyclerView mainPreferencesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainPreferencesRecycler == null) {
        break missingId;
      }

      id = R.id.main_preferences_title;
      TextView mainPreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainPreferencesTitle == null) {
        break missingId;
      }

      id = R.id.push_preferences_recycler;
      RecyclerView pushPreferencesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pushPreferencesRecycler == null) {
        break missingId;
      }

      id = R.id.push_preferences_title;
      TextView pushPreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushPreferencesTitle == null) {
        break missingId;
      }

      id = R.id.wrapped_layout;
      LinearLayout wrappedLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrappedLayout == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private root and once as the public field.
      return new LandAboutFragmentAppSettingsBinding(rootLayout, languageAccordion,
          rootLayout, mainPreferencesRecycler, mainPreferencesTitle, pushPreferencesRecycler,
          pushPreferencesTitle, wrappedLayout);
    }
    // Reports the id of the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
