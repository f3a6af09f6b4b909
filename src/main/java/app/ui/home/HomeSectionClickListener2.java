/*
 * Dispatches three taps by type, and the real class of owner depends on that type. Types 0 and 1
 * expect the HomeFragment; any other value expects the player activity. Type 0 opens the
 * latest-movies catalog. Type 1 shows a full-screen bottom dialog with a three-column collections
 * grid backed by the fragment's bannerController, and starts a collections request answered
 * through a ResponseObserver. Other types press the player's play button.
 */
package app.ui.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.ItemManager;
import app.playback.PlayerFragment;
import app.profiles.ResponseObserver;
import app.ui.callbacks.DialogButtonListener;
import app.util2.AppUtils;
import app.util2.GridSpacingItemDecoration;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;

public final class HomeSectionClickListener2 implements View.OnClickListener {
    public final int type;
    /**
     * Kept as Object because onClick casts it to a different class per type; an owner that doesn't
     * match its type fails with ClassCastException on tap.
     */
    public final Object owner;

    public HomeSectionClickListener2(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                AppUtils.openCatalog(
                    ((HomeFragment) owner).m0(),
                    "latestmovies",
                    ((HomeFragment) owner).m0().getString(R.string.latest_movies),
                    ((HomeFragment) owner).dataSource,
                    ((HomeFragment) owner).apiService
                );
                break;
            case 1:
                androidx.fragment.app.u_2 host = ((HomeFragment) owner).m0();
                Dialog dialog = new Dialog(host);
                WindowManager.LayoutParams params = com.google.android.gms.internal.measurement.i_2.c(0,
                        j9.a_2.g(dialog, 1, R.layout.dialog_movies_by_genres, false));
                e6.k_2.c(dialog, params);
                // Gravity 80 (bottom) with -1 (match parent) width and height, the same
                // full-screen bottom layout the notifications dialog uses.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recycler = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                TextView title = (TextView) dialog.findViewById(R.id.movietitle);
                ((HomeFragment) owner).m0();
                recycler.setLayoutManager(new GridLayoutManager(3));
                recycler.i(new GridSpacingItemDecoration(3, AppUtils.dpToPx(((HomeFragment) owner).m0(), 0)));
                recycler.setAdapter(((HomeFragment) owner).bannerController);
                title.setText(((HomeFragment) owner).m0().getString(R.string.collections));
                ItemManager service = ((HomeFragment) owner).apiService;
                // The request is keyed by the current session's id, and a ResponseObserver of kind
                // 2 on the fragment receives the response.
                service.repository.getCollections(service.session.getCurrent().id).h(tg.a_2.b).f(ag.a_2.a()).d(new ResponseObserver(((HomeFragment) owner), 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogButtonListener(dialog, 7));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            default:
                PlayerFragment player = (EasyPlexMainPlayer) owner;
                int DEFAULT_FLAG = EasyPlexMainPlayer.DEFAULT_FLAG;
                // Plays by simulating a tap on the play button, so that button's own click handler
                // does the work.
                player.controls.playButton.performClick();
                break;
        }
    }
}
