/*
 * Public methods read the member id, auth token and other stored values from
 * SharedPreferencesHelper at call time, so values saved after construction apply to the next
 * request. Each repository builds its own three ApiService instances, all delivering callbacks on
 * the main looper. Data-returning requests go through enqueue, which wraps the caller's
 * MyCallbackResponse, and Void requests go through fireAndForget. The Thanaweya status, result and
 * student-registration calls send whatever token was last stored. getThanwyaToken fetches a token
 * but does not store it; the caller passes it to setToken first.
 */
package com.Melbevo.news.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Melbevo.news.models.requests.AuthRequest;
import com.Melbevo.news.models.requests.FollowSectionRequest;
import com.Melbevo.news.models.requests.FollowSourceRequest;
import com.Melbevo.news.models.requests.FollowSourceSectionRequest;
import com.Melbevo.news.models.requests.LeaguesTeamsFavRequest;
import com.Melbevo.news.models.requests.RadioFavoriteRequest;
import com.Melbevo.news.models.requests.RegisterThanawyaRequest;
import com.Melbevo.news.models.requests.RemoveHistoryRequest;
import com.Melbevo.news.models.requests.SearchRequest;
import com.Melbevo.news.models.requests.SelectionNewsRequest;
import com.Melbevo.news.models.requests.SendTopicsSourcesRequest;
import com.Melbevo.news.models.requests.SetFavoriteRequest;
import com.Melbevo.news.models.requests.SettingsResetRequest;
import com.Melbevo.news.models.requests.UpdateProfileRequest;
import com.Melbevo.news.models.responses.Article;
import com.Melbevo.news.models.responses.Governorate;
import com.Melbevo.news.models.responses.HistoryModel;
import com.Melbevo.news.models.responses.HomeArticle;
import com.Melbevo.news.models.responses.JubnaAds;
import com.Melbevo.news.models.responses.Knockout;
import com.Melbevo.news.models.responses.League;
import com.Melbevo.news.models.responses.Match;
import com.Melbevo.news.models.responses.MatchStats;
import com.Melbevo.news.models.responses.MatchToDay;
import com.Melbevo.news.models.responses.MemberInfoModel;
import com.Melbevo.news.models.responses.Notification;
import com.Melbevo.news.models.responses.NotificationsSettings;
import com.Melbevo.news.models.responses.OrderTeam;
import com.Melbevo.news.models.responses.Player;
import com.Melbevo.news.models.responses.PollModel;
import com.Melbevo.news.models.responses.PostquareModel;
import com.Melbevo.news.models.responses.ProfileModel;
import com.Melbevo.news.models.responses.RadioModel;
import com.Melbevo.news.models.responses.RegisterSanawyaStudentResponse;
import com.Melbevo.news.models.responses.RegisterThanawyaStudentRequest;
import com.Melbevo.news.models.responses.SanawyaResult;
import com.Melbevo.news.models.responses.SanawyaStatus;
import com.Melbevo.news.models.responses.Sections;
import com.Melbevo.news.models.responses.SourceLocation;
import com.Melbevo.news.models.responses.Sources;
import com.Melbevo.news.models.responses.ThanwyaToken;
import com.Melbevo.news.models.responses.UserRegistered;
import com.Melbevo.news.models.responses.Weather;
import com.Melbevo.news.utils.Constants;
import com.Melbevo.news.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The single door of the presenters to the backend: one method per ApiService call. It builds
 * the Retrofit services on the base URLs of {@link Constants} (main API, Jubna, Postquare; the
 * Thanaweya calls use absolute URLs), fills in the stored member id, sends the header map
 * {"AuthToken": stored auth token} with every member-scoped call, and delivers each answer
 * through {@link MyCallbackHelper#execute(Context, MyCallbackResponse)}. Calls whose outcome
 * nobody reads (follow, favourite, impressions, poll answers, team and league favourites) are
 * fire-and-forget through {@link MyCallbackHelper#execute()}.
 */
public class ApiRepository {
    /**
     * Sent as the device type in every sign-up and login request.
     */
    private static final String DEVICE_TYPE = "android";

    /**
     * Handed to MyCallbackHelper with each callback and used for the package name in getPostQuare.
     */
    private Context context;
    /**
     * Source of the member id, auth token, device token, Thanaweya token and ad ids, read fresh on
     * every call.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Main backend service; the Thanaweya calls also use it, passing full URLs from Constants in
     * place of its base URL.
     */
    private ApiService apiService;
    /**
     * A separate instance because each Retrofit instance has one base URL; getJubnaAds is its only
     * caller here.
     */
    private ApiService jubnaService;
    /**
     * Used only by getPostQuare, for the same one-base-URL reason.
     */
    private ApiService postquareService;

    /**
     * The base URLs are read from {@link Constants#backendUrl()} here, so a setting changed later
     * applies to repositories built afterwards.
     */
    public ApiRepository(Context context) {
        this.context = context;
        sharedPreferencesHelper = new SharedPreferencesHelper(context);
        // Retrofit.Builder.baseUrl throws IllegalArgumentException for a malformed URL or one with
        // a path not ending in "/", so a bad Constants value fails here at construction.
        apiService = createService(Constants.backendUrl());
        jubnaService = createService(Constants.jubnaUrl());
        postquareService = createService(Constants.postquareUrl());
    }

    private static ApiService createService(String baseUrl) {
        // Answers reach the screens on the main thread, as Retrofit does by itself on a device.
        Handler mainThread = new Handler(Looper.getMainLooper());
        // mainThread::post adapts Handler.post to the Executor that callbackExecutor expects; each
        // service gets its own Handler on the same main looper.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Read on every call, so a member id stored after login applies without rebuilding the
     * repository.
     */
    private int memberId() {
        return sharedPreferencesHelper.getMemberID();
    }

    /**
     * A new map for each call, holding the current stored auth token under "AuthToken"; the value
     * is passed on as the helper returns it.
     */
    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        headers.put("AuthToken", sharedPreferencesHelper.getAuthToken());
        return headers;
    }

    /**
     * "Bearer " followed by the last stored Thanaweya token, as set through setToken.
     */
    private String bearerThanwyaToken() {
        return "Bearer " + sharedPreferencesHelper.getThanwyaToken();
    }

    /**
     * Every data-returning call ends here, so each response or failure reaches its caller through
     * MyCallbackHelper with this repository's context.
     */
    private <T> void enqueue(Call<T> call, MyCallbackResponse<T> callbackResponse) {
        call.enqueue(MyCallbackHelper.execute(context, callbackResponse));
    }

    /**
     * For Void calls: MyCallbackHelper.execute() takes no caller callback, so no screen hears of
     * the result or a failure.
     */
    private void fireAndForget(Call<Void> call) {
        call.enqueue(MyCallbackHelper.execute());
    }

    /**
     * Encodes the feed arguments into the single TimeStamp query parameter of News/GetNewsHome
     * and News/GetNewsHomeByUser:
     * <ul>
     * <li>TimeStamp=0: first page, the newest Take items, newest first;</li>
     * <li>TimeStamp=T &gt; 0: next page, items with TimeStamp &lt; T, newest first, at most Take;</li>
     * <li>TimeStamp=-T (negative): new-news check, only items with TimeStamp &gt; T, newest first,
     * at most Take (empty when nothing is new). Sent when isNew is true and timeStamp &gt; 0.</li>
     * </ul>
     * newerThan is not sent: a pull-to-refresh (timeStamp 0) replaces the caller's list, so it asks
     * for a full first page.
     */
    private static long feedTimeStamp(long timeStamp, boolean isNew) {
        // Examples: (0, true) gives 0, a first page; (500, false) gives 500, items older than 500;
        // (500, true) gives -500, items newer than 500; (-3, true) stays -3, since only positive
        // stamps are negated.
        return isNew && timeStamp > 0 ? -timeStamp : timeStamp;
    }

    /**
     * The member's feed filtered by source and section (0 = any); see feedTimeStamp for how
     * timeStamp, isNew and newerThan become the TimeStamp query parameter.
     */
    public void getNewsByUser(int sourceId, int sectionId, int take, long timeStamp, boolean isNew, long newerThan,
                              MyCallbackResponse<List<HomeArticle>> callbackResponse) {
        // Sends the member id, both filters, take, the encoded stamp and the auth header map.
        enqueue(apiService.getNewsByUser(memberId(), sourceId, sectionId, take, feedTimeStamp(timeStamp, isNew), headers()),
                callbackResponse);
    }

    /**
     * The general feed filtered by source and section (0 = any, section -1001 = Thanaweya); the
     * same TimeStamp encoding as getNewsByUser.
     */
    public void getNews(int sourceId, int sectionId, int take, long timeStamp, boolean isNew, long newerThan,
                        MyCallbackResponse<List<HomeArticle>> callbackResponse) {
        // Same arguments as getNewsByUser, sent to a different ApiService method.
        enqueue(apiService.getNews(memberId(), sourceId, sectionId, take, feedTimeStamp(timeStamp, isNew), headers()),
                callbackResponse);
    }

    /**
     * The Boolean reply reports the member's setup state; setMemberSetup writes it without waiting
     * for an answer.
     */
    public void checkMemberSetup(MyCallbackResponse<Boolean> callbackResponse) {
        enqueue(apiService.checkMemberSetup(memberId(), headers()), callbackResponse);
    }

    public void setMemberSetup() {
        fireAndForget(apiService.setMemberSetup(memberId(), headers()));
    }

    public void getSourcesLocations(int sectionId, int take, MyCallbackResponse<SourceLocation> callbackResponse) {
        enqueue(apiService.getSourcesLocations(memberId(), sectionId, take, headers()), callbackResponse);
    }

    public void getNotificationsSettings(MyCallbackResponse<List<NotificationsSettings>> callbackResponse) {
        enqueue(apiService.getNotificationsSettings(memberId(), headers()), callbackResponse);
    }

    /**
     * Sends the sections the member wants notifications for; the source list is sent empty.
     */
    public void setNotificationsSettings(ArrayList<Integer> sectionIds, MyCallbackResponse<Boolean> callbackResponse) {
        // The empty ArrayList rather than null makes Gson write an empty array, since Gson leaves
        // null fields out by default.
        SendTopicsSourcesRequest request = new SendTopicsSourcesRequest(memberId(), new ArrayList<>(), sectionIds);
        enqueue(apiService.setNotificationsSettings(request, headers()), callbackResponse);
    }

    public void getSourcesByUser(int take, String category, MyCallbackResponse<List<Sources>> callbackResponse) {
        enqueue(apiService.getSourcesByUser(memberId(), take, category, headers()), callbackResponse);
    }

    public void getAllSources(int take, MyCallbackResponse<List<Sources>> callbackResponse) {
        enqueue(apiService.getAllSources(memberId(), take, headers()), callbackResponse);
    }

    /**
     * Take 0 asks for all sections.
     */
    public void getTopicsByUser(MyCallbackResponse<List<Sections>> callbackResponse) {
        enqueue(apiService.getTopicsByUser(memberId(), 0, headers()), callbackResponse);
    }

    public void setFavorite(int newsId, boolean selected) {
        fireAndForget(apiService.setFavNews(new SetFavoriteRequest(memberId(), newsId, selected), headers()));
    }

    /**
     * Like the other toggles here, selected is sent as given and no reply is read, so a screen's
     * own state is never corrected by the server's answer.
     */
    public void followSection(int sectionId, boolean selected) {
        fireAndForget(apiService.followSection(new FollowSectionRequest(memberId(), sectionId, selected), headers()));
    }

    public void followSource(int sourceId, boolean selected) {
        fireAndForget(apiService.followSource(new FollowSourceRequest(memberId(), sourceId, selected), headers()));
    }

    public void followSourceTopic(int sectionId, int sourceId, boolean selected) {
        fireAndForget(apiService.followSourceTopic(
                new FollowSourceSectionRequest(memberId(), sectionId, sourceId, selected), headers()));
    }

    /**
     * Sends the campaign, source, section, screen and news ids with the member id; failures are
     * not reported.
     */
    public void getCountImpression(int campaignId, int sourceId, int sectionId, int screenId, int newsId) {
        fireAndForget(apiService.getCountImpression(memberId(), campaignId, sourceId, sectionId, screenId, newsId, headers()));
    }

    /**
     * Jubna ads for the widget id the adapters stored in the preferences.
     */
    public void getJubnaAds(MyCallbackResponse<JubnaAds> callbackResponse) {
        // Goes to the Jubna host without the AuthToken header map.
        enqueue(jubnaService.getJubnaAds(sharedPreferencesHelper.getWidgetId()), callbackResponse);
    }

    /**
     * Postquare recommendations for the publisher values stored in the preferences; the page URL
     * sent is the app's own android-app:// address.
     */
    public void getPostQuare(MyCallbackResponse<PostquareModel> callbackResponse) {
        enqueue(postquareService.getPostQuare(sharedPreferencesHelper.getPubId(), sharedPreferencesHelper.getWebId(),
                sharedPreferencesHelper.getWId(), "android-app://" + context.getPackageName()), callbackResponse);
    }

    public void submitPollAnswer(int pollId, int answerId) {
        fireAndForget(apiService.submitPollAnswer(pollId, answerId, memberId(), headers()));
    }

    /**
     * Same arguments as submitPollAnswer, sent to the update endpoint.
     */
    public void updatePollAnswer(int pollId, int answerId) {
        fireAndForget(apiService.updatePollAnswer(pollId, answerId, memberId(), headers()));
    }

    /**
     * Take 0 asks for all channels.
     */
    public void getRadio(MyCallbackResponse<List<RadioModel>> callbackResponse) {
        enqueue(apiService.getRadio(memberId(), 0, headers()), callbackResponse);
    }

    public void setFavoriteRadioByUser(RadioFavoriteRequest request) {
        // A request that already carries a member id keeps it; only 0 is replaced by the stored
        // id. The caller's request object is changed in place, and registerThanawya and search
        // follow the same rule.
        if (request.getMemberID() == 0)
            request.setMemberID(memberId());
        fireAndForget(apiService.setFavoriteRadioByUser(request, headers()));
    }

    public void getNotifications(int take, int lastId, MyCallbackResponse<List<Notification>> callbackResponse) {
        // take and lastId are passed through unchanged for paging.
        enqueue(apiService.getNotifications(memberId(), take, lastId, headers()), callbackResponse);
    }

    public void getRecommendedSource(int take, MyCallbackResponse<List<SourceLocation.SectionBean.NewsBean>> callbackResponse) {
        enqueue(apiService.getRecommendedSource(memberId(), take, headers()), callbackResponse);
    }

    /**
     * Registers a member; the device type and the stored device token complete the request.
     */
    public void signUp(String email, String password, String registrationType, String socialId,
                       MyCallbackResponse<MemberInfoModel> callbackResponse) {
        // The device type and stored device token are added here, so callers give only credentials
        // and the social fields. The header map goes with it and carries whatever auth token is
        // stored at that moment.
        AuthRequest request = new AuthRequest(email, password, DEVICE_TYPE, sharedPreferencesHelper.getDeviceToken(),
                registrationType, socialId);
        enqueue(apiService.signUp(request, headers()), callbackResponse);
    }

    public void login(String email, String password, String registrationType, String socialId,
                      MyCallbackResponse<MemberInfoModel> callbackResponse) {
        // Built the same way as in signUp; only the endpoint differs.
        AuthRequest request = new AuthRequest(email, password, DEVICE_TYPE, sharedPreferencesHelper.getDeviceToken(),
                registrationType, socialId);
        enqueue(apiService.login(request, headers()), callbackResponse);
    }

    /**
     * img is the Base64 JPEG of the new picture ("" keeps the old one).
     */
    public void updateProfile(String birthDate, String gender, String fullName, String img, String email, String password,
                              MyCallbackResponse<Boolean> callbackResponse) {
        // The request's constructor order differs from this method's: member id, password, email,
        // gender, full name, birth date, image.
        UpdateProfileRequest request = new UpdateProfileRequest(memberId(), password, email, gender, fullName, birthDate, img);
        enqueue(apiService.updateProfile(request, headers()), callbackResponse);
    }

    public void sendSelectedSources(List<SelectionNewsRequest.ListBean> list, MyCallbackResponse<Boolean> callbackResponse) {
        enqueue(apiService.sendSelectedSources(new SelectionNewsRequest(memberId(), list), headers()), callbackResponse);
    }

    public void getFavoriteNews(int take, long timeStamp, MyCallbackResponse<List<HomeArticle>> callbackResponse) {
        // timeStamp is sent as given, without the feedTimeStamp encoding of the news feeds.
        enqueue(apiService.getFavoriteNews(memberId(), take, timeStamp, headers()), callbackResponse);
    }

    public void getProfile(MyCallbackResponse<ProfileModel> callbackResponse) {
        enqueue(apiService.getProfile(memberId(), headers()), callbackResponse);
    }

    public void getHistoryNewsByUser(int take, long timeStamp, MyCallbackResponse<List<HistoryModel>> callbackResponse) {
        // Same paging as getFavoriteNews: take and a raw timeStamp.
        enqueue(apiService.getHistoryNewsByUser(memberId(), take, timeStamp, headers()), callbackResponse);
    }

    public void removeHistory(List<Integer> ids, MyCallbackResponse<Boolean> callbackResponse) {
        // The ids travel together with the member id in one RemoveHistoryRequest.
        enqueue(apiService.removeHistory(new RemoveHistoryRequest(memberId(), ids), headers()), callbackResponse);
    }

    public void getArticle(int newsId, MyCallbackResponse<Article> callbackResponse) {
        enqueue(apiService.getArticle(memberId(), newsId, headers()), callbackResponse);
    }

    public void getGovernorates(MyCallbackResponse<List<Governorate>> callbackResponse) {
        // Sends the auth header but no member id, as does getWeather.
        enqueue(apiService.getGovernorates(headers()), callbackResponse);
    }

    public void getWeather(MyCallbackResponse<List<Weather>> callbackResponse) {
        enqueue(apiService.getWeather(headers()), callbackResponse);
    }

    public void registerThanawya(RegisterThanawyaRequest request, MyCallbackResponse<UserRegistered> callbackResponse) {
        if (request.getMemberID() == 0)
            request.setMemberID(memberId());
        // The member id has already been filled in when 0, as in setFavoriteRadioByUser.
        enqueue(apiService.registerThanawya(request, headers()), callbackResponse);
    }

    public void getAllRegisteredStudent(MyCallbackResponse<List<UserRegistered>> callbackResponse) {
        enqueue(apiService.getAllRegisteredStudent(memberId(), headers()), callbackResponse);
    }

    public void search(SearchRequest request, MyCallbackResponse<List<HomeArticle>> callbackResponse) {
        if (request.getMemberID() == 0)
            request.setMemberID(memberId());
        // Same in-place member id fill as setFavoriteRadioByUser.
        enqueue(apiService.search(request, headers()), callbackResponse);
    }

    public void getPicks(int sourceId, int sectionId, MyCallbackResponse<List<HomeArticle>> callbackResponse) {
        enqueue(apiService.getPicks(memberId(), sourceId, sectionId, headers()), callbackResponse);
    }

    /**
     * Stores the Thanaweya token that the status, result and registration calls send.
     */
    public void setToken(String token) {
        // Writes to preferences only and makes no request; the next bearerThanwyaToken call picks
        // up the value.
        sharedPreferencesHelper.setThanwyaToken(token);
    }

    /**
     * Asks the Thanaweya host for a fresh token, authenticated by the member's auth token.
     */
    public void getThanwyaToken(MyCallbackResponse<ThanwyaToken> callbackResponse) {
        // Sends the raw auth token rather than the headers() map, to a full URL from Constants;
        // the token in the reply is not stored here.
        enqueue(apiService.getThanwyaToken(Constants.thanwyaTokenUrl(), sharedPreferencesHelper.getAuthToken()),
                callbackResponse);
    }

    /**
     * Sends "Authorization: Bearer &lt;stored Thanaweya token&gt;"; a stale token gives 401.
     */
    public void getSanawyaStatus(MyCallbackResponse<SanawyaStatus> callbackResponse) {
        // No AuthToken header map and no member id are sent; the bearer token alone authenticates.
        enqueue(apiService.getSanawyaStatus(bearerThanwyaToken(), Constants.thanwyaStatusUrl()), callbackResponse);
    }

    public void getSanawyaResult(String seatNumber, MyCallbackResponse<SanawyaResult> callbackResponse) {
        // The seat number is built into the URL by Constants.thanwyaResultUrl, not sent as a
        // separate parameter.
        enqueue(apiService.getSanawyaResult(bearerThanwyaToken(), Constants.thanwyaResultUrl(seatNumber)), callbackResponse);
    }

    public void registerThanawyaStudent(RegisterThanawyaStudentRequest request,
                                        MyCallbackResponse<RegisterSanawyaStudentResponse> callbackResponse) {
        // The bearer token comes first, then the full URL, then the request body.
        enqueue(apiService.registerThanawyaStudent(bearerThanwyaToken(), Constants.thanwyaRegisterUrl(), request),
                callbackResponse);
    }

    public void getMatchToDay(MyCallbackResponse<List<MatchToDay>> callbackResponse) {
        enqueue(apiService.getMatchToDay(memberId(), headers()), callbackResponse);
    }

    public void getActivePoll(int sectionId, MyCallbackResponse<List<PollModel>> callbackResponse) {
        enqueue(apiService.getActivePoll(memberId(), sectionId, headers()), callbackResponse);
    }

    public void deleteUser(MyCallbackResponse<Boolean> callbackResponse) {
        // Deletes by the stored member id; nothing here clears the stored id or tokens afterwards.
        enqueue(apiService.deleteUser(memberId(), headers()), callbackResponse);
    }

    public void resetSettings(SettingsResetRequest request, MyCallbackResponse<Boolean> callbackResponse) {
        // The member id goes as its own argument beside the request body.
        enqueue(apiService.resetSettings(memberId(), request, headers()), callbackResponse);
    }

    public void getLeagueList(boolean withTeamList, MyCallbackResponse<List<League>> callbackResponse) {
        // withTeamList is passed through unchanged.
        enqueue(apiService.getLeagueList(memberId(), withTeamList, headers()), callbackResponse);
    }

    public void getTeamLeagueList(int teamId, MyCallbackResponse<List<League>> callbackResponse) {
        enqueue(apiService.getTeamLeagueList(memberId(), teamId, headers()), callbackResponse);
    }

    public void insertFavourite(int teamId) {
        // Team and league favourites go one id per request without waiting for a reply, so a quick
        // add and delete of the same id may complete in either order.
        fireAndForget(apiService.insertFavourite(memberId(), teamId, headers()));
    }

    public void deleteFavourite(int teamId) {
        fireAndForget(apiService.deleteFavourite(memberId(), teamId, headers()));
    }

    public void insertFavouriteLeague(int leagueId) {
        fireAndForget(apiService.insertFavouriteLeague(memberId(), leagueId, headers()));
    }

    public void deleteFavouriteLeague(int leagueId) {
        fireAndForget(apiService.deleteFavouriteLeague(memberId(), leagueId, headers()));
    }

    public void insertFavourites(LeaguesTeamsFavRequest request) {
        // Sends a whole LeaguesTeamsFavRequest in one call instead of one request per id.
        fireAndForget(apiService.insertFavourites(memberId(), request, headers()));
    }

    /**
     * dateSec is the day in epoch seconds; pages run on pageIndex (from 1) and pageSize.
     */
    public void getMatches(long dateSec, int leagueId, int teamId, int pageIndex, int pageSize,
                           MyCallbackResponse<List<Match>> callbackResponse) {
        // Example: dateSec 86400 with pageIndex 1 and pageSize 20 asks for the first page of 20
        // matches of that day.
        enqueue(apiService.getMatches(memberId(), dateSec, leagueId, teamId, pageIndex, pageSize, headers()), callbackResponse);
    }

    public void getFavouriteMatches(long dateSec, int leagueId, int pageIndex, int pageSize,
                                    MyCallbackResponse<List<Match>> callbackResponse) {
        // Same paging as getMatches, without a team filter.
        enqueue(apiService.getFavouriteMatches(memberId(), dateSec, leagueId, pageIndex, pageSize, headers()), callbackResponse);
    }

    public void getFavouriteTeams(MyCallbackResponse<List<League.TeamListBean>> callbackResponse) {
        enqueue(apiService.getFavouriteTeams(memberId(), headers()), callbackResponse);
    }

    public void getSeasonStanding(int leagueId, MyCallbackResponse<List<OrderTeam>> callbackResponse) {
        enqueue(apiService.getSeasonStanding(memberId(), leagueId, headers()), callbackResponse);
    }

    public void getTopScorers(int leagueId, int teamId, MyCallbackResponse<List<Player>> callbackResponse) {
        // The league id is widened to long for this ApiService method; the overload below leaves
        // out teamId.
        enqueue(apiService.getTopScorers(memberId(), (long) leagueId, teamId, headers()), callbackResponse);
    }

    public void getTopScorers(int leagueId, MyCallbackResponse<List<Player>> callbackResponse) {
        // Calls a separate ApiService overload that takes only the league.
        enqueue(apiService.getTopScorers(memberId(), (long) leagueId, headers()), callbackResponse);
    }

    public void getTopAssisters(int leagueId, int teamId, MyCallbackResponse<List<Player>> callbackResponse) {
        // Unlike the scorer calls, the league id is sent as an int.
        enqueue(apiService.getTopAssisters(memberId(), leagueId, teamId, headers()), callbackResponse);
    }

    public void getMatchLineup(int matchId, MyCallbackResponse<List<Player>> callbackResponse) {
        enqueue(apiService.getMatchLineup(memberId(), matchId, headers()), callbackResponse);
    }

    public void getTeamPlayerList(int teamId, MyCallbackResponse<List<Player>> callbackResponse) {
        enqueue(apiService.getTeamPlayerList(memberId(), teamId, headers()), callbackResponse);
    }

    public void getKnockoutMatches(int leagueId, MyCallbackResponse<List<Knockout>> callbackResponse) {
        enqueue(apiService.getKnockoutMatches(memberId(), leagueId, headers()), callbackResponse);
    }

    public void getMatchStats(int matchId, MyCallbackResponse<MatchStats> callbackResponse) {
        // The reply is a single MatchStats object, not a list.
        enqueue(apiService.getMatchStats(memberId(), matchId, headers()), callbackResponse);
    }
}
