/*
 * Provides typed access to the land_authentication_fragment_sync_error layout, a RelativeLayout
 * root with four required children. The inflate overloads and bind work as a chain: inflate
 * creates the view tree detached and optionally attaches it. bind then resolves the children and
 * returns a holder whose unbindContent field is the root itself.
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

public final class LandAuthenticationFragmentSyncErrorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout loaderContent;

  public final NestedScrollView scroll;

  public final Button supportBtn;

  public final TextView syncErrorInfo;

  /**
   * Filled with the root cast to RelativeLayout, so it and getRoot() return one object.
   */
  public final RelativeLayout unbindContent;

  private LandAuthenticationFragmentSyncErrorBinding(RelativeLayout rootView,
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

  public static LandAuthenticationFragmentSyncErrorBinding inflate(
      LayoutInflater inflater) {
    // Passes null and false, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static LandAuthenticationFragmentSyncErrorBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the root, not the parent, goes to bind. When attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.land_authentication_fragment_sync_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires loader_content, scroll, support_btn and sync_error_info, tried in that order; the
   * first absent one ends the search. Null is returned if MissingViewReporter.fail returns.
   */
  public static LandAuthenticationFragmentSyncErrorBinding bind(View rootView) {
    // Keeps the id of the failed lookup for the report. For instance, if only sync_error_info is
    // missing, it holds R.id.sync_error_info after the break.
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

      // This cast runs only once every child is found, so a layout lacking a child reports that
      // child rather than throwing ClassCastException over the root type.
      RelativeLayout unbindContent = (RelativeLayout) rootView;

      return new LandAuthenticationFragmentSyncErrorBinding((RelativeLayout) rootView, loaderContent,
          scroll, supportBtn, syncErrorInfo, unbindContent);
    }
    // Reports the id of the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
