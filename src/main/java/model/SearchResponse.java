/*
 * Gson model of a search reply whose "search" array becomes a list of titles, left null when the
 * key is absent.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import media.MediaTitle;

public class SearchResponse {

    @Expose
    @SerializedName("search")
    private List<MediaTitle> results;

    public final List<MediaTitle> getResults() {
        return results;
    }

}
