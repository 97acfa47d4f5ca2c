/*
 * Gives typed access to the common_accordion_section layout: the root LinearLayout, which is also
 * exposed as mainlayout, and a RelativeLayout child. Both inflate overloads end in bind, which
 * casts the root first and then looks up the single child by id. The object is built once and its
 * fields do not change. A missing child stops binding, and its resource name is reported.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class CommonAccordionSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind sets this to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final RelativeLayout sectionContent;

  private CommonAccordionSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainlayout, @NonNull RelativeLayout sectionContent) {
    this.rootView = rootView;
    this.mainlayout = mainlayout;
    this.sectionContent = sectionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonAccordionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached so the parent only supplies layout params. It is added by hand
   * only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CommonAccordionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_accordion_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonAccordionSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if section_content exists.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.section_content;
      RelativeLayout sectionContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionContent == null) {
        break missingId;
      }

      return new CommonAccordionSectionBinding((LinearLayout) rootView, mainlayout, sectionContent);
    }
    // id is assigned before the only break, so it always holds R.id.section_content when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
