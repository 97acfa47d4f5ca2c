/*
 * Gives typed access to the authentication_totp_code_plate layout: two TextViews and an included
 * part that is wrapped in AuthenticationCodeCircleProgressBinding. bind looks up the children
 * under the root in order, and it builds the nested binding from the included view before it
 * builds this object. AuthenticationFragmentRequestsAuthBinding calls this bind for its
 * bottom_code_wrap view, so the same checks run whether this layout is inflated alone or used
 * inside that screen. The first missing id is reported.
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

public final class AuthenticationTotpCodePlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleCodePlate;

  @NonNull
  public final TextView totpCodeText;

  /**
   * This is a nested binding whose root is the view found under wrapper_ready_timer; that view's
   * children are reached through its fields.
   */
  @NonNull
  public final AuthenticationCodeCircleProgressBinding wrapperReadyTimer;

  private AuthenticationTotpCodePlateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleCodePlate, @NonNull TextView totpCodeText,
      @NonNull AuthenticationCodeCircleProgressBinding wrapperReadyTimer) {
    this.rootView = rootView;
    this.titleCodePlate = titleCodePlate;
    this.totpCodeText = totpCodeText;
    this.wrapperReadyTimer = wrapperReadyTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationTotpCodePlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added by hand only when attachToParent is true.
   * That path needs a non-null parent.
   */
  @NonNull
  public static AuthenticationTotpCodePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.authentication_totp_code_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationTotpCodePlateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.title_code_plate;
      TextView titleCodePlate = ViewBindings.findChildViewById(rootView, id);
      if (titleCodePlate == null) {
        break missingId;
      }

      id = R.id.totp_code_text;
      TextView totpCodeText = ViewBindings.findChildViewById(rootView, id);
      if (totpCodeText == null) {
        break missingId;
      }

      // wrapper_ready_timer is checked last, after both text views, so a missing title or code
      // text is reported before it.
      id = R.id.wrapper_ready_timer;
      View wrapperReadyTimer = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReadyTimer == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children before this object is created.
      AuthenticationCodeCircleProgressBinding binding_wrapperReadyTimer = AuthenticationCodeCircleProgressBinding.bind(wrapperReadyTimer);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AuthenticationTotpCodePlateBinding((LinearLayout) rootView, titleCodePlate,
          totpCodeText, binding_wrapperReadyTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.report("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
