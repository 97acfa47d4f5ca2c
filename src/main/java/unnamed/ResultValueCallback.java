/*
 * Delivers a WebView ValueCallback result to a Flutter GeneratedAndroidWebView.Result by casting
 * the received value and calling success.
 */
package unnamed;

import android.webkit.ValueCallback;

import io.flutter.plugins.webviewflutter.GeneratedAndroidWebView;

public final class ResultValueCallback implements ValueCallback {
    // Selects the expected value type: 0 for Boolean, otherwise String.
    public final byte type;
    public final GeneratedAndroidWebView.Result result;

    @Override
    public final void onReceiveValue(Object value) {
        // A value of the wrong type throws ClassCastException, while a null value passes either
        // cast and is sent as null.
        switch (this.type) {
            case 0: {
                this.result.success((Boolean) value);
                return;
            }
            default: {
                this.result.success((String) value);
                return;
            }
        }
    }

    public ResultValueCallback(GeneratedAndroidWebView.Result result, byte b) {
        this.type = b;
        this.result = result;
    }
}
