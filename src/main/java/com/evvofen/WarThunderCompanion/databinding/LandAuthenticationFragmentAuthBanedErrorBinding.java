/*
 * Holds typed references to the views of the land_authentication_fragment_auth_baned_error layout,
 * whose root must be a RelativeLayout. The inflate overloads inflate the layout and hand the root
 * to bind. bind resolves four required children and wraps them together with the root.
 * unbindContent and getRoot end up as the same view.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class LandAuthenticationFragmentAuthBanedErrorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout loaderContent;

  public final NestedScrollView scroll;

  public final Button supportBtn;

  public final TextView syncErrorInfo;

  /**
   * Not a looked-up child: bind fills it with the root view itself, so it equals getRoot().
   */
  public final RelativeLayout unbindContent;

  private LandAuthenticationFragmentAuthBanedErrorBinding(RelativeLayout rootView,
      LinearLayout loaderContent, NestedScrollView scroll,
      Button supportBtn, TextView syncErrorInfo,
      RelativeLayout unbindContent) {
    this.rootView = rootView;
    this.loaderContent = loaderContent;
    this.scroll = scroll;
    this.supportBtn = supportBtn;
    this.syncErrorInfo = syncErrorInfo;
    this.unbindContent = unbindContent;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LandAuthenticationFragmentAuthBanedErrorBinding inflate(
      LayoutInflater inflater) {
    // With a null parent the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  public static LandAuthenticationFragmentAuthBanedErrorBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root itself for bind. Attaching is done by
    // hand below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.land_authentication_fragment_auth_baned_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four required children in order and stops at the first missing one. On that path
   * null is returned if MissingViewReporter.fail returns.
   */
  public static LandAuthenticationFragmentAuthBanedErrorBinding bind(View rootView) {
    // Holds the id of whichever lookup broke out. For example, it holds R.id.support_btn when
    // loader_content and scroll were found but support_btn was not.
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

      // Cast only after all four lookups, so a missing child is reported before a
      // non-RelativeLayout root would throw ClassCastException here.
      RelativeLayout unbindContent = (RelativeLayout) rootView;

      return new LandAuthenticationFragmentAuthBanedErrorBinding((RelativeLayout) rootView,
          loaderContent, scroll, supportBtn, syncErrorInfo, unbindContent);
    }
    // Reports the id of the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
