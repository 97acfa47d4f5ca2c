package com.evvofen.WarThunderCompanion.squads;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for the squad tag field that accepts an inserted or replacing span only if every
 * character in it is an ASCII Latin letter or digit.
 */
public class ClanTagFilter implements InputFilter {

    String characterSet = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890";

    public ClanTagFilter() {
    }


    @Override
    public CharSequence filter(CharSequence source,
                               int start,
                               int end,
                               Spanned dest,
                               int dstart,
                               int dend) {
        boolean isFitCondition;

        int i = start;
        // Rejects the whole input if any character is not a Latin letter or digit
        while (i < end) {
            isFitCondition = false;

            if (characterSet.contains("" + source.charAt(i))) isFitCondition = true;
            // Returning an empty string drops the entire insertion, so pasting "AB-1" inserts
            // nothing rather than "AB1"; returning null below keeps the source as typed.
            if (!isFitCondition) return "";
            i++;
        }

        return null;
    }
}
