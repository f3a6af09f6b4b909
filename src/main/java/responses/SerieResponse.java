package responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Lists the backend returns under one envelope (keys as the stub server writes them): episodes of a season or an episode detail, comments, related titles, plans,
 * and the home screen's rows and sections (each list under its own key; absent keys stay null).
 */
public class SerieResponse {

    @Expose
    @SerializedName("episodes")
    @com.google.gson.annotations.JsonAdapter(EpisodeList.Factory.class)
    private java.util.List<model2.Episode> episodes;

    @Expose
    @SerializedName("comments")
    private java.util.List<app.comment.CommentPostResponse> comments;

    @Expose
    @SerializedName("items")
    private java.util.List items;

    @Expose
    @SerializedName("genres")
    private java.util.List<genres.Genre> genres;

    @Expose
    @SerializedName("genreEntries")
    private java.util.List<genres.Genre> genreEntries;

    @Expose
    @SerializedName("movies")
    private java.util.List<media.MediaTitle> movies;

    @Expose
    @SerializedName("featuredItems")
    private java.util.List<media.MediaTitle> featuredItems;

    @Expose
    @SerializedName("genreRows")
    private java.util.Map<String, java.util.List<media.MediaTitle>> genreRows;

    @Expose
    @SerializedName("movieRows")
    private java.util.Map<String, java.util.List<media.MediaTitle>> movieRows;

    @Expose
    @SerializedName("castRows")
    private java.util.Map<String, java.util.List<media.MediaTitle>> castRows;

    @Expose
    @SerializedName("seasons")
    private java.util.List seasons;

    @Expose
    @SerializedName("plans")
    private java.util.List<billing.PaymentData> plans;

    @Expose
    @SerializedName("relateds")
    private java.util.List<media.MediaTitle> related;

    /** The discover screen's suggested titles (media/suggestedcontent/{code}), which it lists as the answer's items. */
    @Expose
    @SerializedName("suggested")
    private java.util.List<media.MediaTitle> suggested;

    @Expose
    @SerializedName("data")
    private java.util.List data;

    @Expose
    @SerializedName("listItems")
    private java.util.List listItems;

    @Expose
    @SerializedName("castMembers")
    private java.util.List<app.model.credits.CastMember> castMembers;

    @Expose
    @SerializedName("mediaItems")
    private java.util.List<model2.MediaItem> mediaItems;

    @Expose
    @SerializedName("streamInfos")
    private java.util.List<app.model3.StreamInfo> streamInfos;

    @Expose
    @SerializedName("streamingItems")
    private java.util.List<media.MediaTitle> streamingItems;

    @Expose
    @SerializedName("section1")
    private java.util.List<media.MediaTitle> section1;

    @Expose
    @SerializedName("section2")
    private java.util.List<media.MediaTitle> section2;

    @Expose
    @SerializedName("section3")
    private java.util.List<media.MediaTitle> section3;

    @Expose
    @SerializedName("section4")
    private java.util.List<media.MediaTitle> section4;

    @Expose
    @SerializedName("section5")
    private java.util.List<media.MediaTitle> section5;

    @Expose
    @SerializedName("section6")
    private java.util.List<media.MediaTitle> section6;

    @Expose
    @SerializedName("section7")
    private java.util.List<media.MediaTitle> section7;

    @Expose
    @SerializedName("section8")
    private java.util.List<media.MediaTitle> section8;

    @Expose
    @SerializedName("section9")
    private java.util.List<media.MediaTitle> section9;

    @Expose
    @SerializedName("section10")
    private java.util.List<media.MediaTitle> section10;

    @Expose
    @SerializedName("section11")
    private java.util.List<media.MediaTitle> section11;

    @Expose
    @SerializedName("section12")
    private java.util.List<media.MediaTitle> section12;

    public java.util.List<model2.Episode> getEpisodes() {
        return episodes;
    }

    public java.util.List<app.comment.CommentPostResponse> getComments() {
        return comments;
    }

    /** The listed items; a comments answer's comments (the series screen's comment sheet reads them under this name), a related answer's titles (the Live screen's related row), a suggestions answer's titles. */
    public java.util.List getItems() {
        return items != null ? items : comments != null ? comments : related != null ? related : suggested;
    }

    public java.util.List getGenres() {
        return genres;
    }

    public java.util.List getGenreEntries() {
        return genreEntries;
    }

    public java.util.List getMovies() {
        return movies;
    }

    public java.util.List getFeaturedItems() {
        return featuredItems;
    }

    public java.util.Map getGenreRows() {
        return genreRows;
    }

    public java.util.Map getMovieRows() {
        return movieRows;
    }

    public java.util.Map getCastRows() {
        return castRows;
    }

    public java.util.List getSeasons() {
        return seasons;
    }

    public java.util.List getPlans() {
        return plans;
    }

    public java.util.List<media.MediaTitle> getRelated() {
        return related;
    }

    public java.util.List getData() {
        return data;
    }

    /** The listed items; a related-titles answer's titles (the series screen's related row reads them under this name). */
    public java.util.List getListItems() {
        return listItems != null ? listItems : related;
    }

    public java.util.List getCastMembers() {
        return castMembers;
    }

    public java.util.List getMediaItems() {
        return mediaItems;
    }

    public java.util.List getStreamInfos() {
        return streamInfos;
    }

    public java.util.List getStreamingItems() {
        return streamingItems;
    }

    public java.util.List getSection1() {
        return section1;
    }

    public java.util.List getSection2() {
        return section2;
    }

    public java.util.List getSection3() {
        return section3;
    }

    public java.util.List getSection4() {
        return section4;
    }

    public java.util.List getSection5() {
        return section5;
    }

    public java.util.List getSection6() {
        return section6;
    }

    public java.util.List getSection7() {
        return section7;
    }

    public java.util.List getSection8() {
        return section8;
    }

    public java.util.List getSection9() {
        return section9;
    }

    public java.util.List getSection10() {
        return section10;
    }

    public java.util.List getSection11() {
        return section11;
    }

    public java.util.List getSection12() {
        return section12;
    }

    /** The "episodes" entries as the home screen's latest-episodes row reads them (HomeContentObserver): MediaItems. */
    public java.util.List<model2.MediaItem> latestEpisodes() {
        return episodes instanceof EpisodeList ? ((EpisodeList) episodes).asMediaItems() : new java.util.ArrayList<>();
    }

    /** Record-style name of getEpisodes() (SerieDetailsActivity.launchPlayer). */
    public java.util.List<model2.Episode> episodes() {
        return getEpisodes();
    }

    // The three row maps as the home screen reads them (row title -> its titles), typed so that Gson reads
    // each row's titles as titles (a raw map would hold plain maps, whose ids read back as "1.0").
    public java.util.Map<String, java.util.List<media.MediaTitle>> genreRowTitles() {
        return genreRows;
    }

    public java.util.Map<String, java.util.List<media.MediaTitle>> movieRowTitles() {
        return movieRows;
    }

    public java.util.Map<String, java.util.List<media.MediaTitle>> castRowTitles() {
        return castRows;
    }
}
