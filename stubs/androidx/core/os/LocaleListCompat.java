// Stand-in for androidx.core:core (androidx.core.os.LocaleListCompat); the real library is an AAR,
// not served as a jar here.
package androidx.core.os;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Wraps a platform LocaleList.
 */
public final class LocaleListCompat {
    private final LocaleList mLocales;

    LocaleListCompat(LocaleList locales) {
        mLocales = locales;
    }

    public Locale get(int index) {
        return mLocales.get(index);
    }

    public int size() {
        return mLocales.size();
    }

    @Override
    public String toString() {
        return mLocales.toString();
    }
}
