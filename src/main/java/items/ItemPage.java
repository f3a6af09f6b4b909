package items;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import model2.MediaItem;

/**
 * One page of media items, read like the panel's title pages (app.model4.PagedResponse: the
 * items under "data"), as the item page callbacks of app.paging hand them on.
 */
public class ItemPage {

    @Expose
    @SerializedName("data")
    private List<MediaItem> items;

    public List<MediaItem> getItems() {
        return items;
    }
}
