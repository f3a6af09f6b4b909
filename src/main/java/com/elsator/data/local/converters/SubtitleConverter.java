package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import subtitles.SubtitleTrack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

// Type converter of the "substitles" column: a title's subtitle list as JSON text.
public final class SubtitleConverter {
    public static String toJson(List<SubtitleTrack> value) {
        return new Gson().toJson(value);
    }

    public static ArrayList<SubtitleTrack> fromJson(String jsonValue) {
        Type type = new TypeToken<ArrayList<SubtitleTrack>>() {}.getType();
        return new Gson().fromJson(jsonValue, type);
    }
}
