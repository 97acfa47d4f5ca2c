/*
 * Drives the squad info editing screen. updateUI fills the tag, name, slogan and description
 * fields from a Clan and attaches text watchers. Each later edit or decorator choice rebuilds the
 * decorated tag preview and re-runs the check that enables the submit button. Submitting sends the
 * change at once, or shows a confirmation dialog first when the name or tag changed, as tracked in
 * the shared infoChangeFree flag. Leave, disband, change and reload requests all go through one
 * lazily created updater, with the fragment's loader shown while one is out, and stop releases
 * that updater.
 */
package com.evvofen.WarThunderCompanion.squads;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.realm.squads.Clan;
import com.evvofen.WarThunderCompanion.utils.Utils;

public class EditSquadInfoPresenter extends BaseManagementPresenter implements View.OnClickListener,
        TextWatcher, RadioGroup.OnCheckedChangeListener {

    private final String TAG = "EditSquadInfoPresenter";
    private EditSquadInfoFragment fragment;

    private Clan squadInfo;
    private SquadManagementMembersListDataUpdater updater;
    /**
     * Tag decorator templates, one per radio button in dividersFilter. The " ... " in an entry
     * marks where the bare tag is put.
     */
    private final String dividers[];

    private final int role;

    private final TextView title;
    private final RadioGroup dividersFilter;
    private final EditText squadTagEt;
    private final TextView previewTag;
    private final EditText squadNameEt;
    private final EditText squadSloganEt;
    private final EditText squadDescriptionEt;
    private final Button submitSquadBtn;
    private TextView previewName;

    /**
     * True when the pending edit touches only slogan or description. showChangeInfoConfirmDialog
     * reads it to decide whether a confirmation dialog comes first. It starts false.
     */
    private boolean infoChangeFree;

    /**
     * tw re-runs the fill check on an edit to any of the four fields, and nameWatcher mirrors the
     * name into previewName. Both are created anew in each updateUI call.
     */
    private ClanInfoEditTextWatcher tw;
    private TextWatcher nameWatcher;

    EditSquadInfoPresenter(EditSquadInfoFragment fragment, int role) {
        super(fragment.getView());
        this.fragment = fragment;
        this.role = role;

        //crutch for close keyboard
        rootView.findViewById(R.id.wrap_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning false lets the touch carry on to the views below once the keyboard is
                // hidden.
                Utils.hideKeyboard(fragment.getActivity());
                return false;
            }
        });

        title = rootView.findViewById(R.id.edit_squad_title_info);

        dividers = fragment.getResources().getStringArray(R.array.clan_tag_decorators);
        dividersFilter = rootView.findViewById(R.id.tag_dividers_filter);

        squadTagEt = rootView.findViewById(R.id.clan_tag_txt);
        // The bare tag is limited to 5 characters after ClanTagFilter; the decorators are added
        // only in the preview.
        squadTagEt.setFilters(new InputFilter[]{new ClanTagFilter(), new InputFilter.LengthFilter(5)});
        previewTag = rootView.findViewById(R.id.preview_tag_txt);
        squadNameEt = rootView.findViewById(R.id.clan_name_txt);
        squadSloganEt = rootView.findViewById(R.id.clan_slogan_txt);
        squadDescriptionEt = rootView.findViewById(R.id.clan_desc_txt);
        submitSquadBtn = rootView.findViewById(R.id.submit_clan_editions);

        // Stays disabled until checkInfoChanged sees a difference from the loaded clan.
        submitSquadBtn.setEnabled(false);
        submitSquadBtn.setOnClickListener(this);

        // The leave/disband button and the name preview are looked up only in landscape. Otherwise
        // previewName stays null, which is why every write to it is null-checked.
        if (fragment.isLandscape()) {
            Button leaveDisbandBtn = rootView.findViewById(R.id.disband_squad_btn);
            leaveDisbandBtn.setText(R.string.leave_squad);
            leaveDisbandBtn.setOnClickListener(this);

            previewName = rootView.findViewById(R.id.preview_name_txt);
        }
    }

    /**
     * Sends a leave request for the stored user. With no stored user it returns silently, before
     * the loader is shown.
     */
    void leaveSquadConfirm() {

        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null)
            return;

        if (updater == null)
            updater = new SquadManagementMembersListDataUpdater();

        fragment.showLoader(rootView);
        updater.sendLeaveSquadRequest(user);
    }

    /**
     * Action 0 sends a leave request and 1 a disband request; any other value shows the loader and
     * sends nothing.
     */
    void disbandSquadConfirm(int action) {

        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null)
            return;

        if (updater == null)
            updater = new SquadManagementMembersListDataUpdater();

        fragment.showLoader(rootView);
        switch (action) {
            case 0:
                updater.sendLeaveSquadRequest(user);
                break;
            case 1:
                updater.sendDisbandSquadRequest(user);
                break;
        }
    }

    /**
     * Does nothing if no request was ever made, since updater is only created on first use.
     */
    public void stop() {
        if (updater != null) {
            updater.stop();
        }
    }

    @Override
    public void updateUI(Clan info) {
        super.updateUI(info);

        this.squadInfo = info;

        // The title is coloured from the start up to and including its first ':', and its last '*'
        // is covered by the eagle icon. With no ':' indexOf gives -1, so the coloured span is
        // empty.
        String text = fragment.getString(R.string.edit_squad_title_info);
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        int coloredTextEndIndex = text.indexOf(':');
        ForegroundColorSpan fcs = new ForegroundColorSpan(Utils.getSimpleColor(R.color.flat_white_text));
        sb.setSpan(fcs, 0, coloredTextEndIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The ImageSpan draws the drawable at its bounds, so without this the icon would have no
        // size.
        int size = fragment.getResources().getDimensionPixelSize(R.dimen.not_in_squad_eagle_size);
        Drawable imgEagle = Utils.getSimpleDrawable(R.drawable.shop_eagle_icon);
        imgEagle.setBounds(0, 0, size, size);

        ImageSpan imageEagle = new ImageSpan(imgEagle, ImageSpan.ALIGN_BASELINE);
        int start = text.lastIndexOf('*');
        sb.setSpan(imageEagle, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        title.setText(sb);

        // The first and last characters of the stored tag are taken as its decoration. Stripping
        // them gives the bare tag, and putting " ... " in its place gives the template form to
        // match against dividers. For example, "[ABC]" gives findStr "ABC" and replaceStr "[ ...
        // ]".
        String clanTag = info.getTag();
        String findStr = clanTag.substring(1, clanTag.length() - 1);
        String replaceStr = clanTag.replace(findStr, " ... ");

        // The listener is detached while the matching button is checked, so onCheckedChanged does
        // not rebuild the preview from fields that are not yet loaded.
        dividersFilter.setOnCheckedChangeListener(null);
        for (int i = 0; i < dividers.length; i++) {
            if (dividers[i].equals(replaceStr))
                dividersFilter.check(dividersFilter.getChildAt(i).getId());
        }
        dividersFilter.setOnCheckedChangeListener(this);

        // A non-null tw means an earlier call attached watchers. They are removed before the
        // fields are refilled; otherwise each call would add another set, and the setText calls
        // below would fire the old ones.
        if (tw != null) {
            squadTagEt.removeTextChangedListener(this);
            squadTagEt.removeTextChangedListener(tw);
            squadNameEt.removeTextChangedListener(tw);
            squadNameEt.removeTextChangedListener(nameWatcher);
            squadSloganEt.removeTextChangedListener(tw);
            squadDescriptionEt.removeTextChangedListener(tw);
        }

        // Fields are filled before their watchers are added, so loading does not count as an edit.
        squadTagEt.setText(findStr.trim());
        // This presenter is added before tw, so on each tag edit the preview is rebuilt before
        // tw's check reads previewTag.
        squadTagEt.addTextChangedListener(this);

        tw = new ClanInfoEditTextWatcher();
        squadTagEt.addTextChangedListener(tw);
        // Set directly, because the tag field was filled before this presenter started listening.
        previewTag.setText(clanTag);

        squadNameEt.setText(info.getName().trim());
        squadNameEt.addTextChangedListener(tw);
        nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String changedName = squadNameEt.getText().toString();
                if (previewName != null)
                    previewName.setText(changedName);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        squadNameEt.addTextChangedListener(nameWatcher);

        squadSloganEt.setText(info.getSlogan().trim());
        squadSloganEt.addTextChangedListener(tw);
        squadDescriptionEt.setText(info.getDesc().trim());
        squadDescriptionEt.addTextChangedListener(tw);

        if (previewName != null)
            previewName.setText(info.getName().trim());

    }

    public void updateData() {
        Log.d(TAG, "updateData()");
        String id = getUserClan();
        if (updater == null)
            updater = new SquadManagementMembersListDataUpdater();

        fragment.showLoader(rootView);
        updater.update(id);
    }

    /**
     * Uses the given clan directly when present; null falls back to reloading it through the
     * updater.
     */
    public void updateData(Clan mClan) {
        if (mClan != null) {
            updateUI(mClan);
        } else {
            updateData();
        }
    }

    /**
     * With no stored user, or a member entry without change rights, the activity is closed instead
     * of sending. The user id is parsed as an int to find the member, so it must be numeric.
     */
    private void sentChangeInfo() {

        User user = UserPreferences.Companion.getInstance().getUser();
        if (user == null) {
            fragment.getActivity().finish();
            return;
        }

        if (updater == null)
            updater = new SquadManagementMembersListDataUpdater();

        if (squadInfo.getMemberUser(Integer.parseInt(user.getUserId())).isCanChangeInfo()) {

            fragment.showLoader(rootView);

            String clanName = squadNameEt.getText().toString();
            // The decorated preview tag is sent, not the bare text typed in squadTagEt.
            String clanTag = previewTag.getText().toString();
            String clanSlogan = squadSloganEt.getText().toString();
            String clanDesc = squadDescriptionEt.getText().toString();

            updater.sendChangeSquadInfoRequest(user, squadInfo, clanName, clanTag, clanSlogan, clanDesc);
            fragment.showLoader(rootView);
        } else {
            fragment.getActivity().finish();
        }
    }

    /**
     * Sends the change with the same user and rights checks as a direct send.
     */
    void changeInfoDialogConfirm() {
        sentChangeInfo();
    }


    /**
     * Name and tag are compared exactly, while slogan and description are compared after trimming.
     * When infoChangeFree is false, submit goes through the confirmation dialog. Name and tag are
     * checked last, so their paid change keeps it false whatever else changed.
     */
    private void checkInfoChanged() {
        String str = squadNameEt.getText().toString();
        String tag = previewTag.getText().toString();
        String slogan = squadSloganEt.getText().toString();
        String desc = squadDescriptionEt.getText().toString();

        boolean changed = false;
        if (!squadInfo.getSlogan().trim().equals(slogan.trim())) {
            changed = true;
            infoChangeFree = true;
        }

        if (!squadInfo.getDesc().trim().equals(desc.trim())) {
            changed = true;
            infoChangeFree = true;
        }

        if (!squadInfo.getName().equals(str)) {
            changed = true;
            infoChangeFree = false;
        }

        if (!squadInfo.getTag().equals(tag)) {
            changed = true;
            infoChangeFree = false;
        }

        if (changed) {
            submitSquadBtn.setEnabled(true);
        } else {
            submitSquadBtn.setEnabled(false);
        }

    }

    /**
     * All four fields must be non-empty before the content is compared with the loaded clan; an
     * empty one disables submit outright.
     */
    private void infoEditTextFillCheck() {
        if (squadTagEt.length() > 0 &&
                squadSloganEt.length() > 0 &&
                squadNameEt.length() > 0 &&
                squadDescriptionEt.length() > 0) {
            checkInfoChanged();
        } else {
            submitSquadBtn.setEnabled(false);
            submitSquadBtn.setActivated(false);
        }
    }

    @Override
    public void onClick(View view) {

        // Only the submit button and the leave/disband button are given this listener, so any
        // other click is a submit. Role 1 gets the disband dialog and every other role the leave
        // dialog.
        if( view.getId() == R.id.disband_squad_btn ) {

            if( role != 1)
                fragment.leaveClanDialogShow();
            else
                fragment.disbandClanDialogShow();

        } else {

            showChangeInfoConfirmDialog();
        }
    }

    private void showChangeInfoConfirmDialog() {
        // A name or tag change (infoChangeFree false) shows EditClanInfoConfirmDialog first; a
        // change to slogan or description alone is sent at once.
        if (!infoChangeFree) {
            FragmentManager fm = fragment.getActivity().getSupportFragmentManager();
            EditClanInfoConfirmDialog dialog = new EditClanInfoConfirmDialog();
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TmDialog);
            dialog.show(fm, "");
        } else {
            sentChangeInfo();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {

        // The preview is rebuilt from the checked decorator by replacing its " ... " with the
        // typed tag, so "[ ... ]" with "ABC" gives "[ABC]". An empty tag clears the preview, and
        // tw's fill check then disables submit.
        String str = text.toString();
        if (str.length() > 0) {

            //workaround - getting checked RadioButton instead of action from onCheckedChanged
            View button = dividersFilter.findViewById(dividersFilter.getCheckedRadioButtonId());
            // The checked button's position in the group is its index into dividers, so the radio
            // buttons and clan_tag_decorators must be in the same order.
            String divider = dividers[dividersFilter.indexOfChild(button)];
            String newTag = divider.replace(" ... ", str);
            previewTag.setText(newTag);
            infoEditTextFillCheck();
        } else {
            previewTag.setText("");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Sets infoChangeFree back to true and locks submit, then reloads the clan so later
     * comparisons use a freshly loaded copy.
     */
    void onInfoChanged() {
        infoChangeFree = true;
        submitSquadBtn.setEnabled(false);
        updateData();
        fragment.showContent(rootView);
    }

    /**
     * Attached to all four fields; any edit re-runs infoEditTextFillCheck.
     */
    private class ClanInfoEditTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            infoEditTextFillCheck();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Builds the same preview as onTextChanged, but for a decorator change. The fill check
        // runs even for an empty tag, which then disables submit.
        String str = squadTagEt.getText().toString();
        if (str.length() > 0) {
            View button = dividersFilter.findViewById(dividersFilter.getCheckedRadioButtonId());
            String divider = dividers[dividersFilter.indexOfChild(button)];
            String newTag = divider.replace(" ... ", str);
            previewTag.setText(newTag);
        } else {
            previewTag.setText("");
        }
        infoEditTextFillCheck();
    }
}
