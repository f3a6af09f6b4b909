package responses;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model2.Episode;
import model2.MediaItem;

/**
 * The "episodes" list of a SerieResponse: read as episodes (details screens), with the answer's own
 * entries kept, so that the home screen's latest-episodes row can read the same entries as
 * MediaItems (serie name, season id, still...: keys an Episode lacks).
 */
public final class EpisodeList extends ArrayList<Episode> {
    private transient JsonElement entries;

    /** The entries as latest-episode rows (empty when the answer had none). */
    public List<MediaItem> asMediaItems() {
        if (entries == null) {
            return new ArrayList<>();
        }
        List<MediaItem> items = new Gson().fromJson(entries, TypeToken.getParameterized(List.class, MediaItem.class).getType());
        return items == null ? new ArrayList<>() : items;
    }

    /** Gson reads the field through this (SerieResponse.episodes' @JsonAdapter). */
    public static final class Factory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            TypeAdapter<List<Episode>> episodes = gson.getAdapter(
                    (TypeToken<List<Episode>>) TypeToken.getParameterized(List.class, Episode.class));
            TypeAdapter<JsonElement> json = gson.getAdapter(JsonElement.class);
            return (TypeAdapter<T>) new TypeAdapter<List<Episode>>() {
                @Override
                public void write(JsonWriter out, List<Episode> value) throws IOException {
                    episodes.write(out, value);
                }

                @Override
                public List<Episode> read(JsonReader in) throws IOException {
                    JsonElement element = json.read(in);
                    if (element == null || element.isJsonNull()) {
                        return null;
                    }
                    EpisodeList list = new EpisodeList();
                    List<Episode> read = episodes.fromJsonTree(element);
                    if (read != null) {
                        list.addAll(read);
                    }
                    list.entries = element;
                    return list;
                }
            };
        }
    }
}
