package app.network;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

import account.AuthResponse;
import account.DeleteAccountData;
import account.DeleteResponse;
import account.RatingResponse;
import account.SubscriptionStatus;
import api.model.FavoriteState;
import api.model.ProgressInfo;
import app.comment.CommentPostResponse;
import app.media.AdMedia;
import app.model.credits.CastMember;
import app.model.credits.CreditsResponse;
import app.model2.Movie;
import app.model4.PagedResponse;
import people.PersonList;
import app.notifications.NotificationMessage;
import app.stream2.MediaSource;
import io.reactivex.rxjava3.core.Flowable;
import collections.CollectionItem;
import external.ExternalIdsResponse;
import external.Language;
import app.subtitles.SubtitleTrack2;
import library.LanguageLibraryItem;
import media.MediaTitle;
import model.SearchResponse;
import model2.Episode;
import model2.MediaPagedResponse;
import model2.StreamSource;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import responses.SerieResponse;
import suggestion.SuggestionResponse;
import update.AppVersionInfo;
import update.ConfigResponse;

public interface Repository {

    @GET("genres/list/{code}")
    Observable<PersonList> getGenreList(@Path("code") String code);

    /**
     * A null page drops the query parameter entirely, leaving the page choice to the server. A
     * number is appended: code "x" and page 2 give "genres/animes/all/x?page=2".
     */
    @GET("genres/animes/all/{code}")
    Flowable<PagedResponse> getAnimeGenreAll(@Path("code") String code,
                                            @Query("page") Integer page);

    @GET("installs/store")
    Observable<ConfigResponse> getInstallsStore();


    @GET("plans/plans/{code}")
    Observable<SerieResponse> getPlans(@Path("code") String code);

    @GET("series/episodeshow/{episode_tmdb}/{code}")
    Observable<SerieResponse> getSeriesEpisodeDetail(
            @Path("episode_tmdb") String episode_imdb,
            @Path("code") String code);

    @GET("animes/episodeshow/{episode_tmdb}/{code}")
    Observable<SerieResponse> getAnimeEpisodeDetail(
            @Path("episode_tmdb") String episodeTmdb,
            @Path("code") String code);

    @GET("networks/lists/{code}")
    Observable<PersonList> getNetworkList(@Path("code") String code);

    /** The networks of getNetworkList as a plain list (the Home networks dialog, MainCallback's list mode). */
    default Observable<List<networks.Network>> getNetworks(String code) {
        return getNetworkList(code).map(PersonList::getNetworks);
    }

    @GET("series/season/{seasons_id}/{code}")
    Observable<SerieResponse> getSeriesSeason(
            @Path("seasons_id") String seasonsId,
            @Path("code") String code);

    /**
     * With a primitive int the page is always sent, so 0 goes out as "page=0" rather than being
     * dropped.
     */
    @GET("series/byrating/{code}")
    Flowable<PagedResponse> getSeriesByRating(
            @Path("code") String code,
            @Query("page") int page_number);

    @GET("series/latestadded/{code}")
    Flowable<PagedResponse> getSeriesLatest(
            @Path("code") String code,
            @Query("page") int page_number);


    @GET("movies/byrating/{code}")
    Flowable<PagedResponse> getMoviesByRating(
            @Path("code") String code,
            @Query("page") int page_number);

    @GET("stream/show/{id}/{code}")
    Observable<MediaTitle> getStreamDetail(
            @Path("id") String id,
            @Path("code") String code);

    @GET("settings/{code}")
    Observable<ConfigResponse> getSettings(@Path("code") String code);

    @GET("params")
    Observable<AppVersionInfo> getParams();

    @FormUrlEncoded
    @POST("suggest/{code}")
    Observable<SuggestionResponse> sendSuggestion(
            @Path("code") String code,
            @Field("title") String title,
            @Field("message") String message);

    @FormUrlEncoded
    @POST("report/{code}")
    Observable<NotificationMessage> sendReport(
            @Path("code") String code,
            @Field("title") String title,
            @Field("message") String message);

    @FormUrlEncoded
    @POST("checkHash")
    Observable<ConfigResponse> checkHash(@Field("signature") String signature);

    @GET("collections/data/{code}")
    Observable<List<CollectionItem>> getCollectionData(
            @Path("code") String code);

    @GET("collections/media/show/{id}")
    Flowable<PagedResponse> getCollectionMediaShow(@Path("id") String id,
                                                  @Query("page") Integer page);

    @GET("search/{id}/{code}")
    Observable<SearchResponse> searchById(
            @Path("id") String id,
            @Path("code") String code);

    @GET("search/imdbid-{imdb}")
    @Headers({"User-Agent: TemporaryUserAgent"})
    Observable<List<SubtitleTrack2>> searchByImdbId(@Path("imdb") String imdb);

    /**
     * Arguments are bound by placeholder name, so their order differs from the path order.
     * epNumber "3", imdb "42" and seasonNumber "1" give "search/episode-3/imdbid-42/season-1".
     */
    @GET("search/episode-{epnumber}/imdbid-{imdb}/season-{seasonnumber}")
    @Headers({"User-Agent: TemporaryUserAgent"})
    Observable<List<SubtitleTrack2>> searchEpisode(
            @Path("epnumber") String epNumber,
            @Path("imdb") String imdb,
            @Path("seasonnumber") String seasonNumber);

