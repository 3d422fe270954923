/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose implementation is
 * generated at runtime from the annotations. No method does network work itself: each builds a
 * Call that sends its request only when executed or enqueued, for example with a callback from
 * MyCallbackHelper.execute. Relative paths resolve against the base URL of the Retrofit instance
 * that creates the service, while the four methods taking @Url choose their address per call. Most
 * methods take a header map the caller builds for every request.
 */
package com.Melbevo.news.network;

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

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * This interface contains retrofit calls headers, methods, paths and response for all apis.
 */

public interface ApiService {

    @GET("General/GetNotificationSettingByUser/{MemberID}")
    Call<List<NotificationsSettings>> getNotificationsSettings(@Query("MemberID") int memberId,
                                                               @HeaderMap Map<String, String> headers);

    @GET("General/GetNotificationsByUser/{MemberID}/{Take}/{NFID}")
    Call<List<Notification>> getNotifications(@Query("MemberID") int memberId, @Query("Take") int take,
                                              @Query("NFID") int nfId, @HeaderMap Map<String, String> headers);

    @GET("Radio/GetAllRadio/{MemberID}/{Take}")
    Call<List<RadioModel>> getRadio(@Query("MemberID") int memberId, @Query("Take") int take,
                                    @HeaderMap Map<String, String> headers);

    @GET("Member/GetMemberByID/{MemberID}")
    Call<ProfileModel> getProfile(@Query("MemberID") int memberId, @HeaderMap Map<String, String> headers);

    /**
     * The int passed second is sent as the SecID query parameter; answers to a returned poll go
     * back through submitPollAnswer or updatePollAnswer.
     */
    @GET("poll/GetActivePoll/{MemberID}/{SecID}")
    Call<List<PollModel>> getActivePoll(@Query("MemberID") int memberId, @Query("SecID") int take,
                                        @HeaderMap Map<String, String> headers);

    /**
     * All three values fill path segments in order, so getTopAssisters(7, 40L, 9, headers)
     * requests Kora/GetTopAssisters/7/40/9; the long league id is written as plain decimal digits
     * like the ints.
     */
    @GET("Kora/GetTopAssisters/{memberId}/{leagueId}/{teamId}")
    Call<List<Player>> getTopAssisters(@Path("memberId") int memberId, @Path("leagueId") long leagueId, @Path("teamId") int teamId,
                                       @HeaderMap Map<String, String> headers);

    @GET("Kora/GetTeamPlayerList/{MemberId}/{teamId}")
    Call<List<Player>> getTeamPlayerList(@Query("MemberId") int memberId, @Query("teamId") int teamId,
                                         @HeaderMap Map<String, String> headers);

    @GET("Kora/getTeamLeagueList/{MemberId}/{teamId}")
    Call<List<League>> getTeamLeagueList(@Query("MemberId") int memberId, @Query("teamId") int teamId,
                                         @HeaderMap Map<String, String> headers);

    /**
     * Returns a single MatchStats object rather than a list, and both ids are path segments, so
     * member 3 and match 15 give Kora/GetMatchStats/3/15.
     */
    @GET("Kora/GetMatchStats/{MemberId}/{MatchId}")
    Call<MatchStats> getMatchStats(@Path("MemberId") int memberId, @Path("MatchId") int matchId,
                                   @HeaderMap Map<String, String> headers);

    @GET("Kora/GetMatcheLineup/{MemberId}/{MatchId}")
    Call<List<Player>> getMatchLineup(@Path("MemberId") int memberId, @Path("MatchId") int matchId,
                                      @HeaderMap Map<String, String> headers);

    @GET("Kora/GetMatchToDay/{MemberID}")
    Call<List<MatchToDay>> getMatchToDay(@Query("MemberID") int memberId,
                                         @HeaderMap Map<String, String> headers);

