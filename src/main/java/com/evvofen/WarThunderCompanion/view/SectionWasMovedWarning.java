package com.evvofen.WarThunderCompanion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.databinding.CommonSectionWasMovedWarningBinding;

/**
 * Tells the user that a section has moved to the main screen; its button brings that screen up.
 */
public class SectionWasMovedWarning extends LinearLayout {
    public SectionWasMovedWarning(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        CommonSectionWasMovedWarningBinding binding = CommonSectionWasMovedWarningBinding.inflate(LayoutInflater.from(context), this, true);
        binding.sectionMovedButton.setOnClickListener(v -> MainActivity.Companion.ensureAtTop());
    }
}
