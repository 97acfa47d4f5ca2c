/*
 * Static helpers used across the app for thread dispatch, number and time formatting, resource
 * lookup by name, keyboard hiding and mapping squad server errors to localized text. Most methods
 * read resources through the application context from CompanionApp.Companion, so they assume it is
 * available whenever they are called. Two lookup tables are built once when the class loads and
 * are then only read or handed out.
 */
package com.evvofen.WarThunderCompanion.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.res.ResourcesCompat;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Utils {
    private static String TAG = "Utils";

    /**
     * Filled once at class load; getStoreEquipmentMap returns this same instance, so any change a
     * caller makes is seen by every later caller.
     */
    private static HashMap<String, String> storeEquipmentMap = initStoreEquipmentMap();
    /**
     * Error code to string resource id table, scanned by getLocalizeError.
     */
    private static Map<String, Integer> squadsErrors = initSquadsErrors();

    //values for time converting to readable format
    private static final int SECONDS_IN_MINUTE = 60;
    /**
     * 3600 seconds; the day constant below is 86400.
     */
    private static final int SECONDS_IN_HOUR = 60 * SECONDS_IN_MINUTE;
    private static final int SECONDS_IN_DAY = 24 * SECONDS_IN_HOUR;

    /**
     * хелпер для запуска посыла в главный тред
     * @param runnable посыл
     */
    public static void callInUIThread(Handler handler, Runnable runnable) {
        // Runs inline when already on the main thread, and also inline on the calling thread when
        // no handler is given, logging an alert if that thread is not the main one. Otherwise the
        // runnable is posted and runs on the handler's own looper.
        if (Looper.myLooper() == Looper.getMainLooper() || handler == null) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Log.e("ALERT", "handler not set when calling not from ui thread");
            }
            runnable.run();
        }
        else {
            handler.post(runnable);
        }
    }

    /**
     * метод конвертации дп в пиксели
     * @param dp - тыкущее значение дп
     * @param context - контекст который предоставляет displayMetrics
     * @return значение дп в пикселях
     */
    public static Integer convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // applyDimension scales dp by the display density; for example 10 dp at density 2.0 gives
        // 20.0, rounded to 20.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    /**
     * конвертирует сумму до миллионов в читабельный вид, пример 1000 = 1K; 1000000 = 1M
     * @param number число которое нужно сконвертировать
     * @return строка-лейбл с трасформированым числом
     */
    public static String convertThousands(int number) {
        // Negative input shows the undefined label. Examples: 1500 gives "1.5K", 2500000 gives
        // "2.50M", 999 stays "999". The value 999999 formats as "1000.0K" because rounding happens
        // after the range check. Formatting uses the default locale, so the decimal separator may
        // be a comma.
        if (number < 0) return CompanionApp.Companion.getContext().getResources().getString(R.string.undefined_value);
        if (number >= 1000 && number < 1000000) return String.format("%.1fK", number/1000f);
        if (number >= 1000000) return String.format("%.2fM", number/1000000f);
        return Integer.toString(number);
    }

    /**
     * переводит разницу двух моментов времени в читабельный вид
     * @param inMillis - время в милисекундах
     * @param outMillis - время в милисекундах
     * @return строка-лейбл с трасформированым числом
     */
    public static String durationPrettyFormat(long inMillis, long outMillis) {
        Date in = new Date(inMillis), out = new Date(outMillis);
        // The difference is inMillis minus outMillis, and each division truncates. For example
        // 90,000,000 ms gives 90,000 s, then 1,500 min, then 25 h, so day is 1 and hour becomes 1.
        // Minutes and seconds never appear in the result.
        long difference = in.getTime() - out.getTime(), difSeconds = difference / 1000 , difMinutes = difSeconds / 60, day, hour;
        hour = difMinutes / 60;
        day = hour / 24;
        // Once day holds the whole days, hour keeps only the remainder.
        if (hour >= 24) {
            hour = hour % 24;
        }
        String hours = CompanionApp.Companion.getContext().getResources().getString(R.string.time_hours), days = CompanionApp.Companion.getContext().getResources().getString(R.string.d);
        return String.format("%d %s. %d %s.", day, days, hour, hours);
    }

    /**
     * кастомный метод рисования шрифтов с поддержкой тегов <b>,</b>, <i> </i> и т.п.
     * @param html текст с html-разметкой
     * @return красивый шрифт
     */
    public static Spanned fromHtml(String html){
        // Null input gives an empty Spanned instead of reaching Html.fromHtml.
        if(html == null){
            return new SpannableString("");
        }else{
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
    }

    public static String getAppVersion() {
        String version = "";
        // A failed package lookup returns the fixed marker "CANNOT_GET_VERSION" instead of
        // throwing.
        try {
            PackageInfo pInfo = CompanionApp.Companion.getContext().getPackageManager().getPackageInfo(CompanionApp.Companion.getContext().getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            version = "CANNOT_GET_VERSION";
        }
        return version;
    }

    public static int getLayout(String name){
        int resourceId;
        Context context = CompanionApp.Companion.getContext();
        // In landscape the same name is looked up with a "land_" prefix, so "item" becomes
        // "land_item". getIdentifier returns 0 when that layout does not exist, and the method
        // does not fall back to the portrait name.
        if(!CompanionApp.Companion.isLandscape()) {
            resourceId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        }else{
            resourceId = context.getResources().getIdentifier("land_".concat(name), "layout", context.getPackageName());
        }
        return resourceId;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            Log.i(TAG, "hide keyboard fails. null activity");
            return;
        }
        // The focused view supplies the window token. With no focused view the method logs and
        // hides nothing.
        View view = activity.getCurrentFocus();
        if (view == null) {
            Log.i(TAG, "hide keyboard fails. null view");
            return;
        }
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getRatingFromSquadRole(int squadRole) {
        // Fixed role-to-rating table. The values do not rise with the role number, since role 4
        // gives the highest value, 150. Any other role, including 0 and negatives, gives 0.
        switch (squadRole) {
            case 1:
                return 100;
            case 2:
                return 50;
            case 3:
                return 10;
            case 4:
                return 150;
            case 5:
                return 90;
            case 6:
                return 20;
            default:
                return 0;
        }
    }

    public static int getResourceIdByName(String resName, String resType){
        CompanionApp.Companion companion = CompanionApp.Companion;
        Context mContext = companion.getContext();
        // Returns 0 when no resource with that name and type exists in the app package.
        return mContext.getResources().getIdentifier(resName, resType, CompanionApp.Companion.getContext().getPackageName());
    }

    public static float round(float d, int decimalPlace) {
        // Going through Float.toString rounds the shortest decimal form rather than the binary
        // value, so 2.675f is treated as 2.675 and becomes 2.68. Half-up rounding turns 1.25 at
        // one place into 1.3. The result is a float again, so it may not be exact.
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    public static float round(double d, int decimalPlace) {
        // Same as the float overload, but through Double.toString, with the result narrowed to
        // float.
        BigDecimal bd = new BigDecimal(Double.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    public static String timeToString(int time) {
        if (time < 0) return CompanionApp.Companion.getContext().getResources().getString(R.string.undefined_value);
        // The input is in seconds and only the two largest nonzero units are shown. For example
        // 93,784 s gives 1 day (86,400), leaving 7,384, which gives 2 h (7,200), leaving 184,
        // which gives 3 min, so the output is days and hours only. Inputs under 60 return the bare
        // number with no unit.
        int tempTime = time;
        int days = tempTime / SECONDS_IN_DAY;
        tempTime = tempTime % SECONDS_IN_DAY;
        int hours = tempTime / SECONDS_IN_HOUR;
        tempTime = tempTime % SECONDS_IN_HOUR;
        int minutes = tempTime / SECONDS_IN_MINUTE;
        String hours_s = CompanionApp.Companion.getContext().getResources().getString(R.string.time_hours), minutes_s = CompanionApp.Companion.getContext().getResources().getString(R.string.m), days_s = CompanionApp.Companion.getContext().getResources().getString(R.string.d);
        if (days > 0) return String.format("%d%s %d%s", days, days_s, hours, hours_s);
        if (hours > 0) return String.format("%d%s %d%s", hours, hours_s, minutes, minutes_s);
        if (minutes > 0) return String.format("%d%s", minutes, minutes_s);
        return Integer.toString(time);
    }

    private static HashMap<String, String> initStoreEquipmentMap() {
        HashMap<String, String> map = new HashMap<>();

        // Each key is a string decoded from a UTF-8 byte sequence and maps to an icon resource
        // name. UTF-8 is a charset every Java platform must support, so the catch is not expected
        // to run.
        byte[] bArr = {-30, -106, -108};
        String s = "icon_tank";
        try {
            String tank_icon = new String(bArr, "UTF-8");
            map.put(tank_icon, s);
            byte[] bArr1 = {-30, -106,-115};
            String s1 = new String(bArr1,"UTF-8");
            map.put(s1, "icon_plane");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return map;
    }

    public static HashMap<String, String> getStoreEquipmentMap() {
        return storeEquipmentMap;
    }

    public static int getSimpleColor(int paramInt) {
        // A null theme resolves the color without theme attributes.
        Resources localResources = CompanionApp.Companion.getContext().getResources();
        return 
            ResourcesCompat.getColor(localResources,paramInt,null);
    }

    public static int getResourceId(String paramString, Class<?> paramClass) {
        try {
            // Reads a static int field by name through reflection, such as an id field on a
            // generated resource class. getInt on a static field ignores its object argument. Any
            // failure, such as a missing field or a non-int type, is rethrown as a
            // RuntimeException that names the field and the class.
            Field field = paramClass.getDeclaredField(paramString);
            return field.getInt(field);
        } catch (Exception exception) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("No resource ID found for: ");
            stringBuilder.append(paramString);
            stringBuilder.append(" / ");
            stringBuilder.append(paramClass);
            throw new RuntimeException(stringBuilder.toString(), exception);
        }
    }

    public static Drawable getSimpleDrawable(int paramInt) {
        Resources localResources = CompanionApp.Companion.getContext().getResources();
        return 
            ResourcesCompat.getDrawable(localResources,paramInt,null);
    }

    private static Map<String, Integer> initSquadsErrors() {
        // Keys are server error codes that getLocalizeError looks for inside the server's text.
        // Values are the string resources shown for them.
        HashMap<String, Integer> errors = new HashMap<>();
        errors.put("CLAN_MEMBERSHIP_REQUIREMENTS_NOT_MET", R.string.CLAN_MEMBERSHIP_REQUIREMENTS_NOT_MET);
        errors.put("CLAN_USER_IS_NOT_CANDIDATE", R.string.CLAN_USER_IS_NOT_CANDIDATE);
        errors.put("CLAN_CANDIDATE_TIMEOUT", R.string.CLAN_CANDIDATE_TIMEOUT);
        errors.put("CLAN_IS_NOT_EXISTS", R.string.CLAN_IS_NOT_EXISTS);
        errors.put("CLAN_NAME_EXISTS", R.string.CLAN_NAME_EXISTS);
        errors.put("CLAN_TAG_EXISTS", R.string.CLAN_TAG_EXISTS);
        errors.put("CLAN_NAME_IS_BAD", R.string.CLAN_NAME_IS_BAD);
        errors.put("CLAN_TAG_IS_BAD", R.string.CLAN_TAG_IS_BAD);
        errors.put("CLAN_SLOGAN_IS_BAD", R.string.CLAN_SLOGAN_IS_BAD);
        errors.put("CLAN_DESC_IS_BAD", R.string.CLAN_DESC_IS_BAD);
        errors.put("CLAN_TOO_HIGH_MEMBER_ROLE_REQUESTED", R.string.CLAN_TOO_HIGH_MEMBER_ROLE_REQUESTED);
        errors.put("CLAN_NOT_MEMBER", R.string.CLAN_NOT_MEMBER);
        errors.put("CLAN_YOU_IS_IN_BLACKLIST", R.string.CLAN_YOU_IS_IN_BLACKLIST);
        errors.put("CLAN_ALREADY_HAS_CLAN", R.string.CLAN_ALREADY_HAS_CLAN);
        errors.put("CLAN_IS_FULL", R.string.CLAN_IS_FULL);
        errors.put("CLAN_LEADER_CANT_LEAVE_OWN_CLAN", R.string.CLAN_LEADER_CANT_LEAVE_OWN_CLAN);
        errors.put("CLAN_ONLY_ONE_REQUEST_ALLOWED", R.string.CLAN_ONLY_ONE_REQUEST_ALLOWED);
        errors.put("CLAN_COMMENT_IS_BAD", R.string.CLAN_COMMENT_IS_BAD);
        errors.put("CLAN_IS_CLOSED_FOR_NEW_MEMBERS", R.string.CLAN_IS_CLOSED_FOR_NEW_MEMBERS);
        errors.put("CLAN_CANT_DISBAND_IF_MULTI_LEADER_CLAN", R.string.CLAN_CANT_DISBAND_IF_MULTI_LEADER_CLAN);
        errors.put("CLAN_TOO_FREQUENT_MEMBERSHIP_REQUESTS", R.string.CLAN_TOO_FREQUENT_MEMBERSHIP_REQUESTS);
        errors.put("NOT_ENOUGH_GOLD", R.string.NOT_ENOUGH_GOLD);
        return errors;
    }

    public static String getLocalizeError(String squadsServerError) {
        // Matching is by substring, in HashMap order. If the text holds several known codes, which
        // one wins is not defined. Null input gives the unknown error.
        for (Map.Entry<String, Integer> error : squadsErrors.entrySet()) {
            if (squadsServerError != null && squadsServerError.contains(error.getKey())) {
                return CompanionApp.Companion.getContext().getString((error.getValue()));
            }
        }
        // Fallback when no known code appears in the text.
        return CompanionApp.Companion.getContext().getString(R.string.unknown_error);
    }

}
