/*
 * Turns a list of MediaTitle into JSON text with Gson and parses such text back into a list. A
 * type token makes the elements come back as MediaTitle.
 */
package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import media.MediaTitle;

import java.lang.reflect.Type;
import java.util.List;

public final class ObjectConverter {
    public static String toJson(List<MediaTitle> value) {
        return new Gson().toJson(value);
    }

    public static List<MediaTitle> fromJson(String jsonValue) {
        Type type = new TypeToken<List<MediaTitle>>() {}.getType();
        List<MediaTitle> genreRes = (List<MediaTitle>) new Gson().fromJson(jsonValue, type);
        return genreRes;
    }
}