    /**
     * The six values fill the path in order, so getMatches(3, 20L, 1, 2, 0, 10, headers) requests
     * Kora/GetMatches/3/20/1/2/0/10; paging is driven by the caller through PageIndex and
     * PageSize.
     */
    @GET("Kora/GetMatches/{MemberId}/{Date}/{LeagueId}/{TeamId}/{PageIndex}/{PageSize}")
    Call<List<Match>> getMatches(@Path("MemberId") int memberId,
                                 @Path("Date") long datetime,
                                 @Path("LeagueId") int league, @Path("TeamId") int team,
                                 @Path("PageIndex") int pageIndex, @Path("PageSize") int pageSize,
                                 @HeaderMap Map<String, String> headers);

    /**
     * The boolean is sent as the text true or false in the WithTeamList query parameter.
     */
    @GET("Kora/GetLeagueList/{MemberId}/{WithTeamList}")
    Call<List<League>> getLeagueList(@Query("MemberId") int memberId, @Query("WithTeamList") boolean withTeamList,
                                     @HeaderMap Map<String, String> headers);

    /**
     * Two-argument overload of getTopScorers with no team segment, so getTopScorers(4, 9L,
     * headers) requests Kora/GetTopScorers/4/9.
     */
    @GET("Kora/GetTopScorers/{userID}/{leagueID}")
    Call<List<Player>> getTopScorers(@Path("userID") int userId, @Path("leagueID") long leagueId,
                                     @HeaderMap Map<String, String> headers);

    @GET("Kora/getknockoutmatches/{MemberId}/{leagueID}")
    Call<List<Knockout>> getKnockoutMatches(@Path("MemberId") int memberId, @Path("leagueID") long leagueId,
                                            @HeaderMap Map<String, String> headers);

    @GET("Kora/GetSeasonStanding/{userID}/{leagueID}")
    Call<List<OrderTeam>> getSeasonStanding(@Path("userID") int userId, @Path("leagueID") long leagueId,
                                            @HeaderMap Map<String, String> headers);

    /**
     * Sends no header map, so only headers the Retrofit client adds itself go out; the String
     * passed as resolution becomes the widget_id query parameter, and a null value leaves that
     * parameter out.
     */
    @GET("PUBLISHER_ID/WIDGET_KEY")
    Call<JubnaAds> getJubnaAds(@Query("widget_id") String resolution);

    /**
     * Favourite team removal and insertion are bodiless POSTs with both ids in the query string;
     * the Void response means only the status code carries meaning.
     */
    @POST("Kora/DeleteFavouriteTeam/{MemberId}/{teamID}")
    Call<Void> deleteFavourite(@Query("MemberId") int memberId, @Query("teamID") int teamId,
                               @HeaderMap Map<String, String> headers);

    @POST("Kora/InsertFavouriteTeam/{MemberId}/{teamID}")
    Call<Void> insertFavourite(@Query("MemberId") int memberId, @Query("teamID") int teamId,
                               @HeaderMap Map<String, String> headers);

    @POST("Kora/InsertFavouriteLeague/{MemberId}/{leagueID}")
    Call<Void> insertFavouriteLeague(@Query("MemberId") int memberId, @Query("leagueID") int leagueId,
                                     @HeaderMap Map<String, String> headers);

    @POST("Kora/DeleteFavouriteLeague/{MemberId}/{leagueID}")
    Call<Void> deleteFavouriteLeague(@Query("MemberId") int memberId, @Query("leagueID") int leagueId,
                                     @HeaderMap Map<String, String> headers);

    /**
     * Sets many favourites in one request: the LeaguesTeamsFavRequest is serialized into the body
     * by the configured converter while MemberId stays in the query string.
     */
    @POST("Kora/InsertFavourites/{MemberId}")
    Call<Void> insertFavourites(@Query("MemberId") int memberId, @Body LeaguesTeamsFavRequest leaguesTeamsFavRequest,
                                @HeaderMap Map<String, String> headers);

    @POST("Kora/SetMemberSetup/{MemberId}")
    Call<Void> setMemberSetup(@Path("MemberId") int memberId, @HeaderMap Map<String, String> headers);

    /**
     * Although it deletes, the request is a POST; the Boolean body carries the server's answer,
     * and MyCallbackHelper passes it to onSuccess only for status 200.
     */
    @POST("Member/DeleteMember/{MemberId}")
    Call<Boolean> deleteUser(@Path("MemberId") int memberId, @HeaderMap Map<String, String> headers);

