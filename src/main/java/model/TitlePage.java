package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of titles for the paged title lists.
 */
public class TitlePage {

    @Expose
    @SerializedName("data")
    private java.util.List<media.MediaTitle> titles;

    @Expose
    @SerializedName("current_page")
    private int currentPage;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    public java.util.List<media.MediaTitle> getTitles() {
        return titles;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }
}
