/*
 * LiveData observer with four behaviours, chosen by kind. Kind 0 fills a fragment's download list
 * with the emitted list. Kind 1 loads a title's subtitle tracks into the player's subtitle list.
 * Kind 2 shows a paged media list in the player as a horizontal row. Any other kind opens a
 * full-screen dialog anchored to the bottom, listing a series' plans over a splash image. Each
 * branch casts the target and the value to its own types, so a mismatched kind and target throw
 * ClassCastException.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.MediaListLoader;
import com.elsator.ui.player.activities.MediaListRequest;

import java.util.List;

import app.playback.PlayerActivity;

import app.playback.PlayerController;

import app.player.SubtitleController;

import app.databinding.EmptyRecyclerBinding;

import app.ui.home.HomeFragment;

import app.util2.AppUtils;

import app.util2.GridSpacingItemDecoration;

import app.download.DialogDismissListener;

import media.MediaTitle;

import plans.PlansAdapter;

import responses.SerieResponse;

import subtitles.SubtitleTrack;

public final class DataObserver implements androidx.lifecycle.Observer {
    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // The fragment keeps its favorites adapter in the field named itemDecoration.
                MoviesFragment fragment = (MoviesFragment) target;
                List list = (List) obj;
                FavoritesAdapter2 favoritesAdapter = fragment.itemDecoration;
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                // The list and activity go in before notifying (notifyDataSetChanged()) so the redraw sees both, and
                // only then is the adapter attached to the list.
                favoritesAdapter.items = list;
                favoritesAdapter.activity = activity;
                favoritesAdapter.notifyDataSetChanged();
                fragment.binding.downloadList.setAdapter(fragment.itemDecoration);
                EmptyRecyclerBinding binding = fragment.binding;
                // Links the list to the empty layout, so that layout can stand in when the list
                // has no rows.
                binding.downloadList.setEmptyView(binding.emptyLayout);
                break;

            case 1:
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                MediaTitle movie2 = (MediaTitle)obj;
                // The tracks come from the emitted title itself, through getSubstitles().
                List<SubtitleTrack> subtitles = movie2.getSubstitles();
                SubtitleController subtitleAdapter = player.subtitleAdapter;
                EasyPlexMainPlayer playerActivity = player.playerActivity;
                subtitleAdapter.items = subtitles;
                subtitleAdapter.notifyDataSetChanged();
                // The player's playerActivity field becomes the adapter's navigator, while the
                // player itself becomes its context. Both are assigned after the notify call.
                subtitleAdapter.navigator = playerActivity;
                subtitleAdapter.context = player;
                break;
            case 2:
                MediaListRequest request = (MediaListRequest) target;
                androidx.paging.PagedList pagedList = (androidx.paging.PagedList) obj;
                MediaListLoader loader = request.source.outer;
                // A null paged list skips layout, spacing and submission, but the adapter is still
                // attached below.
                if (pagedList != null) {
                    PlayerController controller = loader.controller;
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items are
                    // not laid out in reverse.
                    controller.player.binding.recyclerView.setLayoutManager(new LinearLayoutManager(controller.player, 0, false));
                    PlayerActivity playerBase = controller.player;
                    RecyclerView playerRecycler = playerBase.binding.recyclerView;
                    int spacing = AppUtils.dpToPx(playerBase, 0);
                    // The spacing decoration is added only when none is present, so later
                    // emissions do not stack extra spacing.
                    if (playerRecycler.getItemDecorationCount() == 0) {
                        playerRecycler.addItemDecoration(new GridSpacingItemDecoration(1, spacing));
                    }
                    // submitList hands the paged list to the adapter, which then updates the shown
                    // rows.
                    controller.player.mediaAdapter.submitList(pagedList);
                }
                EasyPlexMainPlayer mainPlayer = loader.controller.player;
                // Runs for every emission, including a null list, so the recycler always ends up
                // on the player's media adapter.
                mainPlayer.binding.recyclerView.setAdapter(mainPlayer.mediaAdapter);
                break;

            default:
                    HomeFragment homeFragment = (HomeFragment)target;
                    SerieResponse serie = (SerieResponse)obj;

                    androidx.fragment.app.FragmentActivity hostActivity = homeFragment.requireActivity();
                    Dialog dialog = new Dialog(hostActivity);
                    WindowManager.LayoutParams layoutParams = new android.view.WindowManager.LayoutParams();
                            // Color 0 is fully transparent, so only the inflated layout is visible
                            // inside the dialog window.
                            dialogs.DialogFactory.inflate(dialog, 1, R.layout.dialog_plans_display, true).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));

                    // The window's current attributes are copied first, so only gravity and size
                    // are overridden below.
                    windows.WindowUtils.copyAttributes(dialog, layoutParams);
                    // 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the
                    // dialog fills the screen from the bottom.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;

                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_view_plans);
                    PlansAdapter presenter = new PlansAdapter();
                    homeFragment.requireActivity();
                    // Plans scroll horizontally (orientation 0), with the same spacing decoration
                    // as the player list.
                    recyclerView.setLayoutManager(new LinearLayoutManager(homeFragment.requireActivity(), 0, false));
                    int planSpacing = AppUtils.dpToPx(homeFragment.requireActivity(), 0);
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, planSpacing));
                    recyclerView.setAdapter(presenter);
                    // The plans are assigned after the adapter is attached, so
                    // notifyDataSetChanged() redraws the list that is already in place.
                    presenter.items = serie.getPlans();
                    presenter.notifyDataSetChanged();
                    ImageView statusImage = (ImageView) dialog.findViewById(R.id.splash_image);
                    androidx.fragment.app.FragmentActivity fragmentActivity = homeFragment.requireActivity();
                    // The splash image address comes from the remote settings. It is loaded as a
                    // bitmap and center-cropped to the image view.
                    com.bumptech.glide.RequestBuilder g = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(fragmentActivity).asBitmap()
                            .load(homeFragment.remoteConfig.getSettings().getSplashImage()).centerCrop();
                    ((com.bumptech.glide.RequestBuilder) g.transition(com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions.withCrossFade()).dontAnimate()).into(statusImage);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 2));
                    dialog.show();
                    // The copied and edited attributes affect the window only from this call on,
                    // after show().
                    dialog.getWindow().setAttributes(layoutParams);
                break;
        }
    }
}
