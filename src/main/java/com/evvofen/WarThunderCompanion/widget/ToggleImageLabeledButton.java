/*
 * An image button with an on/off flag that it shows by rotation: upright for on, turned 180
 * degrees for off. The icon comes from an XML attribute. Clicks flip the flag before the supplied
 * listener runs, and setState sets the flag from outside without a click.
 */
package com.evvofen.WarThunderCompanion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.evvofen.WarThunderCompanion.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class ToggleImageLabeledButton extends AppCompatImageView {
    private int imageOn;

    private AtomicBoolean on = new AtomicBoolean(false);

    public ToggleImageLabeledButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.image_labeled_button, 0, 0);
            int imageOnId = a.getResourceId(R.styleable.image_labeled_button_icon_resource, 0);
            a.recycle();
            imageOn = imageOnId;
            // The image is set only when inflated with attributes.
            setScaleType(ImageView.ScaleType.FIT_CENTER);
            setImageResource(imageOn);
        }
    }

    private void handleNewState(boolean on) {
        if (on) {
            setRotation(0);
        } else {
            setRotation(180);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Flips the flag and updates the rotation before calling the given listener, so the
        // listener already sees the new state.
        super.setOnClickListener(v -> {
            // Let's change state first
            on.set(!on.get());
            handleNewState(on.get());
            l.onClick(v);
        });

    }
    /**
     * Sets the flag and rotation directly, whatever the current value; setting the same state
     * twice leaves the view unchanged.
     */
    public void setState(boolean state) {
        on.set(state);
        handleNewState(state);
    }
}
