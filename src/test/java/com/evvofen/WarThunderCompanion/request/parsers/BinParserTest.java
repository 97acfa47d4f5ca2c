/*
 * Checks BinParser on both outcomes of a Retrofit response: a successful body is parsed as the
 * asked protobuf class with nested clan fields intact, and an error body is read as
 * ErrorProto.Error and given a tag.
 */
package com.evvofen.WarThunderCompanion.request.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.proto.ErrorProto;
import com.evvofen.WarThunderCompanion.proto.ProfileProto;
import com.evvofen.WarThunderCompanion.proto.SetterProto;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

public class BinParserTest {
    @Test
    public void successReadsTheAskedMessageAndFailureReadsTheErrorReason() {
        // A profile with a clan tag and one default member, so nested messages must survive the
        // byte round trip.
        SetterProto.SetterV5 sent = SetterProto.SetterV5.newBuilder().setSuccess(true)
                .setProfile(ProfileProto.ProfileV5.newBuilder()
                        .setClan(ClanProto.Clan.newBuilder().setTag("TAG").addMembers(ClanProto.ClanMember.getDefaultInstance())))
                .build();
        BinParser ok = new BinParser();
        // A null media type; the parser gets only the raw protobuf bytes.
        ok.parseAnswer(Response.success(ResponseBody.create(null, sent.toByteArray())), SetterProto.SetterV5.class);
        SetterProto.SetterV5 got = (SetterProto.SetterV5) ok.getData();
        assertEquals("TAG", got.getProfile().getClan().getTag());
        assertEquals(1, got.getProfile().getClan().getMembersCount());
        // A successful parse leaves no error.
        assertNull(ok.getError());

        byte[] error = ErrorProto.Error.newBuilder().setStatus(503).setReason("UNDER_MAINTENANCE").build().toByteArray();
        BinParser failed = new BinParser();
        // A 503 error response whose reason UNDER_MAINTENANCE is expected to map to the
        // maintenance error tag.
        failed.parseAnswer(Response.error(503, ResponseBody.create(null, error)), SetterProto.SetterV5.class);
        assertEquals(503, failed.getError().getStatus());
        assertEquals("maintenance error", failed.getError().getTag());
    }
}
