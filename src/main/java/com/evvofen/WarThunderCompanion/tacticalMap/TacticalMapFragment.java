/*
 * Shows the live tactical map: it draws each MapInfo posted on EventBus and downloads the map
 * image again only when the map generation changes. While the fragment is resumed it is registered
 * for these events. onResume first loads the selected map-setting indices from the
 * "TACTICAL_MAP_SETTINGS" preference and passes them to the map view. onPause unregisters, cancels
 * any running download and forgets the generation. An inner AsyncTask decodes the image off the UI
 * thread. On success it swaps the "unavailable" view for the map view.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evvofen.WarThunderCompanion.BaseFragment;
import com.evvofen.WarThunderCompanion.CompanionApp;
import com.evvofen.WarThunderCompanion.R;
import com.evvofen.WarThunderCompanion.utils.Utils;
import com.evvofen.WarThunderCompanion.view.TacticalMapView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class TacticalMapFragment extends BaseFragment {

    private final static String TAG = "TacticalMapFragment";

    private View mapUnavailableTv;
    private MapImageLoadTask mapImageLoadTask;
    /**
     * Generation whose image was last requested, or -1 when none is. Each MapInfo's generation is
     * compared with it, so the image is fetched once per generation.
     */
    private int currentGeneration = -1;


    private TacticalMapView mapView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(Utils.getLayout("tacticalmap_fragment_tactical_map"), container, false);

        mapView = rootView.findViewById(R.id.map_view);
        mapUnavailableTv = rootView.findViewById(R.id.map_unavailable);

        return rootView;
    }


    /**
     * EventBus calls this on the main thread for every posted MapInfo, but only between onResume's
     * register and onPause's unregister.
     */
    public void onEventMainThread(MapInfo mapInfo) {


        if (mapInfo == null) {
            Log.d(TAG, "TacticalMapFragment mapInfo==null");
            return;
        }


        // Without a URL, neither the image nor the objects are updated.
        if (mapInfo.getUrl() == null || mapInfo.getUrl().equals("")) {
            Log.d(TAG, "TacticalMapFragment mapInfo.getUrl()==null");
            return;
        }


        final int generation = mapInfo.getMapGeneration();

        // Example: if the current generation is 4 and the event carries 5, the old download is
        // cancelled and a new one starts. Further events with 5 only redraw the objects.
        if (generation != currentGeneration) {

            Log.e(TAG, "TacticalMapFragment generation(" + generation + ") != currentGeneration(" + currentGeneration + ")");

            currentGeneration = generation;

            final String url = mapInfo.getUrl();
            // A cancelled AsyncTask does not reach onPostExecute, so an image from an older
            // generation cannot replace the newer one.
            if (mapImageLoadTask != null)
                mapImageLoadTask.cancel(true);
            mapImageLoadTask = new MapImageLoadTask();
            mapImageLoadTask.execute(url);

        } else
            Log.d(TAG, "TacticalMapFragment generation(" + generation + ") == currentGeneration(" + currentGeneration + ")");

        // Objects are drawn on every accepted event, even while a new generation's image is still
        // downloading.
        mapView.drawMapWithObjects(mapInfo);
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

        // Resetting to -1 makes the first event after onResume start the download again, because
        // the cancelled task's image never arrives.
        if (mapImageLoadTask != null) {
            mapImageLoadTask.cancel(true);
            currentGeneration = -1;
        }


    }


    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        ArrayList<Integer> settings = new ArrayList<>();

        // With no saved key, every setting is selected; for example, 4 entries in
        // map_settings_items give [0, 1, 2, 3].
        if (!sp.contains("TACTICAL_MAP_SETTINGS")) {
            int x = 0;

            int settingsQuantity = CompanionApp.Companion.getContext().getResources().getStringArray(R.array.map_settings_items).length;

            for (; x < settingsQuantity; x++) {
                settings.add(x);
            }
        } else {
            String settingsValues = sp.getString("TACTICAL_MAP_SETTINGS", "");
            // A stored empty string means nothing is selected, so an empty list is passed on.
            if (!settingsValues.equals("")) {
                String[] settingsTmp = settingsValues.split("|");
                for (String indxString : settingsTmp) {

                    // Empty pieces and separator pieces from the split are skipped before parsing.
                    if (indxString.equals("") || indxString.equals("|"))
                        continue;

                    int indx = Integer.valueOf(indxString);
                    settings.add(indx);
                }

            }
        }
        mapView.setSettings(settings);
        // Registration comes after setSettings, so the first delivered MapInfo is drawn with the
        // current settings.
        EventBus.getDefault().register(this);
    }


    class MapImageLoadTask extends AsyncTask<String, Void, Bitmap> {


        @Override
        protected Bitmap doInBackground(String... rules) {
            String url = rules[0];
            try {
                URL mUrl = new URL(url);
                try (InputStream is = mUrl.openConnection().getInputStream()) {
                    return BitmapFactory.decodeStream(is);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            if (bitmap == null) {
                Log.d(TAG, "TacticalMapFragment bitmap==null");
                return;
            }

            mapUnavailableTv.setVisibility(View.GONE);
            mapView.setVisibility(View.VISIBLE);
            mapView.setMap(bitmap);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }
    }


}
