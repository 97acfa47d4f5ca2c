/*
 * Binds the about_footer_about_fragment layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up the appVersion TextView and the logo_down_img FrameLayout
 * and stores them, with the RelativeLayout root, in final fields. A caller can either inflate a
 * new tree or bind a root that is already inflated. In both cases every field is filled, or the
 * first missing ID is reported.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class AboutFooterAboutFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final FrameLayout logoDownImg;

  private AboutFooterAboutFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersion, @NonNull FrameLayout logoDownImg) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.logoDownImg = logoDownImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFooterAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFooterAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it, and
    // attaching happens in the next step; if attachToParent is true with a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.about_footer_about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFooterAboutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // After a break, id still holds the ID that failed. For example, if appVersion is found but
    // logo_down_img is not, the report names logo_down_img.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.logo_down_img;
      FrameLayout logoDownImg = ViewBindings.findChildViewById(rootView, id);
      if (logoDownImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AboutFooterAboutFragmentBinding((RelativeLayout) rootView, appVersion,
          logoDownImg);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so the report reads as
    // a resource name such as id/logo_down_img.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
