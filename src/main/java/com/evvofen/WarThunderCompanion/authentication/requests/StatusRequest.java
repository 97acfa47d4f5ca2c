package com.evvofen.WarThunderCompanion.authentication.requests;

import com.evvofen.WarThunderCompanion.api.pojo.TwoFactorStatus;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.request.parsers.SSOPojoParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * For getting info about 2FA of account.
 */
public class StatusRequest extends AsyncRequest {

    /**
     * Language of user.
     */
    private String _lang;

    /**
     * ID of device.
     */
    private String _deviceId;

    /**
     * Constructor.
     *
     * @param result   result callback
     * @param deviceId ID of device.
     * @param lang     language of user.
     */
    public StatusRequest(OnResult result, String deviceId, String lang) {
        // Same adapter and parser as ApproveRequest; neither argument is checked here.
        super(AsyncWorkerRequestQueue.Companion.getNEW_SSO_ADAPTER(), new SSOPojoParser(), result);
        _deviceId = deviceId;
        _lang = lang;
    }

    /**
     * @return AUTH_STATUS_REQUEST const id
     */
    @Override
    public int getGreedRequestId() {
        return AsyncWorkerRequestQueue.Companion.getAUTH_STATUS_REQUEST();
    }

    /**
     * Sends request.
     *
     * @param retrofit retrofit object
     * @throws IOException Some network problem
     */
    @Override
    public void sendRequest(Retrofit retrofit) throws IOException {
        // deviceId and language go out as two separate form fields; Retrofit leaves out a field
        // whose value is null.
        Call<String> caller = retrofit.create(TwoFactorAuth.class).getStatus(_deviceId, _lang);

        // Blocks until the answer arrives; the body is parsed as TwoFactorStatus.
        getParser().parseAnswer(caller.execute(), TwoFactorStatus.class);
    }

    /**
     * Api for request.
     */
    public interface TwoFactorAuth {
        @FormUrlEncoded
        @POST("/api/auth/status")
        Call<String> getStatus(@Field("deviceId") String deviceId, @Field("language") String lang);
    }

}
