/*
 * A named Gson type token carrying the generic type List of RecordItem.
 */
package com.elsator.data.local.converters;

import com.google.gson.reflect.TypeToken;

import media.RecordItem;

import java.util.List;

class FeatureListTypeToken extends TypeToken<List<RecordItem>> {

    public FeatureListTypeToken() {
    }
}
