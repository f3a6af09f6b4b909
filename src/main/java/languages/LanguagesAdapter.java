package languages;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.LivePagedListBuilder;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.elsator.R;

import app.home.ItemsPresenter;
import app.ui.handlers2.DialogDismissListener2;
import app.ui.home.HomeFragment;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;
import dialogs.DialogFactory;
import paging.GenresPageDataSourceFactory;
import settings.AppSettings2;
import windows.WindowUtils;

/**
 * The languages tab's grid: one cell with each language's name. items and host are set together
 * when the list arrives, then notifyDataSetChanged() redraws. A cell's tap shows that language's titles
 * (languages/media/names/{name}/{code}) in the titles dialog a network's tap shows, in presenter.
 */
public class LanguagesAdapter extends RecyclerView.Adapter<LanguagesAdapter.LanguageHolder> {
    public List items;
    public FragmentActivity host;
    /** The session and the titles' presenter, as the languages tab's injector hands them in. */
    public AppSettings2 settings;
    public ItemsPresenter presenter;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        int padding = AppUtils.dpToPx(parent.getContext(), 12);
        cell.setPadding(padding, padding, padding, padding);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LanguageHolder(cell);
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        String name = String.valueOf(items.get(position));
        holder.name.setText(name);
        holder.name.setOnClickListener(v -> showTitles(name));
    }

    /** The full-screen titles dialog of the language named name (as the networks grid's tap builds it). */
    public final void showTitles(String name) {
        Dialog dialog = new Dialog(host);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        DialogFactory.prepare(dialog, 1, R.layout.dialog_movies_by_genres, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
        WindowUtils.copyWindowAttributes(dialog, params);
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(name);
        recyclerView.setLayoutManager(new GridLayoutManager(host, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.getSpacing(host, 0)));
        recyclerView.setAdapter(presenter);
        new LivePagedListBuilder<>(new GenresPageDataSourceFactory(settings, name, "language"), HomeFragment.pagedListConfig).build()
                .observe(host, presenter::submitList);
        dialog.show();
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 1));
    }

    public static final class LanguageHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public LanguageHolder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
