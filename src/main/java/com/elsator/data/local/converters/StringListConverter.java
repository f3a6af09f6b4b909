package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import items.StoredItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of StoredItem as JSON. A null list becomes the text "null".
 */
public final class StringListConverter {
    public static String toJson(List<StoredItem> value) {
        return new Gson().toJson(value);
    }

    /**
     * Parses into an ArrayList of StoredItem. Null or empty input returns null.
     */
    public static List<StoredItem> fromJson(String jsonValue) {
        Type type = new TypeToken<ArrayList<StoredItem>>() {}.getType();
        List<StoredItem> linkRes = (List<StoredItem>) new Gson().fromJson(jsonValue, type);
        return linkRes;
    }
}