    /**
     * This endpoint takes its key as an "api_key" query parameter instead of a {code} path
     * segment.
     */
    @GET("configuration/languages")
    Observable<List<Language>> getLanguages(@Query("api_key") String apiKey);


    @GET("movies/resume/show/{id}/{code}")
    Observable<ProgressInfo> getMovieResumeShow(@Path("id") String id, @Path("code") String code);

    @GET("movies/getUserProfileResumeById/show/{id}/{profileId}/{code}")
    Observable<ProgressInfo> getUserProfileResume(
            @Path("id") String id,
            @Path("profileId") int profileId,
            @Path("code") String code);

    /**
     * The int fields are always sent, 0 included. The String fields tmdb and deviceId are omitted
     * from the body when null.
     */
    @FormUrlEncoded
    @POST("movies/sendResume/{code}")
    Observable<ProgressInfo> sendMovieResume(
            @Path("code") String code,
            @Field("user_resume_id") int resumeId,
            @Field("tmdb") String tmdb,
            @Field("resumeWindow") int resumeWindow,
            @Field("resumePosition") int resumePosition,
            @Field("movieDuration") int movieDuration,
            @Field("deviceId") String deviceId,
            @Field("profileId") int profileId);

    @GET("animes/showEpisodeNotif/{id}/{code}")
    Observable<SerieResponse> getAnimeEpisodeNotif(
            @Path("id") String animeId,
            @Path("code") String code);

    @GET("series/showEpisodeNotif/{id}/{code}")
    Observable<SerieResponse> getSeriesEpisodeNotif(
            @Path("id") String seriesId,
            @Path("code") String code);

    /** A latest episode by id with its streams, as the Home row's tap asks for it (EpisodeAdapter; StreamSourceCallback reads the answer). */
    default Observable<SerieResponse> markEpisodeWatched(String episodeId, String code) {
        return getSeriesEpisodeNotif(episodeId, code);
    }


    @GET("media/relateds/{id}/{code}")
    Observable<SerieResponse> getMediaRelateds(
            @Path("id") int id,
            @Path("code") String code);

    /**
     * The second argument fills {code} whatever its parameter name says. Callers must pass the
     * code value there.
     */
    @GET("animes/relateds/{id}/{code}")
    Observable<SerieResponse> getRelatedAnimes(
            @Path("id") int animeId,
            @Path("code") String releatedAnimeList);

    /**
     * As above, the second argument fills {code}, not an id.
     */
    @GET("series/relateds/{id}/{code}")
    Observable<SerieResponse> getSeriesRelated(
            @Path("id") int id,
            @Path("code") String seriesId);

    /**
     * The {movieid} placeholder also carries series, streaming and anime ids in the favorite calls
     * that follow.
     */
    @POST("serie/addtofav/{movieid}")
    Observable<FavoriteState> addSerieToFavorites(@Path("movieid") String serieId);

    @DELETE("serie/removefromfav/{movieid}")
    Observable<FavoriteState> removeSerieFromFavorites(@Path("movieid") String serieId);

    @GET("serie/isMovieFavorite/{movieid}")
    Observable<FavoriteState> isSerieFavorite(@Path("movieid") String serieId);

    @POST("movie/addtofav/{movieid}")
    Observable<FavoriteState> addMovieToFavorites(@Path("movieid") String movieId);

    @DELETE("movie/removefromfav/{movieid}")
    Observable<FavoriteState> removeMovieFromFavorites(@Path("movieid") String movieId);

    @POST("streaming/addtofav/{movieid}")
    Observable<FavoriteState> addStreamingToFavorites(@Path("movieid") String streamingId);

    /**
     * As a Completable, this call never parses the response body. Callers learn only success or
     * error.
     */
    @DELETE("streaming/removefromfav/{movieid}")
    Completable removeStreamingFromFavorites(@Path("movieid") String streamingId);

    @GET("movie/isMovieFavorite/{movieid}")
    Observable<FavoriteState> isMovieFavorite(@Path("movieid") String movieId);

    @GET("streaming/isMovieFavorite/{movieid}")
    Observable<FavoriteState> isStreamingFavorite(@Path("movieid") String streamingId);

    /**
     * The second argument fills {code}.
     */
    @GET("streaming/relateds/{id}/{code}")
    Observable<SerieResponse> getStreamingRelated(
            @Path("id") int id,
            @Path("code") String streamingId);

    @GET("networks/media/names/{name}/{code}")
    Flowable<PagedResponse> getNetworkMediaByName(@Path("name") String networkName,
                                                 @Path("code") String code,
                                                 @Query("page") Integer page);

    @GET("genres/media/names/{name}/{code}")
    Flowable<PagedResponse> getGenreMediaByName(@Path("name") String genreName,
                                               @Path("code") String code,
                                               @Query("page") Integer page);

    @GET("languages/datalibrary/{code}")
    Observable<List<LanguageLibraryItem>> getLanguageLibrary(@Path("code") String code);

