/*
 * Gives typed access to the two TextViews of the common_section_was_moved_warning layout under its
 * root LinearLayout. Both inflate overloads end in bind, which looks up the two children by id in
 * a fixed order and builds the object once. The fields are final and keep the same view instances.
 * If either child is missing, binding stops at the first one absent and its resource name is
 * reported.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class CommonSectionWasMovedWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a TextView, so the view under section_moved_button must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView sectionMovedButton;

  @NonNull
  public final TextView sectionMovedText;

  private CommonSectionWasMovedWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionMovedButton, @NonNull TextView sectionMovedText) {
    this.rootView = rootView;
    this.sectionMovedButton = sectionMovedButton;
    this.sectionMovedText = sectionMovedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSectionWasMovedWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added to the parent by hand only when attachToParent is
   * true. That path needs a non-null parent.
   */
  @NonNull
  public static CommonSectionWasMovedWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_section_was_moved_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * section_moved_button is checked before section_moved_text, so if both are missing only the
   * button's id is reported.
   */
  @NonNull
  public static CommonSectionWasMovedWarningBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.section_moved_button;
      TextView sectionMovedButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionMovedButton == null) {
        break missingId;
      }

      id = R.id.section_moved_text;
      TextView sectionMovedText = ViewBindings.findChildViewById(rootView, id);
      if (sectionMovedText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CommonSectionWasMovedWarningBinding((LinearLayout) rootView, sectionMovedButton,
          sectionMovedText);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
