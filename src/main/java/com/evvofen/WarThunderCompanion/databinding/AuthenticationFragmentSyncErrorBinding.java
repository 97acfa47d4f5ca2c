/*
 * Wraps the views of the authentication_fragment_sync_error layout in typed final fields. inflate
 * creates the view tree and passes it to bind, which checks four required children in a fixed
 * order and casts the root to RelativeLayout. The root is stored twice, as rootView and as
 * unbindContent. The resulting object is built once and then only read, and a missing child stops
 * binding with its resource name reported.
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

public final class AuthenticationFragmentSyncErrorBinding implements ViewBinding {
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
   * bind sets this to the root view itself, not to a looked-up child, so it and getRoot refer to
   * one object.
   */
  @NonNull
  public final RelativeLayout unbindContent;

  private AuthenticationFragmentSyncErrorBinding(@NonNull RelativeLayout rootView,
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
  public static AuthenticationFragmentSyncErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach set to false so the parent only shapes its layout params. It
   * is then added to the parent only if attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static AuthenticationFragmentSyncErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authentication_fragment_sync_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order loader_content, scroll, support_btn, sync_error_info decides which id is reported:
   * if sync_error_info and scroll are both missing, scroll is reported, because it is checked
   * first.
   */
  @NonNull
  public static AuthenticationFragmentSyncErrorBinding bind(@NonNull View rootView) {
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

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      RelativeLayout unbindContent = (RelativeLayout) rootView;

      return new AuthenticationFragmentSyncErrorBinding((RelativeLayout) rootView, loaderContent,
          scroll, supportBtn, syncErrorInfo, unbindContent);
    }
    // The int id is turned back into its resource name so that the reported message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
