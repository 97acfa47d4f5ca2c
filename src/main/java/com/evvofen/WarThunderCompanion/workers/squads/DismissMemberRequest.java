/*
 * Removes a member from the clan. It sends the acting user id, the member id and a comment text
 * through the binary adapter, and BinParser decodes the raw reply as a SetterV5 protobuf message.
 * The language comes from the app locale when sending, and only the token can change after
 * construction.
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

public class DismissMemberRequest extends AsyncRequest implements UpdateUser {
    private String _token;
    private String _userId;
    /**
     * Free text sent as the comments query parameter. Retrofit URL-encodes query values, so spaces
     * and symbols can be passed as they are.
     */
    private String _comments;
    private String _memberId;


    public DismissMemberRequest(String token,
                                String userId,
                                String comments,
                                String memberId,
                                OnResult result) {
        super(AsyncWorkerRequestQueue.Companion.getWORKER_BIN_ADAPTER(), new BinParser(), result);
        _token = token;
        _userId = userId;
        _comments = comments;
        _memberId = memberId;
    }

    @Override
    public void sendRequest(Retrofit retrofit) throws java.io.IOException {
        String lang = CountryLanguageMatching.GetLocaleApp().getLanguage();
        ClanRestApi clanRestApi = retrofit.create(ClanRestApi.class);
        // The six string arguments bind by position, so userId, comments and memberId must keep
        // the interface's order. Swapping userId and memberId would compile and act on the wrong
        // account.
        Call<ResponseBody> dismissMember = clanRestApi.dismissMember(
                "eaw_ClanBin"
               , "jzx_ano_clan_dismiss_member"
               , _token
               , _userId
               , _comments
               , 7
               , _memberId
               , lang
               , String.valueOf(true)
               , getFactor());
        // Blocking call: a network failure throws IOException out of sendRequest before any
        // parsing.
        getParser().parseAnswer(dismissMember.execute(), SetterProto.SetterV5.class);
    }

    @Override
    public void updateUser(User user) {
        // _token is read only in sendRequest, so a new token reaches the next attempt while the
        // ids and comment stay fixed.
        _token = user.getToken();

    }

    private interface ClanRestApi {

        @GET("/call/")
        Call<ResponseBody> dismissMember(
                @Query("classname") String classname
                ,@Query("method") String method
                ,@Header("token") String token
                ,@Query("userid") String userid
                ,@Query("comments") String comments
                ,@Query("v") int v
                ,@Query("memberid") String memberid
                ,@Query("lang") String lang
                ,@Query("bin") String bin
                ,@Query("factor") String factor);
    }

}
