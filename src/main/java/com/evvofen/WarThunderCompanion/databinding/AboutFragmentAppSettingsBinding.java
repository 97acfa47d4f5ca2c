/*
 * Binds the about_fragment_app_settings layout, whose root is a NestedScrollView. Its fields are a
 * language AccordionView, two LinearLayouts, and two preference sections, each made of a title
 * TextView and a RecyclerView. inflate creates the tree and defers to bind. bind resolves the
 * seven child views in a fixed order and builds the holder only when all of them are present.
 * Callers reach the root through getRoot and the children through the public final fields.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.widget.AccordionView;

import unnamed.MissingViewReporter;

public final class AboutFragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AccordionView languageAccordion;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView mainPreferencesRecycler;

  @NonNull
  public final TextView mainPreferencesTitle;

  @NonNull
  public final RecyclerView pushPreferencesRecycler;

  @NonNull
  public final TextView pushPreferencesTitle;

  @NonNull
  public final LinearLayout wrappedLayout;

  private AboutFragmentAppSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull AccordionView languageAccordion, @NonNull LinearLayout layout,
      @NonNull RecyclerView mainPreferencesRecycler, @NonNull TextView mainPreferencesTitle,
      @NonNull RecyclerView pushPreferencesRecycler, @NonNull TextView pushPreferencesTitle,
      @NonNull LinearLayout wrappedLayout) {
    this.rootView = rootView;
    this.languageAccordion = languageAccordion;
    this.layout = layout;
    this.mainPreferencesRecycler = mainPreferencesRecycler;
    this.mainPreferencesTitle = mainPreferencesTitle;
    this.pushPreferencesRecycler = pushPreferencesRecycler;
    this.pushPreferencesTitle = pushPreferencesTitle;
    this.wrappedLayout = wrappedLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; attaching is a separate step below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.about_fragment_app_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentAppSettingsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // Lookups run in this order: language_accordion, layout, main_preferences_recycler,
    // main_preferences_title, push_preferences_recycler, push_preferences_title, wrapped_layout.
    // Only the first missing view is reported, and the views after it are never looked up.
    missingId: {
      id = R.id.language_accordion;
      AccordionView languageAccordion = ViewBindings.findChildViewById(rootView, id);
      if (languageAccordion == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.main_preferences_recycler;
      // The generic lookup takes its type from this variable, so a view with this ID but a class
      // that is not a RecyclerView fails here with ClassCastException.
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

      // This is reached only when all seven lookups returned views; the root cast needs a
      // NestedScrollView root.
      return new AboutFragmentAppSettingsBinding((NestedScrollView) rootView, languageAccordion,
          layout, mainPreferencesRecycler, mainPreferencesTitle, pushPreferencesRecycler,
          pushPreferencesTitle, wrappedLayout);
    }
    // id names the lookup that broke out of the block, turned into its resource name for the
    // report.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
