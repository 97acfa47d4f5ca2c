/*
 * Fetches the "/state" endpoint synchronously and lets a TacticalMapPojoParser decode the body
 * into a StatePojo; StateStateUpdater creates a fresh instance for every refresh.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.requests;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.request.parsers.TacticalMapPojoParser;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.StatePojo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class TacticalMapStateRequest extends Request {
    private final String url;

    public TacticalMapStateRequest(String tacticalMapUrl) {
        super(0, new TacticalMapPojoParser());
        url = tacticalMapUrl + "/state";
    }

    @Override
    public void sendRequest(Retrofit adapter) throws IOException {
        TacticalMapStateApi api = adapter.create(TacticalMapStateApi.class);
        // getState takes a full URL through @Url, so Retrofit ignores the adapter's base URL when
        // this URL is absolute; an IOException propagates to the updater loop, which records it as
        // an error.
        Response<String> response = api.getState(url).execute();

        parser.parseAnswer(response, StatePojo.class);
    }

    private interface TacticalMapStateApi {
        @GET
        Call<String> getState(@Url String url);
    }
}
