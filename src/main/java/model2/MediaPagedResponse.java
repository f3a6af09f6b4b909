/*
 * Gson model of one page of titles; a missing current_page or last_page reads 0.
 */
package model2;

public class MediaPagedResponse {

    /** One page of titles of a type (media/{type}/{code}): data, current_page, last_page. */
    @com.google.gson.annotations.SerializedName("data")
    private java.util.List<media.MediaTitle> data;

    @com.google.gson.annotations.SerializedName("current_page")
    private int currentPage;

    @com.google.gson.annotations.SerializedName("last_page")
    private int lastPage;

    /**
     * Never returns null: a page without data yields an empty list, which cannot be modified.
     */
    public java.util.List<media.MediaTitle> getData() {
        return data == null ? java.util.Collections.emptyList() : data;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }
}
