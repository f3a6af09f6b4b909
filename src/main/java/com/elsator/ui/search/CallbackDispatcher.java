package com.elsator.ui.search;

import androidx.lifecycle.w_2;

import com.google.common.collect.ImmutableList;

import core.ResultConsumer;

import functions.Action;
import functions.RefreshListener;

import history.SuggestionItem;

import app.player.StreamListAdapter;

import suggestions.SearchSuggestion;

/**
 * Shared callback whose target type depends on type: an ImmutableList builder for 1, LiveData
 * otherwise.
 */
public final class CallbackDispatcher
        implements
        AdapterSuggestionSearch.OnItemClickListener,
        ResultConsumer,
        Action,
        RefreshListener {

    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(final Object object) {
        switch (this.type) {
            case 1:
                ((ImmutableList.Builder) this.target).h((SearchSuggestion) object);
                break;
            default:
                ((w_2) this.target).i((SuggestionItem) object);
                break;
        }
    }

    /**
     * run ignores type and always expects a server picker holder as target.
     */
    @Override
    public void run() {
        StreamListAdapter.ServerPickerHolder h = (StreamListAdapter.ServerPickerHolder) this.target;
        h.outer.navigator.navigate(h.outer.pendingServer);
    }
}
