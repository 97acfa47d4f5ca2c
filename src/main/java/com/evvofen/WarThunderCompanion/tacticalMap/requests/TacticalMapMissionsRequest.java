/*
 * Fetches mission.json and decodes it into MissionsPojo through a TacticalMapPojoParser, but
 * unlike the other tactical-map requests it never throws: every failure becomes a parser error. It
 * extends AsyncRequest and takes a callback and its own Retrofit adapter at construction.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.requests;

import android.util.Log;

import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.request.RequestError;
import com.evvofen.WarThunderCompanion.request.parsers.TacticalMapPojoParser;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MissionsPojo;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class TacticalMapMissionsRequest extends AsyncRequest {
    private Retrofit _adapter;
    private String _url;

    public TacticalMapMissionsRequest(OnResult callback, Retrofit serverAdapter, String url) {
        super(0, new TacticalMapPojoParser(), callback);
        _adapter = serverAdapter;
        _url = url + "/mission.json";
    }

    @Override
    public void sendRequest(Retrofit adapter) {
        String TAG = "MissionsRequest";

        try {
            TacticalMapMissionsApi api = _adapter.create(TacticalMapMissionsApi.class);
            Response<String> response = api.getState(_url).execute();

            parser.parseAnswer(response, MissionsPojo.class);
        } catch (Throwable e) {
            Log.i(TAG, "tactical missions error");
            e.printStackTrace();
            parser.setRequestError(new RequestError(400, "failed", "not handled"));
        }
    }

    private interface TacticalMapMissionsApi {
        @GET
        Call<String> getState(@Url String url);
    }
}
