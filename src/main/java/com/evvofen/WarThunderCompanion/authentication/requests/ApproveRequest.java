package com.evvofen.WarThunderCompanion.authentication.requests;

import com.evvofen.WarThunderCompanion.api.pojo.TwoFactorBind;
import com.evvofen.WarThunderCompanion.authentication.ApproveInfo;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.request.parsers.SSOPojoParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.google.gson.Gson;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Request for approve 2FA.
 */
public class ApproveRequest extends AsyncRequest {

    /**
     * Request information.
     */
    private ApproveInfo _info;

    /**
     * Constructor.
     *
     * @param info   info, which will send to server
     * @param result result callback
     */
    public ApproveRequest(ApproveInfo info, OnResult result) {
        // Uses the same adapter and SSOPojoParser as StatusRequest.
        super(AsyncWorkerRequestQueue.Companion.getNEW_SSO_ADAPTER(), new SSOPojoParser(), result);
        _info = info;
    }

    /**
     * Sends request.
     *
     * @param retrofit retrofit object
     * @throws IOException Some network problem
     */
    @Override
    public void sendRequest(Retrofit retrofit) throws IOException {
        // The whole ApproveInfo travels as one JSON string in the form field "data", so its Gson
        // field names make up the wire format.
        String info = new Gson().toJson(_info, ApproveInfo.class);
        Call<String> caller = retrofit.create(TwoFactorAuth.class).approveRequest(info);
        // execute() blocks the calling thread until the server answers; the body is parsed as
        // TwoFactorBind.
        getParser().parseAnswer(caller.execute(), TwoFactorBind.class);
    }

    /**
     * Api for request.
     */
    public interface TwoFactorAuth {
        @FormUrlEncoded
        @POST("/api/auth/approveRequest")
        Call<String> approveRequest(@Field("data") String data);
    }
}
