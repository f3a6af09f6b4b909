package app.ui.main;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;

import media.MediaTitle;

import app.home.TitleRowAdapter;
import app.util2.AppUtils;
import app.ui.home.HomeFragment;

/**
 * The "see all" of the continue-watching row: the whole watch history (kept on the device, so
 * no list screen of the backend has it) in a grid, in the same full-screen dialog the home
 * screen uses for its other lists.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public MainClickListener(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(fragment.requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_movies_by_genres);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(R.string.continue_watching);
        RecyclerView recycler = dialog.findViewById(R.id.rv_movies_genres);
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 3));
        // A history entry keeps its row's kind ("0" a movie, "1" a series' episode, "anime"), not a details screen's:
        // a series' episode opens its series, as the row's info button does (GoProListener kind 2).
        TitleRowAdapter history = new TitleRowAdapter(false) {
            @Override
            public void onBindViewHolder(TitleHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                MediaTitle title = items.get(position);
                if ("1".equals(title.getType())) {
                    holder.image.setOnClickListener(v -> AppUtils.openDetails(v.getContext(), title, null, "serie"));
                }
            }
        };
        history.setItems(fragment.presenter.items);
        recycler.setAdapter(history);
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
