/*
 * Gson model of one page: its titles plus current and last page numbers, e.g. current_page 2 and
 * last_page 5 means pages remain.
 */
package app.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One page of titles from a paged list endpoint (Laravel-style page: data, current_page, last_page).
 */
public class PagedResponse {

    @Expose
    @SerializedName("data")
    private java.util.List<media.MediaTitle> items;

    /**
     * Primitive ints: absent keys read as 0.
     */
    @Expose
    @SerializedName("current_page")
    private int currentPage;

    @Expose
    @SerializedName("last_page")
    private int lastPage;

    public java.util.List<media.MediaTitle> getItems() {
        return items;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    /**
     * Same list as getItems, not a copy.
     */
    public java.util.List<media.MediaTitle> getData() {
        return items;
    }
}
