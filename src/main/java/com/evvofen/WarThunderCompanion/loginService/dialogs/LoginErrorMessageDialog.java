/*
 * Shows a login error in a title-less dialog fragment with a single OK button. The text comes from
 * the fragment arguments under ERROR_MESSAGE; no arguments, or a null or empty message, fall back
 * to a generic unknown-error string. When the message equals the localized invalid-login string,
 * it is replaced by formatted HTML with three language-dependent links made tappable; any other
 * message is shown as plain text and may set closeActivity from the arguments. Pressing OK
 * finishes the host activity when closeActivity is set, then dismisses, and dismissal is forwarded
 * to an optional listener.
 */
package com.evvofen.WarThunderCompanion.loginService.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.evvofen.WarThunderCompanion.CountryLanguageMatching;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.loginService.LoginConstants;

import java.util.Objects;

public class LoginErrorMessageDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set only on the plain-message branch of onCreateView, from LOGIN_ACTIVITY_CLOSE_FLAG; it
     * stays false on the fallback and invalid-login paths.
     */
    private boolean closeActivity;
    private OnDismissListener dismissListener;

    private void defaultDialogInit(TextView messageView) {
        messageView.setText(R.string.unknown_error);
    }

    @Override
    public void onClick(View view) {
        if(closeActivity) {
            // requireNonNull throws at once if the fragment is no longer attached to an activity.
            Objects.requireNonNull(getActivity()).finish();
        }
        dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        if(window!=null) {
            // A window feature must be requested before content is set, which is why it happens
            // here rather than in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String link1,link2,link3;
        View view = inflater.inflate(R.layout.login_error_message_dialog, container);

        Button okBtn = view.findViewById(R.id.login_error_dialog_ok_btn);
        okBtn.setOnClickListener(this);

        TextView messageView = view.findViewById(R.id.login_error_dialog_message_text_view);

        Bundle bundle = getArguments();
        if (bundle == null) {
            defaultDialogInit(messageView);
            return view;
        }

        String message = bundle.getString(LoginConstants.ERROR_MESSAGE, "");

        if (message == null || message.isEmpty()) {
            defaultDialogInit(messageView);
            return view;
        }

        // Exact comparison with the localized text, so any difference, even extra whitespace,
        // sends the message to the plain-text branch.
        if(message.equals(getString(R.string.invalid_login_or_password))) {
            // Language code ru selects the first link set; every other language gets the second.
            if(CountryLanguageMatching.GetLocaleApp().getLanguage().equals("ru")){
                link1 = "<a href='http://bit.ly/2jAinj6'><br><br>link_title</a>";
                link2 = "<a href='http://bit.ly/2hsEczS'><br><br>link_title</a>";
                link3 = "<a href='http://bit.ly/2mgJVIN'><br><br>link_title</a>";
            } else {
                link1 = "<a href='http://bit.ly/2AvFqmr'><br><br>link_title</a>";
                link2 = "<a href='http://bit.ly/2mLDLyQ'><br><br>link_title</a>";
                link3 = "<a href='http://bit.ly/2n6D8CV'><br><br>link_title</a>";
            }
            // Replaces the link_title placeholder in each anchor with a localized caption.
            link1 = link1.replaceFirst("link_title", getString(R.string.how_to_reestablish));
            link2 = link2.replaceFirst("link_title", getString(R.string.how_to_bind_psn));
            link3 = link3.replaceFirst("link_title", getString(R.string.how_to_bind_steam));

            // The three anchors fill the format arguments of the message resource, and
            // Html.fromHtml turns the result into styled text with link spans.
            messageView.setText(Html.fromHtml(getString(
                    R.string.login_wrong_login_or_password_message,
                    link1,
                    link2,
                    link3
            )));
            // Without this movement method the link spans would be drawn but would not respond to
            // taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());

        } else {
            messageView.setText(message);
            this.closeActivity = bundle.getBoolean(LoginConstants.LOGIN_ACTIVITY_CLOSE_FLAG, false);
        }


        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The fragment's own dismissal handling runs first, and the listener is notified
        // afterwards.
        super.onDismiss(dialogInterface);
        if(dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }


}