    /**
     * Reads back a Boolean for the same member id that setMemberSetup posts; any status other than
     * 200 reaches the caller as onFailed through MyCallbackHelper.
     */
    @GET("Kora/CheckMemberSetup/{MemberId}")
    Call<Boolean> checkMemberSetup(@Path("MemberId") int memberId, @HeaderMap Map<String, String> headers);

    /**
     * Like getMatches but without the TeamId segment, so five values fill the path:
     * getFavouriteMatches(3, 20L, 1, 0, 10, headers) requests
     * Kora/GetFavouriteMatches/3/20/1/0/10.
     */
    @GET("Kora/GetFavouriteMatches/{MemberId}/{Date}/{LeagueId}/{PageIndex}/{PageSize}")
    Call<List<Match>> getFavouriteMatches(@Path("MemberId") int memberId, @Path("Date") long datetime,
                                          @Path("LeagueId") int league,
                                          @Path("PageIndex") int pageIndex, @Path("PageSize") int pageSize,
                                          @HeaderMap Map<String, String> headers);

    /**
     * Team-scoped overload of getTopScorers; Java selects it by the extra int argument, and the
     * team id becomes a third path segment.
     */
    @GET("Kora/GetTopScorers/{memberId}/{leagueId}/{teamId}")
    Call<List<Player>> getTopScorers(@Path("memberId") int memberId, @Path("leagueId") long leagueId, @Path("teamId") int teamId,
                                     @HeaderMap Map<String, String> headers);

    /**
     * Returns teams as League.TeamListBean entries, the team type nested inside League.
     */
    @GET("Kora/GetFavouriteTeams/{MemberId}")
    Call<List<League.TeamListBean>> getFavouriteTeams(@Query("MemberId") int memberId,
                                                      @HeaderMap Map<String, String> headers);

    /**
     * Category is a String, so passing null drops that query parameter from the request entirely.
     */
    @GET("News/GetAllSourceByUser/{MemberID}/{Take}/{Category}")
    Call<List<Sources>> getSourcesByUser(@Query("MemberID") int memberId,
                                         @Query("Take") int take, @Query("Category") String category, @HeaderMap Map<String, String> headers);

    @GET("News/GetAllSection/{MemberID}/{Take}")
    Call<List<Sections>> getTopicsByUser(@Query("MemberID") int memberId,
                                         @Query("Take") int take, @HeaderMap Map<String, String> headers);

    @GET("News/GetAllSource/{MemberID}/{Take}")
    Call<List<Sources>> getAllSources(@Query("MemberID") int memberId,
                                      @Query("Take") int take, @HeaderMap Map<String, String> headers);

    @POST("News/SetFavoriteRadioByUser")
    Call<Void> setFavoriteRadioByUser(@Body RadioFavoriteRequest radioFavoriteRequest,
                                      @HeaderMap Map<String, String> headers);

    /**
     * Member id, Take and TimeStamp are sent together, the timestamp as a long in decimal;
     * getHistoryNewsByUser uses the same three values but returns HistoryModel entries.
     */
    @GET("News/GetFavoriteNewsByUser/{MemberID}/{Take}/{TimeStamp}")
    Call<List<HomeArticle>> getFavoriteNews(@Query("MemberID") int memberId, @Query("Take") int take,
                                            @Query("TimeStamp") long timestamp,
                                            @HeaderMap Map<String, String> headers);

    @GET("News/GetHistoryNewsByUser/{MemberID}/{Take}/{TimeStamp}")
    Call<List<HistoryModel>> getHistoryNewsByUser(@Query("MemberID") int memberId, @Query("Take") int take,
                                                  @Query("TimeStamp") long timestamp,
                                                  @HeaderMap Map<String, String> headers);

    /**
     * Login and signUp post the same AuthRequest body and both return a MemberInfoModel, differing
     * only in path.
     */
    @POST("Member/login")
    Call<MemberInfoModel> login(@Body AuthRequest authRequest,
                                @HeaderMap Map<String, String> headers);

