/*
 * Fetches map_info.json from the tactical-map server on the calling thread and passes the response
 * to a TacticalMapPojoParser that decodes it into MapInfoPojo.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.requests;

import com.evvofen.WarThunderCompanion.request.Request;
import com.evvofen.WarThunderCompanion.request.parsers.TacticalMapPojoParser;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MapInfoPojo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class TacticalMapInfoRequest extends Request {
    String url;

    public TacticalMapInfoRequest(String tacticalMapUrl) {
        super(0, new TacticalMapPojoParser());
        url = tacticalMapUrl + "/map_info.json";

    }

    @Override
    public void sendRequest(Retrofit adapter) throws IOException {
        TacticalMapInfoApi api = adapter.create(TacticalMapInfoApi.class);
        // execute() blocks until a response arrives or the client's read timeout expires; network
        // failures reach the caller as IOException rather than going through the parser.
        Response<String> response = api.getState(url).execute();

        parser.parseAnswer(response, MapInfoPojo.class);
    }

    private interface TacticalMapInfoApi {
        @GET
        Call<String> getState(@Url String url);
    }
}
