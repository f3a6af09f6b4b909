/*
 * Builds the servers-list screen in code instead of from a layout. A FrameLayout stacks the list,
 * a hidden message and a spinner, and onCreateView packs the three into a Binding. Code that fills
 * the list reaches these views through binding, which is only non-null once onCreateView has run.
 * appSettings is a slot that this class never sets or reads.
 */
package app.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import settings.AppSettings2;

/**
 * The servers list of a title (handlers.ResultObserver kind 1 fills it): the list, the empty view shown
 * when the title has no stream entry, and the loader shown until the answer arrives.
 */
public class PlayerFragment extends Fragment {

    /** The screen's views. */
    public static final class Binding {
        public final RecyclerView recyclerView;
        public final View emptyView;
        public final View loader;

        Binding(RecyclerView recyclerView, View emptyView, View loader) {
            this.recyclerView = recyclerView;
            this.emptyView = emptyView;
            this.loader = loader;
        }
    }

    public AppSettings2 appSettings;
    public Binding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A FrameLayout draws its children over one another in the order they are added, so the
        // spinner, added last, sits on top of the list and the message.
        FrameLayout root = new FrameLayout(requireContext());
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        TextView empty = new TextView(requireContext());
        empty.setText(R.string.about_no_stream_download);
        // The message starts hidden while the spinner keeps its default visible state, so a fresh
        // screen shows only the loader over an empty list.
        empty.setVisibility(View.GONE);
        ProgressBar loader = new ProgressBar(requireContext());
        root.addView(list);
        root.addView(empty);
        root.addView(loader);
        binding = new Binding(list, empty, loader);
        return root;
    }
}
