/*
 * Serializes a list of Link to a JSON string with Gson and parses it back. A type token tells Gson
 * the element type.
 */
package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import links.Link;

import java.lang.reflect.Type;
import java.util.List;

public final class LinkConverter {
    public static String toJson(List<Link> value) {
        return new Gson().toJson(value);
    }

    public static List<Link> fromJson(String jsonValue) {
        Type type = new TypeToken<List<Link>>() {}.getType();
        List<Link> genreRes = (List<Link>) new Gson().fromJson(jsonValue, type);
        return genreRes;
    }
}
