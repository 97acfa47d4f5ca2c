// Stand-in for Material Components' Snackbar (com.google.android.material:material): not served
// as a jar here. A plain bar: a SnackbarLayout holding the message TextView, added at the bottom
// of the nearest suitable parent on show() and removed after its duration.
package com.google.android.material.snackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Unlike Material's Snackbar, this one has no animation, action button, swipe to dismiss or
 * callbacks: the bar is added and removed at once, and one static field keeps a single bar on
 * screen in place of Material's snackbar manager.
 */
public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final long SHORT_MS = 1500;
    private static final long LONG_MS = 2750;
    private static Snackbar current;

    /** The bar's view: a FrameLayout whose stock child is the message TextView. */
    public static class SnackbarLayout extends FrameLayout {
        public SnackbarLayout(Context context) {
            super(context);
        }

        public SnackbarLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public SnackbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
    }

    private final ViewGroup targetParent;
    private final SnackbarLayout view;
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::dismiss;
    private int duration;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.targetParent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new SnackbarLayout(context);
        textView = new TextView(context);
        textView.setText(text);
        // Material's bar holds a content layout with the message and an action button; here the
        // TextView is the bar's only child.
        view.addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Throws IllegalArgumentException when no parent can hold the bar, as Material does. */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /**
     * A CoordinatorLayout, or else the window's content FrameLayout, or else the outermost
     * FrameLayout on the way up.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View v = view;
        while (v != null) {
            if (isCoordinatorLayout(v)) {
                return (ViewGroup) v;
            }
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return (ViewGroup) v;
                }
                fallback = (ViewGroup) v;
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    private static boolean isCoordinatorLayout(View v) {
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals("androidx.coordinatorlayout.widget.CoordinatorLayout")) {
                return true;
            }
        }
        return false;
    }

    public View getView() {
        return view;
    }

    public Snackbar setText(CharSequence text) {
        textView.setText(text);
        return this;
    }

    public Snackbar setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    /** Shows the bar, replacing any bar on screen; done on the main thread. */
    public void show() {
        runOnMain(() -> {
            Snackbar previous = current;
            if (previous != null && previous != this) {
                previous.dismiss();
            }
            current = this;
            if (view.getParent() == null) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                targetParent.addView(view, lp);
            }
            handler.removeCallbacks(timeout);
            if (duration != LENGTH_INDEFINITE) {
                long ms = duration == LENGTH_SHORT ? SHORT_MS : duration == LENGTH_LONG ? LONG_MS : duration;
                handler.postDelayed(timeout, ms);
            }
        });
    }

    public void dismiss() {
        runOnMain(() -> {
            handler.removeCallbacks(timeout);
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            if (current == this) {
                current = null;
            }
        });
    }

    /**
     * True while the bar sits in a parent; Material's isShown instead asks its snackbar manager
     * whether this bar is the current one.
     */
    public boolean isShown() {
        return view.getParent() != null;
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
