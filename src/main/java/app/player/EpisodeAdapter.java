/*
 * Lists one season's episodes inside the player screen, with each row's still, number, name,
 * overview and watch progress, and starts an episode when its row is tapped. Progress comes from
 * one of two sources, chosen by the local-history setting: a local LiveData store or a remote Rx
 * request. Each holder keeps its current subscription so a rebound row can drop the old one.
 * Playing first stops the current player. It then asks for a server, opens an embed screen,
 * resolves the link through LinkResolver or plays the link directly. The direct and resolved paths
 * end in startPlayback, which hands a MediaLinkFactory to the host activity and fills a SerieItem
 * for history.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elsator.R;
import com.elsator.ui.player.activities.EasyPlexMainPlayer;
import com.elsator.ui.player.activities.EmbedActivity;

import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import app.catalog.ItemManager;
import app.databinding.EpisodeItemBinding;
import app.util2.AppConstants;
import app.util2.AppUtils;
import androidx.databinding.DataBindingUtil;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import androidx.lifecycle.LiveData;
import media.SerieItem;
import model2.Episode;
import model2.StreamSource;
import player.PlayerController;
import api.model.MediaLinkFactory;
import resolver.LinkResolver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.AdManager;
import app.prefs.AppSettings;
import settings.AppSettings2;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    /**
     * The constructor does not set this list, and while it is null the adapter reports no rows.
     */
    public List<Episode> episodes;
    /**
     * Declared as PlayerHost, but the constructor receives an EasyPlexMainPlayer and play casts it
     * back to that type.
     */
    public final PlayerHost player;
    public final String mediaId;
    public final String season;
    public final String title;
    public final String category;

    /**
     * Collects the history-save tasks that startPlayback starts on the IO scheduler.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final AppSettings settingsStore;
    public final AppSettings2 preferences;
    public final AdManager configStore;
    /**
     * Cast to EasyPlexMainPlayer in several places, so it must be that activity and not just any
     * Context.
     */
    public final Context context;
    /**
     * Describes the episode most recently passed to startPlayback, and each call replaces it with
     * a new SerieItem.
     */
    public SerieItem currentDownload;
    public final ItemManager repository;

    public EpisodeAdapter(String mediaId, String season, String title, String category,
                   EasyPlexMainPlayer player, AppSettings settingsStore,
                   AppSettings2 preferences, AdManager configStore, ItemManager repository,
                   Context context) {
        this.mediaId = mediaId;
        this.season = season;
        this.title = title;
        this.category = category;
        this.player = player;
        this.settingsStore = settingsStore;
        this.preferences = preferences;
        this.configStore = configStore;
        this.repository = repository;
        this.context = context;
    }

    /**
     * One episode row; besides its binding it owns the row's play logic and the progress
     * subscription of whatever episode it currently shows.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public final EpisodeItemBinding binding;
        final EpisodeAdapter adapter;
        /** The adapter (= adapter), under the names the rows' progress answers read it. */
        public final EpisodeAdapter outer = EpisodeAdapter.this;
        public final EpisodeAdapter owner = EpisodeAdapter.this;
        /** Progress source, observer and request of the episode this row currently shows. */
        LiveData progressData;
        EpisodeLoadCallback progressObserver;
        Disposable progressRequest;

        public EpisodeViewHolder(EpisodeItemBinding binding) {
            super(binding.root);
            this.binding = binding;
            this.adapter = EpisodeAdapter.this;
        }

        /**
         * Hides the episode list and stops and hides the current player before deciding how to
         * reach the stream. When the server-dialog setting equals 1, every stream is offered as a
         * "server - language" entry and the choice goes to ServerPickListener. Any other value
         * uses only the first stream.
         */
        @SuppressLint("StaticFieldLeak")
        public void play(Episode episode, int pos, Context context) {

            ((EasyPlexMainPlayer) adapter.player).binding.episodesLayout.setVisibility(View.GONE);
            ((EasyPlexMainPlayer) context).stopPlayback();
            ((EasyPlexMainPlayer) context).hideControls();

            if (adapter.preferences.getSettings().getServerDialogSelection() == 1) {
                String[] items = new String[episode.getVideos().size()];

                for (int i = 0; i < episode.getVideos().size(); i++) {

                    items[i] = episode.getVideos().get(i).getServer() + " - " + episode.getVideos().get(i).getLang();

                }

                AlertDialog.Builder b = new AlertDialog.Builder(context,
                        R.style.MyAlertDialogTheme);
                b.setTitle(context.getString(R.string.select_qualities));
                b.setCancelable(true);
                b.setItems(items, new ServerPickListener(pos, context, this, episode));
                b.show();
            }else {

                String streamLink = episode.getVideos().get(0).getLink();

                // An embed flag of 1 opens EmbedActivity with the raw link, and in that case no
                // history record is made here.
                if (episode.getVideos().get(0).getEmbed() == 1) {

                    Intent i = new Intent(adapter.context, EmbedActivity.class);
                    i.putExtra("link", streamLink);
                    adapter.context.startActivity(i);

                } else {

                    // A supported-hosts value of 1 sends the link through the resolver, whose
                    // answer arrives later in DirectLinkCallback, not in this method.
                    if (episode.getVideos().get(0).getSupportedHosts() == 1) {
                        LinkResolver resolver = new LinkResolver(context);

                        // The token is a static field and is only overwritten when the setting is
                        // non-null and non-empty; otherwise any earlier token stays in place.
                        if (adapter.preferences.getSettings().getResolverToken() != null && !adapter.preferences.getSettings().getResolverToken().isEmpty()) {
                            LinkResolver.token = adapter.preferences.getSettings().getResolverToken();
                        }
                        // The config is static as well, so it applies to every resolver instance,
                        // not just this one.
                        LinkResolver.config = AppConstants.RESOLVER_CONFIG;
                        // The callback is set before resolve is called, so the resolver has a
                        // target for its result.
                        resolver.callback = new DirectLinkCallback(pos, context,
                                this, episode);

                        resolver.resolve(episode.getVideos().get(0).getLink());

                    } else {

                        startPlayback(pos,
                                episode.getVideos().get(0).getLink(),
                                episode,
                                episode.getVideos().get(0));

                    }
                }
            }

        }

        /**
         * Sends the episode to the player activity, then records the same data for history. The
         * stream argument only provides the source type and intro times. The server name and
         * duration always come from the episode's first stream, even when another stream was
         * chosen.
         */
        public void startPlayback(int pos, String streamLink,
                                   Episode episode, StreamSource stream) {

            Integer _id = episode.getTmdbId();
            String name = episode.getName();
            String episodeIdText = String.valueOf(episode.getId());
            String _idEpisode = String.valueOf(episode.getId());
            String backdrop = episode.getStillPath();
            String video_id = episode.getVideos().get(0).getServer();
            String seasonNumber = adapter.season;
            String episodeNumber = String.valueOf(episode.getEpisodeNumber());
            // A one-digit season gets an "S0" prefix, so season "2", episode "5" and name "Pilot"
            // give "S02E5 : Pilot", and season "12" gives "S12E…".
            String groupName = (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S")+seasonNumber + "E" + episodeNumber + " : "+episode.getName();
            int durationRun = episode.getVideos().get(0).getDurationRun();
            // A null or non-numeric vote average throws here, before the player is asked to play
            // anything.
            float ratings = Float.parseFloat(episode.getVoteAverage());
            String imdbKey = episode.getImdbKey();
            int tmdbId = episode.getTmdbId();
            int streamSource = stream.getStreamSource();
            String intro_start_time = stream.getIntroStart();
            String intro_end_time = stream.getIntroEnd();

            ((EasyPlexMainPlayer) adapter.context).playEpisode(MediaLinkFactory.create(adapter.mediaId, null,
                    video_id, "anime", groupName, streamLink, backdrop, null,
                    _id, adapter.season, _idEpisode, adapter.title, name, adapter.category,
                    pos, episodeIdText, ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .getSelectedTrack(), durationRun, ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .getFileName(), ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                            .getSubtitleSource(), tmdbId, imdbKey,
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getNextUpLabel(),
                    ((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getAspectLabel(),
                    ratings, intro_start_time, intro_end_time, streamSource));


            // The history record repeats the season, title, track, file name and aspect values
            // just sent to the player, so both describe the same episode.
            adapter.currentDownload = new SerieItem(adapter.mediaId,
                    adapter.mediaId,
                    backdrop, groupName,
                    "", "");

            adapter.currentDownload.setVoteAverage(Float.parseFloat(episode.getVoteAverage()));
            adapter.currentDownload.setAspectLabel(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getAspectLabel());
            adapter.currentDownload.setSubtitleSource(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController()).getSubtitleSource());
            adapter.currentDownload.setGroupName(groupName);
            adapter.currentDownload.setStillPath(episode.getStillPath());
            adapter.currentDownload.setEpisodeNumber(episode.getEpisodeNumber());
            adapter.currentDownload.setSerieName(adapter.title);
            adapter.currentDownload.setMediaType("anime");
            adapter.currentDownload.setMediaId(adapter.mediaId);
            adapter.currentDownload.setPosition(pos);
            adapter.currentDownload.setEpisodeId(String.valueOf(episode.getId()));
            adapter.currentDownload.setEpisodeName(episode.getName());
            adapter.currentDownload.setCurrentEpisodeId(String.valueOf(episode.getId()));
            adapter.currentDownload.setSerieId(adapter.mediaId);
            adapter.currentDownload.setSeasonId(adapter.season);
            adapter.currentDownload.setCategory(adapter.category);
            adapter.currentDownload.setFileName(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                    .getFileName());
            adapter.currentDownload.setSelectedTrack(((PlayerController) ((EasyPlexMainPlayer) adapter.context).getPlayerController())
                    .getSelectedTrack());


            // The profile id is only copied when the stored profile has one, so the record keeps
            // its default otherwise.
            if (adapter.settingsStore.getProfile().getProfileId() != null) {
                adapter.currentDownload.setProfileId(String.valueOf(adapter.settingsStore.getProfile().getProfileId()));
            }

            // Runs this holder's background task on the IO scheduler, tracked by the adapter's disposables.
            CompositeDisposable disposables = this.adapter.disposables;

            HistorySaveAction consumer = new HistorySaveAction(this);
            // The Completable is subscribed without switching back to the main thread, and nothing
            // follows its completion.
            disposables.add(Completable.fromAction(consumer).subscribeOn(Schedulers.io()).subscribe());

        }
    }

    /**
     * Inflates row_player_episodes without attaching it to the parent, as RecyclerView requires,
     * and wraps the binding in a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int i = EpisodeItemBinding.NO_ID;
        EpisodeItemBinding inflate = (EpisodeItemBinding)
                DataBindingUtil.inflate(from, R.layout.row_player_episodes,
                        parent, false, null);
        return new EpisodeViewHolder(inflate);
    }



    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be created before the episodes are
        // known.
        return this.episodes != null ? this.episodes.size() : 0;
    }


    /**
     * Holders are reused, so the previous episode's progress source is detached first. Without
     * this, a late answer for an old episode could update a row that now shows another one.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;
        // The stored observer is removed from its own LiveData, which is why the observer and the
        // data are kept together on the holder.
        if (viewHolder.progressData != null) {
            viewHolder.progressData.removeObserver(viewHolder.progressObserver);
            viewHolder.progressData = null;
        }
        // Disposing cancels a remote progress request that is still pending for the previous
        // episode.
        if (viewHolder.progressRequest != null) {
            viewHolder.progressRequest.dispose();
            viewHolder.progressRequest = null;
        }


        List<Episode> list = viewHolder.adapter.episodes;
        ItemManager repository = viewHolder.adapter.repository;
        Episode episode = list.get(position);

        Context context = viewHolder.adapter.context;

        EpisodeItemBinding binding = viewHolder.binding;

        AppUtils.loadImage(context, binding.coverImage, episode.getStillPath());

        binding.titleText.setText(episode.getName());
        binding.numberText.setText(episode.getEpisodeNumber() + " -");
        binding.overviewText.setText(episode.getOverview());


        // With local history set to 1, progress is read from the local store as LiveData. The
        // activity is its lifecycle owner, so updates stop once the activity is destroyed.
        if (viewHolder.adapter.preferences.getSettings().getLocalHistory() == 1) {

            int episodeId = episode.getId();

            EpisodeLoadCallback observer = new EpisodeLoadCallback(viewHolder, episode);

            viewHolder.progressObserver = observer;
            viewHolder.progressData = repository.store.getEpisodeById(episodeId);
            viewHolder.progressData.observe((EasyPlexMainPlayer) context, observer);

        } else {

            // Remote progress is asked for with the episode id and the settings token. Answers are
            // delivered on the main thread.
            String episodeId = String.valueOf(episode.getId());
            String playlistId = viewHolder.adapter.preferences.getSettings().token;

            // doOnSubscribe stores the Disposable as soon as the request starts, so a rebind can
            // cancel it before any answer arrives.
            repository.repository.getEpisodeProgress(episodeId, playlistId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> viewHolder.progressRequest = d)
                    .subscribe(new DownloadProgressObserver(viewHolder, episode));

        }



        // The listener captures the position as of this bind, together with the episode.
        binding.episodeLayout.setOnClickListener(new StreamItemClickListener(viewHolder,
                episode, position, 0));

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * Releases nothing on recycling; a holder's progress subscription is only cleared at its next
     * bind.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {

        EpisodeViewHolder adapter = (EpisodeViewHolder) holder;

    }

}
