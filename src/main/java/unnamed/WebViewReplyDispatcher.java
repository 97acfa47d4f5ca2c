/*
 * Handles replies from three Flutter webview API channels, passing each reply to one of twenty-two
 * static callbacks chosen by a byte fixed at construction. Every branch casts the reply to Void.
 * Because Void cannot be instantiated by ordinary code, the cast passes only null, and any other
 * reply object throws ClassCastException. The class also holds three small static helpers for
 * window cutout mode, consumed insets and insets-animation casting, which never touch the
 * selector.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;

import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;
import io.flutter.plugins.webviewflutter.WebViewClientFlutterApiImpl;
import io.flutter.plugins.webviewflutter.WebViewClientHostApiImpl;
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin;
import io.flutter.plugins.webviewflutter.WebViewHostApiImpl;

public final class WebViewReplyDispatcher implements GeneratedAndroidWebView.WebViewFlutterApi.Reply, GeneratedAndroidWebView.WebViewClientFlutterApi.Reply, GeneratedAndroidWebView.JavaObjectFlutterApi.Reply {
    public final byte kind;

    public WebViewReplyDispatcher(byte b2) {
        this.kind = b2;
    }

    /**
     * Reads the layout parameter's cutout mode field directly.
     */
    public static int getLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams) {
        return layoutParams.layoutInDisplayCutoutMode;
    }

    /**
     * Returns the shared platform constant for fully consumed insets; no new object is created.
     */
    public static WindowInsets consumedWindowInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * A null argument passes the cast; any other type throws ClassCastException.
     */
    public static WindowInsetsAnimation castToWindowInsetsAnimation(Object obj) {
        return (WindowInsetsAnimation) obj;
    }

    @Override
    public void reply(Object obj) {
        switch (this.kind) {
            case 0:
                // Selectors 0 and 1 go to the Flutter-side client API implementation.
                WebViewClientFlutterApiImpl.l((Void) obj);
                return;
            case 1:
                WebViewClientFlutterApiImpl.k((Void) obj);
                return;
            case 2:
                // Selectors 2 through 10 go to the compat web view client implementation.
                WebViewClientHostApiImpl.WebViewClientCompatImpl.f((Void) obj);
                return;
            case 3:
                WebViewClientHostApiImpl.WebViewClientCompatImpl.b((Void) obj);
                return;
            case 4:
                WebViewClientHostApiImpl.WebViewClientCompatImpl.c((Void) obj);
                return;
            case 5:
                WebViewClientHostApiImpl.WebViewClientCompatImpl.h((Void) obj);
                return;
            case 6:
                WebViewClientHostApiImpl.WebViewClientCompatImpl.a((Void) obj);
                return;
            case 7:
                WebViewClientHostApiImpl.WebViewClientCompatImpl.d((Void) obj);
                return;
            case 8:
                WebViewClientHostApiImpl.WebViewClientCompatImpl.g((Void) obj);
                return;
            case 9:
                WebViewClientHostApiImpl.WebViewClientCompatImpl.e((Void) obj);
                return;
            case 10:
                WebViewClientHostApiImpl.WebViewClientCompatImpl.i((Void) obj);
                return;
            case 11:
                // Selectors 11 through 19 go to the plain web view client implementation.
                WebViewClientHostApiImpl.WebViewClientImpl.i((Void) obj);
                return;
            case 12:
                WebViewClientHostApiImpl.WebViewClientImpl.e((Void) obj);
                return;
            case 13:
                WebViewClientHostApiImpl.WebViewClientImpl.c((Void) obj);
                return;
            case 14:
                WebViewClientHostApiImpl.WebViewClientImpl.b((Void) obj);
                return;
            case 15:
                WebViewClientHostApiImpl.WebViewClientImpl.d((Void) obj);
                return;
            case 16:
                WebViewClientHostApiImpl.WebViewClientImpl.h((Void) obj);
                return;
            case 17:
                WebViewClientHostApiImpl.WebViewClientImpl.g((Void) obj);
                return;
            case 18:
                WebViewClientHostApiImpl.WebViewClientImpl.a((Void) obj);
                return;
            case 19:
                WebViewClientHostApiImpl.WebViewClientImpl.f((Void) obj);
                return;
            case 20:
                // Selector 20 goes to the plugin class, and every higher or negative value reaches
                // the platform view branch.
                WebViewFlutterPlugin.b((Void) obj);
                return;
            default:
                WebViewHostApiImpl.WebViewPlatformView.a((Void) obj);
                return;
        }
    }
}
