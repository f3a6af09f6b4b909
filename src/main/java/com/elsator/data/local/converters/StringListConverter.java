package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.stream2.MediaSource;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of MediaSource as JSON. A null list becomes the text "null".
 */
public final class StringListConverter {
    public static String toJson(List<MediaSource> value) {
        return new Gson().toJson(value);
    }

    /**
     * Parses into an ArrayList of MediaSource. Null or empty input returns null.
     */
    public static List<MediaSource> fromJson(String jsonValue) {
        Type type = new TypeToken<ArrayList<MediaSource>>() {}.getType();
        List<MediaSource> linkRes = (List<MediaSource>) new Gson().fromJson(jsonValue, type);
        return linkRes;
    }
}
