package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import genres.Genre;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of Genre as JSON. A null list becomes the text "null".
 */
public final class StringMapConverter {
    public static String toJson(List<Genre> value) {
        return new Gson().toJson(value);
    }

    /**
     * The element type comes from the TypeToken. Null or empty input returns null.
     */
    public static List<Genre> fromJson(String jsonValue) {
        Type type = new TypeToken<List<Genre>>() {}.getType();
        List<Genre> genreRes = (List<Genre>) new Gson().fromJson(jsonValue, type);
        return genreRes;
    }
}
