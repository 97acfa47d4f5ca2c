// Stand-in for androidx.core:core (androidx.core.os.ConfigurationCompat); the real library is an
// AAR, not served as a jar here.
package androidx.core.os;

import android.content.res.Configuration;

/**
 * Reads the locales of a Configuration.
 */
public final class ConfigurationCompat {
    private ConfigurationCompat() {
    }

    public static LocaleListCompat getLocales(Configuration configuration) {
        return new LocaleListCompat(configuration.getLocales());
    }
}
