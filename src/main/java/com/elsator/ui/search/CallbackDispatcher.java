/*
 * One object serves several callback interfaces, and the type code fixed at construction decides
 * what it does with target. As a Consumer, type 1 adds a SearchSuggestion to an
 * ImmutableList.Builder and any other type posts a SuggestionItem to a MutableLiveData. As an
 * Action, run ignores the type and saves the presenter's current download through its dao.
 */
package com.elsator.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.ImmutableList;

import core.ResultConsumer;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import history.SuggestionItem;

import app.player.StreamListAdapter;

import suggestions.SearchSuggestion;

public final class CallbackDispatcher
        implements
        AdapterSuggestionSearch.OnItemClickListener,
        ResultConsumer,
        Action,
        Consumer {

    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(final Object object) {
        // Both target and item are cast unchecked, so a wrong pairing for the code throws
        // ClassCastException here.
        switch (this.type) {
            case 1:
                ((ImmutableList.Builder) this.target).add((SearchSuggestion) object);
                break;
            default:
                ((MutableLiveData) this.target).postValue((SuggestionItem) object);
                break;
        }
    }

    @Override
    public void run() {
        // target must be a ServerPickerHolder whose presenter is a StreamListAdapter, whatever the
        // type code.
        StreamListAdapter.ServerPickerHolder h = (StreamListAdapter.ServerPickerHolder) this.target;
        ((StreamListAdapter) h.presenter).viewModelHolder.dao.saveResume(((StreamListAdapter) h.presenter).currentDownload);
    }
}
