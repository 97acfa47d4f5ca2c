/*
 * Gives typed access to the authentication_fragment_requests_auth layout: an empty-state
 * LinearLayout, an ImageView, a RecyclerView, and an included part that is wrapped in its own
 * AuthenticationTotpCodePlateBinding. The path goes from inflate to bind. bind looks up each child
 * by id under the root, and for the included part it hands the found view to
 * AuthenticationTotpCodePlateBinding.bind, so that class checks its own children. The first
 * missing id in lookup order is reported by its resource name.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class AuthenticationFragmentRequestsAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout authEmpty;

  /**
   * This is a nested binding, not a raw view. Its getRoot is the view found under
   * bottom_code_wrap, and its own fields reach that view's children.
   */
  @NonNull
  public final AuthenticationTotpCodePlateBinding bottomCodeWrap;

  @NonNull
  public final ImageView hintEmptyAuthenticator;

  @NonNull
  public final RecyclerView recyclerView;

  private AuthenticationFragmentRequestsAuthBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authEmpty, @NonNull AuthenticationTotpCodePlateBinding bottomCodeWrap,
      @NonNull ImageView hintEmptyAuthenticator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.authEmpty = authEmpty;
    this.bottomCodeWrap = bottomCodeWrap;
    this.hintEmptyAuthenticator = hintEmptyAuthenticator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationFragmentRequestsAuthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationFragmentRequestsAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only gives layout params. It is attached
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.authentication_fragment_requests_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationFragmentRequestsAuthBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.auth_empty;
      LinearLayout authEmpty = ViewBindings.findChildViewById(rootView, id);
      if (authEmpty == null) {
        break missingId;
      }

      // The included view is first found as a plain View, because its typed wrapper can only be
      // built once the view is known to exist.
      id = R.id.bottom_code_wrap;
      View bottomCodeWrap = ViewBindings.findChildViewById(rootView, id);
      if (bottomCodeWrap == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so the included layout's own children
      // are checked before hint_empty_authenticator and recyclerView.
      AuthenticationTotpCodePlateBinding binding_bottomCodeWrap = AuthenticationTotpCodePlateBinding.bind(bottomCodeWrap);

      id = R.id.hint_empty_authenticator;
      ImageView hintEmptyAuthenticator = ViewBindings.findChildViewById(rootView, id);
      if (hintEmptyAuthenticator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AuthenticationFragmentRequestsAuthBinding((LinearLayout) rootView, authEmpty,
          binding_bottomCodeWrap, hintEmptyAuthenticator, recyclerView);
    }
    // id still holds the last id assigned before the break, so the message names the first view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
