/*
 * Serves HTTP on the loopback address. Each exchange runs on a daemon thread from a cached pool,
 * so handlers can run at once and all share one Store. handle parses the exchange into a Request
 * holding the path segments, the decoded query and the JSON body, then asks route for a Reply.
 * route dispatches first on the first segment, then on the first two, and passes anything
 * unmatched to kora, which answers 404 when it finds no route either. A RuntimeException from any
 * route becomes a 500 reply carrying the exception's text.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static backend.Store.obj;

/**
 * Stands in for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1 that answers every
 * call of network.ApiService as Retrofit sends it (main API, Kora, Thanaweya host under thanwya/, the Jubna and
 * Postquare ad feeds under jubna/ and postquare/ with no ads), plus img/ pictures and stream/ radio audio. As the
 * app's HTTP proxy (http.proxyHost / http.proxyPort), it answers a request for any other host with a placeholder picture.
 * Paths are matched after URL-decoding; values come from the query string or, for real path segments, from the
 * segment at the same position. The state lives in {@link Store}, seeded from seed.json (system property
 * news.backend.seed, else stubs/backend/seed.json under the working directory).
 * Start alone with: java -cp CLASSES:gson.jar backend.BackendServer [port]
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String SEAT_NOT_FOUND = "رقم الجلوس غير صحيح";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // The server must be bound before the Store is built, since url() reads the port back from
        // the bound address; with port 0 that port is only known after the bind.
        store = new Store(System.getProperty("news.backend.seed", "stubs/backend/seed.json"), url());
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL for the app's news.backend setting, ending with '/'. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server until the process is killed; the port comes from the first argument (default 8080). */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    /** One HTTP reply. */
    private static final class Reply {
        private final int status;
        private final String type;
        private final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply status(int code) {
        return new Reply(code, "text/plain", new byte[0]);
    }

    /** 200 with no body, for the app's Call<Void> requests. */
    private static Reply done() {
        return status(200);
    }

    private static Reply jsonOr404(Object value) {
        return value == null ? status(404) : json(value);
    }

    /** The parts of a request the routes read. */
    private static final class Request {
        private final String[] segments;
        private final Map<String, String> query = new HashMap<>();
        private final JsonObject body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            String path = exchange.getRequestURI().getPath();
            segments = path.replaceAll("^/+", "").split("/");
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    query.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            body = Json.parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        }

        /** A value sent as query parameter `name`, else the path segment at `index` unless it is a literal {placeholder}. */
        String value(String name, int index) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            return index < segments.length && !segments[index].startsWith("{") ? segments[index] : null;
        }

        int integer(String name, int index) {
            return (int) number(name, index);
        }

        long number(String name, int index) {
            try {
                return Long.parseLong(value(name, index).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(new Request(exchange));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        // A length of -1 tells HttpExchange that no body follows, so empty replies such as done()
        // and status(code) are sent without opening the response stream.
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    /** Answers one request; the route is the first two path segments (e.g. News/GetNewsHome). */
    private Reply route(Request r) {
        if (r.exchange.getRequestURI().getHost() != null) {
            // Asked as the app's HTTP proxy (http.proxyHost): another host's picture, answered with the placeholder.
            return new Reply(200, "image/png", placeholder(r.exchange.getRequestURI().getPath()));
        }
        String[] s = r.segments;
        JsonObject b = r.body;
        switch (s[0]) {
            case "jubna":
                return json(obj("data", new ArrayList<>()));
            case "postquare":
                return json(obj("recs", new ArrayList<>()));
            case "img":
                return picture(s);
            case "stream":
                return new Reply(200, "audio/wav", silence());
            case "thanwya":
                return thanwya(r);
            case "admin":
                // Operator path: POST admin/publish with an article as in seed.json publishes it now (newest).
                return json(store.publish(r.body));
            case "store":
                return storePage(s);
            default:
                break;
        }
        String key = s.length > 1 ? s[0] + "/" + s[1] : s[0];
        switch (key) {
            case "General/GetNotificationSettingByUser":
                return json(store.notificationSettings(r.integer("MemberID", 2)));
            case "General/GetNotificationsByUser":
                return json(store.notifications(r.integer("Take", 3), r.integer("NFID", 4)));
            case "General/SetSectionNotificationByUser":
                return json(store.setNotificationSections(Json.integer(b, "MemberID"), Json.ints(b, "Sections")));
            case "General/ResetSetting":
                return json(store.reset(r.integer("MemberID", 2), b));
            case "General/CountImpression":
                store.impression(r.integer("CampaignID", 3));
                return done();
            case "General/GetWeather":
                return json(store.weather());
            case "Radio/GetAllRadio":
                return json(store.radios(r.integer("MemberID", 2), r.integer("Take", 3)));
            case "Member/GetMemberByID":
                return jsonOr404(store.profile(r.integer("MemberID", 2)));
            case "Member/DeleteMember":
                return json(store.deleteMember(r.integer("MemberId", 2)));
            case "Member/login":
                Map<String, Object> member = store.login(b);
                return member == null ? status(401) : json(member);
            case "Member/Registration":
                return json(store.register(b));
            case "Member/UpdateMember":
                return json(store.updateProfile(b));
            case "poll/GetActivePoll":
                return json(store.activePolls(r.integer("MemberID", 2), r.integer("SecID", 3)));
            case "poll/SubmitPollAnswer":
            case "poll/UpdatePollAnswer":
                store.answerPoll(r.integer("PollId", 2), r.integer("AnswerId", 3), r.integer("MemberID", 4));
                return done();
            case "News/GetAllSourceByUser":
                return json(store.sourcesByUser(r.integer("MemberID", 2), r.integer("Take", 3), r.value("Category", 4)));
            case "News/GetAllSection":
                return json(store.sections(r.integer("MemberID", 2), r.integer("Take", 3)));
            case "News/GetAllSource":
                return json(store.allSources(r.integer("MemberID", 2), r.integer("Take", 3)));
            case "News/GetAllSource_Location":
                return json(store.sourceLocation(r.integer("MemberID", 2), r.integer("SectionID", 3)));
            case "news/RecommendedSource":
                return json(store.recommended(r.integer("MemberID", 2), r.integer("Take", 3)));
            case "News/GetNewsHome":
            case "News/GetNewsHomeByUser":
                return json(store.news(r.integer("MemberID", 2), r.integer("SourceID", 3), r.integer("SectionID", 4),
                        r.integer("Take", 5), r.number("TimeStamp", 6)));
            case "News/GetPicks":
                return json(store.picks(r.integer("MemberID", 2), r.integer("SourceID", 3), r.integer("SectionID", 4)));
            case "News/Details":
                return jsonOr404(store.details(r.integer("MemberID", 2), r.integer("NewsID", 3)));
            case "News/Search":
                return json(store.search(Json.integer(b, "MemberID"), Json.str(b, "AllWords"), Json.integer(b, "Take"),
                        Json.number(b, "TimeStamp"), Json.integer(b, "SectionID"), Json.integer(b, "SourceID")));
            case "News/GetFavoriteNewsByUser":
                return json(store.favourites(r.integer("MemberID", 2), r.integer("Take", 3), r.number("TimeStamp", 4)));
            case "News/GetHistoryNewsByUser":
                return json(store.history(r.integer("MemberID", 2), r.integer("Take", 3), r.number("TimeStamp", 4)));
            case "News/RemoveHistory":
                return json(store.removeHistory(Json.integer(b, "MemberID"), Json.ints(b, "HistoryID")));
            case "News/SetFavoriteNewsByUser":
                store.setFavourite(Json.integer(b, "MemberID"), Json.integer(b, "NewsID"), Json.bool(b, "IsSelected"));
                return done();
            case "News/SetFavoriteRadioByUser":
                store.setRadioFavourite(Json.integer(b, "MemberID"), Json.integer(b, "RadioID"), Json.bool(b, "IsSelected"));
                return done();
            case "News/FollowSourceByUser":
                store.followSource(Json.integer(b, "MemberID"), Json.integer(b, "SourceID"), Json.bool(b, "IsSelected"));
                return done();
            case "News/FollowSectionByUser":
                store.followSection(Json.integer(b, "MemberID"), Json.integer(b, "SectionID"), Json.bool(b, "IsSelected"));
                return done();
            case "News/ChooseOneSourceSection":
                store.chooseOne(Json.integer(b, "MemberID"), Json.integer(b, "SectionID"), Json.integer(b, "SourceID"),
                        Json.bool(b, "IsSelected"));
                return done();
            case "News/ChooseSourceSection":
                Map<Integer, List<Integer>> perSection = new HashMap<>();
                for (JsonElement e : Json.array(b, "List")) {
                    perSection.put(Json.integer(e.getAsJsonObject(), "SectionID"), Json.ints(e.getAsJsonObject(), "Sources"));
                }
                return json(store.chooseSources(Json.integer(b, "MemberID"), perSection));
            case "Thanwya/GetAllGovernorates":
                return json(store.governorates());
            case "Thanwya/Register":
                return json(store.registerStudent(b, Json.integer(b, "MemberID")));
            case "Thanwya/GetAllRegisteredStudent":
                return json(store.students(r.integer("MemberID", 2)));
            default:
                return kora(key, r);
        }
    }

    /** The Kora/ (football) routes; most carry real path segments. */
    private Reply kora(String key, Request r) {
        int member = r.integer("MemberId", 2);
        switch (key) {
            case "Kora/GetTopScorers":
                return json(store.topPlayers(member, r.integer("leagueId", 3), r.integer("teamId", 4), false));
            case "Kora/GetTopAssisters":
                return json(store.topPlayers(member, r.integer("leagueId", 3), r.integer("teamId", 4), true));
            case "Kora/GetTeamPlayerList":
                return json(store.teamPlayers(member, r.integer("teamId", 3)));
            case "Kora/getTeamLeagueList":
                return json(store.teamLeagues(member, r.integer("teamId", 3)));
            case "Kora/GetMatchStats":
                return jsonOr404(store.matchStats(r.integer("MatchId", 3)));
            case "Kora/GetMatcheLineup":
                return json(store.lineup(member, r.integer("MatchId", 3)));
            case "Kora/GetMatchToDay":
                return json(store.matchesAroundToday(r.integer("MemberID", 2)));
            case "Kora/GetMatches":
                return json(store.matches(member, r.number("Date", 3), r.integer("LeagueId", 4), r.integer("TeamId", 5),
                        r.integer("PageIndex", 6), r.integer("PageSize", 7)));
            case "Kora/GetFavouriteMatches":
                return json(store.favouriteMatches(member, r.number("Date", 3), r.integer("LeagueId", 4),
                        r.integer("PageIndex", 5), r.integer("PageSize", 6)));
            case "Kora/GetLeagueList":
                return json(store.leagues(member, "true".equalsIgnoreCase(r.value("WithTeamList", 3))));
            case "Kora/getknockoutmatches":
                return json(store.knockout(member, r.integer("leagueID", 3)));
            case "Kora/GetSeasonStanding":
                return json(store.standing(member, r.integer("leagueID", 3)));
            case "Kora/GetFavouriteTeams":
                return json(store.favouriteTeams(member));
            case "Kora/InsertFavouriteTeam":
            case "Kora/DeleteFavouriteTeam":
                store.setFavouriteTeam(member, r.integer("teamID", 3), key.contains("Insert"));
                return done();
            case "Kora/InsertFavouriteLeague":
            case "Kora/DeleteFavouriteLeague":
                store.setFavouriteLeague(member, r.integer("leagueID", 3), key.contains("Insert"));
                return done();
            case "Kora/InsertFavourites":
                for (int id : Json.ints(r.body, "LeagueList")) {
                    store.setFavouriteLeague(member, id, true);
                }
                for (int id : Json.ints(r.body, "TeamList")) {
                    store.setFavouriteTeam(member, id, true);
                }
                return done();
            case "Kora/SetMemberSetup":
                store.setSetup(member);
                return done();
            case "Kora/CheckMemberSetup":
                return json(store.isSetUp(member));
            default:
                return status(404);
        }
    }

    /**
     * The app store's page (a stand-in): store/apps/details?id=PACKAGE shows the version the store holds, the
     * app's own versionName until the operator path store/admin/VERSION sets another.
     */
    private Reply storePage(String[] s) {
        if (s.length > 2 && s[1].equals("admin")) {
            store.setStoreVersion(s[2]);
            return done();
        }
        String page = "<div itemprop=\"softwareVersion\"> " + store.storeVersion() + " </div>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The Thanaweya result host: thanwya/token hands out the current token; status, result/SEAT and register
     * answer 401 unless their Authorization header carries it; thanwya/admin/STATUS sets the status.
     */
    private Reply thanwya(Request r) {
        String what = r.segments.length > 1 ? r.segments[1] : "";
        if (what.equals("token")) {
            return json(obj("Status", true, "Message", "", "Data", store.newThanwyaToken(r.header("AuthToken"))));
        }
        if (what.equals("admin") && r.segments.length > 2) {
            // Operator path: thanwya/admin/STATUS sets the status the host reports ("Live" opens results).
            store.setThanwyaStatus(r.segments[2]);
            return done();
        }
        if (!store.thanwyaAuthorized(r.header("Authorization"))) {
            return status(401);
        }
        switch (what) {
            case "status":
                return json(obj("Status", true, "Message", store.thanwyaStatus(), "Data", ""));
            case "result":
                JsonObject seat = store.seat(r.segments.length > 2 ? r.segments[2] : "");
                return json(seat == null ? obj("Status", false, "Message", SEAT_NOT_FOUND) : obj("Status", true, "Message", "", "Data", seat));
            case "register":
                boolean ok = store.registerForResult(r.body);
                return json(obj("Status", ok, "Message", ok ? "" : "invalid e-mail or seat number"));
            default:
                return status(404);
        }
    }

    /** img/user/ID.jpg is the member's uploaded picture (404 when none); every other picture is a placeholder. */
    private Reply picture(String[] s) {
        if (s.length == 3 && s[1].equals("user")) {
            byte[] image = store.memberImage((int) parseLong(s[2].replaceAll("\\..*", "")));
            return image == null ? status(404) : new Reply(200, "image/jpeg", image);
        }
        return new Reply(200, "image/png", placeholder(String.join("/", s)));
    }

    /** A 32 x 32 PNG of one solid colour that follows the path, so that different pictures can be told apart. */
    private static byte[] placeholder(String path) {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((path.hashCode() * 0x9E3779B9 >>> 8) / (float) (1 << 24), 0.5f, 0.8f);
        for (int i = 0; i < 32 * 32; i++) {
            image.setRGB(i % 32, i / 32, colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One second of 8 kHz 8-bit mono silence as a WAV file, the radio streams' audio. */
    private static byte[] silence() {
        int samples = 8000;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (wav.hasRemaining()) {
            wav.put((byte) 128);
        }
        return wav.array();
    }
}
