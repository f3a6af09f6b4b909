/*
 * Converts a list of CommentPostResponse to a JSON string and back with Gson. The type token built
 * in fromJson carries the generic element type, which a plain class literal cannot express.
 */
package com.elsator.data.local.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.comment.CommentPostResponse;

import java.lang.reflect.Type;
import java.util.List;

public final class StringArrayConverter {
    public static String toJson(List<CommentPostResponse> value) {
        return new Gson().toJson(value);
    }

    public static List<CommentPostResponse> fromJson(String jsonValue) {
        Type type = new TypeToken<List<CommentPostResponse>>() {}.getType();
        List<CommentPostResponse> genreRes = (List<CommentPostResponse>) new Gson().fromJson(jsonValue, type);
        return genreRes;
    }
}
