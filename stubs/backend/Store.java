package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * State of the stand-in for the app's backend (the real one cannot be had): the seed data read once from
 * seed.json plus everything members change (accounts, chosen sources per topic, favourites, reading history,
 * notification settings, radio/team/league favourites, poll answers, Thanaweya registrations and tokens).
 * Every public method answers one backend call with maps and lists that Gson writes under the app's model
 * field names. All methods are synchronized; the server calls them from several threads.
 */
final class Store {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] STATUS = {"", "Not started", "Live", "Finished"};
    private static final String[] POSITION = {"", "Forward", "Goalkeeper", "Defender", "Midfielder"};

    /** Seed records, named and shaped as in seed.json. */
    static final class Location { private int ID; private String Name; private String ShortName; private String ImgURL; }
    static final class Section { private int ID; private String Title; private boolean Hidden; }
    static final class Source { private int ID; private String Title; private int LocationID; private String Category; private String DomainURL; private String ImgURl; }
    static final class Detail { private String Type; private String Text; private String Ratio; }
    static final class Article {
        private int ID; private int SourceID; private int SectionID; private double HoursAgo;
        private String Language; private String Title; private String Breif; private String Img; private String Ratio; private String ByLine;
        private List<Detail> Details; private String ClicksType;
        private transient long time;
        private transient int reads;
    }
    static final class Radio { private int ID; private String ChannelName; private String ChannelNumber; }
    static final class Team { private int Id; private String Name; private String Image; private List<String> Players; }
    static final class Group { private int GroupId; private String GroupName; private List<Integer> Teams; }
    static final class CountryRef { private int Id; private String Name; }
    static final class League {
        private int Id; private String Name; private String Image; private String StartYear; private String EndYear;
        private CountryRef Country; private boolean IsCup; private List<Integer> Teams; private List<Group> Groups;
    }
    static final class Goal { private int PlayerId; private int Minute; private int AssistId; }
    static final class Match {
        private int MatchID; private int LeagueID; private int GroupId; private int Week; private int MatchLevelID; private int DayOffset;
        private int HomeTeamID; private int AwayTeamID; private int Status;
        private String WeekName; private String MatchLevelName; private String Time;
        private List<Goal> Goals; private int[] Stats;
        private transient LocalDateTime date;
    }
    static final class Answer { private int Id; private String AnswerBody; private int AnswerCount; }
    static final class Poll { private int Id; private int SectionID; private int Type; private int DaysAgo; private boolean Active; private String Question; private List<Answer> Answers; }
    static final class Notice { private int ID; private int NewsId; private double HoursAgo; private String ClicksType; private String Link; }
    static final class Governorate { private int ID; private String Name; }
    static final class Seed {
        private List<Location> Locations; private List<Section> Sections; private List<Source> Sources; private List<Article> Articles;
        private List<Radio> Radios; private List<Team> Teams; private List<League> Leagues; private List<Match> Matches; private List<Poll> Polls;
        private List<Notice> Notifications; private List<Governorate> Governorates; private String ThanwyaStatus; private List<JsonObject> Seats;
        private JsonObject Prayer; private List<JsonObject> Weather;
    }

    /** One entry of a member's reading history. */
    static final class History { private int id; private int newsId; private long time; }

    /** A registered member and everything the member has chosen. chosen maps a topic id to the sources picked in it. */
    static final class Member {
        private int id;
        private String email; private String password; private String fullName = ""; private String gender = ""; private String birthDate;
        private String phone = ""; private String registrationType; private String socialId; private String deviceToken; private String authToken;
        private byte[] image;
        private boolean setup;
        private final Map<Integer, Set<Integer>> chosen = new HashMap<>();
        private final Set<Integer> notifySections = new HashSet<>();
        private final Map<Integer, Long> favourites = new HashMap<>();
        private final List<History> history = new ArrayList<>();
        private final Set<Integer> radios = new HashSet<>();
        private final Set<Integer> teams = new HashSet<>();
        private final Set<Integer> leagues = new HashSet<>();
        private final Map<Integer, Integer> answers = new HashMap<>();
    }

    private final Seed seed;
    private final String baseUrl;
    private final List<Article> articles = new ArrayList<>();
    private final long notifiedAt;
    private final Map<Integer, Set<Integer>> sectionSources = new TreeMap<>();
    private final Map<Integer, Member> members = new HashMap<>();
    private final List<Map<String, Object>> students = new ArrayList<>();
    private final List<JsonObject> resultRegistrations = new ArrayList<>();
    private final Map<String, String> thanwyaTokens = new HashMap<>();
    private final Map<Integer, Integer> impressions = new HashMap<>();
    private int nextMemberId = 1;
    private int nextHistoryId = 1;
    private int nextStudentId = 1;
    private long lastReadTime;
    private String storeVersion = com.Melbevo.news.BuildConfig.VERSION_NAME;

    /**
     * Reads the seed file and places its dates relative to now: articles and notifications so many hours ago
     * (every article gets its own timestamp, so TimeStamp paging never skips one), matches on today plus their
     * day offset.
     */
    Store(String seedPath, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        try (Reader reader = new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        }
        long now = System.currentTimeMillis() / 1000 * 1000;
        notifiedAt = now;
        articles.addAll(seed.Articles);
        articles.sort(Comparator.comparingDouble(a -> a.HoursAgo));
        long last = Long.MAX_VALUE;
        for (Article a : articles) {
            a.time = Math.min(now - (long) (a.HoursAgo * 3600000), last - 1000);
            last = a.time;
            if (!section(a.SectionID).Hidden) {
                sectionSources.computeIfAbsent(a.SectionID, k -> new LinkedHashSet<>()).add(a.SourceID);
            }
        }
        LocalDate today = LocalDate.now();
        for (Match m : seed.Matches) {
            m.date = today.plusDays(m.DayOffset).atTime(LocalTime.parse(m.Time));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Builds a JSON object from key, value pairs; keys keep their order. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static LocalDateTime local(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    /** Keeps at most take items (all when take is 0 or less). */
    private static <T> List<T> take(List<T> list, int take) {
        return take > 0 && list.size() > take ? new ArrayList<>(list.subList(0, take)) : list;
    }

    /** The TimeStamp cursor of the feeds: 0 = first page, T > 0 = older than T, -T = newer than T. */
    private static boolean inPage(long time, long cursor) {
        return cursor == 0 || cursor > 0 && time < cursor || cursor < 0 && time > -cursor;
    }

    private static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        if (pageSize <= 0) {
            return list;
        }
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private Section section(int id) {
        for (Section s : seed.Sections) {
            if (s.ID == id) {
                return s;
            }
        }
        return new Section();
    }

    private Source source(int id) {
        for (Source s : seed.Sources) {
            if (s.ID == id) {
                return s;
            }
        }
        return new Source();
    }

    private Article article(int id) {
        for (Article a : articles) {
            if (a.ID == id) {
                return a;
            }
        }
        return null;
    }

    private Team team(int id) {
        for (Team t : seed.Teams) {
            if (t.Id == id) {
                return t;
            }
        }
        return null;
    }

    private League league(int id) {
        for (League l : seed.Leagues) {
            if (l.Id == id) {
                return l;
            }
        }
        return null;
    }

    private Match match(int id) {
        for (Match m : seed.Matches) {
            if (m.MatchID == id) {
                return m;
            }
        }
        return null;
    }

    private static boolean followsSection(Member m, int sectionId) {
        return m != null && m.chosen.containsKey(sectionId) && !m.chosen.get(sectionId).isEmpty();
    }

    private static boolean followsSource(Member m, int sourceId) {
        if (m != null) {
            for (Set<Integer> sources : m.chosen.values()) {
                if (sources.contains(sourceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hasChoices(Member m) {
        for (Set<Integer> sources : m.chosen.values()) {
            if (!sources.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private List<Section> visibleSections() {
        List<Section> list = new ArrayList<>();
        for (Section s : seed.Sections) {
            if (!s.Hidden) {
                list.add(s);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- news

    private Map<String, Object> homeArticle(Article a, Member m) {
        Source source = source(a.SourceID);
        return obj("ID", a.ID, "Title", a.Title, "TitleAlign", "ar".equals(a.Language) ? "R" : "L", "TitleFontSize", 0,
                "ClicksType", a.ClicksType != null ? a.ClicksType : "article", "Breif", a.Breif, "Img", a.Img, "ImgCaption", a.Title, "SectionID", a.SectionID,
                "SectionTitle", section(a.SectionID).Title, "SourceID", a.SourceID, "SourceNewsURL", source.DomainURL + "/news/" + a.ID,
                "SourceTitle", source.Title, "TimeStamp", a.time, "PubDate", local(a.time).format(ISO),
                "IsSelectedSection", followsSection(m, a.SectionID), "IsSelectedSource", followsSource(m, a.SourceID),
                "IsSelectedFavorite", m != null && m.favourites.containsKey(a.ID), "IsSelectedReadLater", false,
                "Language", a.Language, "FormatedDate", local(a.time).format(SHOWN), "Ratio", a.Ratio, "Type", 1, "Order", 0);
    }

    private List<Map<String, Object>> homeArticles(List<Article> list, Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Article a : list) {
            out.add(homeArticle(a, m));
        }
        return out;
    }

    /**
     * Whether an article passes the member's chosen sources in a feed not filtered by source. In a topic feed
     * the sources chosen for that topic apply (none chosen = all); in the main feed only chosen topic/source
     * pairs pass, unless the member chose nothing yet.
     */
    private boolean chosen(Member m, Article a, int sectionId) {
        if (m == null) {
            return true;
        }
        Set<Integer> inSection = m.chosen.get(a.SectionID);
        if (sectionId != 0) {
            return inSection == null || inSection.isEmpty() || inSection.contains(a.SourceID);
        }
        return !hasChoices(m) || inSection != null && inSection.contains(a.SourceID);
    }

    /** News/GetNewsHome and News/GetNewsHomeByUser: newest first, filtered by source, topic and chosen sources. */
    synchronized List<Map<String, Object>> news(int memberId, int sourceId, int sectionId, int take, long timeStamp) {
        Member m = members.get(memberId);
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            boolean hidden = section(a.SectionID).Hidden && sectionId != a.SectionID && sourceId == 0;
            if ((sourceId == 0 || a.SourceID == sourceId) && (sectionId == 0 || a.SectionID == sectionId) && !hidden
                    && (sourceId != 0 || chosen(m, a, sectionId)) && inPage(a.time, timeStamp)) {
                list.add(a);
            }
        }
        List<Map<String, Object>> out = homeArticles(take(list, take), m);
        if (sourceId == 0 && sectionId == 0 && timeStamp == 0 && out.size() > 2) {
            // The first page of the main feed carries today's prayer times of the seed's city after two articles,
            JsonObject prayer = seed.Prayer.deepCopy();
            prayer.addProperty("Date", LocalDate.now().format(DAY));
            out.add(2, obj("ID", 0, "Type", 0, "Prayer", prayer, "TimeStamp", out.get(1).get("TimeStamp")));
        }
        List<Map<String, Object>> polls = activePolls(memberId, 0);
        if (sourceId == 0 && sectionId == 0 && timeStamp == 0 && out.size() > 3 && !polls.isEmpty()) {
            // ... the active polls as a widget row at row 3,
            out.add(3, obj("ID", 0, "Type", 0, "Polls", polls, "TimeStamp", out.get(2).get("TimeStamp")));
        }
        List<Map<String, Object>> matches = matchesAroundToday(memberId);
        if (sourceId == 0 && sectionId == 0 && timeStamp == 0 && out.size() > 6 && !matches.isEmpty()) {
            // ... and the matches of yesterday, today and tomorrow as a widget row (the app shows today's).
            out.add(6, obj("ID", 0, "Type", 0, "MatchToDay_2", matches, "TimeStamp", out.get(5).get("TimeStamp")));
        }
        return out;
    }

    /** News/Search: every word of AllWords must occur in the title or brief; topic/source 0 = any. */
    synchronized List<Map<String, Object>> search(int memberId, String allWords, int take, long timeStamp, int sectionId, int sourceId) {
        String[] words = (allWords == null ? "" : allWords).toLowerCase().trim().split("\\s+");
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            String text = (a.Title + " " + a.Breif).toLowerCase();
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all && (sectionId == 0 || a.SectionID == sectionId) && (sourceId == 0 || a.SourceID == sourceId)
                    && inPage(a.time, timeStamp)) {
                list.add(a);
            }
        }
        return homeArticles(take(list, take), members.get(memberId));
    }

    /** News/GetPicks: the most read articles (reads counted by News/Details), newest first among equals. */
    synchronized List<Map<String, Object>> picks(int memberId, int sourceId, int sectionId) {
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            if ((sourceId == 0 || a.SourceID == sourceId) && (sectionId == 0 || a.SectionID == sectionId) && !section(a.SectionID).Hidden) {
                list.add(a);
            }
        }
        list.sort((x, y) -> x.reads != y.reads ? y.reads - x.reads : Long.compare(y.time, x.time));
        return homeArticles(take(list, 6), members.get(memberId));
    }

    /** News/Details: the article with its detail blocks and related articles; a member's read is recorded. */
    synchronized Map<String, Object> details(int memberId, int newsId) {
        Article a = article(newsId);
        if (a == null) {
            return null;
        }
        Member m = members.get(memberId);
        a.reads++;
        if (m != null) {
            m.history.removeIf(h -> h.newsId == newsId);
            History h = new History();
            h.id = nextHistoryId++;
            h.newsId = newsId;
            lastReadTime = Math.max(System.currentTimeMillis(), lastReadTime + 1);
            h.time = lastReadTime;
            m.history.add(0, h);
        }
        List<Map<String, Object>> blocks = new ArrayList<>();
        StringBuilder story = new StringBuilder();
        for (Detail d : a.Details) {
            blocks.add(obj("Ratio", d.Ratio, "StoryAlign", "ar".equals(a.Language) ? "R" : "L", "StoryFontSize", 0,
                    "Text", d.Text, "Type", d.Type, "ID", blocks.size() + 1));
            if ("Text".equals(d.Type)) {
                story.append(d.Text);
            }
        }
        List<Article> related = new ArrayList<>();
        for (Article r : articles) {
            if (r.SectionID == a.SectionID && r.ID != a.ID && related.size() < 4) {
                related.add(r);
            }
        }
        Source source = source(a.SourceID);
        Map<String, Object> out = homeArticle(a, m);
        out.putAll(obj("ID", String.valueOf(a.ID), "Details", blocks, "Story", story.toString(), "ByLine", a.ByLine,
                "EditorName", a.ByLine, "SubTitle", a.Breif, "SourceNewsURL", source.DomainURL + "/news/" + a.ID,
                "SourceNewsURLIframe", source.DomainURL + "/news/" + a.ID,
                "Picks", new ArrayList<>(), "MelbevoGeneral", homeArticles(related, m)));
        return out;
    }

    /** admin/publish: adds an article (fields as in seed.json) as the newest one and returns it as a feed item. */
    synchronized Map<String, Object> publish(JsonObject body) {
        Article a = new Gson().fromJson(body, Article.class);
        a.ID = a.ID != 0 ? a.ID : articles.stream().mapToInt(x -> x.ID).max().orElse(0) + 1;
        a.Details = a.Details != null ? a.Details : new ArrayList<>();
        a.time = Math.max(System.currentTimeMillis() / 1000 * 1000, articles.isEmpty() ? 0 : articles.get(0).time + 1000);
        articles.add(0, a);
        sectionSources.computeIfAbsent(a.SectionID, k -> new LinkedHashSet<>()).add(a.SourceID);
        return homeArticle(a, null);
    }

    // ---------------------------------------------------------------- sources, topics, locations

    private Map<String, Object> sourceMap(Source s, Member m, boolean selected) {
        return obj("Title", s.Title, "LocationID", s.LocationID, "Category", s.Category, "DomainURL", s.DomainURL,
                "ID", s.ID, "ImgURl", s.ImgURl, "IsSelected", selected);
    }

    /** News/GetAllSourceByUser: the sources the member follows in any topic (empty sends the app to topic selection). */
    synchronized List<Map<String, Object>> sourcesByUser(int memberId, int take, String category) {
        Member m = members.get(memberId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Source s : seed.Sources) {
            if (followsSource(m, s.ID) && (category == null || "all".equalsIgnoreCase(category) || category.equals(s.Category))) {
                out.add(sourceMap(s, m, true));
            }
        }
        return take(out, take);
    }

    /** News/GetAllSource: every source, marked when followed. */
    synchronized List<Map<String, Object>> allSources(int memberId, int take) {
        Member m = members.get(memberId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Source s : seed.Sources) {
            out.add(sourceMap(s, m, followsSource(m, s.ID)));
        }
        return take(out, take);
    }

    /** news/RecommendedSource: sources the member does not follow yet. */
    synchronized List<Map<String, Object>> recommended(int memberId, int take) {
        Member m = members.get(memberId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Source s : seed.Sources) {
            if (!followsSource(m, s.ID)) {
                out.add(sourceMap(s, m, false));
            }
        }
        return take(out, take);
    }

    /** News/GetAllSection. */
    synchronized List<Map<String, Object>> sections(int memberId, int take) {
        Member m = members.get(memberId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Section s : visibleSections()) {
            out.add(obj("ID", s.ID, "Title", s.Title, "IsSelected", followsSection(m, s.ID)));
        }
        return take(out, take);
    }

    /** News/GetAllSource_Location: topics with the sources publishing in them (chosen ones selected) and all locations. */
    synchronized Map<String, Object> sourceLocation(int memberId, int sectionId) {
        Member m = members.get(memberId);
        List<Map<String, Object>> sections = new ArrayList<>();
        for (Section s : visibleSections()) {
            if (sectionId != 0 && s.ID != sectionId) {
                continue;
            }
            Set<Integer> chosenHere = m == null ? null : m.chosen.get(s.ID);
            List<Map<String, Object>> news = new ArrayList<>();
            for (int sourceId : sectionSources.getOrDefault(s.ID, Collections.emptySet())) {
                news.add(sourceMap(source(sourceId), m, chosenHere != null && chosenHere.contains(sourceId)));
            }
            boolean follows = followsSection(m, s.ID);
            sections.add(obj("ID", s.ID, "Title", s.Title, "check", follows, "News", news, "Social", new ArrayList<>(), "select", follows));
        }
        List<Map<String, Object>> locations = new ArrayList<>();
        for (Location l : seed.Locations) {
            locations.add(obj("ID", l.ID, "Name", l.Name, "ShortName", l.ShortName, "ImgURL", l.ImgURL, "checked", false));
        }
        return obj("Section", sections, "Social", new ArrayList<>(), "Location", locations);
    }

    /** News/FollowSourceByUser: follows or drops a source in every topic it publishes in. */
    synchronized void followSource(int memberId, int sourceId, boolean selected) {
        Member m = members.get(memberId);
        if (m != null) {
            for (Map.Entry<Integer, Set<Integer>> e : sectionSources.entrySet()) {
                if (e.getValue().contains(sourceId)) {
                    chooseOne(memberId, e.getKey(), sourceId, selected);
                }
            }
        }
    }

    /** News/FollowSectionByUser: a followed topic gets all its sources, an unfollowed one none. */
    synchronized void followSection(int memberId, int sectionId, boolean selected) {
        Member m = members.get(memberId);
        if (m != null && selected) {
            m.chosen.put(sectionId, new HashSet<>(sectionSources.getOrDefault(sectionId, Collections.emptySet())));
        } else if (m != null) {
            m.chosen.remove(sectionId);
        }
    }

    /** News/ChooseOneSourceSection. */
    synchronized void chooseOne(int memberId, int sectionId, int sourceId, boolean selected) {
        Member m = members.get(memberId);
        if (m != null && selected) {
            m.chosen.computeIfAbsent(sectionId, k -> new HashSet<>()).add(sourceId);
        } else if (m != null && m.chosen.containsKey(sectionId)) {
            m.chosen.get(sectionId).remove(sourceId);
        }
    }

    /** News/ChooseSourceSection: the listed topics get exactly the listed sources. */
    synchronized boolean chooseSources(int memberId, Map<Integer, List<Integer>> perSection) {
        Member m = members.get(memberId);
        if (m == null) {
            return false;
        }
        for (Map.Entry<Integer, List<Integer>> e : perSection.entrySet()) {
            m.chosen.put(e.getKey(), new HashSet<>(e.getValue()));
        }
        return true;
    }

    // ---------------------------------------------------------------- favourites, history

    /** News/SetFavoriteNewsByUser. */
    synchronized void setFavourite(int memberId, int newsId, boolean selected) {
        Member m = members.get(memberId);
        if (m != null && selected && article(newsId) != null) {
            m.favourites.put(newsId, System.currentTimeMillis());
        } else if (m != null) {
            m.favourites.remove(newsId);
        }
    }

    /** News/GetFavoriteNewsByUser: favourites newest article first, paged by the article TimeStamp. */
    synchronized List<Map<String, Object>> favourites(int memberId, int take, long timeStamp) {
        Member m = members.get(memberId);
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            if (m != null && m.favourites.containsKey(a.ID) && inPage(a.time, timeStamp)) {
                list.add(a);
            }
        }
        return homeArticles(take(list, take), m);
    }

    /** News/GetHistoryNewsByUser: last read first, paged by the read time (TimeStamp). */
    synchronized List<Map<String, Object>> history(int memberId, int take, long timeStamp) {
        Member m = members.get(memberId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (m != null) {
            for (History h : m.history) {
                Article a = article(h.newsId);
                if (inPage(h.time, timeStamp)) {
                    LocalDateTime t = local(h.time);
                    out.add(obj("ID", h.id, "NewsID", a.ID, "SourceID", a.SourceID, "Title", a.Title, "Language", a.Language,
                            "PubDate", t.format(ISO), "TimeStamp", h.time, "FormatedDate", t.format(SHOWN),
                            "Date", t.toLocalDate().toString(), "Time", t.format(HOUR), "check", false, "headerId", 0));
                }
            }
        }
        return take(out, take);
    }

    /** News/RemoveHistory: HistoryID holds history entry IDs. */
    synchronized boolean removeHistory(int memberId, List<Integer> ids) {
        Member m = members.get(memberId);
        if (m == null) {
            return false;
        }
        m.history.removeIf(h -> ids.contains(h.id));
        return true;
    }

    // ---------------------------------------------------------------- notifications, settings

    private List<Map<String, Object>> sectionNotifications(Member m) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Section s : visibleSections()) {
            out.add(obj("SectionTitle", s.Title, "TopicName", "section_" + s.ID, "IsSelected", m != null && m.notifySections.contains(s.ID),
                    "SectionID", s.ID));
        }
        return out;
    }

    /** General/GetNotificationSettingByUser. */
    synchronized List<Map<String, Object>> notificationSettings(int memberId) {
        return sectionNotifications(members.get(memberId));
    }

    /** General/SetSectionNotificationByUser: the member is notified of exactly the listed topics. */
    synchronized boolean setNotificationSections(int memberId, List<Integer> sections) {
        Member m = members.get(memberId);
        if (m == null) {
            return false;
        }
        m.notifySections.clear();
        m.notifySections.addAll(sections);
        return true;
    }

    /** General/GetNotificationsByUser: newest first; NFID > 0 continues below that notification ID. */
    synchronized List<Map<String, Object>> notifications(int take, int nfId) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Notice> list = new ArrayList<>(seed.Notifications);
        list.sort((x, y) -> y.ID - x.ID);
        for (Notice n : list) {
            Article a = article(n.NewsId);
            if ((nfId <= 0 || n.ID < nfId) && a != null) {
                LocalDateTime t = local(notifiedAt - (long) (n.HoursAgo * 3600000));
                out.add(obj("ID", String.valueOf(n.ID), "SectionTitle", section(a.SectionID).Title, "SectionID", String.valueOf(a.SectionID),
                        "Title", a.Title, "CDate", t.format(ISO), "SourceTitle", source(a.SourceID).Title, "read", false,
                        "ClicksType", n.ClicksType != null ? n.ClicksType : "article", "Type", 1,
                        "SourceURL", n.Link != null ? n.Link : source(a.SourceID).DomainURL + "/news/" + a.ID,
                        "FormatedDate", t.format(SHOWN), "headerId", 0, "NewsId", String.valueOf(a.ID), "SourceID", String.valueOf(a.SourceID)));
            }
        }
        return take(out, take);
    }

    /** General/ResetSetting: clears what the body's flags name. */
    synchronized boolean reset(int memberId, JsonObject flags) {
        Member m = members.get(memberId);
        if (m == null) {
            return false;
        }
        if (Json.bool(flags, "Favorite")) {
            m.favourites.clear();
        }
        if (Json.bool(flags, "History")) {
            m.history.clear();
        }
        if (Json.bool(flags, "Source") || Json.bool(flags, "Section")) {
            m.chosen.clear();
        }
        if (Json.bool(flags, "Notification")) {
            defaultNotifications(m);
        }
        if (Json.bool(flags, "radio")) {
            m.radios.clear();
        }
        return true;
    }

    private void defaultNotifications(Member m) {
        m.notifySections.clear();
        for (Section s : visibleSections()) {
            m.notifySections.add(s.ID);
        }
    }

    /** General/CountImpression: counts shows per campaign. */
    synchronized void impression(int campaignId) {
        impressions.merge(campaignId, 1, Integer::sum);
    }

    // ---------------------------------------------------------------- members

    private Map<String, Object> memberInfo(Member m) {
        return obj("MemberID", m.id, "AuthToken", m.authToken, "SectionNotification", sectionNotifications(m));
    }

    private Member byEmail(String email) {
        for (Member m : members.values()) {
            if (m.email != null && m.email.equalsIgnoreCase(email)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Member/Registration: a new e-mail gets a new member, MemberID and AuthToken; an e-mail already
     * registered answers MemberID 0 and no token, so the app logs in with the same request.
     */
    synchronized Map<String, Object> register(JsonObject auth) {
        String email = Json.str(auth, "Email");
        if (email == null || email.isEmpty() || byEmail(email) != null) {
            return obj("MemberID", 0, "SectionNotification", new ArrayList<>());
        }
        Member m = new Member();
        m.id = nextMemberId++;
        m.email = email;
        m.password = Json.str(auth, "Password");
        m.registrationType = Json.str(auth, "RegistrationType") == null ? "normal" : Json.str(auth, "RegistrationType");
        m.socialId = Json.str(auth, "SocialId");
        m.deviceToken = Json.str(auth, "DeviceToken");
        m.authToken = UUID.randomUUID().toString();
        defaultNotifications(m);
        members.put(m.id, m);
        return memberInfo(m);
    }

    /** Member/login: e-mail and password for normal accounts, e-mail or social id for social ones; null = refused. */
    synchronized Map<String, Object> login(JsonObject auth) {
        String type = Json.str(auth, "RegistrationType");
        String socialId = Json.str(auth, "SocialId");
        for (Member m : members.values()) {
            boolean social = type != null && !"normal".equals(type);
            boolean match = social
                    ? type.equals(m.registrationType) && (socialId != null && !socialId.isEmpty() && socialId.equals(m.socialId)
                    || m.email.equalsIgnoreCase(String.valueOf(Json.str(auth, "Email"))))
                    : m.email.equalsIgnoreCase(String.valueOf(Json.str(auth, "Email"))) && m.password != null
                    && m.password.equals(Json.str(auth, "Password"));
            if (match) {
                m.deviceToken = Json.str(auth, "DeviceToken");
                return memberInfo(m);
            }
        }
        return null;
    }

    /** Member/GetMemberByID. */
    synchronized Map<String, Object> profile(int memberId) {
        Member m = members.get(memberId);
        if (m == null) {
            return null;
        }
        return obj("ID", String.valueOf(m.id), "FullName", m.fullName, "Gender", m.gender, "Email", m.email, "Password", "",
                "Phone", m.phone, "RegistrationType", m.registrationType,
                "BirthDate", (m.birthDate == null ? "0001-01-01" : m.birthDate) + "T00:00:00",
                "BirthDateFormat", m.birthDate == null ? "01-01-0001" : m.birthDate);
    }

    /** Member/UpdateMember: non-empty fields (and any Password) replace the stored ones; an e-mail of another member is refused. */
    synchronized boolean updateProfile(JsonObject body) {
        Member m = members.get(Json.integer(body, "ID"));
        String email = Json.str(body, "Email");
        if (m == null || email != null && !email.isEmpty() && byEmail(email) != null && byEmail(email) != m) {
            return false;
        }
        if (email != null && !email.isEmpty()) {
            m.email = email;
        }
        String value = Json.str(body, "Password");
        // The password is stored as sent, an empty one too (social accounts have none).
        m.password = value != null ? value : m.password;
        value = Json.str(body, "FullName");
        m.fullName = value != null && !value.isEmpty() ? value : m.fullName;
        value = Json.str(body, "Gender");
        m.gender = value != null && !value.isEmpty() ? value : m.gender;
        value = Json.str(body, "BirthDate");
        m.birthDate = value != null && value.length() >= 10 ? value.substring(0, 10) : m.birthDate;
        value = Json.str(body, "img");
        if (value != null && !value.isEmpty()) {
            m.image = java.util.Base64.getMimeDecoder().decode(value);
        }
        return true;
    }

    /** Member/DeleteMember. */
    synchronized boolean deleteMember(int memberId) {
        return members.remove(memberId) != null;
    }

    /** The picture stored by Member/UpdateMember, or null. */
    synchronized byte[] memberImage(int memberId) {
        Member m = members.get(memberId);
        return m == null ? null : m.image;
    }

    // ---------------------------------------------------------------- radio, polls

    /** Radio/GetAllRadio: stream links point at this server's /stream/ID, share links at /radio/ID. */
    synchronized List<Map<String, Object>> radios(int memberId, int take) {
        Member m = members.get(memberId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Radio r : seed.Radios) {
            out.add(obj("ID", r.ID, "ChannelName", r.ChannelName, "ChannelNumber", r.ChannelNumber, "StreamLink", baseUrl + "stream/" + r.ID,
                    "DynamicLink", baseUrl + "radio/" + r.ID, "IsSelectedFavorite", m != null && m.radios.contains(r.ID)));
        }
        return take(out, take);
    }

    /** News/SetFavoriteRadioByUser. */
    synchronized void setRadioFavourite(int memberId, int radioId, boolean selected) {
        Member m = members.get(memberId);
        if (m != null && selected) {
            m.radios.add(radioId);
        } else if (m != null) {
            m.radios.remove(radioId);
        }
    }

    /** poll/GetActivePoll: active polls (SecID 0 = all topics) with counts and the member's own answer. */
    synchronized List<Map<String, Object>> activePolls(int memberId, int sectionId) {
        Member m = members.get(memberId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Poll p : seed.Polls) {
            if (!p.Active || sectionId != 0 && p.SectionID != sectionId) {
                continue;
            }
            Integer mine = m == null ? null : m.answers.get(p.Id);
            int total = 0;
            List<Map<String, Object>> answers = new ArrayList<>();
            for (Answer a : p.Answers) {
                total += a.AnswerCount;
                boolean chosen = mine != null && mine == a.Id;
                answers.add(obj("Id", a.Id, "AnswerBody", a.AnswerBody, "MemberId", chosen ? String.valueOf(memberId) : null,
                        "AnswerCount", a.AnswerCount, "select", chosen));
            }
            out.add(obj("Id", p.Id, "Question", p.Question, "PollAnsewered", mine != null, "Type", p.Type, "TotalAnswers", total,
                    "Ratio", "0", "Date", LocalDateTime.now().minusDays(p.DaysAgo).withNano(0).format(ISO), "AnswerList", answers));
        }
        return out;
    }

    /** poll/SubmitPollAnswer and poll/UpdatePollAnswer: a member's earlier answer moves to the new one. */
    synchronized void answerPoll(int pollId, int answerId, int memberId) {
        Member m = members.get(memberId);
        for (Poll p : seed.Polls) {
            if (p.Id != pollId) {
                continue;
            }
            Integer before = m == null ? null : m.answers.get(pollId);
            for (Answer a : p.Answers) {
                if (before != null && a.Id == before) {
                    a.AnswerCount--;
                }
                if (a.Id == answerId) {
                    a.AnswerCount++;
                    if (m != null) {
                        m.answers.put(pollId, answerId);
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- football

    private static int positionOf(int index) {
        if (index == 0 || index == 11) {
            return 2;
        }
        if (index <= 4 || index == 12) {
            return 3;
        }
        return index <= 7 ? 4 : 1;
    }

    private Map<String, Object> teamBean(Team t, Member m) {
        return obj("Id", t.Id, "Name", t.Name, "Image", t.Image, "IsFavourite", m != null && m.teams.contains(t.Id));
    }

    /** A player (id = team id * 100 + squad index + 1); squad index 0-10 start, 11-13 are substitutes. */
    private Map<String, Object> player(int playerId, Member m) {
        Team t = team(playerId / 100);
        int index = playerId % 100 - 1;
        int position = positionOf(index);
        return obj("Id", playerId, "Name", t.Players.get(index), "Image", "player/" + playerId + ".png", "GoalCount", 0,
                "TeamObj", teamBean(t, m), "ShirtNo", index + 1, "MatchStatusId", index < 11 ? 1 : 2,
                "MatchStatusName", index < 11 ? "Starting" : "Substitute", "PositionId", position, "PositionName", POSITION[position]);
    }

    private static int goals(Match x, int teamId) {
        int n = 0;
        for (Goal g : x.Goals) {
            n += x.Status != 1 && g.PlayerId / 100 == teamId ? 1 : 0;
        }
        return n;
    }

    /** One match in the shape of Match (also read as MatchToDay and Knockout). */
    private Map<String, Object> matchMap(Match x, Member m) {
        Team home = team(x.HomeTeamID);
        Team away = team(x.AwayTeamID);
        League l = league(x.LeagueID);
        int hg = goals(x, home.Id);
        int ag = goals(x, away.Id);
        Team winner = x.Status == 3 && hg != ag ? (hg > ag ? home : away) : null;
        String groupName = null;
        for (Group g : l.Groups) {
            groupName = g.GroupId == x.GroupId ? g.GroupName : groupName;
        }
        List<Map<String, Object>> scorers = new ArrayList<>();
        for (Goal g : x.Goals) {
            if (x.Status != 1) {
                Map<String, Object> p = player(g.PlayerId, m);
                p.put("GoalTime", g.Minute);
                scorers.add(p);
            }
        }
        return obj("headerId", 0, "MatchID", x.MatchID, "LeagueID", x.LeagueID, "Week", x.Week, "MatchDate", x.date.format(ISO),
                "FormatedDate", x.date.format(DAY), "MatchLevelID", x.MatchLevelID, "MatchLevelName", x.MatchLevelName,
                "LeagueGroupID", x.GroupId, "LeagueGroupName", groupName, "MatchStatusID", x.Status, "HomeTeamID", home.Id,
                "AwayTeamID", away.Id, "HomeGoals", hg, "AwayGoals", ag, "WinningTeamID", winner == null ? 0 : winner.Id,
                "WinningTeamShortCode", winner == null ? null : winner.Name.substring(0, 3).toUpperCase(), "WeekName", x.WeekName,
                "HomeTeam", home.Name, "HomeTeamLogo", home.Image, "AwayTeam", away.Name, "AwayTeamLogo", away.Image,
                "MatchStatusName", STATUS[x.Status], "LeagueName", l.Name, "LeagueLogo_Active", l.Image, "FormationStyleHome", "4-3-3",
                "FormationStyleAway", "4-3-3", "MatchtDate", x.date.format(HOUR), "Order", x.MatchID, "IsAggregate", false,
                "IsHomeTeamFav", m != null && m.teams.contains(home.Id), "IsAwayTeamFav", m != null && m.teams.contains(away.Id),
                "GoalScorers", scorers);
    }

    private List<Map<String, Object>> matchMaps(List<Match> list, Member m) {
        list.sort(Comparator.comparing((Match x) -> x.date).thenComparingInt(x -> x.MatchID));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Match x : list) {
            out.add(matchMap(x, m));
        }
        return out;
    }

    private static LocalDate day(long epochSeconds) {
        return epochSeconds == 0 ? null : Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** Kora/GetMatches: Date (epoch seconds, 0 = any day), league and team (0 = any), paged from PageIndex 1. */
    synchronized List<Map<String, Object>> matches(int memberId, long date, int leagueId, int teamId, int pageIndex, int pageSize) {
        LocalDate day = day(date);
        List<Match> list = new ArrayList<>();
        for (Match x : seed.Matches) {
            if ((day == null || x.date.toLocalDate().equals(day)) && (leagueId == 0 || x.LeagueID == leagueId)
                    && (teamId == 0 || x.HomeTeamID == teamId || x.AwayTeamID == teamId)) {
                list.add(x);
            }
        }
        return page(matchMaps(list, members.get(memberId)), pageIndex, pageSize);
    }

    /** Kora/GetFavouriteMatches: that day's matches of the member's favourite teams or leagues. */
    synchronized List<Map<String, Object>> favouriteMatches(int memberId, long date, int leagueId, int pageIndex, int pageSize) {
        Member m = members.get(memberId);
        LocalDate day = day(date);
        List<Match> list = new ArrayList<>();
        for (Match x : seed.Matches) {
            boolean fav = m != null && (m.teams.contains(x.HomeTeamID) || m.teams.contains(x.AwayTeamID) || m.leagues.contains(x.LeagueID));
            if (fav && (day == null || x.date.toLocalDate().equals(day)) && (leagueId == 0 || x.LeagueID == leagueId)) {
                list.add(x);
            }
        }
        return page(matchMaps(list, m), pageIndex, pageSize);
    }

    /** Kora/GetMatchToDay: yesterday's, today's and tomorrow's matches (the app splits them by day). */
    synchronized List<Map<String, Object>> matchesAroundToday(int memberId) {
        LocalDate today = LocalDate.now();
        List<Match> list = new ArrayList<>();
        for (Match x : seed.Matches) {
            if (!x.date.toLocalDate().isBefore(today.minusDays(1)) && !x.date.toLocalDate().isAfter(today.plusDays(1))) {
                list.add(x);
            }
        }
        return matchMaps(list, members.get(memberId));
    }

    /** Kora/getknockoutmatches: knockout rounds in order (quarter-finals, then semi-finals). */
    synchronized List<Map<String, Object>> knockout(int memberId, int leagueId) {
        List<Match> list = new ArrayList<>();
        for (Match x : seed.Matches) {
            if (x.LeagueID == leagueId && x.MatchLevelID > 0) {
                list.add(x);
            }
        }
        list.sort(Comparator.comparingInt((Match x) -> x.MatchLevelID).thenComparingInt(x -> x.MatchID));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Match x : list) {
            out.add(matchMap(x, members.get(memberId)));
        }
        return out;
    }

    private Map<String, Object> leagueMap(League l, Member m, boolean withTeams) {
        List<Map<String, Object>> teams = new ArrayList<>();
        for (int id : l.Teams) {
            teams.add(teamBean(team(id), m));
        }
        return obj("Id", l.Id, "Name", l.Name, "Image", l.Image, "Country", obj("Id", l.Country.Id, "Name", l.Country.Name),
                "IsFavourite", m != null && m.leagues.contains(l.Id), "StartYear", l.StartYear, "EndYear", l.EndYear,
                "IsCup", l.IsCup, "TeamList", withTeams ? teams : null);
    }

    /** Kora/GetLeagueList. */
    synchronized List<Map<String, Object>> leagues(int memberId, boolean withTeams) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (League l : seed.Leagues) {
            out.add(leagueMap(l, members.get(memberId), withTeams));
        }
        return out;
    }

    /** Kora/getTeamLeagueList: the leagues a team plays in. */
    synchronized List<Map<String, Object>> teamLeagues(int memberId, int teamId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (League l : seed.Leagues) {
            if (l.Teams.contains(teamId)) {
                out.add(leagueMap(l, members.get(memberId), true));
            }
        }
        return out;
    }

    /** Kora/GetFavouriteTeams. */
    synchronized List<Map<String, Object>> favouriteTeams(int memberId) {
        Member m = members.get(memberId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Team t : seed.Teams) {
            if (m != null && m.teams.contains(t.Id)) {
                out.add(teamBean(t, m));
            }
        }
        return out;
    }

    /** Kora/Insert|DeleteFavouriteTeam, Insert|DeleteFavouriteLeague, InsertFavourites. */
    synchronized void setFavouriteTeam(int memberId, int teamId, boolean selected) {
        Member m = members.get(memberId);
        if (m != null && selected) {
            m.teams.add(teamId);
        } else if (m != null) {
            m.teams.remove(teamId);
        }
    }

    synchronized void setFavouriteLeague(int memberId, int leagueId, boolean selected) {
        Member m = members.get(memberId);
        if (m != null && selected) {
            m.leagues.add(leagueId);
        } else if (m != null) {
            m.leagues.remove(leagueId);
        }
    }

    /** Kora/SetMemberSetup and Kora/CheckMemberSetup: set up once favourites were picked or setup was marked. */
    synchronized void setSetup(int memberId) {
        Member m = members.get(memberId);
        if (m != null) {
            m.setup = true;
        }
    }

    synchronized boolean isSetUp(int memberId) {
        Member m = members.get(memberId);
        return m != null && (m.setup || !m.teams.isEmpty() || !m.leagues.isEmpty());
    }

    /**
     * Kora/GetSeasonStanding: tables computed from the finished matches, one per group (GroupId -1 for a league
     * without groups); a cup has no table (the app shows its knockout view).
     */
    synchronized List<Map<String, Object>> standing(int memberId, int leagueId) {
        League l = league(leagueId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (l == null || l.IsCup) {
            return out;
        }
        List<Group> groups = l.Groups;
        if (groups.isEmpty()) {
            Group all = new Group();
            all.GroupId = -1;
            all.Teams = l.Teams;
            groups = Collections.singletonList(all);
        }
        for (Group g : groups) {
            List<int[]> rows = new ArrayList<>();
            for (int teamId : g.Teams) {
                // played, won, draw, lost, scored, received, team
                int[] row = new int[7];
                row[6] = teamId;
                for (Match x : seed.Matches) {
                    if (x.LeagueID == leagueId && x.Status == 3 && (x.HomeTeamID == teamId || x.AwayTeamID == teamId)) {
                        int own = goals(x, teamId);
                        int other = goals(x, x.HomeTeamID == teamId ? x.AwayTeamID : x.HomeTeamID);
                        row[0]++;
                        row[own > other ? 1 : own == other ? 2 : 3]++;
                        row[4] += own;
                        row[5] += other;
                    }
                }
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt((int[] r) -> -(r[1] * 3 + r[2])).thenComparingInt(r -> -(r[4] - r[5]))
                    .thenComparingInt(r -> -r[4]));
            int number = 1;
            for (int[] r : rows) {
                out.add(obj("number", number++, "LeagueId", l.Id, "LeagueName", l.Name, "LeagueLogo", l.Image,
                        "TeamObj", teamBean(team(r[6]), members.get(memberId)), "Played", r[0], "Won", r[1], "Lost", r[3], "Draw", r[2],
                        "GoalScored", r[4], "GoalReceived", r[5], "GoalDifference", r[4] - r[5], "Points", r[1] * 3 + r[2],
                        "SeasonLeague", l.StartYear + "/" + l.EndYear, "GroupId", g.GroupId, "GroupName", g.GroupName, "IsCup", l.IsCup));
            }
        }
        return out;
    }

    /** Kora/GetTopScorers and Kora/GetTopAssisters: counted from the goals of the league's played matches; team 0 = all. */
    synchronized List<Map<String, Object>> topPlayers(int memberId, int leagueId, int teamId, boolean assists) {
        Map<Integer, Integer> counts = new HashMap<>();
        for (Match x : seed.Matches) {
            if (x.LeagueID == leagueId && x.Status != 1) {
                for (Goal g : x.Goals) {
                    int id = assists ? g.AssistId : g.PlayerId;
                    if (id > 0 && (teamId == 0 || id / 100 == teamId)) {
                        counts.merge(id, 1, Integer::sum);
                    }
                }
            }
        }
        List<Map.Entry<Integer, Integer>> list = new ArrayList<>(counts.entrySet());
        list.sort((x, y) -> !x.getValue().equals(y.getValue()) ? y.getValue() - x.getValue() : x.getKey() - y.getKey());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : list) {
            Map<String, Object> p = player(e.getKey(), members.get(memberId));
            p.put("GoalCount", e.getValue());
            out.add(p);
        }
        return out;
    }

    /** Kora/GetMatcheLineup: both squads; MatchStatusId 1 = starting eleven, 2 = substitute. */
    synchronized List<Map<String, Object>> lineup(int memberId, int matchId) {
        Match x = match(matchId);
        List<Map<String, Object>> out = new ArrayList<>();
        if (x != null) {
            out.addAll(teamPlayers(memberId, x.HomeTeamID));
            out.addAll(teamPlayers(memberId, x.AwayTeamID));
        }
        return out;
    }

    /** Kora/GetTeamPlayerList. */
    synchronized List<Map<String, Object>> teamPlayers(int memberId, int teamId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Team t = team(teamId);
        for (int i = 0; t != null && i < t.Players.size(); i++) {
            out.add(player(teamId * 100 + i + 1, members.get(memberId)));
        }
        return out;
    }

    /** Kora/GetMatchStats: seed figures (home, away pairs) for played matches, zeros before kick-off. */
    synchronized Map<String, Object> matchStats(int matchId) {
        Match x = match(matchId);
        if (x == null) {
            return null;
        }
        String[] names = {"ShotsOnTarget", "Corners", "Offsides", "YellowCards", "RedCards"};
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            boolean played = x.Status != 1 && x.Stats != null;
            out.put(names[i], obj("Team1Id", x.HomeTeamID, "Team1Count", played ? x.Stats[2 * i] : 0,
                    "Team2Id", x.AwayTeamID, "Team2Count", played ? x.Stats[2 * i + 1] : 0));
        }
        return out;
    }

    // ---------------------------------------------------------------- Thanaweya

    /** Thanwya/GetAllGovernorates. */
    synchronized List<Map<String, Object>> governorates() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Governorate g : seed.Governorates) {
            out.add(obj("ID", g.ID, "Name", g.Name));
        }
        return out;
    }

    /** Thanwya/Register: stores a student under the member; URL is the student's result address on this server. */
    synchronized Map<String, Object> registerStudent(JsonObject body, int memberId) {
        String seat = Json.str(body, "SeatNumber");
        Map<String, Object> student = obj("ID", nextStudentId++, "Name", Json.str(body, "Name"), "Email", Json.str(body, "Email"),
                "Phone", Json.str(body, "Phone"), "DepartmentID", Json.integer(body, "DepartmentID"),
                "GovernorateID", Json.integer(body, "GovernorateID"), "SeatNumber", seat, "MemberID", memberId,
                "URL", baseUrl + "thanwya/result/" + seat);
        students.add(student);
        return student;
    }

    /** Thanwya/GetAllRegisteredStudent. */
    synchronized List<Map<String, Object>> students(int memberId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : students) {
            if ((Integer) s.get("MemberID") == memberId) {
                out.add(s);
            }
        }
        return out;
    }

    /** thanwya/token: a new current token for the caller's AuthToken; earlier ones of that caller stop working. */
    synchronized String newThanwyaToken(String authToken) {
        String token = UUID.randomUUID().toString().replace("-", "");
        thanwyaTokens.put(authToken == null ? "" : authToken, token);
        return token;
    }

    /** Whether an Authorization header ("Bearer TOKEN" or the bare token) carries a current Thanaweya token. */
    synchronized boolean thanwyaAuthorized(String authorization) {
        if (authorization == null) {
            return false;
        }
        String token = authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : authorization.trim();
        return !token.isEmpty() && thanwyaTokens.containsValue(token);
    }

    /** General/GetWeather: today's weather of the seed's cities. */
    synchronized List<JsonObject> weather() {
        return seed.Weather;
    }

    /** The version the app-store stand-in shows (store/apps/details). */
    synchronized String storeVersion() {
        return storeVersion;
    }

    /** store/admin/VERSION: the store gets another version. */
    synchronized void setStoreVersion(String version) {
        storeVersion = version;
    }

    synchronized String thanwyaStatus() {
        return seed.ThanwyaStatus;
    }

    /** thanwya/admin/STATUS: the results go live ("Live") or not. */
    synchronized void setThanwyaStatus(String status) {
        seed.ThanwyaStatus = status;
    }

    /** thanwya/result/SEAT: the seed result, or null for an unknown seat number. */
    synchronized JsonObject seat(String seatNumber) {
        for (JsonObject s : seed.Seats) {
            if (s.get("seating_no").getAsString().equals(seatNumber)) {
                return s;
            }
        }
        return null;
    }

    /** thanwya/register: records an e-mail registration for results; false when e-mail or seat number is missing. */
    synchronized boolean registerForResult(JsonObject body) {
        String email = Json.str(body, "Email");
        String seat = Json.str(body, "SeatNumber");
        if (email == null || !email.contains("@") || seat == null || seat.isEmpty()) {
            return false;
        }
        resultRegistrations.add(body);
        return true;
    }
}
