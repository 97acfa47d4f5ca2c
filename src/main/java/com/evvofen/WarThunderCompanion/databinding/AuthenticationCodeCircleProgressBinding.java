/*
 * Binds the authentication_code_circle_progress layout: a RelativeLayout root holding one
 * ProgressBar, timerTurndown. It can be inflated on its own through inflate.
 * AuthenticationAuthenticatorItemBinding also uses it by passing an already inflated wrapper view
 * straight to bind.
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

public final class AuthenticationCodeCircleProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar timerTurndown;

  private AuthenticationCodeCircleProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar timerTurndown) {
    this.rootView = rootView;
    this.timerTurndown = timerTurndown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationCodeCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationCodeCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; it is attached below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.authentication_code_circle_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationCodeCircleProgressBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // With a single lookup, the only ID this can report is timer_turndown.
    missingId: {
      id = R.id.timer_turndown;
      ProgressBar timerTurndown = ViewBindings.findChildViewById(rootView, id);
      if (timerTurndown == null) {
        break missingId;
      }

      // The cast requires the bound view, including a wrapper passed in from an outer binding, to
      // be a RelativeLayout.
      return new AuthenticationCodeCircleProgressBinding((RelativeLayout) rootView, timerTurndown);
    }
    // id is always R.id.timer_turndown at this point.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
