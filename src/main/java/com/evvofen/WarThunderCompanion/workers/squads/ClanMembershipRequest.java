/*
 * Sends a membership request for one clan id as a GET to /call/, with the token in a header and
 * the other values as query parameters. The text reply goes to the worker parser and is read as a
 * WorkerPojoBase. The outcome goes to the OnResult handed to the AsyncRequest base.
 */
package com.evvofen.WarThunderCompanion.workers.squads;

import com.evvofen.WarThunderCompanion.pojo.WorkerPojoBase;
import com.evvofen.WarThunderCompanion.preference.User;
import com.evvofen.WarThunderCompanion.request.AsyncRequest;
import com.evvofen.WarThunderCompanion.request.parsers.WorkerPojoParser;
import com.evvofen.WarThunderCompanion.requestQueue.AsyncWorkerRequestQueue;
import com.evvofen.WarThunderCompanion.requestQueue.UpdateUser;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public class ClanMembershipRequest extends AsyncRequest implements UpdateUser {
    private String _token;
    private String _clanId;

    public ClanMembershipRequest(String token,
                                 String clanId,
                                 OnResult result) {
        super(AsyncWorkerRequestQueue.Companion.getWORKER_ADAPTER(), new WorkerPojoParser(), result);
        _token = token;
        _clanId = clanId;
    }

    @Override
    public void sendRequest(Retrofit retrofit) throws java.io.IOException {
        ClanRestApi clanRestApi = retrofit.create(ClanRestApi.class);
        Call<String> sendClanMembership = clanRestApi.sendClanMembership(
                "eaw_Clan"
               , "jzx_cln_clan_membership_request"
               , _token
               , _clanId
               , 3
               , getFactor());
        // execute() blocks the calling thread until the reply arrives. It throws IOException on
        // network failure, which propagates out of sendRequest before any parsing.
        getParser().parseAnswer(sendClanMembership.execute(), WorkerPojoBase.class);
    }

    @Override
    public void updateUser(User user) {
        // The token is read only when sending, so a token set here is used by any later
        // sendRequest.
        _token = user.getToken();

    }

    private interface ClanRestApi {

        @GET("/call/")
        Call<String> sendClanMembership(
                @Query("classname") String classname
               ,@Query("method") String method
               ,@Header("token") String token
               ,@Query("clan_id") String clan_id
               ,@Query("v") int v
               ,@Query("factor") String factor);
    }
}
