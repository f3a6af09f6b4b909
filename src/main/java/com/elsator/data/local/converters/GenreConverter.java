/*
 * Converts a list of CastMember to JSON text with Gson and back. The reverse direction builds an
 * ArrayList through an anonymous type token, so the element type survives erasure.
 */
package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.credits.CastMember;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class GenreConverter {
    public static String toJson(List<CastMember> value) {
        return new Gson().toJson(value);
    }

    public static List<CastMember> fromJson(String jsonValue) {
        Type type = new TypeToken<ArrayList<CastMember>>() {}.getType();
        List<CastMember> genreRes = (List<CastMember>) new Gson().fromJson(jsonValue, type);
        return genreRes;
    }
}
