/*
 * Declines a pending membership request for a clan. It sends the acting user id, the clan id and
 * the member id through the binary adapter, and BinParser decodes the raw body as a SetterV5
 * protobuf message. The language is read from the app locale when sending. Only the token can be
 * replaced after construction, through updateUser.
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

public class RejectMembershipRequest extends AsyncRequest implements UpdateUser {
    private String _token;
    private String _userId;
    private String _clanId;
    private String _memberId;

    public RejectMembershipRequest(String token,
                                   String userId,
                                   String clanId,
                                   String memberId,
                                   OnResult result) {
        super(AsyncWorkerRequestQueue.Companion.getWORKER_BIN_ADAPTER(), new BinParser(), result);
        _token = token;
        _userId = userId;
        _clanId = clanId;
        _memberId = memberId;
    }

    @Override
    public void sendRequest(Retrofit retrofit) throws java.io.IOException {
        String lang = CountryLanguageMatching.GetLocaleApp().getLanguage();
        ClanRestApi clanRestApi = retrofit.create(ClanRestApi.class);
        // The order here differs from the other clan calls: bin comes before lang and memberid
        // follows them, matching the interface. Every argument but v is a String, so a reordering
        // would compile and send values under the wrong names.
        Call<ResponseBody> rejectMembership = clanRestApi.rejectMembership(
                "eaw_ClanBin"
               , "jzx_ano_clan_reject_membership_request"
               , _token
               , _userId
               , _clanId
               , 7
               , String.valueOf(true)
               , lang
               , _memberId
               , getFactor());
        // Blocking call: a network failure throws IOException out of sendRequest before any
        // parsing.
        getParser().parseAnswer(rejectMembership.execute(), SetterProto.SetterV5.class);
    }

    @Override
    public void updateUser(User user) {
        // The refreshed token applies to the next sendRequest; the three ids stay as constructed.
        _token = user.getToken();

    }

    private interface ClanRestApi {

        /**
         * Leading slash: the path resolves from the root of the base URL.
         */
        @GET("/call/")
        Call<ResponseBody> rejectMembership(
             @Query("classname") String classname
            ,@Query("method") String method
            ,@Header("token") String token
            ,@Query("userid") String userid
            ,@Query("clan_id") String clan_id
            ,@Query("v") int v
            ,@Query("bin") String bin
            ,@Query("lang")String lang
            ,@Query("memberid") String memberid
            ,@Query("factor") String factor);
    }

}
