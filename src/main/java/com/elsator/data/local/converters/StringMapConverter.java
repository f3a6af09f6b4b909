package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import cast.CastEntry;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores a list of CastEntry as JSON. A null list becomes the text "null".
 */
public final class StringMapConverter {
    public static String toJson(List<CastEntry> value) {
        return new Gson().toJson(value);
    }

    /**
     * The element type comes from the TypeToken. Null or empty input returns null.
     */
    public static List<CastEntry> fromJson(String jsonValue) {
        Type type = new TypeToken<List<CastEntry>>() {}.getType();
        List<CastEntry> genreRes = (List<CastEntry>) new Gson().fromJson(jsonValue, type);
        return genreRes;
    }
}
