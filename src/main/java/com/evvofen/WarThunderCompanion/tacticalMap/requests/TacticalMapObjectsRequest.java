/*
 * Fetches map_obj.json and hands the response to a MapObjectParser rather than the
 * TacticalMapPojoParser that the sibling requests use.
 */
package com.evvofen.WarThunderCompanion.tacticalMap.requests;

import com.evvofen.WarThunderCompanion.request.Request;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class TacticalMapObjectsRequest extends Request {
    private final String url;

    public TacticalMapObjectsRequest(String tacticalMapUrl) {
        super(0, new MapObjectParser());
        url = tacticalMapUrl + "/map_obj.json";
    }

    @Override
    public void sendRequest(Retrofit adapter) throws IOException {
        TacticalMapObjectsApi api = adapter.create(TacticalMapObjectsApi.class);
        Response<String> response = api.getState(url).execute();

        // Object.class is passed as the target type, so the decoded shape is decided by
        // MapObjectParser rather than by a POJO class.
        parser.parseAnswer(response, Object.class);
    }

    private interface TacticalMapObjectsApi {
        @GET
        Call<String> getState(@Url String url);
    }
}
