/*
 * Binds the land_authentication_fragment_main_authentication layout, exposing its LinearLayout
 * root and one FrameLayout child. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, then call bind. bind fails through MissingViewReporter if
 * loader_content is absent.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class LandAuthenticationFragmentMainAuthenticationBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants by ViewBindings.findChildViewById, and never null in a
   * built binding.
   */
  public final FrameLayout loaderContent;

  private LandAuthenticationFragmentMainAuthenticationBinding(LinearLayout rootView,
      FrameLayout loaderContent) {
    this.rootView = rootView;
    this.loaderContent = loaderContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LandAuthenticationFragmentMainAuthenticationBinding inflate(
      LayoutInflater inflater) {
    // Null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  public static LandAuthenticationFragmentMainAuthenticationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the root rather than the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.land_authentication_fragment_main_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only loader_content is required. The root cast happens after that lookup, so a missing child
   * is reported first. Null comes back if MissingViewReporter.fail returns.
   */
  public static LandAuthenticationFragmentMainAuthenticationBinding bind(View rootView) {
    // After a break this holds R.id.loader_content, the only id that can be reported.
    int id;
    missingId: {
      id = R.id.loader_content;
      FrameLayout loaderContent = ViewBindings.findChildViewById(rootView, id);
      if (loaderContent == null) {
        break missingId;
      }

      return new LandAuthenticationFragmentMainAuthenticationBinding((LinearLayout) rootView,
          loaderContent);
    }
    // Reports the id of the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
