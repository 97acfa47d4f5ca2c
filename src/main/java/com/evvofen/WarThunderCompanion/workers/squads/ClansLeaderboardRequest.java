/*
 * Fetches one page of the clan leaderboard. offset and count pick the slice, sortField sets the
 * order, and the text reply is parsed into a ListClanPojo by the worker parser. The paging values
 * are fixed for each instance, so another page needs a new request. Only the token can be swapped,
 * through updateUser, before a resend.
 */
package com.evvofen.WarThunderCompanion.workers.squads;

import com.evvofen.WarThunderCompanion.api.pojo.ListClanPojo;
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

public class ClansLeaderboardRequest extends AsyncRequest implements UpdateUser {
    private String _sortField;
    private String _token;
    private final int _offset;
    private final int _count;
    /**
     * Set to 3 in the constructor and never changed; sent as the v query parameter.
     */
    private int _version;

    public ClansLeaderboardRequest(int offset,
                                   int count,
                                   String sortField,
                                   String token,
                                   OnResult result){
        super(AsyncWorkerRequestQueue.Companion.getWORKER_ADAPTER(), new WorkerPojoParser(), result);
        _sortField = sortField;
        _token = token;
        _offset = offset;
        _count = count;
        _version = 3;
    }

    @Override
    public void sendRequest(Retrofit retrofit) throws java.io.IOException {
        ClanRestApi clanRestApi = retrofit.create(ClanRestApi.class);
        // Arguments bind by position, not by name: count comes before offset here to match the
        // count-then-start order in the interface. Example: offset 20 with count 10 sends count=10
        // and start=20. Swapping the two ints would still compile and quietly fetch the wrong
        // page.
        Call<String> getClanLeaderboard = clanRestApi.getClanLeaderboard("eaw_Clan"
                                                                        ,"jzx_clanGetLeaderboard"
                                                                        , _token
                                                                        , _sortField
                                                                        , _version
                                                                        , _count
                                                                        , _offset
                                                                        , getFactor());
        // The call blocks until the reply arrives; a network failure throws IOException before the
        // parser sees anything.
        getParser().parseAnswer(getClanLeaderboard.execute(), ListClanPojo.class);
    }

    @Override
    public void updateUser(User user) {
        // Takes effect on the next sendRequest, because the token is read only there.
        _token = user.getToken();
    }


    private interface ClanRestApi{

        /**
         * The leading slash makes the path resolve from the root of the base URL, not below any
         * path the base URL carries.
         */
        @GET("/call/")
        Call<String> getClanLeaderboard(@Query("classname") String classname
                                       ,@Query("method") String method
                                       ,@Header("token") String token
                                       ,@Query("sort_field") String sort_field
                                       ,@Query("v") int v
                                       ,@Query("count") int count
                                       ,@Query("start") int start
                                       ,@Query("factor") String factor);
    }
}
