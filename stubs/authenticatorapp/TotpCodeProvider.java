// Stand-in for the external authenticator app's content provider
// (content://lordaren.com.gaijinpass.totpCode). That app is another app on the device, not part of
// this one: whoever plays the device registers this provider as Android would for an installed app.
package authenticatorapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.LoginPaths;

/**
 * Answers a query whose selection is a login with one row holding the current code of the seed
 * the app holds for that login; no cursor for a login it holds no seed for.
 */
public class TotpCodeProvider extends ContentProvider {
    public static final String AUTHORITY = "lordaren.com.gaijinpass.totpCode";

    private final Map<String, String> seeds = new ConcurrentHashMap<>();

    /** The user adds the login's account to the app with its seed. */
    public void hold(String login, String seed) {
        seeds.put(login.toLowerCase(), seed);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String seed = selection == null ? null : seeds.get(selection.toLowerCase());
        if (seed == null) return null;
        MatrixCursor cursor = new MatrixCursor(new String[]{"code"});
        cursor.addRow(new Object[]{LoginPaths.totp(seed, System.currentTimeMillis())});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
