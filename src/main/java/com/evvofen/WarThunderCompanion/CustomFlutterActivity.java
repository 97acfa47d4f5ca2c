/*
 * Flutter host activity that, after the standard setup, intercepts window insets on the root
 * content view and lowers the top system inset before letting the view apply them.
 */
package com.evvofen.WarThunderCompanion;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowInsets;

import io.flutter.embedding.android.FlutterActivity;

public class CustomFlutterActivity extends FlutterActivity {
    private static final String TAG = "FlutterActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = findViewById(android.R.id.content);
        contentView.setOnApplyWindowInsetsListener((view, windowInsets) -> {
            WindowInsets defaultInsets = view.onApplyWindowInsets(
                    windowInsets.replaceSystemWindowInsets(
                            windowInsets.getSystemWindowInsetLeft(),
                            windowInsets.getSystemWindowInsetTop() - computeStatusBarHeight(),
                            windowInsets.getSystemWindowInsetRight(),
                            windowInsets.getSystemWindowInsetBottom()
                    )
            );
            return defaultInsets;
        });
    }

    private int computeStatusBarHeight() {
        final Context context = CompanionApp.Companion.getContext();
        TypedValue tv = new TypedValue();

        // Resolves actionBarSize from the application context's theme. If that fails it returns 0,
        // and the top inset passes through unchanged.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }

        return 0;
    }
}