    @POST("Thanwya/Register")
    Call<UserRegistered> registerThanawya(@Body RegisterThanawyaRequest registerThanawyaRequest,
                                          @HeaderMap Map<String, String> headers);

    @GET("Thanwya/GetAllRegisteredStudent/{MemberID}")
    Call<List<UserRegistered>> getAllRegisteredStudent(@Query("MemberID") int memberId,
                                                       @HeaderMap Map<String, String> headers);

    @GET("Thanwya/GetAllGovernorates")
    Call<List<Governorate>> getGovernorates(@HeaderMap Map<String, String> headers);

    @GET("General/GetWeather")
    Call<List<Weather>> getWeather(@HeaderMap Map<String, String> headers);

    @POST("Member/Registration")
    Call<MemberInfoModel> signUp(@Body AuthRequest authRequest,
                                 @HeaderMap Map<String, String> headers);

    @POST("Member/UpdateMember")
    Call<Boolean> updateProfile(@Body UpdateProfileRequest updateProfileRequest,
                                @HeaderMap Map<String, String> headers);

    @GET("News/GetPicks/{MemberID}/{SourceID}/{SectionID}")
    Call<List<HomeArticle>> getPicks(@Query("MemberID") int memberId,
                                     @Query("SourceID") int sourceId, @Query("SectionID") int sectionId, @HeaderMap Map<String, String> headers);

    /**
     * Takes the same five values as getNews below; the two differ only in the endpoint path.
     */
    @GET("News/GetNewsHomeByUser/{MemberID}/{SourceID}/{SectionID}/{Take}/{TimeStamp}")
    Call<List<HomeArticle>> getNewsByUser(@Query("MemberID") int memberId,
                                          @Query("SourceID") int sourceId, @Query("SectionID") int sectionId, @Query("Take") int take, @Query("TimeStamp") long timeStamp, @HeaderMap Map<String, String> headers);

    @GET("News/GetNewsHome/{MemberID}/{SourceID}/{SectionID}/{Take}/{TimeStamp}")
    Call<List<HomeArticle>> getNews(@Query("MemberID") int memberId,
                                    @Query("SourceID") int sourceId, @Query("SectionID") int sectionId, @Query("Take") int take, @Query("TimeStamp") long timeStamp, @HeaderMap Map<String, String> headers);

    /**
     * The follow actions for a source, a source-section pair and a section each post their own
     * request type as the body and return Void.
     */
    @POST("News/FollowSourceByUser")
    Call<Void> followSource(@Body FollowSourceRequest followSourceRequest,
                            @HeaderMap Map<String, String> headers);

    @POST("News/ChooseOneSourceSection")
    Call<Void> followSourceTopic(@Body FollowSourceSectionRequest followRequest,
                                 @HeaderMap Map<String, String> headers);

    @POST("News/FollowSectionByUser")
    Call<Void> followSection(@Body FollowSectionRequest followSourceRequest,
                             @HeaderMap Map<String, String> headers);

    @POST("News/SetFavoriteNewsByUser")
    Call<Void> setFavNews(@Body SetFavoriteRequest articleRequest,
                          @HeaderMap Map<String, String> headers);

    /**
     * Posts topic and source choices and reports the outcome as a Boolean;
     * getNotificationsSettings reads the settings back as a list.
     */
    @POST("General/SetSectionNotificationByUser")
    Call<Boolean> setNotificationsSettings(@Body SendTopicsSourcesRequest sendTopicsSourcesRequest,
                                           @HeaderMap Map<String, String> headers);

    @GET("News/Details/{MemberID}/{NewsID}")
    Call<Article> getArticle(@Query("MemberID") int memberId, @Query("NewsID") int newsId,
                             @HeaderMap Map<String, String> headers);

    /**
     * Search criteria travel in the POST body, and results use the same HomeArticle type as the
     * home feed.
     */
    @POST("News/Search")
    Call<List<HomeArticle>> search(@Body SearchRequest searchRequest,
                                   @HeaderMap Map<String, String> headers);

