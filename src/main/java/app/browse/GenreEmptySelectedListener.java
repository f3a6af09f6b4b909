package app.browse;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sort spinner listener of GenresEmptyFragment: that screen lists nothing, so a sort choice only
 * names itself in the header.
 */
public final class GenreEmptySelectedListener implements AdapterView.OnItemSelectedListener {
    public final GenresEmptyFragment fragment;

    public GenreEmptySelectedListener(GenresEmptyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.binding.title.setText(fragment.label.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
