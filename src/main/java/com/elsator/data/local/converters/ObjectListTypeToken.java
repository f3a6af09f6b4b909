/*
 * A named Gson type token for the generic type List of Object.
 */
package com.elsator.data.local.converters;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListTypeToken extends TypeToken<List<Object>> {

    public ObjectListTypeToken() {
    }
}
