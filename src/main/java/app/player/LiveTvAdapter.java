/*
 * A paged RecyclerView adapter for live TV channels shown inside the player screen, together with
 * the static startPlayback routine that plays a chosen channel. Each row binds the poster (or the
 * backdrop when there is no poster), the name and the overview, and passes taps to
 * ActionClickListener2 along with the row holder. startPlayback hides the player controls, then
 * picks a stream using two settings. Selection mode 1 uses the title's video list, either through
 * a quality picker or by taking the first entry; other modes use the title's single link. Embed
 * links open EmbedActivity; everything else goes to playSource.
 */
package app.player;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;

import app.databinding.CategoryItemBinding;
import app.ui.callbacks.GoProClickListener;
import app.ui.handlers2.AdDialogClickListener;
import app.ui.handlers2.DismissDialogClickListener;
import app.ui.listeners.ActionClickListener2;
import app.util2.AppConstants;
import app.util2.AppUtils;
import app.util2.DialogUtils;
import androidx.databinding.DataBindingUtil;
import dialogs.DialogFactory;
import windows.WindowUtils;
import media.MediaTitle;
import androidx.paging.PagedListAdapter;
import api.model.MediaLinkFactory;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;

public final class LiveTvAdapter extends PagedListAdapter {
    public final Context context;
    /**
     * Typed as PlayerHost but cast to EasyPlexMainPlayer in startPlayback. The constructor stores
     * its EasyPlexMainPlayer argument here, which keeps that cast valid.
     */
    public final PlayerHost player;
    public final AppSettings dataSource;
    public final AppSettings2 settings;
    public final AdManager navigator;

    public LiveTvAdapter(Context context, EasyPlexMainPlayer easyPlexMainPlayer, AppSettings dataSource, AppSettings2 appSettings, AdManager adManager) {
        super(diffCallback);
        this.context = context;
        this.player = easyPlexMainPlayer;
        this.dataSource = dataSource;
        this.settings = appSettings;
        this.navigator = adManager;
        // host and settingsManager refer to the same objects as player and settings.
        this.host = easyPlexMainPlayer;
        this.settingsManager = appSettings;
    }

    /** The player screen and the settings under the names the ad dialog reads (handlers2 AdDialogClickListener kind 1). */
    public final PlayerHost host;
    public final AppSettings2 settingsManager;

    /**
     * Rows are identified by MediaTitle id, and their contents are compared with
     * MediaTitle.equals. A paged update rebinds a row only when equals reports a change.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return ((MediaTitle) obj).getId().equals(((MediaTitle) obj2).getId());
        }

        @Override
        @SuppressLint({"DiffUtilEquals"})
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return ((MediaTitle) obj).equals((MediaTitle) obj2);
        }
    };

    /**
     * The adapter's player and its context are both cast to EasyPlexMainPlayer, so both must be
     * that activity.
     */
    public static void startPlayback(LiveTvAdapter adapter, final MediaTitle movie) {
        final Context context = adapter.context;
        final EasyPlexMainPlayer player = (EasyPlexMainPlayer) adapter.player;
        // Controls and the loading view are hidden before any branch runs, including the branches
        // that show the no-streams dialog.
        player.hideControls();
        player.playerBinding.loadingView.setVisibility(View.GONE);
        final AppSettings2 appSettings = adapter.settings;
        // Selection mode 1 reads the per-title video list. Any other value falls through to the
        // single-link checks further down.
        if (appSettings.getPreferences().getSelectionMode() == 1) {
            // A null or empty list shows the no-streams dialog and returns, which also protects
            // the get(0) reads below.
            if (movie.getVideos() == null || movie.getVideos().isEmpty()) {
                DialogUtils.showNoStreams(context);
                return;
            }
            // Quality pick mode 1 lists every video as "label - quality", for example "Server 1 -
            // 720p", and SourcePickListener receives the tapped index. Any other value plays the
            // first video without asking.
            if (appSettings.getPreferences().getQualityPickMode() == 1) {
                final String[] array = new String[movie.getVideos().size()];
                for (int i = 0; i < movie.getVideos().size(); i++) {
                    array[i] = movie.getVideos().get(i).getLabel() + " - " + movie.getVideos().get(i).getQuality();
                }
                final AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                materialAlertDialogBuilder.setTitle(context.getString(R.string.select_qualities));
                materialAlertDialogBuilder.setCancelable(true);
                materialAlertDialogBuilder.setItems(array, new SourcePickListener(adapter, movie));
                materialAlertDialogBuilder.show();
            } else {
                // A non-empty header and a non-empty user agent from the first video are written
                // into the global AppConstants fields. A null or empty value leaves the previous
                // global unchanged.
                if (movie.getVideos().get(0).getHeader() != null && !movie.getVideos().get(0).getHeader().isEmpty()) {
                    AppConstants.header = movie.getVideos().get(0).getHeader();
                }
                if (movie.getVideos().get(0).getUserAgent() != null && !movie.getVideos().get(0).getUserAgent().isEmpty()) {
                    AppConstants.userAgent = movie.getVideos().get(0).getUserAgent();
                }
                // Type 1 means an embed link, which opens in EmbedActivity. Every other type is
                // built into a MediaLinkFactory and played natively.
                if (movie.getVideos().get(0).getType() == 1) {
                    adapter.launchEmbed(movie.getVideos().get(0).getLink());
                } else {
                    ((EasyPlexMainPlayer) context).playSource(MediaLinkFactory.create(movie.getId(), null, null, "streaming", movie.getName(), movie.getVideos().get(0).getLink(), movie.getPosterPath(), null, null, null, null, null, null, null, null, null, movie.getVip(), movie.getVideos().get(0).getHls(), null, null, 0, 0, null, null, 0.0f, movie.getVideos().get(0).getDrmUuid(), movie.getVideos().get(0).getDrmLicenceUri(), movie.getVideos().get(0).getDrm()));
                }
            }
        } else if (movie.getLink() == null || movie.getLink().isEmpty()) {
            DialogUtils.showNoStreams(context);
        } else if (movie.getEmbed() == 1) {
            // When the embed flag is 1, the single link goes to EmbedActivity instead of the
            // player.
            adapter.launchEmbed(movie.getLink());
        } else {
            ((EasyPlexMainPlayer) context).playSource(MediaLinkFactory.create(movie.getId(), null, null, "streaming", movie.getName(), movie.getLink(), movie.getPosterPath(), null, null, null, null, null, null, null, null, null, movie.getVip(), 0, null, null, 0, 0, null, null, 0.0f, null, null, 0));
        }
    }