    @GET("languages/data/{code}")
    Observable<List<Language>> getLanguageData(@Path("code") String code);

    @GET("languages/media/names/{name}/{code}")
    Flowable<PagedResponse> getLanguageMediaByName(@Path("name") String languageCode,
                                                  @Path("code") String code,
                                                  @Query("page") Integer page);

    /**
     * {code} is filled from the parameter named apiKey.
     */
    @GET("media/{type}/{code}")
    Flowable<MediaPagedResponse> getMediaByType(@Path("type") String type,
                                                @Path("code") String apiKey,
                                                @Query("page") Integer page);

    @GET("filmographie/detail/{id}/{code}")
    Flowable<PagedResponse> getFilmographieDetail(@Path("id") String personId,
                                                  @Path("code") String apiKey,
                                                  @Query("page") Integer page);

    /**
     * The form field is named "username" but receives the email argument.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<AuthResponse> login(@Field("username") String email,
                                    @Field("password") String password);

    @FormUrlEncoded
    @POST("password/email")
    Flowable<AuthResponse> sendPasswordResetEmail(@Field("email") String email);

    @FormUrlEncoded
    @POST("sociallogin")
    Observable<AuthResponse> socialLogin(@Field("uid") String uid,
                                         @Field("email") String email,
                                         @Field("otp") String otp);

    @FormUrlEncoded
    @POST("register")
    Observable<AuthResponse> register(@Field("name") String name,
                                       @Field("email") String email,
                                       @Field("password") String password);

    @FormUrlEncoded
    @POST("password/reset")
    Flowable<AuthResponse> resetPassword(@Field("token") String token,
                                         @Field("email") String email,
                                         @Field("password") String password,
                                         @Field("password_confirmation") String passwordConfirmation);

    @DELETE("user/delete")
    Observable<AuthResponse> deleteUser();

    @GET("media/suggestedcontent/{code}")
    Observable<SerieResponse> getSuggestedContent(@Path("code") String code);

    /** The discover screen's suggested titles under SearchViewModel's name (media/suggestedcontent/{code}). */
    default Observable<SerieResponse> search(String code) {
        return getSuggestedContent(code);
    }

    @GET("user")
    Observable<DeleteAccountData> getUser();

    /** The signed-in user's record as an Account (ItemManager.fetchAccount); the {code} goes as a query value. */
    @GET("user")
    Observable<account.Account> fetchAccount(@Query("code") String code);

    /**
     * This shares its PUT path with updateAccountWithPassword. Only that method sends a password
     * field.
     */
    @FormUrlEncoded
    @PUT("account/update")
    Flowable<DeleteAccountData> updateAccount(@Field("name") String name,
                                             @Field("email") String email);

    /**
     * A null password is dropped like any null field, which makes this request match
     * updateAccount.
     */
    @FormUrlEncoded
    @PUT("account/update")
    Flowable<DeleteAccountData> updateAccountWithPassword(@Field("name") String name,
                                                         @Field("email") String email,
                                                         @Field("password") String password);

    @Multipart
    @POST("user/avatar")
    Flowable<DeleteAccountData> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * The id and id2 text parts take their names from the annotations. The RequestBody values are
     * sent as given.
     */
    @Multipart
    @POST("user/avatarProfile")
    Observable<DeleteAccountData> uploadAvatarProfile(@Part MultipartBody.Part file,
                                                      @Part("id") RequestBody userId,
                                                      @Part("id2") RequestBody profileId);

    @GET("subscription/checkexpiration")
    Observable<FavoriteState> checkSubscriptionExpiration();

    @FormUrlEncoded
    @POST("passwordcheck")
    Observable<FavoriteState> checkPassword(@Field("app_password") String appPassword);

    /**
     * Every field is a String, so pack_duration goes out exactly as passed. Null fields are
     * omitted.
     */
    @FormUrlEncoded
    @POST("updatePaypal")
    Flowable<DeleteAccountData> updatePaypal(
            @Field("pack_id") String packId,
            @Field("transaction_id") String transactionId,
            @Field("pack_name") String packName,
            @Field("pack_duration") String packDuration,
            @Field("type") String type);

    @GET("user/logout")
    Observable<DeleteAccountData> logout();

    /**
     * This uses the same path as getStreamingCategoryShow but sends no page query. A null Integer
     * id throws like any null path value.
     */
    @GET("categories/streaming/show/{id}/{code}")
    Observable<PagedResponse> getStreamingCategoryDetail(
            @Path("id") Integer id,
            @Path("code") String code);

    /**
     * This is the paged variant of the path above, with the id passed as a String.
     */
    @GET("categories/streaming/show/{id}/{code}")
    Flowable<PagedResponse> getStreamingCategoryShow(
            @Path("id") String id,
            @Path("code") String code,
            @Query("page") Integer page);

    /** getStreamingCategoryShow as a retrofit Call (the live category pages enqueue it with a Callback). */
    @GET("categories/streaming/show/{id}/{code}")
    retrofit2.Call<PagedResponse> getStreamingCategoryPage(
            @Path("id") String id,
            @Path("code") String code,
            @Query("page") Integer page);

