/*
 * Shows long toast messages across the app and keeps at most one of its own toasts on screen by
 * cancelling the previous one before showing the next. Every entry point funnels into
 * Post(Context, String), which does nothing unless CompanionApp reports it is running. The
 * main-thread variants route through Utils.callInUIThread so that callers on worker threads can
 * still post.
 */
package com.evvofen.WarThunderCompanion.singletons;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.utils.Utils;

public class ToastSingleton {

    /**
     * Last toast shown, shared by all callers; each post replaces it so the next post can cancel
     * it.
     */
    private static Toast toast;

    public static void Post(String s)
    {
        Post(CompanionApp.Companion.getInstance(), s);
    }

    public static void Post(Context c, String s)
    {
        if(!CompanionApp.Companion.isRunning())
        {
            return;
        }

        // Cancelling first stops quick successive messages from queueing behind each other, where
        // each would otherwise wait out the previous LENGTH_LONG display.
        if(toast != null)
        {
            toast.cancel();
        }
        toast = Toast.makeText(c, s, Toast.LENGTH_LONG);
        toast.show();
    }

    public static void postStringInContext(String s) {
        Post(CompanionApp.Companion.getContext(), s);
    }

    public static void postStringId(int resId) {
        CompanionApp.Companion companion = CompanionApp.Companion;
        Post(companion.getContext(), companion.getContext().getResources().getString(resId));
    }

    public static void postStringIdToMainThread(int resId, Handler handler) {
        String s = CompanionApp.Companion.getContext().getResources().getString(resId);
        postStringToMainThread(s, handler);
    }

    public static void postStringToMainThread(String msg, Handler handler) {
        // A null handler is replaced by one on the main looper, so the message always reaches the
        // UI thread rather than running on the caller's thread.
        Utils.callInUIThread(handler == null ? new Handler(Looper.getMainLooper()) : handler, () -> postStringInContext(msg));
    }

}
