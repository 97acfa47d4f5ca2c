/*
 * Binds the authentication_authenticator_item layout: a LinearLayout root with several TextViews,
 * an icon, a submit Button and an included progress layout. bind resolves eight plain child views
 * plus the wrapper_ready_timer view. It hands that wrapper to
 * AuthenticationCodeCircleProgressBinding.bind, so the item holder contains a nested binding
 * rather than a raw view. A missing view at either level is reported by the bind method that
 * looked for it.
 */
package com.evvofen.WarThunderCompanion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvofen.WarThunderCompanion.R;

import unnamed.MissingViewReporter;

public final class AuthenticationAuthenticatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionItem;

  @NonNull
  public final TextView deviceNameItem;

  @NonNull
  public final ImageView iconItem;

  @NonNull
  public final TextView localeItem;

  @NonNull
  public final Button submitLogin;

  @NonNull
  public final TextView successLogin;

  @NonNull
  public final TextView titleItem;

  @NonNull
  public final TextView userNameItem;

  /**
   * This is a nested binding. Its getRoot gives the RelativeLayout wrapper, and its timerTurndown
   * field gives the ProgressBar inside it.
   */
  @NonNull
  public final AuthenticationCodeCircleProgressBinding wrapperReadyTimer;

  private AuthenticationAuthenticatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionItem, @NonNull TextView deviceNameItem, @NonNull ImageView iconItem,
      @NonNull TextView localeItem, @NonNull Button submitLogin, @NonNull TextView successLogin,
      @NonNull TextView titleItem, @NonNull TextView userNameItem,
      @NonNull AuthenticationCodeCircleProgressBinding wrapperReadyTimer) {
    this.rootView = rootView;
    this.actionItem = actionItem;
    this.deviceNameItem = deviceNameItem;
    this.iconItem = iconItem;
    this.localeItem = localeItem;
    this.submitLogin = submitLogin;
    this.successLogin = successLogin;
    this.titleItem = titleItem;
    this.userNameItem = userNameItem;
    this.wrapperReadyTimer = wrapperReadyTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationAuthenticatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the item root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationAuthenticatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root matching layout params; adding it to the parent happens
    // separately below.
    View root = inflater.inflate(R.layout.authentication_authenticator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationAuthenticatorItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the labelled block as soon as a required view is missing.
    int id;
    // Nine lookups run in declaration order, from action_item through wrapper_ready_timer. The
    // first one that fails is the one reported.
    missingId: {
      id = R.id.action_item;
      TextView actionItem = ViewBindings.findChildViewById(rootView, id);
      if (actionItem == null) {
        break missingId;
      }

      id = R.id.device_name_item;
      TextView deviceNameItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameItem == null) {
        break missingId;
      }

      id = R.id.icon_item;
      ImageView iconItem = ViewBindings.findChildViewById(rootView, id);
      if (iconItem == null) {
        break missingId;
      }

      id = R.id.locale_item;
      TextView localeItem = ViewBindings.findChildViewById(rootView, id);
      if (localeItem == null) {
        break missingId;
      }

      id = R.id.submit_login;
      // The view under submit_login must be a Button or one of its subclasses, or this assignment
      // throws ClassCastException.
      Button submitLogin = ViewBindings.findChildViewById(rootView, id);
      if (submitLogin == null) {
        break missingId;
      }

      id = R.id.success_login;
      TextView successLogin = ViewBindings.findChildViewById(rootView, id);
      if (successLogin == null) {
        break missingId;
      }

      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.user_name_item;
      TextView userNameItem = ViewBindings.findChildViewById(rootView, id);
      if (userNameItem == null) {
        break missingId;
      }

      id = R.id.wrapper_ready_timer;
      // The result is kept as a plain View because it is only passed to the nested bind below,
      // which casts it.
      View wrapperReadyTimer = ViewBindings.findChildViewById(rootView, id);
      if (wrapperReadyTimer == null) {
        break missingId;
      }
      // The nested bind looks for timer_turndown under this view and casts the view to
      // RelativeLayout. A missing timer is reported by that call, under its own ID, not through
      // this method's label.
      AuthenticationCodeCircleProgressBinding binding__wrapperReadyTimer = AuthenticationCodeCircleProgressBinding.bind(wrapperReadyTimer);

      // Reached only after all nine views and the nested binding resolved; the root must be a
      // LinearLayout.
      return new AuthenticationAuthenticatorItemBinding((LinearLayout) rootView, actionItem,
          deviceNameItem, iconItem, localeItem, submitLogin, successLogin, titleItem, userNameItem,
          binding__wrapperReadyTimer);
    }
    // id here is one of this method's nine IDs; failures inside the nested binding are reported
    // from its own bind.
    String missingId = rootView.getResources().getResourceName(id);
    MissingViewReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
