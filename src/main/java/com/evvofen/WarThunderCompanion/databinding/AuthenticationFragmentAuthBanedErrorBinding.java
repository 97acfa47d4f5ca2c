/*
 * Wraps the views of the authentication_fragment_auth_baned_error layout in typed final fields, so
 * callers skip repeated lookups. Both inflate overloads end in bind, which finds four required
 * children by id under the root and casts the root itself to RelativeLayout. The fields are set
 * once and keep the same view instances. If a required child is absent, bind stops at the first
 * missing one and reports its resource name.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class AuthenticationFragmentAuthBanedErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout loaderContent;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final Button supportBtn;

  @NonNull
  public final TextView syncErrorInfo;

  /**
   * This is not a looked-up child: bind assigns the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout unbindContent;

  private AuthenticationFragmentAuthBanedErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout loaderContent, @NonNull NestedScrollView scroll,
      @NonNull Button supportBtn, @NonNull TextView syncErrorInfo,
      @NonNull RelativeLayout unbindContent) {
    this.rootView = rootView;
    this.loaderContent = loaderContent;
    this.scroll = scroll;
    this.supportBtn = supportBtn;
    this.syncErrorInfo = syncErrorInfo;
    this.unbindContent = unbindContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationFragmentAuthBanedErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false, so the parent only supplies layout params.
   * The view is then added by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static AuthenticationFragmentAuthBanedErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authentication_fragment_auth_baned_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and id always holds the last id tried, so only the first missing
   * view is named. If both scroll and support_btn are absent, R.id.scroll is reported.
   */
  @NonNull
  public static AuthenticationFragmentAuthBanedErrorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loader_content;
      LinearLayout loaderContent = ViewBindings.findChildViewById(rootView, id);
      if (loaderContent == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.support_btn;
      Button supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      id = R.id.sync_error_info;
      TextView syncErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (syncErrorInfo == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout here, or this cast throws ClassCastException.
      RelativeLayout unbindContent = (RelativeLayout) rootView;

      return new AuthenticationFragmentAuthBanedErrorBinding((RelativeLayout) rootView, loaderContent,
          scroll, supportBtn, syncErrorInfo, unbindContent);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
