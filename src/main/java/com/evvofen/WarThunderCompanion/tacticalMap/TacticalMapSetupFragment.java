/*
 * Drives one page of a step-by-step tactical map setup guide. The step number, counted from 1,
 * arrives in the fragment arguments, and from step 2 on so does the chosen OS code. onCreateView
 * inflates that step's layout and fills in image and text for macOS or Windows. Step 1 lets the
 * user pick an OS, and its Next button asks the parent to show step + 1 with that code; later
 * steps pass the same code on. All Cancel and Next actions go to the parent, so this fragment must
 * be a child of TacticalMapPagerFragment or the casts throw ClassCastException.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.R;

/**
 * Fragment for Tactical Map feature setup process.
 * Contains user guides for tactical map feature.
 */

public class TacticalMapSetupFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Step number, counted from 1 and read from the arguments; it picks the layout and is passed
   * back to the parent on cancel and on next.
   */
  private int step;

  /**
   * Found in every step's layout; each step installs its own click listener on it.
   */
  private View nextBtn;
  /**
   * The four OS selector views are looked up only in step 1 and stay null on later steps; onClick
   * reaches them only through ids that step 1 registers.
   */
  private ImageButton macOsImg;
  private View macOsTv;
  private ImageButton winOsImg;
  private View winOsTv;

  private TextView step2Tv;
  private TextView step3Tv;
  private TextView step4Tv;

  @Override
  public void onClick(View v) {
    // One listener serves both cancel buttons and both OS images, so the action is chosen by view
    // id.
    int id = v.getId();
    // tutor_cancel_btn steps back from the current step; land_tutor_cancel_btn, registered only
    // from step 2 on, closes the whole setup.
    if (id == R.id.tutor_cancel_btn) {
      ((TacticalMapPagerFragment) getParentFragment()).backSetupScreen(step);
    } else if (id == R.id.land_tutor_cancel_btn) {
      ((TacticalMapPagerFragment) getParentFragment()).removeSetupScreen();
    } else if (id == R.id.tutor_mac_os_btn_img) {
      // The other option is cleared first so only one OS image and label stay selected; Next reads
      // only macOsImg's selected state.
      winOsImg.setSelected(false);
      winOsTv.setSelected(false);
      macOsImg.setSelected(true);
      macOsTv.setSelected(true);
      // Next is enabled once any OS has been picked.
      nextBtn.setEnabled(true);
    } else if (id == R.id.tutor_win_os_btn_img) {
      macOsImg.setSelected(false);
      macOsTv.setSelected(false);
      winOsImg.setSelected(true);
      winOsTv.setSelected(true);
      nextBtn.setEnabled(true);
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Taken to be non-null, which is why the warning is suppressed; the parent must supply the
    // step key, and also the OS key for step 2 and later.
    Bundle args = getArguments();

    setHasOptionsMenu(false);

    step = args.getInt("TACTICAL_MAP_SETUP_STEP");

    // The array lists one layout per step in order, so step 1 reads index 0 and step 3 reads index
    // 2.
    TypedArray setupLayouts = getResources().obtainTypedArray(R.array.tactical_map_setup_layouts);
    int setupLayoutId = setupLayouts.getResourceId(step - 1, -1);
    // A TypedArray must be recycled after use; the resource id was copied out as an int
    // beforehand, so it stays valid.
    setupLayouts.recycle();

    //root view
    View v = inflater.inflate(setupLayoutId, container, false);
    nextBtn = v.findViewById(R.id.tutor_next_btn);

    //text
    step2Tv = v.findViewById(R.id.step_2_text);
    step3Tv = v.findViewById(R.id.step_3_text);
    step4Tv = v.findViewById(R.id.step_4_text);

    //set cancel button
    (v.findViewById(R.id.tutor_cancel_btn)).setOnClickListener(this);

    //step = 1 step layout
    if (step == 1) {

      macOsImg = v.findViewById(R.id.tutor_mac_os_btn_img);
      macOsImg.setOnClickListener(this);
      macOsTv = v.findViewById(R.id.tutor_mac_os_btn_text);
      winOsImg = v.findViewById(R.id.tutor_win_os_btn_img);
      winOsImg.setOnClickListener(this);
      winOsTv = v.findViewById(R.id.tutor_win_os_btn_text);
      // Passes 0 when the macOS image is selected and 1 in every other case, so with nothing
      // selected the Windows code is sent.
      nextBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // os: 0 = macOS, 1 = Windows
          ((TacticalMapPagerFragment) getParentFragment())
              .showSetupScreen(step + 1, (macOsImg.isSelected()) ? 0 : 1);
        }
      });

      // Returns early because step 1 has no OS code yet, so the OS lookup and shared listeners
      // below do not apply to it.
      return v;
    }

    // 0 selects macOS content and 1 Windows; any other value matches no branch below and leaves
    // the layout as inflated.
    int os = args.getInt("TACTICAL_MAP_SETUP_OS");

    //next button
    nextBtn.setOnClickListener(new View.OnClickListener() {
      // Sends the OS code on unchanged, so every later step shows the same platform.
      @Override
      public void onClick(View v) {
        ((TacticalMapPagerFragment) getParentFragment()).showSetupScreen(step + 1, os);
      }
    });

    //land cancel button
    (v.findViewById(R.id.land_tutor_cancel_btn)).setOnClickListener(this);

    //step = 2 step layout
    if (step == 2) {

      ImageView setupImg = v.findViewById(R.id.tutor_settings_img_id);
      TextView tipText1 = v.findViewById(R.id.tutor_settings_text_1_id);
      TextView tipText2 = v.findViewById(R.id.tutor_settings_text_2_id);
      TextView tipText3 = v.findViewById(R.id.tutor_settings_text_3_id);
      if (os == 0) {
        setupImg.setImageResource(R.drawable.tacticalmap_tutor_mac_settings);
        tipText1.setText(R.string.tutor_settings_mac_text_1);
        tipText2.setText(R.string.tutor_settings_mac_text_2);
        // Text 3 is hidden for macOS and shown for Windows; both branches set visibility
        // explicitly so neither relies on the layout default.
        tipText3.setVisibility(View.GONE);
      }
      if (os == 1) {
        setupImg.setImageResource(R.drawable.tacticalmap_tutor_win_settings);
        tipText1.setText(R.string.tutor_settings_win_text_1);
        tipText2.setText(R.string.tutor_settings_win_text_2);
        tipText3.setVisibility(View.VISIBLE);
      }

      return v;
    }

    //step = 3 step layout
    if (step == 3) {

      TextView tipText4 = v.findViewById(R.id.tutor_settings_text_4_id);
      TextView tipText5 = v.findViewById(R.id.tutor_settings_text_5_id);
      TextView tipText6 = v.findViewById(R.id.tutor_settings_text_6_id);
      View divider = v.findViewById(R.id.tutor_info_horizontal_divider_id);

      if (os == 0) {

        ImageView setupImg = v.findViewById(R.id.tutor_settings_img_id);
        setupImg.setImageResource(R.drawable.tacticalmap_tutor_mac_settings);

        tipText4.setText(R.string.tutor_settings_mac_text_4);
        tipText5.setText(R.string.tutor_settings_mac_text_5);
        // macOS shows the divider and hides text 6; Windows does the reverse.
        divider.setVisibility(View.VISIBLE);
        tipText6.setVisibility(View.GONE);
      }
      if (os == 1) {

        ImageView setupImg = v.findViewById(R.id.tutor_settings_img_id);
        setupImg.setImageResource(R.drawable.tacticalmap_tutor_win_settings);

        tipText4.setText(R.string.tutor_settings_win_text_4);
        tipText5.setText(R.string.tutor_settings_win_text_5);
        divider.setVisibility(View.GONE);
        tipText6.setVisibility(View.VISIBLE);
      }

      return v;
    }

    //step = 4 step layout
    if (step == 4) {

      TextView tipText7 = v.findViewById(R.id.tutor_settings_text_7_id);

      if (os == 0) {
        ImageView setupImg = v.findViewById(R.id.tutor_settings_img_id);
        setupImg.setImageResource(R.drawable.tacticalmap_tutor_mac_settings);
        tipText7.setText(R.string.tutor_settings_mac_text_7);
      }
      if (os == 1) {
        ImageView setupImg = v.findViewById(R.id.tutor_settings_img_id);
        setupImg.setImageResource(R.drawable.tacticalmap_tutor_win_settings);
        tipText7.setText(R.string.tutor_settings_win_text_7);
      }

      //next button
      nextBtn.setOnClickListener(new View.OnClickListener() {
        // Replaces the Next listener set above, so on step 4 Next closes the setup instead of
        // asking for step 5.
        @Override
        public void onClick(View v) {
          ((TacticalMapPagerFragment) getParentFragment()).removeSetupScreen();
        }
      });

      return v;
    }

    // A step above 4 keeps the generic Next listener and gets no OS-specific content.
    return v;
  }
}
