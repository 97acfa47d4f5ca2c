// Stand-in for the game's local map server (the game's own HTTP server on the player's computer,
// which the tactical map polls), started alongside StandInServer: not the game, not rebuilt. It
// answers the paths the app polls with a small scene it computes from the time since it started:
// a player and aircraft flying circles, ground objects of both sides, airfields and a blinking
// capture zone, and flight state and instruments that change from one poll to the next.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class GameMapServer {
    /** The port the app adds to the address the companion worker looks up. */
    public static final int GAME_PORT = 8111;
    /** The game's colours of allies and of the rest (the app's tactical_map_friendly_color matches). */
    static final int[] FRIEND = {23, 77, 255};
    static final int[] ENEMY = {250, 12, 0};
    static final int[] NEUTRAL = {250, 250, 250};

    /** The map covers this world rectangle (metres), 6 km by 4 km, with a grid every kilometre. */
    private static final int MAP_W = 3000;
    private static final int MAP_H = 2000;

    private final HttpServer http;
    private final long started = System.currentTimeMillis();
    private byte[] mapImage;

    private GameMapServer(String host, int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
    }

    /** Starts the listener on host:port (port 0 takes a free one). */
    public static GameMapServer start(String host, int port) throws IOException {
        GameMapServer server = new GameMapServer(host, port);
        server.http.start();
        return server;
    }

    public String host() {
        return http.getAddress().getAddress().getHostAddress();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Seconds since the start: the scene's clock. */
    private double time() {
        return (System.currentTimeMillis() - started) / 1000.0;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        double t = time();
        byte[] body;
        String type = "application/json";
        int status = 200;
        switch (path) {
            case "/mission.json": body = bytes(mission()); break;
            case "/state": body = bytes(state(t)); break;
            case "/indicators": body = bytes(indicators(t)); break;
            case "/map_info.json": body = bytes(mapInfo()); break;
            case "/map_obj.json": body = bytes(objects(t).toString()); break;
            case "/map.img":
                body = mapImage();
                type = "image/png";
                break;
            default:
                body = bytes("no such path");
                type = "text/plain";
                status = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] bytes(Object text) {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String mission() {
        JsonObject objective = new JsonObject();
        objective.addProperty("primary", true);
        objective.addProperty("status", "in_progress");
        objective.addProperty("text", "Hold the capture zone");
        JsonArray objectives = new JsonArray();
        objectives.add(objective);
        JsonObject mission = new JsonObject();
        mission.add("objectives", objectives);
        mission.addProperty("status", "running");
        return mission.toString();
    }

    /** Flight state of a fighter climbing and turning gently; every value moves with time. */
    static JsonObject state(double t) {
        double wave = Math.sin(t / 3);
        JsonObject s = new JsonObject();
        s.addProperty("valid", true);
        s.addProperty("aileron, %", round(20 * wave));
        s.addProperty("elevator, %", round(-10 * wave));
        s.addProperty("rudder, %", round(5 * Math.cos(t / 3)));
        s.addProperty("flaps, %", 20);
        s.addProperty("gear, %", 0);
        s.addProperty("TAS, km/h", round(420 + 30 * wave));
        s.addProperty("IAS, km/h", round(380 + 30 * wave));
        s.addProperty("M", round(0.35 + 0.02 * wave));
        s.addProperty("AoA, deg", round(3 + wave));
        s.addProperty("AoS, deg", round(0.5 * wave));
        s.addProperty("Ny", round(1 + 0.3 * wave));
        s.addProperty("Vy, M/s", round(8 * wave));
        s.addProperty("Wx, deg/s", round(6 * wave));
        s.addProperty("throttle 1, %", 95);
        s.addProperty("RPM throttle 1, %", 90);
        s.addProperty("mixture 1, %", round(80 + 10 * wave));
        s.addProperty("radiator 1, %", 50);
        s.addProperty("compressor stage 1", 1);
        s.addProperty("magneto 1", 3);
        s.addProperty("power 1, hp", round(1400 + 100 * wave));
        s.addProperty("RPM 1", round(2700 + 100 * wave));
        s.addProperty("manifold pressure 1, atm", round(1.4 + 0.1 * wave));
        s.addProperty("oil temp 1, C", round(75 + 3 * wave));
        s.addProperty("pitch 1, deg", round(35 + 2 * wave));
        s.addProperty("thrust 1, kgs", round(900 + 50 * wave));
        s.addProperty("efficiency 1, %", 80);
        s.addProperty("water temp 1, C", round(95 + 4 * wave));
        return s;
    }

    /** Cockpit instruments of the same flight: the horizon, altitude and the player's heading. */
    static JsonObject indicators(double t) {
        double wave = Math.sin(t / 3);
        JsonObject i = new JsonObject();
        i.addProperty("valid", true);
        i.addProperty("type", "fighter_p51");
        i.addProperty("aviahorizon_roll", round(-25 * wave));
        i.addProperty("aviahorizon_pitch", round(5 * wave));
        i.addProperty("altitude_hour", round(1500 + 500 * Math.sin(t / 20)));
        i.addProperty("prop_pitch", round(60 + 10 * wave));
        i.addProperty("compass", round(heading(t)));
        i.addProperty("speed", round(380 + 30 * wave));
        i.addProperty("mixture", round(80 + 10 * wave));
        i.addProperty("throttle", 95);
        i.addProperty("oil_temperature", round(75 + 3 * wave));
        i.addProperty("water_temperature", round(95 + 4 * wave));
        return i;
    }

    private static String mapInfo() {
        JsonObject info = new JsonObject();
        info.add("grid_steps", pair(1000, 1000));
        // The grid starts at the top-left corner; the game counts y upwards.
        info.add("grid_zero", pair(-MAP_W, MAP_H));
        info.addProperty("map_generation", 1);
        info.add("map_max", pair(MAP_W, MAP_H));
        info.add("map_min", pair(-MAP_W, -MAP_H));
        return info.toString();
    }

    /** Where the player is on its circle, as a fraction of the map; a lap takes a minute. */
    static double[] playerAt(double t) {
        double a = t * 2 * Math.PI / 60;
        return new double[]{0.5 + 0.25 * Math.cos(a), 0.5 + 0.3 * Math.sin(a)};
    }

    /**
     * The direction of flight on the screen (y down), a unit vector along the circle: the map
     * picture is 600 by 400, so a fraction across is worth 1.5 fractions down.
     */
    static double[] direction(double t) {
        double a = t * 2 * Math.PI / 60;
        double dx = -0.25 * Math.sin(a) * 1.5, dy = 0.3 * Math.cos(a);
        double len = Math.hypot(dx, dy);
        return new double[]{dx / len, dy / len};
    }

    /** Heading in degrees, 0 up the map and clockwise, of the direction of flight. */
    private static double heading(double t) {
        double[] d = direction(t);
        return (Math.toDegrees(Math.atan2(d[0], -d[1])) + 360) % 360;
    }

    static JsonArray objects(double t) {
        JsonArray list = new JsonArray();
        double[] player = playerAt(t);
        double[] d = direction(t);
        list.add(object("aircraft", "Player", NEUTRAL, 0, player[0], player[1], d[0], d[1]));
        list.add(object("aircraft", "Fighter", FRIEND, 0, player[0] - 0.05, player[1] + 0.04, d[0], d[1]));
        list.add(object("aircraft", "Bomber", ENEMY, 0, 0.8 - 0.004 * (t % 100), 0.2, -1, 0));
        list.add(object("aircraft", "Fighter", ENEMY, 0, 0.75, 0.25 + 0.003 * (t % 100), 0, 1));
        list.add(object("ground_model", "Structure", ENEMY, 0, 0.85, 0.7, 0, 0));
        list.add(object("ground_model", "Airdefence", ENEMY, 0, 0.8, 0.8, 0, 0));
        list.add(object("ground_model", "Structure", FRIEND, 0, 0.15, 0.3, 0, 0));
        list.add(object("respawn_base_tank", "respawn_base_tank", FRIEND, 0, 0.1, 0.85, 0, -1));
        list.add(object("respawn_base_fighter", "respawn_base_fighter", ENEMY, 0, 0.9, 0.1, -1, 0));
        list.add(object("capture_zone", "capture_zone", NEUTRAL, 1, 0.5, 0.5, 0, 0));
        list.add(airfield(FRIEND, 0.1, 0.6, 0.2, 0.6));
        list.add(airfield(ENEMY, 0.85, 0.35, 0.85, 0.5));
        return list;
    }

    private static JsonObject object(String type, String icon, int[] color, int blink,
                                     double x, double y, double dx, double dy) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("icon", icon);
        o.addProperty("icon_bg", "none");
        colour(o, color);
        o.addProperty("blink", blink);
        o.addProperty("x", round(x));
        o.addProperty("y", round(y));
        o.addProperty("dx", round(dx));
        o.addProperty("dy", round(dy));
        return o;
    }

    private static JsonObject airfield(int[] color, double sx, double sy, double ex, double ey) {
        JsonObject o = new JsonObject();
        o.addProperty("type", "airfield");
        colour(o, color);
        o.addProperty("blink", 0);
        o.addProperty("sx", sx);
        o.addProperty("sy", sy);
        o.addProperty("ex", ex);
        o.addProperty("ey", ey);
        return o;
    }

    private static void colour(JsonObject o, int[] rgb) {
        o.addProperty("color", String.format("#%02X%02X%02X", rgb[0], rgb[1], rgb[2]));
        JsonArray parts = new JsonArray();
        for (int part : rgb) parts.add(part);
        o.add("color[]", parts);
    }

    private static JsonArray pair(int x, int y) {
        JsonArray pair = new JsonArray();
        pair.add(x);
        pair.add(y);
        return pair;
    }

    private static double round(double value) {
        return Math.round(value * 1000) / 1000.0;
    }

    /** The map picture: fields, a lake and a river and a road, 3:2 like the world rectangle. */
    private synchronized byte[] mapImage() throws IOException {
        if (mapImage == null) {
            BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(120, 140, 80));
            g.fillRect(0, 0, 600, 400);
            g.setColor(new Color(150, 160, 95));
            for (int i = 0; i < 12; i++) {
                g.fillRect((i * 137) % 540, (i * 89) % 340, 60, 45);
            }
            g.setColor(new Color(70, 110, 160));
            g.fillOval(360, 40, 140, 90);
            g.setStroke(new java.awt.BasicStroke(8));
            g.drawLine(430, 120, 300, 400);
            g.setColor(new Color(190, 180, 150));
            g.setStroke(new java.awt.BasicStroke(4));
            g.drawLine(0, 250, 600, 180);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            mapImage = png.toByteArray();
        }
        return mapImage;
    }
}
