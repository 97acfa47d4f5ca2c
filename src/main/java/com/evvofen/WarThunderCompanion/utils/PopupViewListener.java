package com.evvofen.WarThunderCompanion.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvofen.WarThunderCompanion.R;

/**
 * Explains dashboard items: a tap on a registered view shows a small popup with its text under
 * the item's icon (or the view itself). A tap outside, or on another item, closes it.
 */
public class PopupViewListener {
    private PopupWindow shown;

    public void addView(View v, String text) {
        addView(v, v, text);
    }

    /**
     * Registering a view again replaces its text, so adapters and updaters may call this on every
     * bind.
     */
    public void addView(View v, View icon, String text) {
        v.setOnClickListener(clicked -> show(icon, text));
    }

    private void show(View anchor, String text) {
        if (shown != null) shown.dismiss();
        TextView hint = new TextView(anchor.getContext());
        hint.setText(text);
        hint.setTextColor(Utils.getSimpleColor(R.color.flat_white_text));
        hint.setBackgroundColor(Utils.getSimpleColor(R.color.flat_map_plate));
        int padding = Utils.convertDpToPixel(8, anchor.getContext());
        hint.setPadding(padding, padding, padding, padding);
        shown = new PopupWindow(hint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        shown.setOutsideTouchable(true);
        shown.showAsDropDown(anchor);
    }
}
