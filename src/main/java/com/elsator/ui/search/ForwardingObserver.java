/*
 * LiveData observer whose type code chooses both the target and the payload. Code 0 fills
 * DiscoverFragment's search adapter from a SerieResponse, code 1 passes a CreditsResponse's cast
 * to AnimeDetailsActivity's adapter, and any other code fills NetworksSearchFragment's spinner
 * from a PersonList's people. Both casts are unchecked, so a mismatched code throws
 * ClassCastException on the first change.
 */
package com.elsator.ui.search;

import android.view.View;

import app.ui.handlers.ActionClickListener2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elsator.ui.animes.AnimeDetailsActivity;

import app.model.credits.CreditsResponse;

import java.util.List;

import media.MediaTitle;

import app.browse.NetworkSelectListener;
import app.browse.NetworksSearchFragment;

import people.PersonList;

import responses.SerieResponse;

import settings.AppSettings2;

public final class ForwardingObserver implements Observer {

    public final int type;
    public final Object target;

    public ForwardingObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0:
                DiscoverFragment r = (DiscoverFragment) this.target;
                SerieResponse cr = (SerieResponse) object;
                SearchAdapter adapter = r.searchAdapter;
                List<MediaTitle> items = cr.getItems();
                // requireActivity throws IllegalStateException if the fragment is detached when
                // the value arrives.
                FragmentActivity context = r.requireActivity();
                AppSettings2 settings = r.appSettings;
                // Context and settings are set together with the items because binding reads all
                // three; notifyDataSetChanged then redraws every row.
                adapter.items = items;
                adapter.context = context;
                adapter.userSession = settings;
                adapter.notifyDataSetChanged();
                break;
            case 1:
                AnimeDetailsActivity a = (AnimeDetailsActivity) this.target;
                CreditsResponse credits = (CreditsResponse) object;
                a.adapter.setItems(credits.getCast());
                break;
            default:
                NetworksSearchFragment f = (NetworksSearchFragment) this.target;
                PersonList people = (PersonList) object;

                // The action button gets its listener (type 6) on every emission, whether or not
                // people were found.
                f.binding.actionButton.setOnClickListener(new ActionClickListener2(f, 6));

                // getPeople() is read without a null check, so the payload must carry a list,
                // possibly empty.
                if (!people.getPeople().isEmpty()) {
                    f.binding.emptyView.setVisibility(View.GONE);
                    f.binding.spinner.setItem(people.getPeople());
                    // The first person is selected before the selection listener is attached.
                    f.binding.spinner.setSelection(0, true);
                    f.binding.spinner.setOnItemSelectedListener(new NetworkSelectListener(f));
                } else {
                    f.binding.emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
