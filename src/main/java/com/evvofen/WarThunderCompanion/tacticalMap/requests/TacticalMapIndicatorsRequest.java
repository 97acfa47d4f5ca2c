/*
 * Fetches the indicators JSON from the tactical-map server and hands the raw body to a
 * TacticalMapPojoParser that decodes it into IndicatorsPojo; IndicatorsStateUpdater builds one per
 * refresh.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.requests;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.request.parsers.TacticalMapPojoParser;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.IndicatorsPojo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class TacticalMapIndicatorsRequest extends Request {
    private final String url;

    public TacticalMapIndicatorsRequest(String tacticalMapUrl) {
        super(0, new TacticalMapPojoParser());
        // Appends the path to the caller's base, so a base of "B" yields "B/indicators"; a base
        // ending in a slash would give a double slash.
        url = tacticalMapUrl + "/indicators";
    }

    @Override
    public void sendRequest(Retrofit adapter) throws IOException {
        TacticalMapIndicatorsApi api = adapter.create(TacticalMapIndicatorsApi.class);
        Response<String> response = api.getState(url).execute();

        parser.parseAnswer(response, IndicatorsPojo.class);
    }

    private interface TacticalMapIndicatorsApi {
        @GET
        Call<String> getState(@Url String url);
    }
}