    @GET("networks/media/show/{id}/{code}")
    Flowable<PagedResponse> getNetworkMediaShow(
            @Path("id") String networkId,
            @Path("code") String code,
            @Query("page") Integer page);

    @GET("genres/media/show/{id}/{code}")
    Flowable<PagedResponse> getGenreMediaShow(
            @Path("id") String genreId,
            @Path("code") String code,
            @Query("page") Integer page);

    @GET("languages/media/show/{id}/{code}")
    Flowable<PagedResponse> getLanguageMediaShow(
            @Path("id") String languageId,
            @Path("code") String code,
            @Query("page") Integer page);

    /**
     * {tmdb} is filled from serieId.
     */
    @GET("series/show/{tmdb}/{code}")
    Observable<MediaTitle> getSeriesDetail(
            @Path("tmdb") String serieId,
            @Path("code") String code);

    // Anime endpoints
    @GET("animes/show/{id}/{code}")
    Observable<MediaTitle> getAnimeDetail(
            @Path("id") String animeId,
            @Path("code") String code);

    @GET("animes/latestadded/{code}")
    Flowable<PagedResponse> getAnimeLatest(
            @Path("code") String code,
            @Query("page") int page);

    @GET("media/mobile/{code}")
    Observable<SerieResponse> getMobileMedia(@Path("code") String code);

    @GET("animes/byrating/{code}")
    Flowable<PagedResponse> getAnimesByRating(
            @Path("code") String code,
            @Query("page") int page);

    @GET("movies/byviews/{code}")
    Flowable<PagedResponse> getMoviesByViews(
            @Path("code") String code,
            @Query("page") int page);

    @GET("series/byviews/{code}")
    Flowable<PagedResponse> getSeriesByViews(
            @Path("code") String code,
            @Query("page") int page);

    @GET("animes/byviews/{code}")
    Flowable<PagedResponse> getAnimesByViews(
            @Path("code") String code,
            @Query("page") int page);

    @GET("movies/latestadded/{code}")
    Flowable<PagedResponse> getMoviesLatest(
            @Path("code") String code,
            @Query("page") int page);

    @GET("movies/byyear/{code}")
    Flowable<PagedResponse> getMoviesByYear(
            @Path("code") String code,
            @Query("page") int page);

    @GET("series/byyear/{code}")
    Flowable<PagedResponse> getSeriesByYear(
            @Path("code") String code,
            @Query("page") int page);

    /** getSeriesByYear as a retrofit Call (the by-year series pages of paging.PagedDataSource enqueue it with a Callback). */
    @GET("series/byyear/{code}")
    retrofit2.Call<model.TitlePage> getSeriesByYearPage(
            @Path("code") String code,
            @Query("page") int page);

    @GET("animes/byyear/{code}")
    Flowable<PagedResponse> getAnimesByYear(
            @Path("code") String code,
            @Query("page") int page);

    @GET("media/detail/{tmdb}/{code}")
    Observable<MediaTitle> getMediaDetail(
            @Path("tmdb") String mediaId,
            @Path("code") String code);

    @GET("animes/season/{seasons_id}/{code}")
    Observable<SerieResponse> getAnimeSeason(
            @Path("seasons_id") String seasonsId,
            @Path("code") String code);

    @GET("series/substitle/{episode_imdb}/{code}")
    Observable<StreamSource> getSeriesSubtitles(
            @Path("episode_imdb") String episode_imdb,
            @Path("code") String code);

    @GET("series/episode/{episode_imdb}/{code}")
    Observable<MediaSource> getSeriesEpisode(
            @Path("episode_imdb") String episode_imdb,
            @Path("code") String code);

    @GET("animes/substitle/{episode_imdb}/{code}")
    Observable<StreamSource> getAnimeSubtitles(
            @Path("episode_imdb") String episode_imdb,
            @Path("code") String code);

    @GET("animes/episode/{episode_imdb}/{code}")
    Observable<MediaSource> getAnimeEpisode(
            @Path("episode_imdb") String episode_imdb,
            @Path("code") String code);

    @GET("upcoming/show/{id}/{code}")
    Observable<Movie> getUpcomingDetail(
            @Path("id") int id,
            @Path("code") String code);

    @GET("upcoming/latest/{code}")
    Observable<SerieResponse> getUpcomingLatest(@Path("code") String code);

    /**
     * This returns a stream of Episode rather than a PagedResponse, although it takes a page.
     */
    @GET("animes/seasons/{seasons_id}/{code}")
    Flowable<Episode> getAnimeSeasons(
            @Path("seasons_id") String seasonsId,
            @Path("code") String code,
            @Query("page") Integer page);

    @GET("media/detail/comments/{id}/{code}")
    Observable<SerieResponse> getMediaDetailComments(
            @Path("id") int id,
            @Path("code") String code);

    @GET("media/series/detail/comments/{id}/{code}")
    Observable<SerieResponse> getSeriesDetailComments(
            @Path("id") int id,
            @Path("code") String code);

