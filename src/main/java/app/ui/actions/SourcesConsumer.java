package app.ui.actions;

import java.util.List;

import app.ui.home.HomeFragment;
import io.reactivex.rxjava3.functions.Consumer;
import media.RecordItem;

/**
 * Receives the stored notifications (the "notifications" table) and hands them to the notifications
 * list of Home (NavHeaderState), which the notifications dialog shows and the toolbar's badge counts.
 */
public final class SourcesConsumer implements Consumer<List<RecordItem>> {
    public final HomeFragment fragment;
    public final int kind;

    public SourcesConsumer(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(List<RecordItem> notifications) {
        // The first commit's Home observer keeps the list and shows its count on the toolbar's badge.
        new app.ui.listeners.ObserverDispatcher(fragment, kind).onChanged(notifications);
        fragment.navHeaderState.notifyDataSetChanged();
    }
}