    @POST("News/RemoveHistory")
    Call<Boolean> removeHistory(@Body RemoveHistoryRequest removeHistoryRequest,
                                @HeaderMap Map<String, String> headers);

    /**
     * Sends no header map; the four Strings become the pubid, webid, wid and url query parameters,
     * each omitted if null and URL-encoded otherwise.
     */
    @GET("rec-api/getrecs.json")
    Call<PostquareModel> getPostQuare(@Query("pubid") String pubid, @Query("webid") String webid,
                                      @Query("wid") String wid, @Query("url") String url);

    /**
     * Posts the whole selection in one body and returns a Boolean, whereas followSourceTopic sends
     * a single pair and returns Void.
     */
    @POST("News/ChooseSourceSection")
    Call<Boolean> sendSelectedSources(@Body SelectionNewsRequest selectionNewsRequest,
                                      @HeaderMap Map<String, String> headers);

    /**
     * Mixes a query value and a body in one POST: MemberID goes in the query string and the reset
     * options are serialized into the body.
     */
    @POST("General/ResetSetting/{MemberID}")
    Call<Boolean> resetSettings(@Query("MemberID") int memberId, @Body SettingsResetRequest settingsResetRequest,
                                @HeaderMap Map<String, String> headers);

    /**
     * Submitting and updating an answer send the same three ints as query values and differ only
     * in path.
     */
    @POST("poll/SubmitPollAnswer/{PollId}/{AnswerId}/{MemberID}")
    Call<Void> submitPollAnswer(@Query("PollId") int pollId, @Query("AnswerId") int answerId, @Query("MemberID") int memberId,
                                @HeaderMap Map<String, String> headers);

    @POST("poll/UpdatePollAnswer/{PollId}/{AnswerId}/{MemberID}")
    Call<Void> updatePollAnswer(@Query("PollId") int pollId, @Query("AnswerId") int answerId, @Query("MemberID") int memberId,
                                @HeaderMap Map<String, String> headers);

    /**
     * Returns one SourceLocation object, while getRecommendedSource below returns a list of its
     * nested SourceLocation.SectionBean.NewsBean entries.
     */
    @GET("News/GetAllSource_Location/{MemberID}/{SectionID}/{Take}")
    Call<SourceLocation> getSourcesLocations(@Query("MemberID") int memberId,
                                             @Query("SectionID") int sectionId,
                                             @Query("Take") int take, @HeaderMap Map<String, String> headers);

    @GET("news/RecommendedSource/{MemberID}/{Take}")
    Call<List<SourceLocation.SectionBean.NewsBean>> getRecommendedSource(@Query("MemberID") int memberId,
                                                                         @Query("Take") int take, @HeaderMap Map<String, String> headers);

    @GET
    Call<SanawyaStatus> getSanawyaStatus(@Header("Authorization")  String  key, @Url String url);

    /**
     * The response body is discarded, so only the status code tells the caller whether the six
     * query values were accepted.
     */
    @GET("General/CountImpression/{MemberID}/{CampaignID}/{SourceID}/{SectionID}/{ScreenID}/{NewsID}")
    Call<Void> getCountImpression(@Query("MemberID") int memberId, @Query("CampaignID") int CampaignID,
                                  @Query("SourceID") int SourceID, @Query("SectionID") int SectionID,
                                  @Query("ScreenID") int ScreenID, @Query("NewsID") int NewsID,
                                  @HeaderMap Map<String, String> headers);

    @GET
    Call<SanawyaResult> getSanawyaResult(@Header("Authorization")  String  key,@Url String url);

    @GET()
    Call<ThanwyaToken> getThanwyaToken(@Url String  url, @Header("AuthToken") String runId);

    /**
     * Combines a caller-chosen address, an Authorization header and a serialized body in one POST.
     */
    @POST
    Call<RegisterSanawyaStudentResponse> registerThanawyaStudent(@Header("Authorization") String key,
            @Url String url, @Body RegisterThanawyaStudentRequest registerSanawyaStudentRequest);

}