    /**
     * Starts EmbedActivity from the adapter's context, with the url under the "link" extra.
     */
    public final void launchEmbed(String url) {
        Intent intent = new Intent(this.context, EmbedActivity.class);
        intent.putExtra("link", url);
        this.context.startActivity(intent);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingId = CategoryItemBinding.BINDING_ID;
        // The row_player_livetv layout is inflated through data binding without being attached to
        // the parent, because RecyclerView adds rows itself.
        return new LiveTvViewHolder((CategoryItemBinding) DataBindingUtil.inflate(
                inflater, R.layout.row_player_livetv, viewGroup, false, null));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LiveTvViewHolder liveTvViewHolder = (LiveTvViewHolder) viewHolder;
        MediaTitle movie = (MediaTitle) getItem(i);
        Context context = this.context;
        CategoryItemBinding itemBinding = liveTvViewHolder.binding;
        // The poster is preferred. The backdrop is used only when the poster path is null, so an
        // empty poster string is still passed to loadImage.
        if (movie.getPosterPath() != null) {
            AppUtils.loadImage(context, itemBinding.categoryImage, movie.getPosterPath());
        } else {
            AppUtils.loadImage(context, itemBinding.categoryImage, movie.getBackdropPath());
        }
        itemBinding.categorySubtitle.setText(movie.getName());
        // The name goes into the subtitle view and the overview into the title view.
        itemBinding.categoryTitle.setText(movie.getOverview());
        // The listener receives the holder, which exposes both the adapter and showUnlockDialog.
        itemBinding.categoryLayout.setOnClickListener(new ActionClickListener2(3, liveTvViewHolder, movie));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        LiveTvViewHolder holder = (LiveTvViewHolder) viewHolder;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * A row holder that exposes the adapter under two field names and builds the watch-to-unlock
     * dialog for a title.
     */
    public final class LiveTvViewHolder extends RecyclerView.ViewHolder {
        /** The adapter under the name the row listeners read (holders). */
        public final LiveTvAdapter adapter = LiveTvAdapter.this;
        public final LiveTvAdapter owner = LiveTvAdapter.this;
        public final CategoryItemBinding binding;

        public LiveTvViewHolder(CategoryItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Builds a dialog where the user can watch an ad to play the title, open the go-pro offer,
         * or close it. Width and height -2 are WRAP_CONTENT, so the dialog sizes itself to its
         * layout.
         */
        public final void showUnlockDialog(MediaTitle movie) {
            Dialog dialog = new Dialog(LiveTvAdapter.this.context);
            WindowManager.LayoutParams attrs = new android.view.WindowManager.LayoutParams(); DialogFactory.inflate(dialog, 1, R.layout.watch_to_unlock, false).setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            WindowUtils.apply(dialog, attrs);
            attrs.width = -2;
            attrs.height = -2;

            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdDialogClickListener(this, movie, dialog, 1));

            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(3, this, dialog));

            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 1));

            // The attributes are set after show so the wrap-content size applies to the window
            // that is showing.
            dialog.show();
            dialog.getWindow().setAttributes(attrs);
        }
    }
}
