/*
 * Gives typed access to the root LinearLayout of the authentication_fragment_main_authentication
 * layout and to its single FrameLayout child. Both inflate overloads end in bind, which finds the
 * child by id, casts the root and builds the object once. The fields never change after that. A
 * missing child stops binding, and its resource name is reported.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class AuthenticationFragmentMainAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loaderContent;

  private AuthenticationFragmentMainAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loaderContent) {
    this.rootView = rootView;
    this.loaderContent = loaderContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent and false, so the inflated root gets no layout params from
   * any container.
   */
  @NonNull
  public static AuthenticationFragmentMainAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationFragmentMainAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authentication_fragment_main_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationFragmentMainAuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loader_content;
      FrameLayout loaderContent = ViewBindings.findChildViewById(rootView, id);
      if (loaderContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any object
      // is built.
      return new AuthenticationFragmentMainAuthenticationBinding((LinearLayout) rootView,
          loaderContent);
    }
    // This is reached only through the break, when loader_content was not found, so id still holds
    // R.id.loader_content.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