    @GET("media/animes/detail/comments/{id}/{code}")
    Observable<SerieResponse> getAnimeDetailComments(
            @Path("id") int id,
            @Path("code") String code);

    @GET("media/episodes/comments/{id}/{code}")
    Observable<SerieResponse> getEpisodeComments(
            @Path("id") int id,
            @Path("code") String code);

    @GET("media/episodesanimes/comments/{id}/{code}")
    Observable<SerieResponse> getEpisodeAnimeComments(
            @Path("id") int id,
            @Path("code") String code);

    /**
     * All five add-comment calls send the target id in "movie_id", whether it is a movie, series,
     * anime or episode. Only the path distinguishes the kind.
     */
    @FormUrlEncoded
    @POST("media/addcomment")
    Observable<CommentPostResponse> addMediaComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId);

    @FormUrlEncoded
    @POST("media/series/addcomment")
    Observable<CommentPostResponse> addSeriesComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId);

    @FormUrlEncoded
    @POST("media/animes/addcomment")
    Observable<CommentPostResponse> addAnimeComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId);

    @FormUrlEncoded
    @POST("media/episode/addcomment")
    Observable<CommentPostResponse> addEpisodeComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId);

    @FormUrlEncoded
    @POST("media/episodeAnime/addcomment")
    Observable<CommentPostResponse> addEpisodeAnimeComment(
            @Field("comments_message") String message,
            @Field("movie_id") String movieId);

    @DELETE("media/delete/comments/{movie_id}")
    Observable<FavoriteState> deleteMediaComments(@Path("movie_id") String movieId);

    @GET("user/{id}/{type}")
    Flowable<PagedResponse> getUserByType(
            @Path("id") String id,
            @Path("type") String type,
            @Query("page") Integer page);

    /*
     * A user's own articles, comments, images, reviews and videos, page by page (the per-user paged sources of
     * sytarex/, which nothing creates yet): the paths follow the per-user form of user/{id}/{type}.
     */
    @GET("user/{id}/articles")
    retrofit2.Call<response.MediaTitleResponse> getArticles(@Path("id") Integer userId, @Query("page") int page);

    @GET("user/{id}/comments")
    retrofit2.Call<response.MediaTitleResponse> getComments(@Path("id") Integer userId, @Query("page") int page);

    @GET("user/{id}/images")
    retrofit2.Call<response.MediaTitleResponse> getImages(@Path("id") Integer userId, @Query("page") int page);

    @GET("user/{id}/reviews")
    retrofit2.Call<response.MediaTitleResponse> getReviews(@Path("id") Integer userId, @Query("page") int page);

    @GET("user/{id}/videos")
    retrofit2.Call<response.MediaTitleResponse> getVideos(@Path("id") Integer userId, @Query("page") int page);

    @FormUrlEncoded
    @POST("coupons/apply")
    Observable<DeleteAccountData> applyCoupon(
            @Field("coupon_code") String couponCode,
            @Field("user_id") String userId);

    /**
     * The double rating is sent in its string form, so 4.5 becomes "4.5" and 4 becomes "4.0".
     */
    @FormUrlEncoded
    @POST("media/addrating")
    Observable<RatingResponse> addMediaRating(
            @Field("media_id") String mediaId,
            @Field("rating") double rating,
            @Field("type") String type);

    @POST("email/resend")
    Observable<DeleteAccountData> resendEmail();

    @GET("cancelSubscription")
    Observable<DeleteAccountData> cancelSubscription();

    @GET("cancelSubscriptionPaypal")
    Observable<DeleteAccountData> cancelPaypalSubscription();

    @GET("ads")
    Observable<AdMedia> getAds();

    /**
     * The same URL as getGenreTypeAll, with the body parsed into CastMember instead of
     * PagedResponse. The method chosen decides the model.
     */
    @GET("genres/{type}/all/{code}")
    Flowable<CastMember> getGenreTypeAllPeople(
            @Path("type") String type,
            @Path("code") String code,
            @Query("page") Integer page);

    // Profile endpoints
    @FormUrlEncoded
    @POST("user/profile/create")
    Observable<DeleteAccountData> createProfile(@Field("name") String name);

    @DELETE("user/profile/delete/{profile_id}")
    Observable<DeleteResponse> deleteProfile(@Path("profile_id") String profileId);

    // Device endpoints
    @FormUrlEncoded
    @POST("user/device/create")
    Observable<DeleteAccountData> createDevice(
            @Field("serial_number") String serial,
            @Field("model") String model,
            @Field("name") String name);

    @DELETE("user/device/delete/{id}")
    Observable<DeleteResponse> deleteDevice(@Path("id") String id);

    /**
     * The form field "id" carries the phone argument.
     */
    @FormUrlEncoded
    @PUT("account/phone/update")
    Observable<DeleteAccountData> updatePhone(@Field("id") String phone);

    @GET("account/isSubscribed")
    Observable<SubscriptionStatus> isSubscribed();

    @GET("genres/series/all/{code}")
    Flowable<PagedResponse> getSeriesGenreAll(@Path("code") String code,
                                             @Query("page") Integer page);

    @GET("genres/movies/all/{code}")
    Flowable<PagedResponse> getMovieGenreAll(@Path("code") String code,
                                            @Query("page") Integer page);

    @GET("genres/animes/show/{id}/{code}")
    Flowable<PagedResponse> getAnimeGenreShow(@Path("id") String genreId,
                                             @Path("code") String code,
                                             @Query("page") Integer page);

    @GET("genres/series/show/{id}/{code}")
    Flowable<PagedResponse> getSeriesGenreShow(@Path("id") String genreId,
                                              @Path("code") String code,
                                              @Query("page") Integer page);

    /**
     * The genre id is a boxed Integer, so a null id throws. The int page is always sent.
     */
    @GET("genres/movies/show/{id}/{code}")
    Observable<PagedResponse> getMovieGenreShow(@Path("id") Integer genreId,
                                       @Path("code") String code,
                                       @Query("page") int page);

    @GET("genres/animes/showPlayer/{id}/{code}")
    Observable<PagedResponse> getAnimePlayerGenre(@Path("id") Integer genreSlug,
                                               @Path("code") String code,
                                               @Query("page") int page);

    @GET("genres/series/showPlayer/{id}/{code}")
    Observable<PagedResponse> getSeriesPlayerGenre(@Path("id") Integer genreSlug,
                                               @Path("code") String code,
                                               @Query("page") int page);


    @GET("categories/list/{code}")
    Observable<PersonList> getCategoryList(@Path("code") String code);

    @GET("anime/isMovieFavorite/{movieid}")
    Observable<FavoriteState> isAnimeFavorite(@Path("movieid") String movieId);

    @POST("anime/addtofav/{movieid}")
    Observable<FavoriteState> addAnimeToFavorites(@Path("movieid") String movieId);

    @DELETE("anime/removefromfav/{movieid}")
    Observable<FavoriteState> removeAnimeFromFavorites(@Path("movieid") String movieId);

    @GET("genres/{type}/all/{code}")
    Flowable<PagedResponse> getGenreTypeAll(@Path("type") String type,
                                           @Path("code") String code,
                                           @Query("page") Integer page);

    /**
     * {id} is filled from the argument named type.
     */
    @GET("genres/media/type/{id}/{code}")
    Flowable<PagedResponse> getGenreMediaByType(@Path("id") String type,
                                               @Path("code") String code,
                                               @Query("page") Integer page);

    /**
     * Three path placeholders, filled by name, plus an optional page that is dropped when null.
     */
    @GET("genres/mediaLibrary/show/{id}/{type}/{code}")
    Flowable<PagedResponse> getMediaLibraryGenreShow(@Path("id") String id,
                                                     @Path("type") String type,
                                                     @Path("code") String code,
                                                     @Query("page") Integer page);

    // Movie endpoints
    @GET("movie/{id}/credits")
    Observable<CreditsResponse> getMovieCredits(
            @Path("id") int movieId,
            @Query("api_key") String apiKey);

    // TV Shows endpoints
    @GET("tv/{id}/credits")
    Observable<CreditsResponse> getTvCredits(
            @Path("id") int tvId,
            @Query("api_key") String apiKey);

    /**
     * The id here is a String, while the movie and tv credits calls take an int.
     */
    @GET("tv/{id}/external_ids")
    Observable<ExternalIdsResponse> getTvExternalIds(
            @Path("id") String tvId,
            @Query("api_key") String apiKey);

    // Person endpoints
    @GET("person/{id}/external_ids")
    Observable<CreditsResponse> getPersonExternalIds(
            @Path("id") int personId,
            @Query("api_key") String apiKey);

    @GET("cast/detail/{id}/{code}")
    Observable<CastMember> getCastDetail(
            @Path("id") String castId,
            @Path("code") String code);

    /** A season's episodes (the name SerieDetailsActivity.fetchSeasonDetails calls). */
    default Observable<SerieResponse> getSeason(String seasonsId, String code) {
        return getSeriesSeason(seasonsId, code);
    }

    /** The related animes of an anime (the name the anime screen's DetailsObserver calls; {code} second). */
    default Observable<SerieResponse> getSerieDetails(int animeId, String code) {
        return getRelatedAnimes(animeId, code);
    }

    /** Removes a movie from the user's online favourites (the favourites list's name for removeMovieFromFavorites). */
    default Observable<FavoriteState> removeFavorite(String movieId) {
        return removeMovieFromFavorites(movieId);
    }

    /** Deletes the signed-in account (the home drawer's name for deleteUser). */
    default Observable<AuthResponse> deleteAccount() {
        return deleteUser();
    }

    /** A movie's details (the favourites rows' name for getMediaDetail; {code} second). */
    default Observable<MediaTitle> getMovieDetails(String movieId, String code) {
        return getMediaDetail(movieId, code);
    }

    /** An episode's resume point on the backend (= getMovieResumeShow), as the series screen's continue-watching block asks for it. */
    default Observable<ProgressInfo> fetchItem(String episodeId, String code) {
        return getMovieResumeShow(episodeId, code);
    }

    /** An episode's resume point on the backend (= getMovieResumeShow), as the player's episode list asks for it. */
    default Observable<ProgressInfo> getEpisodeProgress(String episodeId, String code) {
        return getMovieResumeShow(episodeId, code);
    }

    /** A live stream's details (the home episode rows' name for getStreamDetail; {code} second). */
    default Observable<MediaTitle> getStreamById(String streamId, String code) {
        return getStreamDetail(streamId, code);
    }

    /** Whether the anime is in the user's online favourites (the anime screen's name for isAnimeFavorite). */
    default Observable<FavoriteState> checkFavorite(String animeId) {
        return isAnimeFavorite(animeId);
    }

    /**
     * The user's online watchlist of a home row's title, as a movie favourite (the rows' offline
     * branch keeps it with the local movies: hasMovie/MediaStub).
     */
    default Observable<FavoriteState> addToWatchlist(String movieId) {
        return addMovieToFavorites(movieId);
    }

    default Observable<FavoriteState> removeFromWatchlist(String movieId) {
        return removeMovieFromFavorites(movieId);
    }

    /** A live stream's details with its links (getStreamDetail), as the home stream rows' button fetches them. */
    default Observable<MediaTitle> getStreamLinks(String streamId, String code) {
        return getStreamDetail(streamId, code);
    }

    /** A series by id, as the home episode rows fetch it before playing (EpisodeStreamObserver: a MediaTitle). */
    default Observable<MediaTitle> fetchEpisodeStreams(String serieId, String code) {
        return getSeriesDetail(serieId, code);
    }

    /** An anime episode's stream sources (the name AnimeDetailsActivity.fetchStreamAndPlay calls). */
    default Observable<SerieResponse> getEpisodeStreams(String episodeTmdb, String code) {
        return getAnimeEpisodeDetail(episodeTmdb, code);
    }

    /** The signed-in user's record (the name LoginActivity.checkLoginStatus calls). */
    default Observable<DeleteAccountData> getUserData() {
        return getUser();
    }

    /** The signed-in user's record (the drawer buttons' refresh, handlers2 MultiActionClickListener action 1). */
    default Observable<DeleteAccountData> fetchUserData() {
        return getUser();
    }

    /** The user's record with its profiles (the profile screen's reloads after add and delete). */
    default Observable<DeleteAccountData> getProfiles() {
        return getUser();
    }

    /** The user's record fetched again (LoginActivity, after a failed check). */
    default Observable<DeleteAccountData> refreshUserData() {
        return getUser();
    }

    /** One upcoming title, under the name the upcoming screen calls. */
    default Observable<Movie> getUpcoming(Integer id, String code) {
        return getUpcomingDetail(id, code);
    }

    /** The upcoming titles, under the name the upcoming row calls. */
    default Observable<SerieResponse> getUpcoming(String code) {
        return getUpcomingLatest(code);
    }

    /** One episode with its sources (the names EpisodeDetailsActivity calls). */
    default Observable<SerieResponse> getSerieEpisodeDetails(String episodeTmdb, String code) {
        return getSeriesEpisodeDetail(episodeTmdb, code);
    }

    default Observable<SerieResponse> getAnimeEpisodeDetails(String episodeTmdb, String code) {
        return getAnimeEpisodeDetail(episodeTmdb, code);
    }

    /** The signed-in user's record, whose id keys the favourites lists (the list fragments' remote load). */
    default Observable<DeleteAccountData> fetchList() {
        return getUser();
    }

    /** A comment on a series (the name the series screen's comment button, CommentClickListener, calls). */
    default Observable<CommentPostResponse> addComment(String message, String serieId) {
        return addSeriesComment(message, serieId);
    }

    /** A comment on a movie (the movie screen's comment sheet, MultiActionClickListener kind 0). */
    default Observable<CommentPostResponse> addMovieComment(String message, String movieId) {
        return addMediaComment(message, movieId);
    }

    /** The comments of a movie (the movie screen's comment sheet, DialogActionListener kind 0). */
    default Observable<SerieResponse> fetchComments(int movieId, String code) {
        return getMediaDetailComments(movieId, code);
    }

    /** The related channels of a live TV channel (the streaming details observer's "comments" request: it fills the related list). */
    default Observable<SerieResponse> getStreamingComments(int streamingId, String code) {
        return getStreamingRelated(streamingId, code);
    }

    /** Whether a live TV channel is in the user's favorites (the streaming details observer). */
    default Observable<FavoriteState> checkStreamingFavorite(String streamingId) {
        return isStreamingFavorite(streamingId);
    }

    /** Whether a movie is in the user's favorites (the movie details observer). */
    default Observable<FavoriteState> getFavoriteStatus(String movieId) {
        return isMovieFavorite(movieId);
    }

    /** A user's rating of a title (the movie screen's review sheet, ReviewSubmitListener). */
    default Observable<RatingResponse> submitRating(String mediaId, double rating, String type) {
        return addMediaRating(mediaId, rating, type);
    }

    /** The related titles of a movie (the movie details observer's first request; ResultCallbackDispatcher kind 1 shows getRelated()). */
    default Observable<SerieResponse> getComments(int movieId, String code) {
        return getMediaRelateds(movieId, code);
    }

    /** The comments of a movie, which CommentCountObserver counts for the comments button. */
    default Observable<SerieResponse> getCommentCount(int movieId, String code) {
        return getMediaDetailComments(movieId, code);
    }

    /** A report typed in an anime episode row's dialog (user id, episode, message), as sendReport. */
    default Observable<NotificationMessage> submitInput(Integer userId, String id, String message) {
        return sendReport(String.valueOf(userId), id, message);
    }

    /** The user record with its devices (the settings screen's device-management button; the devices screen lists them from it). */
    default Observable<DeleteAccountData> getDevices() {
        return getUser();
    }

    /** Removes a channel from the user's online favourites (the live details screen's name for removeStreamingFromFavorites). */
    default Completable deleteFavorite(String streamingId) {
        return removeStreamingFromFavorites(streamingId);
    }

    /** Adds a channel to the user's online favourites (the live details screen's name for addStreamingToFavorites). */
    default Observable<FavoriteState> addFavorite(String streamingId) {
        return addStreamingToFavorites(streamingId);
    }

    /** A person's social ids (the cast screen's name for getPersonExternalIds; its Instagram/Facebook/Twitter buttons read them). */
    default Observable<CreditsResponse> getCastCredits(int personId, String key) {
        return getPersonExternalIds(personId, key);
    }

    /** A live stream with its links (= getStreamDetail; {code} second), under the name PlayerViewModel.loadStreams calls. */
    default Observable<MediaTitle> getStreams(String streamId, String code) {
        return getStreamDetail(streamId, code);
    }

    /**
     * A series' episodes for one profile (SerieDetailViewModel.loadEpisodes): the backend has no endpoint that takes a
     * series id with a profile id, so the answer is empty (logged).
     */
    default Observable<SerieResponse> getEpisodes(int serieId, Integer profileId) {
        timber.log.Timber.w("no endpoint for the episodes of serie %d by profile %s: empty answer", serieId, profileId);
        return Observable.empty();
    }

    /** The first page of a genre's titles (getGenreMediaShow), as the player's selection spinner asks for the picked genre. */
    default Observable<PagedResponse> getById(int genreId, String code) {
        return getGenreMediaShow(String.valueOf(genreId), code, 1).toObservable();
    }

    /** The list entries of app.catalog.ListProvider by settings id: no endpoint serves them, so the answer is empty (logged). */
    default Observable<List<lists.ListItem>> fetchEntries(String id) {
        timber.log.Timber.w("no endpoint for the list entries of %s: empty answer", id);
        return Observable.just(java.util.Collections.<lists.ListItem>emptyList());
    }

    /** The list entries of app.catalog.ListProvider by list key: no endpoint serves them, so the answer is empty (logged). */
    default Observable<List<lists.ListItem>> fetchEntriesByKey(String key) {
        timber.log.Timber.w("no endpoint for the list entries of key %s: empty answer", key);
        return Observable.just(java.util.Collections.<lists.ListItem>emptyList());
    }

    /**
     * Deletes a Stripe-paid account (Home drawer, DialogActionListener kind 2): the backend has no Stripe-only deletion
     * endpoint, so it is the account deletion every other payment method uses (user/delete; logged).
     */
    default Observable<AuthResponse> deleteAccountStripe() {
        timber.log.Timber.i("no Stripe-only account deletion endpoint: user/delete");
        return deleteUser();
    }

    /**
     * Marks the signed-in user's phone as verified after the SMS code sign-in (PhoneAuthActivity, MainCallback mode 0):
     * account/phone/update, whose form field "id" carries the argument (here the user id, as the caller passes it).
     */
    default Observable<DeleteAccountData> markPhoneVerified(String userId) {
        return updatePhone(userId);
    }

    /**
     * An episode of a featured row for a user (app.player.MultiActionClickListener mode 1, which nothing creates): the
     * backend has no endpoint that takes an episode id with a user id, so the answer is empty (logged).
     */
    default Observable<SerieResponse> fetchEpisode(String episodeId, Integer userId) {
        timber.log.Timber.w("no endpoint for episode %s by user %s: empty answer", episodeId, userId);
        return Observable.empty();
    }

    /**
     * An account deletion confirmed with name and password from a device (settings.ui.DeleteAccountPrompt via
     * ResultCallback2): the backend has no endpoint that takes credentials for a deletion, so the answer is empty
     * (logged) and nothing is deleted.
     */
    /** updateAccount under the name the profile editor calls (handlers MultiActionClickListener kind 2: name, email). */
    default Flowable<DeleteAccountData> updateProfile(String name, String email) {
        return updateAccount(name, email);
    }

    /** updateAccountWithPassword under the name the profile editor calls when a new password is typed. */
    default Flowable<DeleteAccountData> updateProfileWithPassword(String name, String email, String password) {
        return updateAccountWithPassword(name, email, password);
    }

    default Observable<DeleteAccountData> requestAccountDeletion(String deviceId, String username, String secret) {
        timber.log.Timber.w("no endpoint for an account deletion by credentials (device %s): empty answer", deviceId);
        return Observable.empty();
    }
}
