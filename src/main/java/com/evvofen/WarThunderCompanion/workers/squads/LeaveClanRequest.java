/*
 * Makes a user leave their clan; no clan id is sent, only the user id. It uses the binary adapter,
 * adds the app language and bin=true, and BinParser decodes the raw body as a SetterV5 protobuf
 * message. The outcome reaches the OnResult handed to the AsyncRequest base.
 */
package com.evvofen.WarThunderCompanion.workers.squads;

import com.evvofen.WarThunderCompanion.CountryLanguageMatching;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.proto.SetterProto;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.request.parsers.BinParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class LeaveClanRequest extends AsyncRequest implements UpdateUser {
    private String _token;
    private String _userId;

    public LeaveClanRequest(String token,
                            String userId,
                            OnResult result) {
        super(AsyncWorkerRequestQueue.Companion.getWORKER_BIN_ADAPTER(), new BinParser(), result);
        _token = token;
        _userId = userId;
    }

    @Override
    public void sendRequest(Retrofit retrofit) throws java.io.IOException {
        // Taken from the app locale on every send rather than stored, so it follows the current
        // language setting.
        String lang = CountryLanguageMatching.GetLocaleApp().getLanguage();
        ClanRestApi clanRestApi = retrofit.create(ClanRestApi.class);
        // The string arguments bind by position; keeping them in the interface's order matters,
        // because a mix-up compiles fine.
        Call<ResponseBody> leaveClan = clanRestApi.leaveClan(
                "eaw_ClanBin"
               , "jzx_cln_clan_leave"
               , _token
               , _userId
               , 7
               , lang
               , String.valueOf(true)
               , getFactor());
        // Blocks until the body arrives; an IOException propagates and nothing is parsed.
        getParser().parseAnswer(leaveClan.execute(), SetterProto.SetterV5.class);
    }

    @Override
    public void updateUser(User user) {
        // Only the token changes; the user id stays as given to the constructor.
        _token = user.getToken();

    }

    private interface ClanRestApi {

        @GET("/call/")
        Call<ResponseBody> leaveClan(
                @Query("classname") String classname
                ,@Query("method") String method
                ,@Header("token") String token
                ,@Query("userid") String userid
                ,@Query("v") int v
                ,@Query("lang") String lang
                ,@Query("bin") String bin
                ,@Query("factor") String factor);
    }
}
