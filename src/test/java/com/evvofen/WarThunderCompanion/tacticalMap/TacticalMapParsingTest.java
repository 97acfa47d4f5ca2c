/*
 * Turns JSON answers of the game's map server into objects through the project's parsers, then
 * checks the objects built from them. `parse` runs a `TacticalMapPojoParser` over a successful
 * Retrofit response and reads back the POJO. `dashboard` joins a state POJO and an indicators POJO
 * into one `Dashboard`. Map objects go through `MapObjectParser` instead, which takes the JSON
 * array and keeps the status of a failed answer as an error.
 */
package com.evvofen.WarThunderCompanion.tacticalMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evvofen.WarThunderCompanion.request.parsers.BaseParser;
import com.evvofen.WarThunderCompanion.request.parsers.TacticalMapPojoParser;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.IndicatorsPojo;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MapInfoPojo;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.MapObjectPojo;
import com.evvofen.WarThunderCompanion.tacticalMap.pojo.StatePojo;
import com.evvofen.WarThunderCompanion.tacticalMap.requests.MapObjectParser;

import org.junit.Test;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** How the answers of the game's map server become the dashboard and the map. */
public class TacticalMapParsingTest {
    /**
     * Has no water temperature key, which is why that dashboard item comes out invalid. Its only
     * "true" is the `valid` flag, so the `replace("true", "false")` in a later test flips just
     * that flag.
     */
    private static final String STATE = "{\"valid\":true,\"IAS, km/h\":380.4,\"TAS, km/h\":412,\"Vy, M/s\":-3.5,"
            + "\"RPM 1\":2700,\"mixture 1, %\":80}";
    /**
     * The `type` value is swapped for "dummy_plane" in a later test to make the dashboard invalid.
     */
    private static final String INDICATORS = "{\"valid\":true,\"type\":\"fighter\",\"aviahorizon_roll\":-25.5,"
            + "\"altitude_hour\":1500,\"compass\":90}";

    /**
     * `parseAnswer` fills the parser from the response, and `getData` returns the POJO of the
     * requested class. Callers cast the result to that class.
     */
    private static Object parse(String json, Class<?> type) throws Exception {
        BaseParser<String> parser = new TacticalMapPojoParser();
        parser.parseAnswer(Response.success(json), type);
        return parser.getData();
    }

    private static Dashboard dashboard(String state, String indicators) throws Exception {
        return new Dashboard((StatePojo) parse(state, StatePojo.class), (IndicatorsPojo) parse(indicators, IndicatorsPojo.class));
    }

    @Test
    public void stateAndIndicatorsMakeTheDashboardAndAMissingKeyAnInvalidItem() throws Exception {
        Dashboard dashboard = dashboard(STATE, INDICATORS);
        assertTrue(dashboard.isValid());
        assertEquals(380.4f, dashboard.getIAS().getValue(), 0.001f);
        assertEquals(-25.5f, dashboard.getAviahorizon_roll().getValue(), 0.001f);
        // The dashboard's altitude is read from the `altitude_hour` key (1500).
        assertEquals(1500f, dashboard.getAltitude().getValue(), 0.001f);
        assertFalse(dashboard.getWater_temperature().isValid());
    }

    @Test
    public void aDummyPlaneOrAMissingAnswerMakesTheDashboardInvalid() throws Exception {
        assertFalse(dashboard(STATE, INDICATORS.replace("fighter", "dummy_plane")).isValid());
        assertFalse(dashboard(STATE.replace("true", "false"), INDICATORS).isValid());
        // With no state at all, the dashboard is invalid and its state items are null, not invalid
        // items.
        Dashboard noState = new Dashboard(null, (IndicatorsPojo) parse(INDICATORS, IndicatorsPojo.class));
        assertFalse(noState.isValid());
        assertNull(noState.getIAS());
    }

    @Test
    public void mapInfoGivesTheGridAndTheImageAddress() throws Exception {
        MapInfoPojo pojo = (MapInfoPojo) parse("{\"grid_steps\":[1000,1000],\"grid_zero\":[-3000,2000],"
                + "\"map_generation\":4,\"map_max\":[3000,2000],\"map_min\":[-3000,-2000]}", MapInfoPojo.class);
        // The URL is the base address plus "/map.img". The asserted grid zero equals `map_min`,
        // not the `grid_zero` key's [-3000, 2000]. The counts 6 and 4 equal the 6000 by 4000 span
        // from `map_min` to `map_max`, divided by the 1000 step.
        MapInfo info = new MapInfo(pojo, List.of(), "http://127.0.0.5:8111");
        assertEquals("http://127.0.0.5:8111/map.img", info.getUrl());
        assertEquals(4, info.getMapGeneration());
        assertArrayEquals(new int[]{-3000, -2000}, info.getGridZero());
        assertEquals(6, info.getStepsCountH());
        assertEquals(4, info.getStepsCountV());

        // With a null object list, the URL is null as well as the objects.
        MapInfo withoutObjects = new MapInfo(pojo, null, "http://127.0.0.5:8111");
        assertNull(withoutObjects.getUrl());
        assertNull(withoutObjects.getObjects());
    }

    @Test
    public void mapObjectsAreReadFromTheArrayAndAFailedAnswerIsAnError() throws Exception {
        MapObjectParser parser = new MapObjectParser();
        // The first object is an airfield given as a line from (sx, sy) to (ex, ey), with its
        // colour also as an RGB array. The second is the player's aircraft at (x, y), heading (dx,
        // dy). No target class is passed, because this parser reads the array itself.
        parser.parseAnswer(Response.success("[{\"type\":\"airfield\",\"color\":\"#174DFF\",\"color[]\":[23,77,255],"
                + "\"sx\":0.1,\"sy\":0.6,\"ex\":0.2,\"ey\":0.6},{\"type\":\"aircraft\",\"icon\":\"Player\","
                + "\"x\":0.5,\"y\":0.25,\"dx\":0,\"dy\":-1,\"blink\":0}]"), null);
        @SuppressWarnings("unchecked")
        List<MapObjectPojo> objects = (List<MapObjectPojo>) parser.getData();
        assertEquals(2, objects.size());
        // The `color[]` array is what `getColors` returns.
        assertEquals(List.of(23, 77, 255), objects.get(0).getColors());
        assertEquals("Player", objects.get(1).getIcon());
        assertEquals(-1.0, objects.get(1).getdY(), 0);

        MapObjectParser failed = new MapObjectParser();
        // For a non-successful response, no data is kept and `getError` carries the HTTP status.
        failed.parseAnswer(Response.error(404, ResponseBody.create(MediaType.get("text/plain"), "no")), null);
        assertEquals(404, failed.getError().getStatus());
    }
}
