package com.evvofen.WarThunderCompanion.squads;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.events.SquadRequestWasSentEvent;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.preference.UserPreferences;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.squads.tasks.SquadActionCallback;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.workers.squads.ClanCreateRequest;

import de.greenrobot.event.EventBus;

/**
 * Collects tag, name, slogan and description for a new squad and submits them as a
 * ClanCreateRequest through the asynchronous request queue. The tag is limited to five Latin
 * letters or digits, and the text sent as the tag is the preview, meaning the tag placed inside
 * the decorator chosen from clan_tag_decorators. The submit button is enabled only when all four
 * fields are non-empty and the last request's callback is not still unfinished. updateButtonState
 * is re-run on every text change, on resume, after submitting and on each
 * SquadRequestWasSentEvent, which arrives only while the fragment is resumed.
 */
public class CreateSquadFragment extends BaseFragment
                                 implements RadioGroup.OnCheckedChangeListener,
                                            TextWatcher,
                                            View.OnClickListener{


    private static String TAG = "CreateSquadFragment";

    private View rootView;

    private RadioGroup dividersFilter;
    private EditText squadTagEt;

    private TextView previewTag;
    private EditText squadNameEt;
    private EditText squadSloganEt;
    private EditText squadDescriptionEt;

    private View submitSquadBtn;
    private String[] dividers;

    private SquadActionCallback callback;
    private User user;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The user is read once per view creation; onClick dereferences it without a null check,
        // so a signed-in user is assumed.
        user = UserPreferences.Companion.getInstance().getUser();
        rootView = inflater.inflate(R.layout.squads_fragment_create_squad,
                                                container,
                                                false);

        // Touching the background hides the soft keyboard; returning false leaves the touch to be
        // handled normally.
        rootView.findViewById(R.id.wrap_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Utils.hideKeyboard(getActivity());
                return false;
            }
        });

        // In portrait the info string is styled in two places: everything up to and including the
        // first ':' gets the white text colour, and the last '*' is drawn as an eagle icon sized
        // to not_in_squad_eagle_size.
        if (!isLandscape()) {
            TextView info = rootView.findViewById(R.id.create_squad_title_info);

            String inputText = getString(R.string.create_squad_title_info);
            SpannableStringBuilder span = new SpannableStringBuilder(inputText);

            int addMemebersMessageSubPosition = inputText.indexOf(':');
            ForegroundColorSpan textColor;
            textColor = new ForegroundColorSpan(Utils.getSimpleColor(R.color.flat_white_text));
            span.setSpan(textColor,
                    0,
                    addMemebersMessageSubPosition + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            int miniEagleSize = getResources().getDimensionPixelSize(R.dimen.not_in_squad_eagle_size);

            Drawable eagleImage = Utils.getSimpleDrawable(R.drawable.shop_eagle_icon);
            eagleImage.setBounds(0, 0, miniEagleSize, miniEagleSize);

            // The string must contain a '*', since an index of -1 here would give setSpan an
            // invalid range.
            int askPrivateEaglesMessageSubPosition = inputText.lastIndexOf('*');

            ImageSpan eagleSpan = new ImageSpan(eagleImage, ImageSpan.ALIGN_BASELINE);

            span.setSpan(eagleSpan,
                    askPrivateEaglesMessageSubPosition,
                    askPrivateEaglesMessageSubPosition + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            info.setText(span);
        }

        // Decorator patterns are indexed in the same order as the radio buttons in
        // tag_dividers_filter, and each contains " ... " where the tag is put.
        dividers = getResources().getStringArray(R.array.clan_tag_decorators);

        dividersFilter = rootView.findViewById(R.id.tag_dividers_filter);
        dividersFilter.setOnCheckedChangeListener(this);

        squadTagEt = rootView.findViewById(R.id.clan_tag_txt);
        // The character filter runs first and rejects any insertion with a non-alphanumeric
        // character, then the length filter cuts the result to five characters.
        squadTagEt.setFilters(new InputFilter[]{ new ClanTagFilter(),
                                                new InputFilter.LengthFilter(5)
        });

        previewTag = rootView.findViewById(R.id.preview_tag_txt);

        // The fragment itself watches the tag field, so each tag edit rebuilds the preview through
        // onTextChanged.
        squadTagEt.addTextChangedListener(this);

        SquadInfoEditTextListener squadInfoEditTextListener = new SquadInfoEditTextListener();
        squadNameEt = rootView.findViewById(R.id.clan_name_txt);
        squadNameEt.addTextChangedListener(squadInfoEditTextListener);
        // Only the landscape layout has a name preview, copied from the name field on every
        // change.
        if (isLandscape()) {
            TextView previewName = rootView.findViewById(R.id.preview_name_txt);
            squadNameEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String name = squadNameEt.getText().toString();
                    previewName.setText(name);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        squadSloganEt = rootView.findViewById(R.id.clan_slogan_txt);
        squadSloganEt.addTextChangedListener(squadInfoEditTextListener);

        squadDescriptionEt = rootView.findViewById(R.id.clan_desc_txt);
        squadDescriptionEt.addTextChangedListener(squadInfoEditTextListener);

        submitSquadBtn = rootView.findViewById(R.id.submit_clan_room);
        // Starts disabled; onResume calls updateButtonState to set the real state.
        submitSquadBtn.setEnabled(false);
        submitSquadBtn.setOnClickListener(this);

        setHasOptionsMenu(true);

        return rootView;
    }

    // Обработка нажатий на радиобатоны с выбором рамки для отображения тэга.
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        String tag = squadTagEt.getText().toString();
        if (tag.length() > 0) {
            View radioButton = dividersFilter.findViewById(dividersFilter.getCheckedRadioButtonId());
            // The index is the button's position among the group's children, so the third child
            // picks dividers[2]; a radio button must be checked, since index -1 would fall outside
            // dividers.
            int idx = dividersFilter.indexOfChild(radioButton);
            // With a decorator such as "[ ... ]" and tag ABC, the preview becomes "[ABC]".
            String tagPreview = dividers[idx].replace(" ... ", tag);
            previewTag.setText(tagPreview);
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh callback replaces the previous one, and updateButtonState keeps the button
        // disabled for as long as this callback reports it is not finished, which blocks a second
        // submit.
        callback = new SquadActionCallback();
        // The decorated preview text, not the raw tag field, is sent as the clan tag.
        ClanCreateRequest request = new ClanCreateRequest(user.getToken(),
                user.getUserId(),
                squadNameEt.getText().toString(),
                previewTag.getText().toString(),
                squadDescriptionEt.getText().toString(),
                squadSloganEt.getText().toString(),
                callback);

        AsyncWorkerRequestQueue.Companion.getINSTANSE().pushRequest(request);

        updateButtonState();
    }

    /**
     * Re-evaluates the button after a request result is posted.
     */
    public void onEventMainThread(SquadRequestWasSentEvent event) {
        updateButtonState();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        updateButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * An empty tag clears the preview; the button is re-evaluated in both branches.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newTag = s.toString();
        if (newTag.length() > 0) {
            View radioButton = dividersFilter.findViewById(dividersFilter.getCheckedRadioButtonId());
            int idx = dividersFilter.indexOfChild(radioButton);
            String tagPreview = dividers[idx].replace(" ... ", newTag);
            previewTag.setText(tagPreview);
            updateButtonState();
        } else {
            previewTag.setText("");
            updateButtonState();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateButtonState() {
        // Returns early when the view has not been created yet.
        if (submitSquadBtn == null) return;
        // A pending request disables the button even when every field is filled.
        if (callback != null && !callback.isFinished()) {
            submitSquadBtn.setEnabled(false);
            return;
        }
        // length() counts raw characters, so a field holding only spaces counts as filled.
        boolean rightName = squadTagEt.length() > 0 &&
                squadSloganEt.length() > 0 &&
                squadNameEt.length() > 0 &&
                squadDescriptionEt.length() > 0;
        submitSquadBtn.setEnabled(rightName);
    }

    // Слушатель EditText полей, который отслеживает заполнение всех полей
    // и активирует/дезактивирует кнопку "Отправить" в зависимости от того, заполнены ли нужные поля.
    private class SquadInfoEditTextListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
