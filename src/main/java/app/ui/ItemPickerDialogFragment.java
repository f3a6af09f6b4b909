/*
 * Builds the picker dialog: onCreateDialog looks up the activity-scoped SharedViewModel, fills a
 * plain text list adapter from the arguments and hands the fragment to ItemSelectedListener for
 * row taps, while Event pairs a tag with the chosen text for the events subject.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * A dialog listing the items of its "items" argument under its "title" argument; the pick is posted, tagged with the fragment's tag, to
 * a view model shared with the activity.
 */
public class ItemPickerDialogFragment extends DialogFragment {

    public static final class Event {
        public String tag;
        public String item;
    }

    public static final class SharedViewModel extends ViewModel {
        public final PublishSubject<Event> events = PublishSubject.create();
    }

    public SharedViewModel viewModel;
    public android.widget.ArrayAdapter<CharSequence> adapter;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Scoped to the activity, so every fragment of that activity that asks for SharedViewModel
        // gets this same instance and subject.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
        // Without arguments an empty Bundle stands in, so the lookups below return null instead of
        // failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        adapter = new android.widget.ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ArrayList<String> items = args.getStringArrayList("items");
        if (items != null) {
            adapter.addAll(items);
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString("title"))
                .setAdapter(adapter, new ItemSelectedListener(this))
                .create();
    }
}
