// Stand-in for androidx.appcompat:appcompat (androidx.appcompat.widget.SearchView); the real
// library is an AAR, not served as a jar here.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

/**
 * The platform android.widget.SearchView with appcompat's listener types. Its inner views also
 * answer to the app's ids of the same names (search_src_text, search_button, ...), as appcompat's
 * merged resources would give them.
 */
public class SearchView extends android.widget.SearchView {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public interface OnCloseListener {
        boolean onClose();
    }

    private static final String[] PART_NAMES = {
            "search_bar", "search_button", "search_edit_frame", "search_mag_icon",
            "search_plate", "search_src_text", "submit_area", "search_go_btn",
            "search_close_btn", "search_voice_btn"};

    public SearchView(Context context) {
        super(context);
        adoptAppIds(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adoptAppIds(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        adoptAppIds(context);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        if (listener == null) {
            super.setOnQueryTextListener((android.widget.SearchView.OnQueryTextListener) null);
            return;
        }
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.onQueryTextSubmit(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.onQueryTextChange(newText);
            }
        });
    }

    public void setOnCloseListener(OnCloseListener listener) {
        super.setOnCloseListener(listener == null ? null : listener::onClose);
    }

    /**
     * Appcompat's SearchView is a LinearLayout that inflates its own layout with the app's ids;
     * this stub extends the platform SearchView and renames an inner view only when both ids
     * resolve and the view is found.
     */
    private void adoptAppIds(Context context) {
        Resources res = context.getResources();
        for (String name : PART_NAMES) {
            int appId = res.getIdentifier(name, "id", context.getPackageName());
            int platformId = res.getIdentifier(name, "id", "android");
            if (appId == 0 || platformId == 0) {
                continue;
            }
            View part = findViewById(platformId);
            if (part != null) {
                part.setId(appId);
            }
        }
    }
}
