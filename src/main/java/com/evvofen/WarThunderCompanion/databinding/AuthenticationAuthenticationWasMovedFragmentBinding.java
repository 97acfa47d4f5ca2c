/*
 * Binds the authentication_authentication_was_moved_fragment layout: a LinearLayout root holding
 * one SectionWasMovedWarning view. inflate creates the tree and bind looks up that single view. It
 * returns a holder exposing both the root and the warning.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.view.SectionWasMovedWarning;

import unnamed.MissingViewReporter;

public final class AuthenticationAuthenticationWasMovedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns its lookup to this custom type, so the view under authentication_section_moved
   * must be a SectionWasMovedWarning.
   */
  @NonNull
  public final SectionWasMovedWarning authenticationSectionMoved;

  private AuthenticationAuthenticationWasMovedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SectionWasMovedWarning authenticationSectionMoved) {
    this.rootView = rootView;
    this.authenticationSectionMoved = authenticationSectionMoved;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationAuthenticationWasMovedFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationAuthenticationWasMovedFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, and it fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.authentication_authentication_was_moved_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationAuthenticationWasMovedFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // There is only one required view, so the missing-ID report can only ever name
    // authentication_section_moved.
    missingId: {
      id = R.id.authentication_section_moved;
      SectionWasMovedWarning authenticationSectionMoved = ViewBindings.findChildViewById(rootView, id);
      if (authenticationSectionMoved == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new AuthenticationAuthenticationWasMovedFragmentBinding((LinearLayout) rootView,
          authenticationSectionMoved);
    }
    // The failed ID is turned into its resource name for the report message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
