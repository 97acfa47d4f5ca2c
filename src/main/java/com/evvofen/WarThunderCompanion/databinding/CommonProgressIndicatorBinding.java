/*
 * Gives typed access to the common_progress_indicator layout: its root RelativeLayout, exposed
 * both as rootView and as loadingPanel, and a ProgressBar child. Both inflate overloads end in
 * bind, which casts the root and then looks up the progress bar by id. The object is built once
 * and then only read. A missing progress bar stops binding, and its resource name is reported.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class CommonProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the root itself, assigned in bind, not a separately found child.
   */
  @NonNull
  public final RelativeLayout loadingPanel;

  @NonNull
  public final ProgressBar progressBar;

  private CommonProgressIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingPanel, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingPanel = loadingPanel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach set to false and added to the parent only when attachToParent
   * is true; that branch needs a non-null parent.
   */
  @NonNull
  public static CommonProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonProgressIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast happens first, so a root that is not a RelativeLayout throws ClassCastException
      // before progress_bar is checked.
      RelativeLayout loadingPanel = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new CommonProgressIndicatorBinding((RelativeLayout) rootView, loadingPanel,
          progressBar);
    }
    // Only progress_bar can be missing, so this always names R.id.progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
